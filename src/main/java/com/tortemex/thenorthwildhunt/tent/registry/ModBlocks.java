/*
 * Declares the mod's blocks in a deferred register under the thenorthwildhunt namespace, where
 * each constant is a supplier that yields its block once the register has run. The five tent
 * variants are built with identical properties and differ only by subclass. The other three blocks
 * are created through no-argument constructors.
 */
package com.tortemex.thenorthwildhunt.tent.registry;

import com.tortemex.thenorthwildhunt.tent.block.MyGeoBlock;
import com.tortemex.thenorthwildhunt.tent.block.TentAnchorBlock;
import com.tortemex.thenorthwildhunt.tent.block.TentRoofBlock;
import com.tortemex.thenorthwildhunt.tent.tent_variants.BearTent;
import com.tortemex.thenorthwildhunt.tent.tent_variants.DeerTent;
import com.tortemex.thenorthwildhunt.tent.tent_variants.LeatherTent;
import com.tortemex.thenorthwildhunt.tent.tent_variants.MooseTent;
import com.tortemex.thenorthwildhunt.tent.tent_variants.WolfTent;

import java.util.function.Supplier;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModBlocks {
    public static final DeferredRegister<Block> BLOCKS =
            DeferredRegister.create(BuiltInRegistries.BLOCK, "thenorthwildhunt");

    /**
     * Also listed as a valid block for the tent block entity type in ModBlockEntities.
     */
    public static final Supplier<Block> MY_GEO_BLOCK =
            BLOCKS.register("my_geo_block", MyGeoBlock::new);

    /**
     * The roof and anchor blocks are not in the tent block entity's valid-block list.
     */
    public static final Supplier<Block> TENT_ROOF_BLOCK =
            BLOCKS.register("tent_roof_block", TentRoofBlock::new);

    public static final Supplier<Block> TENT_ANCHOR_BLOCK =
            BLOCKS.register("tent_anchor_block", TentAnchorBlock::new);

    public static final Supplier<Block> BEAR_TENT =
            BLOCKS.register("bear_tent", () -> new BearTent(BlockBehaviour.Properties.of().strength(2.0f).noOcclusion()));

    public static final Supplier<Block> DEER_TENT =
            BLOCKS.register("deer_tent", () -> new DeerTent(BlockBehaviour.Properties.of().strength(2.0f).noOcclusion()));

    public static final Supplier<Block> MOOSE_TENT =
            BLOCKS.register("moose_tent", () -> new MooseTent(BlockBehaviour.Properties.of().strength(2.0f).noOcclusion()));

    public static final Supplier<Block> WOLF_TENT =
            BLOCKS.register("wolf_tent", () -> new WolfTent(BlockBehaviour.Properties.of().strength(2.0f).noOcclusion()));

    public static final Supplier<Block> LEATHER_TENT =
            BLOCKS.register("leather_tent", () -> new LeatherTent(BlockBehaviour.Properties.of().strength(2.0f).noOcclusion()));
}
