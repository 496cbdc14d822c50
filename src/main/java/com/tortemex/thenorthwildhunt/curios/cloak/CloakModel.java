/*
 * Maps a CloakItem to its GeckoLib resources in the mod namespace, choosing geometry and texture
 * per cloak type while every type shares one animation file.
 */
package com.tortemex.thenorthwildhunt.curios.cloak;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class CloakModel extends GeoModel<CloakItem> {
    @Override
    public ResourceLocation getModelResource(CloakItem animatable) {
        // For a type of "bear" this yields geo/bear_cloak.geo.json; a missing file for a type
        // fails only when it is rendered.
        return ResourceLocation.fromNamespaceAndPath("thenorthwildhunt", "geo/" + animatable.getType() + "_cloak.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(CloakItem animatable) {
        return ResourceLocation.fromNamespaceAndPath("thenorthwildhunt", "textures/item/curios/" + animatable.getType() + "_cloak.png");
    }

    @Override
    public ResourceLocation getAnimationResource(CloakItem animatable) {
        // Ignores the type, so all cloak styles must have compatible bone names for this one
        // animation file.
        return ResourceLocation.fromNamespaceAndPath("thenorthwildhunt", "animations/cloak.animation.json");
    }
}
