/*
 * Gives GeckoLib the geometry, texture and animation locations for the bear armor item. It returns
 * the same three fixed paths for whatever item instance is passed in.
 */
package com.tortemex.thenorthwildhunt.item.client;

import com.tortemex.thenorthwildhunt.item.BearArmorItem;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class BearArmorModel extends GeoModel<BearArmorItem> {

    @Override
    public ResourceLocation getModelResource(BearArmorItem animatable) {
        // Resolves to assets/thenorthwildhunt/geo/bear_armor.geo.json in the client resources; the
        // other two paths follow the same pattern.
        return ResourceLocation.fromNamespaceAndPath("thenorthwildhunt", "geo/bear_armor.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(BearArmorItem animatable) {
        return ResourceLocation.fromNamespaceAndPath("thenorthwildhunt", "textures/armor/bear_armor.png");
    }

    @Override
    public ResourceLocation getAnimationResource(BearArmorItem animatable) {
        return ResourceLocation.fromNamespaceAndPath("thenorthwildhunt", "animations/bear_armor.animation.json");
    }
}
