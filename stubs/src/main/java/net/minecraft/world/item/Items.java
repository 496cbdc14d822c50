// Stand-in for Minecraft's Items: the vanilla items the host needs (air backs empty stacks).
package net.minecraft.world.item;

public class Items {
    public static final Item AIR = new Item(new Item.Properties());
}
