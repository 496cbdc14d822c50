/*
 * Gives GeckoLib the geometry, texture and animation locations for the timberwolf armor item. It
 * returns the same three fixed paths for whatever item instance is passed in.
 */
package com.tortemex.thenorthwildhunt.item.client;

import com.tortemex.thenorthwildhunt.item.TimberwolfArmorItem;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class TimberwolfArmorModel extends GeoModel<TimberwolfArmorItem> {

    @Override
    public ResourceLocation getModelResource(TimberwolfArmorItem animatable) {
        // Resolves to assets/thenorthwildhunt/geo/timberwolf_armor.geo.json in the client
        // resources; the other two paths follow the same pattern.
        return ResourceLocation.fromNamespaceAndPath("thenorthwildhunt", "geo/timberwolf_armor.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(TimberwolfArmorItem animatable) {
        return ResourceLocation.fromNamespaceAndPath("thenorthwildhunt", "textures/armor/timberwolf_armor.png");
    }

    @Override
    public ResourceLocation getAnimationResource(TimberwolfArmorItem animatable) {
        return ResourceLocation.fromNamespaceAndPath("thenorthwildhunt", "animations/timberwolf_armor.animation.json");
    }
}
