/*
 * Draws the timberwolf armor with GeckoLib from the base path armor/timberwolf_armor and adds a
 * glow layer on top of the normal render.
 */
package com.tortemex.thenorthwildhunt.item.client;

import com.tortemex.thenorthwildhunt.item.TimberwolfArmorItem;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.DefaultedItemGeoModel;
import software.bernie.geckolib.renderer.GeoArmorRenderer;
import software.bernie.geckolib.renderer.layer.AutoGlowingGeoLayer;

public class TimberwolfArmorRenderer extends GeoArmorRenderer<TimberwolfArmorItem> {

    public TimberwolfArmorRenderer() {
        super(new DefaultedItemGeoModel<>(ResourceLocation.fromNamespaceAndPath(
                "thenorthwildhunt", "armor/timberwolf_armor"
        )));

        // Add glowing layer for the emissive parts of the texture
        addRenderLayer(new AutoGlowingGeoLayer<>(this));
    }
}
