/*
 * Registers one item data component, an integer named wolf_kills, in a deferred register under the
 * mod namespace. The spear item reads and writes it to count wolves killed with a stack.
 */
package com.tortemex.thenorthwildhunt.item;

import com.mojang.serialization.Codec;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.Registries;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class WolfFangDataComponents {
    public static final DeferredRegister<DataComponentType<?>> COMPONENTS =
            DeferredRegister.create(Registries.DATA_COMPONENT_TYPE, "thenorthwildhunt");

    public static final DeferredHolder<DataComponentType<?>, DataComponentType<Integer>> WOLF_KILLS =
            COMPONENTS.register("wolf_kills", () ->
                    DataComponentType.<Integer>builder()
                            .persistent(Codec.INT)
                            .build()
            );
}
