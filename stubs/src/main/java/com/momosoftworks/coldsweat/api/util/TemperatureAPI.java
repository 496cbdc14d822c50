// Stand-in for Cold Sweat's world-temperature lookup: answers the world temperature a test sets.
package com.momosoftworks.coldsweat.api.util;

import net.minecraft.world.entity.LivingEntity;

public final class TemperatureAPI {
    private static double worldTemperature;

    public static double getWorldTemperature(LivingEntity entity) { return worldTemperature; }

    // Stand-in: sets the world temperature every entity feels.
    public static void setWorldTemperature(double temperature) { worldTemperature = temperature; }
}
