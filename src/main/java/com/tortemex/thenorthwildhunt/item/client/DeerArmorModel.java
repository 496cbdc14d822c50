/*
 * Gives GeckoLib the geometry, texture and animation locations for the deer armor item. It returns
 * the same three fixed paths for whatever item instance is passed in.
 */
package com.tortemex.thenorthwildhunt.item.client;

import com.tortemex.thenorthwildhunt.item.DeerArmorItem;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class DeerArmorModel extends GeoModel<DeerArmorItem> {

    @Override
    public ResourceLocation getModelResource(DeerArmorItem animatable) {
        // Resolves to assets/thenorthwildhunt/geo/deer_armor.geo.json in the client resources; the
        // other two paths follow the same pattern.
        return ResourceLocation.fromNamespaceAndPath("thenorthwildhunt", "geo/deer_armor.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(DeerArmorItem animatable) {
        return ResourceLocation.fromNamespaceAndPath("thenorthwildhunt", "textures/armor/deer_armor.png");
    }

    @Override
    public ResourceLocation getAnimationResource(DeerArmorItem animatable) {
        return ResourceLocation.fromNamespaceAndPath("thenorthwildhunt", "animations/deer_armor.animation.json");
    }
}
