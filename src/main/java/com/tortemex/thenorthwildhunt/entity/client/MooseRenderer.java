/*
 * Draws moose entities through GeckoLib's entity renderer, which reads geometry, texture and
 * animations from a MooseModel made for each renderer.
 */
package com.tortemex.thenorthwildhunt.entity.client;

import com.tortemex.thenorthwildhunt.entity.custom.MooseEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class MooseRenderer extends GeoEntityRenderer<MooseEntity> {
    public MooseRenderer(EntityRendererProvider.Context context) {
        super(context, new MooseModel());
    }
}
