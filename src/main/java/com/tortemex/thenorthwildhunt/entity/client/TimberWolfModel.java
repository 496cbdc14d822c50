/*
 * Points GeckoLib at the timber wolf's geometry, texture and animation. All three are fixed paths
 * in the thenorthwildhunt namespace, shared by every timber wolf.
 */
package com.tortemex.thenorthwildhunt.entity.client;

import com.tortemex.thenorthwildhunt.entity.custom.TimberWolfEntity;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class TimberWolfModel extends GeoModel<TimberWolfEntity> {
    @Override
    public ResourceLocation getModelResource(TimberWolfEntity object) {
        // File stems use timber_wolf, the same spelling as the entity's registry name, so the
        // asset names line up with the id.
        return ResourceLocation.fromNamespaceAndPath("thenorthwildhunt", "geo/timber_wolf.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(TimberWolfEntity object) {
        return ResourceLocation.fromNamespaceAndPath("thenorthwildhunt", "textures/entity/timber_wolf.png");
    }

    @Override
    public ResourceLocation getAnimationResource(TimberWolfEntity object) {
        return ResourceLocation.fromNamespaceAndPath("thenorthwildhunt", "animations/timber_wolf.animation.json");
    }
}
