/*
 * Draws timber wolf entities through GeckoLib's entity renderer, which reads geometry, texture and
 * animations from a TimberWolfModel made for each renderer.
 */
package com.tortemex.thenorthwildhunt.entity.client;

import com.tortemex.thenorthwildhunt.entity.custom.TimberWolfEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class TimberWolfRenderer extends GeoEntityRenderer<TimberWolfEntity> {
    public TimberWolfRenderer(EntityRendererProvider.Context context) {
        super(context, new TimberWolfModel());
    }
}
