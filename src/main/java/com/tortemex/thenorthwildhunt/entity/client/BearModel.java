/*
 * Maps the bear to its GeckoLib geometry, texture and animation. Each is a fixed location in the
 * thenorthwildhunt namespace, whatever bear is rendered.
 */
package com.tortemex.thenorthwildhunt.entity.client;

import com.tortemex.thenorthwildhunt.entity.custom.BearEntity;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class BearModel extends GeoModel<BearEntity> {
    @Override
    public ResourceLocation getModelResource(BearEntity object) {
        // The path is relative to the namespace, so this names geo/bear.geo.json in that
        // namespace's assets.
        return ResourceLocation.fromNamespaceAndPath("thenorthwildhunt", "geo/bear.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(BearEntity object) {
        return ResourceLocation.fromNamespaceAndPath("thenorthwildhunt", "textures/entity/bear.png");
    }

    @Override
    public ResourceLocation getAnimationResource(BearEntity object) {
        return ResourceLocation.fromNamespaceAndPath("thenorthwildhunt", "animations/bear.animation.json");
    }
}
