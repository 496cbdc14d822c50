// Stand-in for GeckoLib's GeoRenderer: bakes the model, animates a frame, then calls preRender, the bones and the render layers.
package software.bernie.geckolib.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import java.util.List;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import software.bernie.geckolib.animatable.GeoAnimatable;
import software.bernie.geckolib.animation.AnimationState;
import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.renderer.layer.GeoRenderLayer;
import software.bernie.geckolib.util.Color;

public interface GeoRenderer<T extends GeoAnimatable> {
    GeoModel<T> getGeoModel();

    List<GeoRenderLayer<T>> getRenderLayers();

    default Color getRenderColor(T animatable, float partialTick, int packedLight) { return Color.WHITE; }

    default void preRender(PoseStack poseStack, T animatable, BakedGeoModel model, MultiBufferSource bufferSource,
                           VertexConsumer buffer, boolean isReRender, float partialTick, int packedLight, int packedOverlay, int colour) {
    }

    /**
     * Nothing is drawn in this stub: each bone only pushes a pose and recurses into its children,
     * while GeckoLib applies the bone's transforms and renders its cubes.
     */
    default void renderRecursively(PoseStack poseStack, T animatable, GeoBone bone, RenderType renderType,
                                   MultiBufferSource bufferSource, VertexConsumer buffer, boolean isReRender,
                                   float partialTick, int packedLight, int packedOverlay, int colour) {
        poseStack.pushPose();
        for (GeoBone child : bone.getChildBones())
            renderRecursively(poseStack, animatable, child, renderType, bufferSource, buffer, isReRender, partialTick, packedLight, packedOverlay, colour);
        poseStack.popPose();
    }

    default void defaultRender(PoseStack poseStack, T animatable, MultiBufferSource bufferSource, float partialTick,
                               int packedLight, int packedOverlay) {
        GeoModel<T> geoModel = getGeoModel();
        BakedGeoModel model = geoModel.bake(animatable);
        // Instance id 0 is used for every animatable in this stub, whereas GeckoLib asks the
        // renderer for the instance's own id.
        geoModel.handleAnimations(animatable, 0, new AnimationState<>(), partialTick);
        RenderType renderType = RenderType.entityCutoutNoCull(geoModel.getTextureResource(animatable));
        VertexConsumer buffer = bufferSource.getBuffer(renderType);
        int colour = getRenderColor(animatable, partialTick, packedLight).getColor();
        poseStack.pushPose();
        preRender(poseStack, animatable, model, bufferSource, buffer, false, partialTick, packedLight, packedOverlay, colour);
        for (GeoBone bone : model.topLevelBones())
            renderRecursively(poseStack, animatable, bone, renderType, bufferSource, buffer, false, partialTick, packedLight, packedOverlay, colour);
        for (GeoRenderLayer<T> layer : getRenderLayers())
            layer.render(poseStack, animatable, model, renderType, bufferSource, buffer, partialTick, packedLight, packedOverlay);
        poseStack.popPose();
    }
}
