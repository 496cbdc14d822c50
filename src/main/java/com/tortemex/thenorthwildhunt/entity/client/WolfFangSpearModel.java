/*
 * Supplies the thrown spear's GeckoLib geometry, texture and animation from three locations built
 * once when the class loads. Each render call returns the same objects instead of constructing new
 * ones.
 */
package com.tortemex.thenorthwildhunt.entity.client;

import com.tortemex.thenorthwildhunt.entity.custom.WolfFangSpearEntity;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class WolfFangSpearModel extends GeoModel<WolfFangSpearEntity> {

    private static final ResourceLocation MODEL =
            ResourceLocation.fromNamespaceAndPath("thenorthwildhunt", "geo/wolf_fang_spear.geo.json");
    /**
     * The texture comes from textures/item rather than textures/entity. The file stem is
     * wolf_fang_spear, while the entity's registry name is wolffangspear.
     */
    private static final ResourceLocation TEXTURE =
            ResourceLocation.fromNamespaceAndPath("thenorthwildhunt", "textures/item/wolf_fang_spear.png");
    private static final ResourceLocation ANIM =
            ResourceLocation.fromNamespaceAndPath("thenorthwildhunt", "animations/wolf_fang_spear.animation.json");

    @Override public ResourceLocation getModelResource(WolfFangSpearEntity animatable)   { return MODEL; }
    @Override public ResourceLocation getTextureResource(WolfFangSpearEntity animatable) { return TEXTURE; }
    @Override public ResourceLocation getAnimationResource(WolfFangSpearEntity animatable){ return ANIM; }
}
