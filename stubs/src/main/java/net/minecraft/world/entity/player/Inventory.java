// Stand-in for Minecraft's Inventory: a player's 36 slots (0-8 the hotbar), 4 armor slots (36-39) and offhand (40).
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public class Inventory implements Container {
    public final List<ItemStack> items = slots(36), armor = slots(4), offhand = slots(1);
    public final Player player;
    public int selected;

    public Inventory(Player player) { this.player = player; }

    private static List<ItemStack> slots(int n) { return new ArrayList<>(Collections.nCopies(n, ItemStack.EMPTY)); }
    private List<ItemStack> list(int slot) { return slot < 36 ? items : slot < 40 ? armor : offhand; }
    private static int index(int slot) { return slot < 36 ? slot : slot < 40 ? slot - 36 : 0; }

    public ItemStack getSelected() { return selected < 9 ? items.get(selected) : ItemStack.EMPTY; }

    public boolean add(ItemStack stack) {
        int before = stack.getCount();
        // This stub stacks onto matching slots in index order only, while Minecraft tries the
        // selected slot and the offhand first.
        for (ItemStack s : items) {
            if (stack.isEmpty()) break;
            if (!s.isEmpty() && ItemStack.isSameItemSameComponents(s, stack)) {
                int n = Math.min(stack.getCount(), s.getMaxStackSize() - s.getCount());
                s.grow(n);
                stack.shrink(n);
            }
        }
        for (int i = 0; i < items.size() && !stack.isEmpty(); i++)
            if (items.get(i).isEmpty()) items.set(i, stack.split(stack.getCount()));
        return stack.getCount() < before;
    }

    public void removeItem(ItemStack stack) {
        for (List<ItemStack> l : List.of(items, armor, offhand))
            for (int i = 0; i < l.size(); i++)
                if (l.get(i) == stack) { l.set(i, ItemStack.EMPTY); return; }
    }

    @Override public ItemStack getItem(int slot) { return list(slot).get(index(slot)); }
    @Override public void setItem(int slot, ItemStack stack) { list(slot).set(index(slot), stack); }
    /**
     * Does nothing in this stub, while Minecraft's Inventory counts each change.
     */
    @Override public void setChanged() {}

    @Override public ItemStack removeItem(int slot, int amount) {
        ItemStack s = getItem(slot);
        return s.isEmpty() || amount <= 0 ? ItemStack.EMPTY : s.split(amount);
    }
}
