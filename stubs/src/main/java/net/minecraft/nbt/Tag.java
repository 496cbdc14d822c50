// Stand-in for Minecraft's NBT Tag: a copyable NBT element.
package net.minecraft.nbt;

public interface Tag {
    byte TAG_COMPOUND = 10;

    Tag copy();
}
