// Stand-in for NeoForge's IClientItemExtensions: an item's client-side hooks (its custom item renderer).
package net.neoforged.neoforge.client.extensions.common;

import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;

public interface IClientItemExtensions {
    /**
     * Null here; NeoForge's default returns the item renderer's shared one.
     */
    default BlockEntityWithoutLevelRenderer getCustomRenderer() { return null; }
}
