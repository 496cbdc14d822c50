/*
 * Points GeckoLib at the squirrel's geometry, texture and animation in the thenorthwildhunt
 * namespace. Each call builds a new location for the same fixed path.
 */
package com.tortemex.thenorthwildhunt.entity.client;

import com.tortemex.thenorthwildhunt.entity.custom.SquirrelEntity;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class SquirrelModel extends GeoModel<SquirrelEntity> {
    @Override
    public ResourceLocation getModelResource(SquirrelEntity object) {
        return ResourceLocation.fromNamespaceAndPath("thenorthwildhunt", "geo/squirrel.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(SquirrelEntity object) {
        return ResourceLocation.fromNamespaceAndPath("thenorthwildhunt", "textures/entity/squirrel.png");
    }

    @Override
    public ResourceLocation getAnimationResource(SquirrelEntity object) {
        // Renaming any of these asset files means changing the matching string here, since nothing
        // else derives the path.
        return ResourceLocation.fromNamespaceAndPath("thenorthwildhunt", "animations/squirrel.animation.json");
    }
}
