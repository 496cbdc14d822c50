/*
 * Creates a deferred attribute register for the thenorthwildhunt namespace and declares one
 * ranged, client-synced attribute in it. The holder resolves only once the register has been
 * attached to the mod event bus.
 */
package com.tortemex.thenorthwildhunt.entity;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.RangedAttribute;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModAttributes {

    /**
     * Values outside 0.0 to 10.0 are clamped by the ranged attribute, so a value of 12 reads as
     * 10.
     */
    public static final DeferredRegister<Attribute> ATTRIBUTES =
            DeferredRegister.create(Registries.ATTRIBUTE, "thenorthwildhunt");

    // Owl flying speed, synced to clients (defaults to 0.6)
    public static final DeferredHolder<Attribute, Attribute> OWL_FLYING_SPEED =
            ATTRIBUTES.register("owl_flying_speed",
                    () -> new RangedAttribute("attribute.name.owl.flying_speed", 0.6D, 0.0D, 10.0D)
                            .setSyncable(true));
}
