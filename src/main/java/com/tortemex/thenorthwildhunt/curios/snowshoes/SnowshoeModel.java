/*
 * Resolves the single fixed set of GeckoLib files for snowshoes; unlike the cloak model, every
 * item instance maps to the same geometry, texture and animation paths in the mod namespace.
 */
package com.tortemex.thenorthwildhunt.curios.snowshoes;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class SnowshoeModel extends GeoModel<SnowshoeItem> {
    @Override
    public ResourceLocation getModelResource(SnowshoeItem animatable) {
        // The one geometry is drawn twice by SnowshoeRenderer, once per leg, so it should describe
        // a single shoe.
        return ResourceLocation.fromNamespaceAndPath("thenorthwildhunt", "geo/snowshoes.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(SnowshoeItem animatable) {
        return ResourceLocation.fromNamespaceAndPath("thenorthwildhunt", "textures/item/curios/snowshoes.png");
    }

    @Override
    public ResourceLocation getAnimationResource(SnowshoeItem animatable) {
        return ResourceLocation.fromNamespaceAndPath("thenorthwildhunt", "animations/snowshoes.animation.json");
    }
}
