/*
 * Builds the container view for a backpack: a grid of backpack slots backed by an
 * ItemStackHandler, followed by the player's 27 main-inventory slots and 9 hotbar slots. Backpacks
 * with more than six rows show only six rows of slots. The menu pages through the remaining rows
 * by remapping those slots to other handler indices when a scroll offset arrives as a menu button
 * click. The client menu is built from a packet carrying the row count and gets an empty handler.
 * The server menu wraps the real handler and the linked backpack stack, and writes the contents
 * back into that stack when it closes.
 */
package com.tortemex.thenorthwildhunt.menu;

import com.tortemex.thenorthwildhunt.curios.backpack.item.BackpackItem;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.items.ItemStackHandler;
import net.neoforged.neoforge.items.SlotItemHandler;

public class BackpackMenu extends AbstractContainerMenu {

    private final ItemStackHandler handler;
    private final ItemStack linkedStack;
    /**
     * Fixed at construction; the client menu receives EMPTY, so stillValid never closes it.
     */
    private final boolean hasLinkedStack;
    private final int size;
    private final int rows;
    private final Level level;
    /**
     * Counted in rows, not slots; each step shifts the visible grid by 9 handler indices.
     */
    private int scrollOffset = 0;

    // Client-side constructor (from network packet)
    public BackpackMenu(int containerId, Inventory playerInventory, FriendlyByteBuf buf) {
        // The row count must be the first varint in the opening packet, because it sizes the
        // client's handler and slot grid.
        this(containerId, playerInventory, buf.readVarInt());
    }

    // Client-side constructor
    private BackpackMenu(int containerId, Inventory playerInventory, int rows) {
        this(containerId, playerInventory,
                new ItemStackHandler(rows * 9),
                ItemStack.EMPTY,
                playerInventory.player.level(),
                rows);
    }

    // Server-side constructor
    public BackpackMenu(int containerId, Inventory playerInventory, ItemStackHandler handler,
                        ItemStack linkedStack, Level level, int rows) {
        super(ModMenus.BACKPACK.get(), containerId);
        this.handler = handler;
        this.linkedStack = linkedStack;
        this.hasLinkedStack = linkedStack != null && !linkedStack.isEmpty();
        this.level = level;
        this.rows = rows;
        // Counts every handler slot, for example 81 for 9 rows, even though at most 54 of them get
        // a slot in the menu.
        this.size = rows * 9;

        boolean scrollable = rows > 6;
        // Example: 9 rows give a scrollable grid of 6 visible rows (54 slots) over 81 handler
        // slots.
        int visibleRows = scrollable ? 6 : rows;

        // Backpack slots
        for (int row = 0; row < visibleRows; row++) {
            for (int col = 0; col < 9; col++) {
                // Slot x is 8 plus 18 per column and y is 18 plus 18 per row, so row 2, column 4
                // sits at (80, 54).
                int index = col + row * 9;
                if (scrollable) {
                    // Use custom slot that reads/writes with scroll offset
                    this.addSlot(new ScrollableSlot(handler, index, 8 + col * 18, 18 + row * 18));
                } else {
                    this.addSlot(new SlotItemHandler(handler, index, 8 + col * 18, 18 + row * 18) {
                        @Override
                        public boolean mayPlace(ItemStack stack) {
                            // Allow all items except backpacks
                            return !(stack.getItem() instanceof BackpackItem);
                        }
                    });
                }
            }
        }

        // Player inventory position below the backpack grid
        final boolean INVENTORY_NUDGE = !scrollable && rows == 3;
        final int INVENTORY_NUDGE_AMOUNT = 2;
        int nudge = INVENTORY_NUDGE ? INVENTORY_NUDGE_AMOUNT : 0;
        // Three rows give 86 either way (86 + 2 - 2, or 18 + 54 + 14); six or more rows give 18 +
        // 108 + 14 = 140.
        int inventoryY = (INVENTORY_NUDGE) ? (86 + nudge - 2) : (18 + visibleRows * 18 + 14);

        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 9; col++) {
                // Main inventory indices start at 9 because 0 to 8 are the hotbar.
                this.addSlot(new Slot(playerInventory, col + row * 9 + 9, 8 + col * 18, inventoryY + row * 18));
            }
        }

        for (int col = 0; col < 9; col++) {
            // The hotbar sits 58 pixels below the first inventory row: three 18-pixel rows plus a
            // 4-pixel gap.
            this.addSlot(new Slot(playerInventory, col, 8 + col * 18, inventoryY + 58));
        }
    }

    /**
     * Switch which page of items the scrollable slots display.
     */
    public void setScrollOffset(int offset) {
        this.scrollOffset = offset;
        // Only ScrollableSlots are remapped, so menus with six rows or fewer are unaffected; with
        // offset 2, menu slot 0 shows handler index 18. The offset is per menu instance, so the
        // client and server menus must hold the same value for their indices to agree.
        for (int i = 0; i < 54; i++) {
            if (i < this.slots.size() && slots.get(i) instanceof ScrollableSlot s) {
                s.setIndex(i + scrollOffset * 9);
            }
        }
    }

    public int getScrollOffset() {
        return scrollOffset;
    }

    // The client's BackpackScreen sends its scroll offset as a menu button click
    @Override
    public boolean clickMenuButton(Player player, int id) {
        // Accepts offsets 0 to rows - 6, for example 0 to 3 for 9 rows, which keeps the last
        // visible slot (53 + 27 = 80) inside the 81-slot handler; with six rows or fewer only 0
        // passes.
        if (id < 0 || id > Math.max(rows - 6, 0)) {
            return false;
        }
        setScrollOffset(id);
        return true;
    }

    @Override
    public boolean stillValid(Player player) {
        // A menu opened for a backpack stays open only while that backpack stack still exists
        if (!hasLinkedStack) {
            return true;
        }
        // The check uses the reference passed in, so the menu closes once that stack has been
        // emptied.
        return !linkedStack.isEmpty();
    }

    @Override
    public ItemStack quickMoveStack(Player player, int index) {
        Slot slot = this.slots.get(index);
        if (slot == null || !slot.hasItem()) {
            return ItemStack.EMPTY;
        }

        ItemStack stackInSlot = slot.getItem();
        ItemStack copy = stackInSlot.copy();

        // Backpack slots come first (at most 54 visible), player inventory after them
        int backpackSlots = Math.min(this.size, 54);
        if (index < backpackSlots) {
            // Moving from backpack to player inventory
            if (!this.moveItemStackTo(stackInSlot, backpackSlots, this.slots.size(), true)) {
                return ItemStack.EMPTY;
            }
        } else {
            // Moving from player inventory to backpack
            if (!this.moveItemStackTo(stackInSlot, 0, backpackSlots, false)) {
                return ItemStack.EMPTY;
            }
        }

        // moveItemStackTo shrinks stackInSlot itself, so an empty stack here means all of it
        // moved.
        if (stackInSlot.isEmpty()) {
            slot.set(ItemStack.EMPTY);
        } else {
            slot.setChanged();
        }

        // Returning the copy taken before the move reports that something moved; the EMPTY returns
        // above report that nothing did.
        return copy;
    }

    @Override
    public void removed(Player player) {
        super.removed(player);
        // Save the handler back to the linked ItemStack
        if (!player.level().isClientSide && linkedStack != null && !linkedStack.isEmpty()) {
            BackpackItem.saveHandlerToStack(linkedStack, handler, level);
        }
    }

    public int getRows() {
        return rows;
    }

    /**
     * Keeps its own logicalIndex so one on-screen slot can point at different handler indices.
     * Reads, writes, pickup checks and removal all use that index instead of the one given to the
     * constructor.
     */
    private static class ScrollableSlot extends SlotItemHandler {
        private int logicalIndex;

        public ScrollableSlot(ItemStackHandler handler, int index, int xPosition, int yPosition) {
            super(handler, index, xPosition, yPosition);
            this.logicalIndex = index;
        }

        public void setIndex(int newIndex) {
            this.logicalIndex = newIndex;
        }

        @Override
        public ItemStack getItem() {
            return getItemHandler().getStackInSlot(logicalIndex);
        }

        @Override
        public void set(ItemStack stack) {
            if (getItemHandler() instanceof ItemStackHandler ish) {
                ish.setStackInSlot(logicalIndex, stack);
                this.setChanged();
            }
        }

        @Override
        public boolean mayPlace(ItemStack stack) {
            return !(stack.getItem() instanceof BackpackItem);
        }

        @Override
        public boolean mayPickup(Player player) {
            // A simulated extraction of one item changes nothing; pickup is allowed only if the
            // handler would give up at least one item.
            return !getItemHandler().extractItem(logicalIndex, 1, true).isEmpty();
        }

        @Override
        public ItemStack remove(int amount) {
            return getItemHandler().extractItem(logicalIndex, amount, false);
        }
    }
}
