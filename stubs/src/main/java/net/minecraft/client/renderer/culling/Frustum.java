// Stand-in for Minecraft's Frustum: the visible region as a box (set by a test).
package net.minecraft.client.renderer.culling;

import net.minecraft.world.phys.AABB;

public class Frustum {
    private final AABB visible;

    public Frustum(AABB visible) { this.visible = visible; }

    public boolean isVisible(AABB box) { return visible.intersects(box); }
}
