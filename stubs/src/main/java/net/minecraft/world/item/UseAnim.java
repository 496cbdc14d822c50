// Stand-in for Minecraft's UseAnim: how an item in use is held.
package net.minecraft.world.item;

/**
 * Lacks Minecraft's DRINK, BLOCK, BOW and other values.
 */
public enum UseAnim { NONE, EAT, SPEAR }
