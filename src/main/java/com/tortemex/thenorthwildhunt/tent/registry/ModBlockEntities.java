/*
 * Registers one block entity type, "tent" in the thenorthwildhunt namespace, whose instances come
 * from TentBlockEntity's constructor and which is shared by six blocks from ModBlocks.
 */
package com.tortemex.thenorthwildhunt.tent.registry;

import com.tortemex.thenorthwildhunt.tent.block.TentBlockEntity;

import java.util.function.Supplier;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModBlockEntities {

    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES =
            DeferredRegister.create(BuiltInRegistries.BLOCK_ENTITY_TYPE, "thenorthwildhunt");

    public static final Supplier<BlockEntityType<TentBlockEntity>> TENT_BLOCK_ENTITY =
            BLOCK_ENTITIES.register("tent",
                    () -> BlockEntityType.Builder.of(
                            TentBlockEntity::new,
                            new Block[]{
                                    ModBlocks.MY_GEO_BLOCK.get(),
                                    ModBlocks.BEAR_TENT.get(),
                                    ModBlocks.DEER_TENT.get(),
                                    ModBlocks.MOOSE_TENT.get(),
                                    ModBlocks.WOLF_TENT.get(),
                                    ModBlocks.LEATHER_TENT.get()
                            }
                    ).build(null)
            );
}
