/*
 * Renders tent block entities through GeckoLib using TentModel, with the whole model left
 * untinted. A render layer added in the constructor draws the "fabric" bone again with the block
 * entity's color, forced to full alpha. The renderer also reports that tents should be drawn
 * off-screen and whenever asked, and gives a view distance of 512.
 */
package com.tortemex.thenorthwildhunt.tent.client.renderer;

import com.tortemex.thenorthwildhunt.tent.block.TentBlockEntity;
import com.tortemex.thenorthwildhunt.tent.client.model.TentModel;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.world.phys.Vec3;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.renderer.GeoBlockRenderer;
import software.bernie.geckolib.renderer.layer.GeoRenderLayer;
import software.bernie.geckolib.util.Color;

public class TentRenderer extends GeoBlockRenderer<TentBlockEntity> {

    public TentRenderer(BlockEntityRendererProvider.Context ctx) {
        super(new TentModel());

        // Layers run after the base model has been drawn, so the fabric bone appears once untinted
        // and once with the tint.
        addRenderLayer(new GeoRenderLayer<TentBlockEntity>(this) {
            @Override
            public void render(PoseStack poseStack, TentBlockEntity animatable,
                               BakedGeoModel bakedModel, RenderType renderType,
                               MultiBufferSource bufferSource, VertexConsumer buffer,
                               float partialTick, int packedLight, int packedOverlay) {

                // A model with no bone named "fabric" gets no tint at all instead of an error.
                GeoBone fabric = bakedModel.getBone("fabric").orElse(null);
                if (fabric != null) {
                    // Force full alpha on the RGB color, then convert ARGB -> Color
                    Color tint = new Color(0xFF000000 | animatable.getColor());
                    // The true argument marks this as a re-render of the already drawn bone, and
                    // the bone's children are drawn with the same tint.
                    getRenderer().renderRecursively(
                            poseStack,
                            animatable,
                            fabric,
                            renderType,
                            bufferSource,
                            buffer,
                            true,
                            partialTick,
                            packedLight,
                            packedOverlay,
                            tint.getColor()
                    );
                }
            }
        });
    }

    // Always render, even when off-screen
    @Override
    public boolean shouldRenderOffScreen(TentBlockEntity be) { return true; }

    @Override
    public boolean shouldRender(TentBlockEntity be, Vec3 cameraPos) { return true; }

    /**
     * The value is in blocks.
     */
    public int getViewDistance() { return 512; } // 512 blocks

    @Override
    public Color getRenderColor(TentBlockEntity animatable, float partialTick, int packedLight) {
        // No global tint; the fabric tint is applied in the render layer
        return Color.WHITE;
    }
}
