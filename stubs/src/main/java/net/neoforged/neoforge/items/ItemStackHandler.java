// Stand-in for NeoForge's ItemStackHandler: an array of stacks with insert/extract rules and NBT saving.
package net.neoforged.neoforge.items;

import java.util.Arrays;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class ItemStackHandler implements IItemHandlerModifiable {
    protected ItemStack[] stacks;

    public ItemStackHandler(int size) { setSize(size); }

    public void setSize(int size) { stacks = new ItemStack[size]; Arrays.fill(stacks, ItemStack.EMPTY); }
    @Override public int getSlots() { return stacks.length; }
    /**
     * A slot out of range throws ArrayIndexOutOfBoundsException here, not NeoForge's own
     * slot-range error.
     */
    @Override public ItemStack getStackInSlot(int slot) { return stacks[slot]; }
    @Override public void setStackInSlot(int slot, ItemStack stack) { stacks[slot] = stack; onContentsChanged(slot); }
    @Override public int getSlotLimit(int slot) { return 99; }
    @Override public boolean isItemValid(int slot, ItemStack stack) { return true; }

    @Override public ItemStack extractItem(int slot, int amount, boolean simulate) {
        ItemStack existing = stacks[slot];
        if (amount <= 0 || existing.isEmpty()) return ItemStack.EMPTY;
        int n = Math.min(amount, Math.min(existing.getCount(), existing.getMaxStackSize()));
        if (!simulate) {
            stacks[slot] = n == existing.getCount() ? ItemStack.EMPTY : existing.copyWithCount(existing.getCount() - n);
            onContentsChanged(slot);
        }
        return existing.copyWithCount(n);
    }

    public CompoundTag serializeNBT(HolderLookup.Provider provider) {
        ListTag items = new ListTag();
        for (int i = 0; i < stacks.length; i++) {
            if (stacks[i].isEmpty()) continue;
            CompoundTag t = new CompoundTag();
            t.putInt("Slot", i);
            // Only the item id and count are saved, so data components are lost; NeoForge saves
            // the whole stack.
            t.putString("id", BuiltInRegistries.ITEM.getKey(stacks[i].getItem()).toString());
            t.putInt("count", stacks[i].getCount());
            items.add(t);
        }
        CompoundTag nbt = new CompoundTag();
        nbt.put("Items", items);
        nbt.putInt("Size", stacks.length);
        return nbt;
    }

    public void deserializeNBT(HolderLookup.Provider provider, CompoundTag nbt) {
        setSize(nbt.contains("Size") ? nbt.getInt("Size") : stacks.length);
        ListTag items = nbt.getList("Items", Tag.TAG_COMPOUND);
        for (int i = 0; i < items.size(); i++) {
            CompoundTag t = items.getCompound(i);
            int slot = t.getInt("Slot");
            Item item = BuiltInRegistries.ITEM.get(ResourceLocation.parse(t.getString("id")));
            // NeoForge calls onLoad after reading the slots, a hook this stub lacks.
            if (slot >= 0 && slot < stacks.length && item != null) stacks[slot] = new ItemStack(item, t.getInt("count"));
        }
    }

    protected void onContentsChanged(int slot) {}
}
