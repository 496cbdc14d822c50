/*
 * A placeable backpack block whose state holds a horizontal facing and an attach face, with a
 * BackpackBlockEntity at each position. On the server, use opens the entity's menu and sends the
 * row count to the client. Crouch-use hands the backpack to the player and removes the block.
 * Removal drops the backpack as an item unless the entity reports it was picked up. The outline is
 * built from the entity's offsets, turned to the facing, and all drawing is left to the block
 * entity renderer.
 */
package com.tortemex.thenorthwildhunt.curios.backpack.block;

import com.tortemex.thenorthwildhunt.curios.backpack.item.BackpackOffsets;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.AttachFace;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.Nullable;

/**
 * A backpack placed in the world.  Its items, rows and shape offsets live in its BackpackBlockEntity.
 */
public class BackpackBlock extends Block implements EntityBlock {

    public BackpackBlock(Properties props) {
        super(props);
        // Defaults to north on the floor. Both properties must also be added in
        // createBlockStateDefinition, or setValue here throws.
        this.registerDefaultState(this.stateDefinition.any()
                .setValue(BlockStateProperties.HORIZONTAL_FACING, Direction.NORTH)
                .setValue(BlockStateProperties.ATTACH_FACE, AttachFace.FLOOR));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(BlockStateProperties.HORIZONTAL_FACING, BlockStateProperties.ATTACH_FACE);
    }

    @Nullable
    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new BackpackBlockEntity(pos, state);
    }

    // Use opens the backpack; crouch-use gives it back to the player with its items
    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hit) {
        // Only the server acts. The client just reports success so the hand swings.
        if (!level.isClientSide && level.getBlockEntity(pos) instanceof BackpackBlockEntity be) {
            if (player.isCrouching()) {
                // The entity is handed over while it still exists. removeBlock then runs onRemove,
                // which checks wasPickedUp before dropping anything.
                be.pickupToPlayer(player);
                level.removeBlock(pos, false);
            } else {
                // The row count goes into the open packet so the client builds a menu of the same
                // size.
                player.openMenu(be, buf -> buf.writeVarInt(be.getRows()));
            }
        }
        return InteractionResult.sidedSuccess(level.isClientSide);
    }

    // Breaking the block drops the backpack with its items, unless it was picked up
    @Override
    protected void onRemove(BlockState state, Level level, BlockPos pos, BlockState newState, boolean movedByPiston) {
        // The block check skips state changes that keep this block, such as a new facing. Contents
        // drop only when the backpack block is replaced by something else.
        if (!state.is(newState.getBlock()) && level.getBlockEntity(pos) instanceof BackpackBlockEntity be && !be.wasPickedUp()) {
            be.dropAsItem();
        }
        // The drop must come before super.onRemove, which discards the block entity when the block
        // changes.
        super.onRemove(state, level, pos, newState, movedByPiston);
    }

    // The offsets are north-facing; turn them (and the box) to the facing as BackpackBlockRenderer does
    @Override
    protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        // With no backpack entity at the position, a full cube is used.
        if (!(level.getBlockEntity(pos) instanceof BackpackBlockEntity be)) return Shapes.block();
        BackpackOffsets o = be.getOffsets();
        // Quarter turns swap x with z and width with depth. For example, EAST turns x 2, z -3,
        // width 6, depth 4 into x 3, z 2, width 4, depth 6.
        return switch (state.getValue(BlockStateProperties.HORIZONTAL_FACING)) {
            case SOUTH -> new BackpackOffsets(-o.x(), o.y(), -o.z(), o.width(), o.height(), o.depth()).toShape();
            case WEST -> new BackpackOffsets(o.z(), o.y(), -o.x(), o.depth(), o.height(), o.width()).toShape();
            case EAST -> new BackpackOffsets(-o.z(), o.y(), o.x(), o.depth(), o.height(), o.width()).toShape();
            default -> o.toShape();
        };
    }

    @Override
    protected RenderShape getRenderShape(BlockState state) {
        // No baked block model is drawn, so the block's look comes only from its block entity
        // renderer.
        return RenderShape.ENTITYBLOCK_ANIMATED;
    }
}
