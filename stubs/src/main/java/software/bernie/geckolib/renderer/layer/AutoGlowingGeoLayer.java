// Stand-in for GeckoLib's AutoGlowingGeoLayer: re-renders the model at full brightness.
package software.bernie.geckolib.renderer.layer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import net.minecraft.client.renderer.LightTexture;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import software.bernie.geckolib.animatable.GeoAnimatable;
import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.renderer.GeoRenderer;

public class AutoGlowingGeoLayer<T extends GeoAnimatable> extends GeoRenderLayer<T> {
    public AutoGlowingGeoLayer(GeoRenderer<T> renderer) { super(renderer); }

    @Override
    public void render(PoseStack poseStack, T animatable, BakedGeoModel bakedModel, RenderType renderType,
                       MultiBufferSource bufferSource, VertexConsumer buffer, float partialTick, int packedLight, int packedOverlay) {
        // The same render type and texture are reused in this stub, while GeckoLib draws a
        // separate glowmask texture with an emissive render type.
        int colour = renderer.getRenderColor(animatable, partialTick, packedLight).getColor();
        for (GeoBone bone : bakedModel.topLevelBones())
            renderer.renderRecursively(poseStack, animatable, bone, renderType, bufferSource, buffer, true, partialTick,
                    LightTexture.FULL_BRIGHT, packedOverlay, colour);
    }
}
