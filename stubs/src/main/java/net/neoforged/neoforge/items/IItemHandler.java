// Stand-in for NeoForge's IItemHandler: slot-indexed item storage.
package net.neoforged.neoforge.items;

import net.minecraft.world.item.ItemStack;

/**
 * Unlike NeoForge's interface, this one has no insertItem method.
 */
public interface IItemHandler {
    int getSlots();
    ItemStack getStackInSlot(int slot);
    ItemStack extractItem(int slot, int amount, boolean simulate);
    int getSlotLimit(int slot);
    boolean isItemValid(int slot, ItemStack stack);
}
