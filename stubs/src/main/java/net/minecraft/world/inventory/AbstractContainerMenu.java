// Stand-in for Minecraft's AbstractContainerMenu: slots, the carried stack, clicks and shift-moves.
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.List;
import javax.annotation.Nullable;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerMenu {
    public final List<Slot> slots = new ArrayList<>();
    public final int containerId;
    @Nullable private final MenuType<?> menuType;
    private ItemStack carried = ItemStack.EMPTY;

    protected AbstractContainerMenu(@Nullable MenuType<?> menuType, int containerId) { this.menuType = menuType; this.containerId = containerId; }

    public MenuType<?> getType() { return menuType; }
    public ItemStack getCarried() { return carried; }
    public void setCarried(ItemStack stack) { carried = stack; }
    public abstract ItemStack quickMoveStack(Player player, int index);
    public abstract boolean stillValid(Player player);
    public boolean clickMenuButton(Player player, int id) { return false; }

    protected Slot addSlot(Slot slot) {
        slots.add(slot);
        return slot;
    }

    public void removed(Player player) {
        // Whatever does not fit is cleared in this stub, while Minecraft drops it.
        if (!carried.isEmpty()) player.getInventory().add(carried);
        carried = ItemStack.EMPTY;
    }

    public void clicked(int slotId, int button, ClickType clickType, Player player) {
        // This stub ignores clicks outside the slots, which Minecraft uses to drop the carried
        // stack.
        if (slotId < 0 || slotId >= slots.size()) return;
        Slot slot = slots.get(slotId);
        // Only PICKUP and QUICK_MOVE do anything in this stub, while Minecraft also handles SWAP,
        // CLONE, THROW, QUICK_CRAFT and PICKUP_ALL.
        if (clickType == ClickType.QUICK_MOVE) {
            if (!slot.mayPickup(player)) return;
            ItemStack moved = quickMoveStack(player, slotId);
            while (!moved.isEmpty() && slot.getItem().is(moved.getItem())) moved = quickMoveStack(player, slotId);
        } else if (clickType == ClickType.PICKUP) {
            ItemStack in = slot.getItem();
            if (in.isEmpty()) {
                if (!carried.isEmpty() && slot.mayPlace(carried)) slot.set(carried.split(Math.min(button == 0 ? carried.getCount() : 1, slot.getMaxStackSize(carried))));
            } else if (slot.mayPickup(player)) {
                if (carried.isEmpty()) {
                    setCarried(slot.remove(button == 0 ? in.getCount() : (in.getCount() + 1) / 2));
                } else if (slot.mayPlace(carried)) {
                    if (ItemStack.isSameItemSameComponents(in, carried)) {
                        int n = Math.max(0, Math.min(button == 0 ? carried.getCount() : 1, slot.getMaxStackSize(carried) - in.getCount()));
                        carried.shrink(n);
                        in.grow(n);
                        slot.set(in);
                    } else if (carried.getCount() <= slot.getMaxStackSize(carried)) {
                        ItemStack held = carried;
                        setCarried(in);
                        slot.set(held);
                    }
                }
            }
            slot.setChanged();
        }
    }

    protected boolean moveItemStackTo(ItemStack stack, int startIndex, int endIndex, boolean reverseDirection) {
        boolean moved = false;
        int step = reverseDirection ? -1 : 1;
        if (stack.isStackable()) {
            for (int i = reverseDirection ? endIndex - 1 : startIndex; !stack.isEmpty() && i >= startIndex && i < endIndex; i += step) {
                Slot slot = slots.get(i);
                ItemStack in = slot.getItem();
                if (in.isEmpty() || !ItemStack.isSameItemSameComponents(stack, in)) continue;
                int n = Math.min(stack.getCount(), slot.getMaxStackSize(in) - in.getCount());
                if (n > 0) {
                    stack.shrink(n);
                    in.grow(n);
                    slot.setChanged();
                    moved = true;
                }
            }
        }
        for (int i = reverseDirection ? endIndex - 1 : startIndex; !stack.isEmpty() && i >= startIndex && i < endIndex; i += step) {
            Slot slot = slots.get(i);
            if (slot.getItem().isEmpty() && slot.mayPlace(stack)) {
                slot.set(stack.split(Math.min(stack.getCount(), slot.getMaxStackSize(stack))));
                return true;
            }
        }
        return moved;
    }
}
