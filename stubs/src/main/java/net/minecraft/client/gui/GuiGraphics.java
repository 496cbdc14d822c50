// Stand-in for Minecraft's GuiGraphics: GUI drawing is not rebuilt, so blits and tooltips draw nothing.
package net.minecraft.client.gui;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public class GuiGraphics {
    public void blit(ResourceLocation atlas, int x, int y, int uOffset, int vOffset, int uWidth, int vHeight) {
    }

    public void renderTooltip(Font font, ItemStack stack, int mouseX, int mouseY) {
    }
}
