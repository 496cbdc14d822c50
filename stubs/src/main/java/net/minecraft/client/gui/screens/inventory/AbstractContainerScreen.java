// Stand-in for Minecraft's AbstractContainerScreen: a screen over a container menu; a frame finds the slot under the mouse, whose item the tooltip shows.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;

public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> extends Screen {
    protected int imageWidth = 176;
    protected int imageHeight = 166;
    protected int inventoryLabelY;
    protected final T menu;
    protected Slot hoveredSlot;

    public AbstractContainerScreen(T menu, Inventory playerInventory, Component title) {
        super(title);
        this.menu = menu;
    }

    protected abstract void renderBg(GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY);

    public T getMenu() { return menu; }

    public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        renderBg(guiGraphics, partialTick, mouseX, mouseY);
        int left = (width - imageWidth) / 2, top = (height - imageHeight) / 2;
        hoveredSlot = null;
        // Only hovering is worked out here; no slots or labels are drawn. Minecraft's render also
        // skips inactive slots, which this loop does not.
        for (Slot slot : menu.slots)
            if (mouseX >= left + slot.x - 1 && mouseX < left + slot.x + 17 && mouseY >= top + slot.y - 1 && mouseY < top + slot.y + 17)
                hoveredSlot = slot;
    }

    protected void renderTooltip(GuiGraphics guiGraphics, int x, int y) {
        if (menu.getCarried().isEmpty() && hoveredSlot != null && hoveredSlot.hasItem())
            guiGraphics.renderTooltip(font, hoveredSlot.getItem(), x, y);
    }
}
