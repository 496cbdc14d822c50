// Stand-in for Minecraft's Stat: one statistic, a value of a stat type.
package net.minecraft.stats;

public class Stat<T> {
}
