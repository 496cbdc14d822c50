/*
 * Block item for tents that, on placement, copies a TentColor integer from the stack's custom data
 * onto the new TentBlockEntity before the usual block-entity data step runs.
 */
package com.tortemex.thenorthwildhunt.tent.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;

public class TentBlockItem extends BlockItem {

    public TentBlockItem(Block block, Properties props) {
        super(block, props);
    }

    // Carry the stack's "TentColor" into the placed tent
    @Override
    protected boolean updateCustomBlockEntityTag(BlockPos pos, Level level, @Nullable Player player, ItemStack stack, BlockState state) {
        if (stack.has(DataComponents.CUSTOM_DATA)) {
            CompoundTag tag = stack.get(DataComponents.CUSTOM_DATA).copyTag();
            // A stack without the key, or a position holding no tent entity, leaves the colour
            // unset, so the tent shows its base colour.
            if (tag.contains(TentBlockEntity.NBT_COLOR) && level.getBlockEntity(pos) instanceof TentBlockEntity tent) {
                tent.setColor(tag.getInt(TentBlockEntity.NBT_COLOR));
            }
        }
        return super.updateCustomBlockEntityTag(pos, level, player, stack, state);
    }
}
