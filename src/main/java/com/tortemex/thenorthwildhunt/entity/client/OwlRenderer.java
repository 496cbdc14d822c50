/*
 * Draws owl entities with GeckoLib's entity renderer, taking geometry, texture and animations from
 * an OwlModel made for each renderer.
 */
package com.tortemex.thenorthwildhunt.entity.client;

import com.tortemex.thenorthwildhunt.entity.custom.OwlEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class OwlRenderer extends GeoEntityRenderer<OwlEntity> {
    public OwlRenderer(EntityRendererProvider.Context context) {
        super(context, new OwlModel());
    }
}
