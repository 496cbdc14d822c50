// Stand-in for Minecraft's GuiGraphics: GUI drawing is not rebuilt, so blits draw nothing.
package net.minecraft.client.gui;

import net.minecraft.resources.ResourceLocation;

public class GuiGraphics {
    public void blit(ResourceLocation atlas, int x, int y, int uOffset, int vOffset, int uWidth, int vHeight) {
    }
}
