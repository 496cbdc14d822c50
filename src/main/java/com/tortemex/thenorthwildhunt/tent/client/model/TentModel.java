/*
 * Chooses the GeckoLib geometry and texture for a tent block entity from the class of the block in
 * its current state. Each lookup tests the block against WolfTent, DeerTent, MooseTent, BearTent
 * and LeatherTent in that order and returns the first match. Any block that matches none of them
 * falls back to the plain tent model or texture. Every variant uses the same animation file, so
 * its bone names must match what that animation expects.
 */
package com.tortemex.thenorthwildhunt.tent.client.model;

import com.tortemex.thenorthwildhunt.tent.block.TentBlockEntity;
import com.tortemex.thenorthwildhunt.tent.tent_variants.BearTent;
import com.tortemex.thenorthwildhunt.tent.tent_variants.DeerTent;
import com.tortemex.thenorthwildhunt.tent.tent_variants.LeatherTent;
import com.tortemex.thenorthwildhunt.tent.tent_variants.MooseTent;
import com.tortemex.thenorthwildhunt.tent.tent_variants.WolfTent;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class TentModel extends GeoModel<TentBlockEntity> {

    @Override
    public ResourceLocation getModelResource(TentBlockEntity animatable) {
        // The checks run top to bottom and the first instanceof that holds wins, so if one variant
        // class extended another, the earlier check would take the subclass too.
        if (animatable.getBlockState().getBlock() instanceof WolfTent)
            return ResourceLocation.fromNamespaceAndPath("thenorthwildhunt", "geo/block/wolf_tent.geo.json");
        if (animatable.getBlockState().getBlock() instanceof DeerTent)
            return ResourceLocation.fromNamespaceAndPath("thenorthwildhunt", "geo/block/deer_tent.geo.json");
        if (animatable.getBlockState().getBlock() instanceof MooseTent)
            return ResourceLocation.fromNamespaceAndPath("thenorthwildhunt", "geo/block/moose_tent.geo.json");
        if (animatable.getBlockState().getBlock() instanceof BearTent)
            return ResourceLocation.fromNamespaceAndPath("thenorthwildhunt", "geo/block/bear_tent.geo.json");
        if (animatable.getBlockState().getBlock() instanceof LeatherTent)
            return ResourceLocation.fromNamespaceAndPath("thenorthwildhunt", "geo/block/leather_tent.geo.json");
        // Reached for any other block, including a plain tent block, giving the default model.
        return ResourceLocation.fromNamespaceAndPath("thenorthwildhunt", "geo/block/tent.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(TentBlockEntity animatable) {
        // The texture branches mirror the model branches one for one, so a new variant needs a
        // matching entry in both methods to keep geometry and texture paired.
        if (animatable.getBlockState().getBlock() instanceof WolfTent)
            return ResourceLocation.fromNamespaceAndPath("thenorthwildhunt", "textures/block/tent/wolf_tent.png");
        if (animatable.getBlockState().getBlock() instanceof DeerTent)
            return ResourceLocation.fromNamespaceAndPath("thenorthwildhunt", "textures/block/tent/deer_tent.png");
        if (animatable.getBlockState().getBlock() instanceof MooseTent)
            return ResourceLocation.fromNamespaceAndPath("thenorthwildhunt", "textures/block/tent/moose_tent.png");
        if (animatable.getBlockState().getBlock() instanceof BearTent)
            return ResourceLocation.fromNamespaceAndPath("thenorthwildhunt", "textures/block/tent/bear_tent.png");
        if (animatable.getBlockState().getBlock() instanceof LeatherTent)
            return ResourceLocation.fromNamespaceAndPath("thenorthwildhunt", "textures/block/tent/leather_tent.png");
        return ResourceLocation.fromNamespaceAndPath("thenorthwildhunt", "textures/block/tent/tent.png");
    }

    @Override
    public ResourceLocation getAnimationResource(TentBlockEntity animatable) {
        // Returned for every tent regardless of its block, so all geometry files must share the
        // bone names used by this animation.
        return ResourceLocation.fromNamespaceAndPath("thenorthwildhunt", "animations/tent.animation.json");
    }
}
