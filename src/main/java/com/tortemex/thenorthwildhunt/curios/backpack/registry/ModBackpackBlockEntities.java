/*
 * Registers a single block entity type, keyed "backpack" in the mod namespace, that all six
 * backpack blocks from ModBackpackBlocks share, each spawning a BackpackBlockEntity. The builder
 * lambda calls get() on those block suppliers, so the blocks must already be registered when this
 * deferred entry is resolved.
 */
package com.tortemex.thenorthwildhunt.curios.backpack.registry;

import com.tortemex.thenorthwildhunt.curios.backpack.block.BackpackBlockEntity;

import java.util.function.Supplier;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModBackpackBlockEntities {
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES =
            DeferredRegister.create(BuiltInRegistries.BLOCK_ENTITY_TYPE, "thenorthwildhunt");

    /**
     * Adding another backpack block needs it listed here too, or placing it creates no
     * BackpackBlockEntity; build(null) supplies no data-fixer type.
     */
    public static final Supplier<BlockEntityType<BackpackBlockEntity>> BACKPACK_BE =
            BLOCK_ENTITIES.register("backpack", () -> BlockEntityType.Builder.of(
                    BackpackBlockEntity::new,
                    ModBackpackBlocks.WOLF_BACKPACK_BLOCK.get(),
                    ModBackpackBlocks.DEER_BACKPACK_BLOCK.get(),
                    ModBackpackBlocks.MOOSE_BACKPACK_BLOCK.get(),
                    ModBackpackBlocks.BEAR_BACKPACK_BLOCK.get(),
                    ModBackpackBlocks.LEATHER_BACKPACK_BLOCK.get(),
                    ModBackpackBlocks.SQUIRREL_BACKPACK_BLOCK.get()
            ).build(null));
}
