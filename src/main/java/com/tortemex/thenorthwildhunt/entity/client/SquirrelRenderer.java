/*
 * Draws squirrel entities through GeckoLib's entity renderer, which reads geometry, texture and
 * animations from a SquirrelModel made for each renderer.
 */
package com.tortemex.thenorthwildhunt.entity.client;

import com.tortemex.thenorthwildhunt.entity.custom.SquirrelEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class SquirrelRenderer extends GeoEntityRenderer<SquirrelEntity> {
    public SquirrelRenderer(EntityRendererProvider.Context context) {
        super(context, new SquirrelModel());
    }
}
