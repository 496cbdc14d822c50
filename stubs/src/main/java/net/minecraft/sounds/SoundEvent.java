// Stand-in for Minecraft's SoundEvent: a sound, known by its registry id.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public class SoundEvent {
    /**
     * Ignores the location, unlike Minecraft, whose event keeps it.
     */
    public static SoundEvent createVariableRangeEvent(ResourceLocation location) { return new SoundEvent(); }
}
