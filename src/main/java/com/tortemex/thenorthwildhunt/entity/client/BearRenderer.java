/*
 * Draws bear entities with GeckoLib's entity renderer, taking geometry, texture and animations
 * from a BearModel made for each renderer.
 */
package com.tortemex.thenorthwildhunt.entity.client;

import com.tortemex.thenorthwildhunt.entity.custom.BearEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class BearRenderer extends GeoEntityRenderer<BearEntity> {
    public BearRenderer(EntityRendererProvider.Context context) {
        super(context, new BearModel());
    }
}
