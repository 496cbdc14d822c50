/*
 * The screen is sized from the menu's row count, capped at six visible rows, and the generic chest
 * texture is drawn in two pieces around that height. Tooltips are drawn after the normal container
 * rendering. Scrolling matters only above six rows. The new offset is clamped, stored on the
 * client menu, and then sent to the server as a button id.
 */
package com.tortemex.thenorthwildhunt.menu.screen;

import com.tortemex.thenorthwildhunt.menu.BackpackMenu;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.player.Inventory;

/**
 * Chest-style screen: up to 6 rows of backpack slots over the player inventory.
 * Backpacks with more rows scroll with the mouse wheel; the server menu follows through clickMenuButton.
 */
public class BackpackScreen extends AbstractContainerScreen<BackpackMenu> {

    private static final ResourceLocation CONTAINER_TEXTURE =
            ResourceLocation.withDefaultNamespace("textures/gui/container/generic_54.png");

    private final int rows;
    private final int visibleRows;

    public BackpackScreen(BackpackMenu menu, Inventory playerInventory, Component title) {
        super(menu, playerInventory, title);
        this.rows = menu.getRows();
        // The scroll window never shows more than six rows, however many the backpack has.
        this.visibleRows = Math.min(rows, 6);
        // Each row is 18 pixels on top of 114 for the header and inventory. For example, 3 rows
        // gives 168 with the inventory label at 74, and 6 rows gives 222 with the label at 128.
        this.imageHeight = 114 + visibleRows * 18;
        this.inventoryLabelY = this.imageHeight - 94;
    }

    @Override
    protected void renderBg(GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY) {
        // Top of the generic container texture for the visible rows, then its inventory part
        int x = (this.width - this.imageWidth) / 2;
        int y = (this.height - this.imageHeight) / 2;
        // The top piece is the 17-pixel header plus the visible rows, so 3 rows draws the first 71
        // texture rows.
        guiGraphics.blit(CONTAINER_TEXTURE, x, y, 0, 0, this.imageWidth, visibleRows * 18 + 17);
        // The inventory part always comes from texture row 126, below the texture's own six rows,
        // and is drawn just under the visible rows.
        guiGraphics.blit(CONTAINER_TEXTURE, x, y + visibleRows * 18 + 17, 0, 126, this.imageWidth, 96);
    }

    @Override
    public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        super.render(guiGraphics, mouseX, mouseY, partialTick);
        this.renderTooltip(guiGraphics, mouseX, mouseY);
    }

    @Override
    public boolean mouseScrolled(double mouseX, double mouseY, double scrollX, double scrollY) {
        if (rows > 6) {
            // Wheel up raises scrollY and lowers the offset, one row per notch. For example, 9
            // rows at offset 3 scrolled down would give 4, which is clamped back to the maximum of
            // 3.
            int offset = Mth.clamp(menu.getScrollOffset() - (int) Math.signum(scrollY), 0, rows - 6);
            // A packet is sent only when the offset really changes, so a wheel turn at either end
            // sends nothing.
            if (offset != menu.getScrollOffset()) {
                menu.setScrollOffset(offset);
                // The offset travels as the button id, so the server's clickMenuButton must read
                // the id as the scroll offset.
                this.minecraft.gameMode.handleInventoryButtonClick(menu.containerId, offset);
            }
            // The event is consumed even when the offset stays the same, so nothing else reacts to
            // the scroll.
            return true;
        }
        return super.mouseScrolled(mouseX, mouseY, scrollX, scrollY);
    }
}
