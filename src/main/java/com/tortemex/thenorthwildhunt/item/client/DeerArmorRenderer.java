/*
 * Draws the deer armor on a wearer with GeckoLib, using a defaulted model that derives its
 * geometry, texture and animation files from the single base path armor/deer_armor.
 */
package com.tortemex.thenorthwildhunt.item.client;

import com.tortemex.thenorthwildhunt.item.DeerArmorItem;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.DefaultedItemGeoModel;
import software.bernie.geckolib.renderer.GeoArmorRenderer;

public class DeerArmorRenderer extends GeoArmorRenderer<DeerArmorItem> {

    public DeerArmorRenderer() {
        super(new DefaultedItemGeoModel<>(ResourceLocation.fromNamespaceAndPath(
                "thenorthwildhunt", "armor/deer_armor"
        )));
    }
}
