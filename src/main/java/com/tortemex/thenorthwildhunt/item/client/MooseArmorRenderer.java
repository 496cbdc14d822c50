/*
 * Draws the moose armor on a wearer with GeckoLib, using a defaulted model that derives its
 * geometry, texture and animation files from the single base path armor/moose_armor.
 */
package com.tortemex.thenorthwildhunt.item.client;

import com.tortemex.thenorthwildhunt.item.MooseArmorItem;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.DefaultedItemGeoModel;
import software.bernie.geckolib.renderer.GeoArmorRenderer;

public class MooseArmorRenderer extends GeoArmorRenderer<MooseArmorItem> {

    public MooseArmorRenderer() {
        super(new DefaultedItemGeoModel<>(ResourceLocation.fromNamespaceAndPath(
                "thenorthwildhunt", "armor/moose_armor"
        )));
    }
}
