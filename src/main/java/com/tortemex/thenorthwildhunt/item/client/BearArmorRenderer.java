/*
 * Draws the bear armor on a wearer with GeckoLib, using a defaulted model that derives its
 * geometry, texture and animation files from the single base path armor/bear_armor.
 */
package com.tortemex.thenorthwildhunt.item.client;

import com.tortemex.thenorthwildhunt.item.BearArmorItem;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.DefaultedItemGeoModel;
import software.bernie.geckolib.renderer.GeoArmorRenderer;

public class BearArmorRenderer extends GeoArmorRenderer<BearArmorItem> {

    public BearArmorRenderer() {
        super(new DefaultedItemGeoModel<>(ResourceLocation.fromNamespaceAndPath(
                "thenorthwildhunt", "armor/bear_armor"
        )));
    }
}
