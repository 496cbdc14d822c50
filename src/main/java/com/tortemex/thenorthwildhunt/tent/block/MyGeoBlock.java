/*
 * Defines a horizontally facing block whose look comes entirely from its block entity. Each placed
 * block gets a TentBlockEntity and renders through the animated entity-block path instead of a
 * static model. FACING is declared in the state definition, defaults to north and is set at
 * placement to point back at the placer.
 */
package com.tortemex.thenorthwildhunt.tent.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DirectionProperty;

import org.jetbrains.annotations.Nullable;

/**
 * The plain tent block: faces the player who placed it and is drawn by GeckoLib through its TentBlockEntity.
 */
public class MyGeoBlock extends Block implements EntityBlock {
    public static final DirectionProperty FACING = BlockStateProperties.HORIZONTAL_FACING;

    public MyGeoBlock() {
        this(BlockBehaviour.Properties.of().strength(2.0f).noOcclusion());
    }

    /**
     * Lets subclasses such as TentBlockBase pass their own properties, while the no-argument
     * constructor fixes strength 2 and no occlusion.
     */
    protected MyGeoBlock(Properties props) {
        super(props);
        this.registerDefaultState(this.stateDefinition.any().setValue(FACING, Direction.NORTH));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        // FACING must be added here, or the setValue calls in the constructor and at placement
        // would fail for an unknown property.
        builder.add(FACING);
    }

    @Override
    public BlockState getStateForPlacement(BlockPlaceContext ctx) {
        // Example: a player looking north places a block facing south, toward them.
        return this.defaultBlockState().setValue(FACING, ctx.getHorizontalDirection().getOpposite());
    }

    @Nullable
    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new TentBlockEntity(pos, state);
    }

    @Override
    protected RenderShape getRenderShape(BlockState state) {
        return RenderShape.ENTITYBLOCK_ANIMATED;
    }
}
