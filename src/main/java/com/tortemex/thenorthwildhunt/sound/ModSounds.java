/*
 * Registers three sound events through one deferred register for the thenorthwildhunt namespace.
 * Each public holder is filled once that register runs, and every event's id is built from the
 * same name it is registered under.
 */
package com.tortemex.thenorthwildhunt.sound;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModSounds {
    public static final DeferredRegister<SoundEvent> SOUND_EVENTS =
            DeferredRegister.create(Registries.SOUND_EVENT, "thenorthwildhunt");

    public static final DeferredHolder<SoundEvent, SoundEvent> TIMBER_WOLF_HOWL = register("timber_wolf_howl");
    public static final DeferredHolder<SoundEvent, SoundEvent> TIMBER_WOLF_GROWL = register("timber_wolf_growl");
    public static final DeferredHolder<SoundEvent, SoundEvent> TIMBER_WOLF_BITE = register("timber_wolf_bite");

    /**
     * Example: "timber_wolf_bite" is registered under that name as a variable-range event with id
     * thenorthwildhunt:timber_wolf_bite.
     */
    private static DeferredHolder<SoundEvent, SoundEvent> register(String name) {
        return SOUND_EVENTS.register(name, () -> SoundEvent.createVariableRangeEvent(
                ResourceLocation.fromNamespaceAndPath("thenorthwildhunt", name)));
    }
}
