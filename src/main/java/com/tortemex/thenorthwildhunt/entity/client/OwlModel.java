/*
 * Returns the owl's fixed GeckoLib geometry, texture and animation locations in the
 * thenorthwildhunt namespace, ignoring the entity argument.
 */
package com.tortemex.thenorthwildhunt.entity.client;

import com.tortemex.thenorthwildhunt.entity.custom.OwlEntity;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class OwlModel extends GeoModel<OwlEntity> {
    @Override
    public ResourceLocation getModelResource(OwlEntity object) {
        return ResourceLocation.fromNamespaceAndPath("thenorthwildhunt", "geo/owl.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(OwlEntity object) {
        // Entity textures live under textures/entity, while geometry and animation use the geo and
        // animations folders.
        return ResourceLocation.fromNamespaceAndPath("thenorthwildhunt", "textures/entity/owl.png");
    }

    @Override
    public ResourceLocation getAnimationResource(OwlEntity object) {
        return ResourceLocation.fromNamespaceAndPath("thenorthwildhunt", "animations/owl.animation.json");
    }
}
