// Stand-in for Minecraft's RenderType: a render layer (identity only; nothing is drawn).
package net.minecraft.client.renderer;

import net.minecraft.resources.ResourceLocation;

public class RenderType {
    private static final RenderType SOLID = new RenderType();
    private static final RenderType CUTOUT = new RenderType();

    public static RenderType solid() { return SOLID; }

    public static RenderType cutout() { return CUTOUT; }

    /**
     * Each call gives a new instance here, unlike Minecraft, which reuses one per texture.
     */
    public static RenderType entityCutoutNoCull(ResourceLocation texture) { return new RenderType(); }
}
