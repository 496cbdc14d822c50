/*
 * Supplies the moose's GeckoLib assets from the thenorthwildhunt namespace. Only the geometry
 * varies per entity; the texture and animation are the same for every moose.
 */
package com.tortemex.thenorthwildhunt.entity.client;

import com.tortemex.thenorthwildhunt.entity.custom.MooseEntity;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class MooseModel extends GeoModel<MooseEntity> {
    @Override
    public ResourceLocation getModelResource(MooseEntity object) {
        // A female moose gets moosefem.geo.json and any other gets moose.geo.json. Both are drawn
        // with moose.png and animated from moose.animation.json.
        return ResourceLocation.fromNamespaceAndPath("thenorthwildhunt",object.isFemale()? "geo/moosefem.geo.json":"geo/moose.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(MooseEntity object) {
        return ResourceLocation.fromNamespaceAndPath("thenorthwildhunt", "textures/entity/moose.png");
    }

    @Override
    public ResourceLocation getAnimationResource(MooseEntity object) {
        return ResourceLocation.fromNamespaceAndPath("thenorthwildhunt", "animations/moose.animation.json");
    }
}
