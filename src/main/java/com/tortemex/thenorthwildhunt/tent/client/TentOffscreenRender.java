/*
 * Draws every known tent block entity that lies outside the camera's view frustum once per frame,
 * after entities have been rendered. It takes a copy of the tent set that TentBlockEntity keeps
 * and skips any tent that is removed or belongs to another level. For each remaining tent it looks
 * up its block entity renderer and draws it at a camera-relative position with full-bright light
 * and no overlay, into the client's shared buffer source.
 */
package com.tortemex.thenorthwildhunt.tent.client;

import com.tortemex.thenorthwildhunt.tent.block.TentBlockEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.Set;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.LightTexture;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderDispatcher;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RenderLevelStageEvent;

@EventBusSubscriber(modid = "thenorthwildhunt", value = Dist.CLIENT)
public final class TentOffscreenRender {
    private TentOffscreenRender() {}

    @SubscribeEvent
    public static void onRenderLevel(RenderLevelStageEvent event) {
        // Every render stage fires this event, so all other stages return here and tents are drawn
        // at most once per frame.
        if (event.getStage() != RenderLevelStageEvent.Stage.AFTER_ENTITIES) return;

        Minecraft mc = Minecraft.getInstance();
        if (mc.level == null) return;

        BlockEntityRenderDispatcher berd = mc.getBlockEntityRenderDispatcher();
        PoseStack pose = event.getPoseStack();
        MultiBufferSource.BufferSource buffers = mc.renderBuffers().bufferSource();
        Vec3 camPos = event.getCamera().getPosition();

        // Iterating a copy keeps the loop from being affected if the tent set changes while
        // renderers run.
        Set<TentBlockEntity> tentsSnapshot = Set.copyOf(TentBlockEntity.getAllTents());
        for (TentBlockEntity tent : tentsSnapshot) {
            if (tent.isRemoved() || tent.getLevel() != mc.level) continue;

            // The box covers only the tent's own one-block position, so a tent whose block is
            // off-screen is drawn here even if part of its model is visible.
            AABB box = new AABB(tent.getBlockPos());
            if (event.getFrustum().isVisible(box)) continue; // only render offscreen stuff

            BlockEntityRenderer<TentBlockEntity> renderer = berd.getRenderer(tent);
            if (renderer == null) continue;

            pose.pushPose();
            // The pose stack is camera-relative, so world coordinates are shifted by the camera
            // position; a tent at x=100 seen from a camera at x=98.5 is moved by 1.5.
            pose.translate(
                    tent.getBlockPos().getX() - camPos.x,
                    tent.getBlockPos().getY() - camPos.y,
                    tent.getBlockPos().getZ() - camPos.z
            );

            // Full-bright light means these tents ignore the block and sky light at their
            // position.
            renderer.render(
                    tent,
                    event.getPartialTick().getGameTimeDeltaPartialTick(false),
                    pose,
                    buffers,
                    LightTexture.FULL_BRIGHT,
                    OverlayTexture.NO_OVERLAY
            );

            pose.popPose();
        }
    }
}
