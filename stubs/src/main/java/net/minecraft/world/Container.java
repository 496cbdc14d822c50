// Stand-in for Minecraft's Container: indexed item storage that a Slot reads and writes.
package net.minecraft.world;

import net.minecraft.world.item.ItemStack;

public interface Container {
    ItemStack getItem(int slot);
    ItemStack removeItem(int slot, int amount);
    void setItem(int slot, ItemStack stack);
    void setChanged();
    default int getMaxStackSize() { return 99; }
}
