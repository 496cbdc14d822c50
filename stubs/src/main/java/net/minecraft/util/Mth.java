// Stand-in for Minecraft's Mth: the math helpers used.
package net.minecraft.util;

public class Mth {
    /**
     * Exact Math.atan2 here, unlike Minecraft's Mth.atan2, which is a table-based approximation.
     */
    public static double atan2(double y, double x) { return Math.atan2(y, x); }

    public static int clamp(int value, int min, int max) { return Math.min(Math.max(value, min), max); }
}
