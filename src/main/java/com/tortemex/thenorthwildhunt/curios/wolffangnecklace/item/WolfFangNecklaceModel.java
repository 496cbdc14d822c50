/*
 * Tells GeckoLib where the necklace's geometry, texture and animation files live in the
 * thenorthwildhunt namespace. Every getter ignores the item passed in, so all necklaces render
 * with the same assets.
 */
package com.tortemex.thenorthwildhunt.curios.wolffangnecklace.item;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class WolfFangNecklaceModel extends GeoModel<WolfFangNecklaceItem> {

    @Override
    public ResourceLocation getModelResource(WolfFangNecklaceItem animatable) {
        return ResourceLocation.fromNamespaceAndPath("thenorthwildhunt", "geo/wolf_fang_necklace.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(WolfFangNecklaceItem animatable) {
        // The texture sits under textures/item/curios, not beside the geometry and animation
        // folders.
        return ResourceLocation.fromNamespaceAndPath(
                "thenorthwildhunt",
                "textures/item/curios/wolf_fang_necklace.png"
        );
    }

    @Override
    public ResourceLocation getAnimationResource(WolfFangNecklaceItem animatable) {
        return ResourceLocation.fromNamespaceAndPath("thenorthwildhunt", "animations/wolf_fang_necklace.animation.json");
    }
}
