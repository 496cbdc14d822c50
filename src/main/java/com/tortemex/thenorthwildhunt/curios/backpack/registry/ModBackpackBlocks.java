/*
 * Registers six backpack block variants in the mod namespace through one DeferredRegister. Every
 * variant is the same BackpackBlock class built from identical properties and differs only by its
 * registry name. These suppliers are what ModBackpackBlockEntities reads when it builds the shared
 * backpack block entity type, so the two registers stay linked by these six names.
 */
package com.tortemex.thenorthwildhunt.curios.backpack.registry;

import com.tortemex.thenorthwildhunt.curios.backpack.block.BackpackBlock;

import java.util.function.Supplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModBackpackBlocks {
    /**
     * Static fields initialise in textual order, so this register must stay above the register
     * calls below or they would hit a null field.
     */
    public static final DeferredRegister<Block> BLOCKS =
            DeferredRegister.create(Registries.BLOCK, "thenorthwildhunt");

    /**
     * Called once per block so each variant gets its own Properties object; strength(2.0f) sets
     * both hardness and blast resistance to 2.0, and noOcclusion stops the block from hiding
     * neighbouring faces, which suits a model smaller than a full cube.
     */
    private static BlockBehaviour.Properties defaultProps() {
        return BlockBehaviour.Properties.of()
                .mapColor(MapColor.WOOD)
                .strength(2.0f)
                .noOcclusion();
    }

    /**
     * Each lambda runs only when the registry entry is resolved, not when this class loads.
     */
    public static final Supplier<Block> WOLF_BACKPACK_BLOCK =
            BLOCKS.register("wolf_backpack_block", () -> new BackpackBlock(defaultProps()));

    public static final Supplier<Block> DEER_BACKPACK_BLOCK =
            BLOCKS.register("deer_backpack_block", () -> new BackpackBlock(defaultProps()));

    public static final Supplier<Block> MOOSE_BACKPACK_BLOCK =
            BLOCKS.register("moose_backpack_block", () -> new BackpackBlock(defaultProps()));

    public static final Supplier<Block> BEAR_BACKPACK_BLOCK =
            BLOCKS.register("bear_backpack_block", () -> new BackpackBlock(defaultProps()));

    public static final Supplier<Block> LEATHER_BACKPACK_BLOCK =
            BLOCKS.register("leather_backpack_block", () -> new BackpackBlock(defaultProps()));

    public static final Supplier<Block> SQUIRREL_BACKPACK_BLOCK =
            BLOCKS.register("squirrel_backpack_block", () -> new BackpackBlock(defaultProps()));
}
