/*
 * Draws the spear entity through GeckoLib, turning the model to the entity's own yaw and pitch
 * before GeckoLib's normal pre-render setup. The transforms stack in order on one pose stack:
 * scale, then yaw, then pitch, then an optional wobble while grounded.
 */
package com.tortemex.thenorthwildhunt.entity.client;

import com.tortemex.thenorthwildhunt.entity.custom.WolfFangSpearEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class WolfFangSpearRenderer extends GeoEntityRenderer<WolfFangSpearEntity> {
    /**
     * Added to the yaw so the model turns half a turn from the entity's heading; a yaw of 90
     * becomes a 270-degree turn about Y.
     */
    private static final float MODEL_YAW_OFFSET = 180.0F;
    private static final float MODEL_PITCH_OFFSET = 0.0F;
    public WolfFangSpearRenderer(EntityRendererProvider.Context context) {
        super(context, new WolfFangSpearModel());
        // The shadow is drawn with a 0.2-block radius.
        this.shadowRadius = 0.2f;
    }

    @Override
    public void preRender(PoseStack poseStack, WolfFangSpearEntity animatable, BakedGeoModel model,
                          MultiBufferSource bufferSource, VertexConsumer buffer, boolean isReRender,
                          float partialTick, int packedLight, int packedOverlay, int colour) {

        float yaw   = animatable.getYRot();
        float pitch = animatable.getXRot();

        // 1) Scale first
        poseStack.scale(1.5F, 1.5F, 1.5F);

        // 2) Apply rotations with offset
        poseStack.mulPose(Axis.YP.rotationDegrees(yaw + MODEL_YAW_OFFSET));
        // Pitch is applied after yaw, so it tilts about the already turned X axis and tips the
        // spear along its heading. With a zero offset, the raw pitch passes through.
        poseStack.mulPose(Axis.XP.rotationDegrees(pitch + MODEL_PITCH_OFFSET));

        // 3) Apply any wobble if grounded
        if (animatable.isGrounded() && animatable.groundedOffset != null) {
            // The wobble applies only when the spear is grounded and an offset exists. Its x and y
            // are used as degrees about X, then Y.
            poseStack.mulPose(Axis.XP.rotationDegrees(animatable.groundedOffset.x));
            poseStack.mulPose(Axis.YP.rotationDegrees(animatable.groundedOffset.y));
        }

        // Called last so GeckoLib's own setup sees the scaled, rotated pose.
        super.preRender(poseStack, animatable, model, bufferSource, buffer, isReRender,
                partialTick, packedLight, packedOverlay, colour);
    }
}
