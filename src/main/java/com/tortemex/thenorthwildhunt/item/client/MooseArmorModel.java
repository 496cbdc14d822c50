/*
 * Gives GeckoLib the geometry, texture and animation locations for the moose armor item. It
 * returns the same three fixed paths for whatever item instance is passed in.
 */
package com.tortemex.thenorthwildhunt.item.client;

import com.tortemex.thenorthwildhunt.item.MooseArmorItem;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class MooseArmorModel extends GeoModel<MooseArmorItem> {

    @Override
    public ResourceLocation getModelResource(MooseArmorItem animatable) {
        // Resolves to assets/thenorthwildhunt/geo/moose_armor.geo.json in the client resources;
        // the other two paths follow the same pattern.
        return ResourceLocation.fromNamespaceAndPath("thenorthwildhunt", "geo/moose_armor.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(MooseArmorItem animatable) {
        return ResourceLocation.fromNamespaceAndPath("thenorthwildhunt", "textures/armor/moose_armor.png");
    }

    @Override
    public ResourceLocation getAnimationResource(MooseArmorItem animatable) {
        return ResourceLocation.fromNamespaceAndPath("thenorthwildhunt", "animations/moose_armor.animation.json");
    }
}
