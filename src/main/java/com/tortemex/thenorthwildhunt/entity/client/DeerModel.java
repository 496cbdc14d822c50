/*
 * Supplies the deer's GeckoLib assets from the thenorthwildhunt namespace. The geometry is chosen
 * per entity, while the texture and animation stay fixed.
 */
package com.tortemex.thenorthwildhunt.entity.client;

import com.tortemex.thenorthwildhunt.entity.custom.DeerEntity;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class DeerModel extends GeoModel<DeerEntity> {
    @Override
    public ResourceLocation getModelResource(DeerEntity object) {
        // isFemale picks deerfem.geo.json, and otherwise deer.geo.json is used. Both geometries
        // share the single texture and animation file below.
        return ResourceLocation.fromNamespaceAndPath("thenorthwildhunt",object.isFemale()? "geo/deerfem.geo.json":"geo/deer.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(DeerEntity object) {
        return ResourceLocation.fromNamespaceAndPath("thenorthwildhunt", "textures/entity/deer.png");
    }

    @Override
    public ResourceLocation getAnimationResource(DeerEntity object) {
        return ResourceLocation.fromNamespaceAndPath("thenorthwildhunt", "animations/deer.animation.json");
    }
}
