/*
 * registerColors gives five tent blocks (BEAR, DEER, MOOSE, WOLF and LEATHER) and their items the
 * same tint rules as ClientEvents. It does this by writing straight into the running client's
 * BlockColors and ItemColors rather than answering a registration event. It reads
 * Minecraft.getInstance(), so it can only run on a client whose color maps already exist.
 */
package com.tortemex.thenorthwildhunt.client;

import com.tortemex.thenorthwildhunt.tent.block.TentBlockBase;
import com.tortemex.thenorthwildhunt.tent.block.TentBlockEntity;
import com.tortemex.thenorthwildhunt.tent.registry.ModBlocks;

import net.minecraft.client.Minecraft;
import net.minecraft.client.color.block.BlockColors;
import net.minecraft.client.color.item.ItemColors;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.level.block.Block;

public class ClientSetup {

    public static void registerColors() {
        BlockColors blockColors = Minecraft.getInstance().getBlockColors();
        ItemColors itemColors = Minecraft.getInstance().getItemColors();

        // Register color provider for the tent blocks
        blockColors.register((state, level, pos, tintIndex) ->
                {
                    // Without a world position, for example when the block is drawn as an item
                    // model, the lookup is skipped and the base color is used.
                    if (level != null && pos != null) {
                        var be = level.getBlockEntity(pos);
                        if (be instanceof TentBlockEntity tent) {
                            return tent.getColor();
                        }
                    }
                    Block block = state.getBlock();
                    if (block instanceof TentBlockBase tbb) {
                        return tbb.getBaseColor();
                    }
                    return 0xFFFFFF;
                },
                ModBlocks.BEAR_TENT.get(), ModBlocks.DEER_TENT.get(), ModBlocks.MOOSE_TENT.get(), ModBlocks.WOLF_TENT.get(), ModBlocks.LEATHER_TENT.get()
        );

        // Register color provider for the tent item (so it looks right in inventory/hand)
        itemColors.register((stack, tintIndex) ->
                {
                    // A "TentColor" int in the stack's custom data overrides the block's base
                    // color; a stack without custom data or without that key falls through.
                    if (stack.has(DataComponents.CUSTOM_DATA)) {
                        var tag = stack.get(DataComponents.CUSTOM_DATA).copyTag();
                        if (tag.contains("TentColor")) {
                            return tag.getInt("TentColor");

                        }
                    }
                    // The cast holds only because the provider is registered just for the five
                    // tent block items.
                    Block block = ((BlockItem) stack.getItem()).getBlock();
                    if (block instanceof TentBlockBase tbb) {
                        return tbb.getBaseColor();
                    }
                    // 0xFFFFFF multiplies every channel by 1, leaving the texture as drawn.
                    return 0xFFFFFF;
                },
                ModBlocks.BEAR_TENT.get(), ModBlocks.DEER_TENT.get(), ModBlocks.MOOSE_TENT.get(), ModBlocks.WOLF_TENT.get(), ModBlocks.LEATHER_TENT.get()
        );
    }
}
