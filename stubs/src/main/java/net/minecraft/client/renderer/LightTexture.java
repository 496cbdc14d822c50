// Stand-in for Minecraft's LightTexture: the packed full-bright light value.
package net.minecraft.client.renderer;

public class LightTexture {
    public static final int FULL_BRIGHT = 0xF000F0;
}
