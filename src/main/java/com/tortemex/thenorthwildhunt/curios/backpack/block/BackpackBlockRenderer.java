/*
 * Draws placed backpacks with GeckoLib, first shifting them by the block entity's stored offsets,
 * rotated to match the block's horizontal facing. The culling checks are overridden to always
 * render, and the view distance is 256.
 */
package com.tortemex.thenorthwildhunt.curios.backpack.block;

import com.tortemex.thenorthwildhunt.curios.backpack.item.BackpackOffsets;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.core.Direction;
import net.minecraft.world.level.block.state.properties.AttachFace;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.phys.Vec3;

import software.bernie.geckolib.renderer.GeoBlockRenderer;

public class BackpackBlockRenderer extends GeoBlockRenderer<BackpackBlockEntity> {
    public BackpackBlockRenderer() {
        super(new BackpackBlockModel());
    }

    @Override
    public void render(BackpackBlockEntity be, float partialTick, PoseStack poseStack,
                       MultiBufferSource bufferSource, int packedLight, int packedOverlay) {
        // The push and the matching pop keep the offset translation from leaking into later
        // rendering.
        poseStack.pushPose();

        var state = be.getBlockState();
        // Block states lacking either property are drawn with no offset.
        if (state.hasProperty(BlockStateProperties.ATTACH_FACE) && state.hasProperty(BlockStateProperties.HORIZONTAL_FACING)) {
            AttachFace face = state.getValue(BlockStateProperties.ATTACH_FACE);
            Direction horiz = state.getValue(BlockStateProperties.HORIZONTAL_FACING);

            BackpackOffsets base = be.getOffsets();

            // Step 1: raw offset in block-local space
            Vec3 off = new Vec3(base.x(), base.y(), base.z());

            // Step 2: rotate into facing direction
            switch (horiz) {
                // Offsets are stored for a north-facing block and turned about the Y axis: (0.1,
                // 0, 0.2) becomes (-0.1, 0, -0.2) facing south and (0.2, 0, -0.1) facing west.
                case NORTH -> off = new Vec3(base.x(), base.y(), base.z());  // no change
                case SOUTH -> off = new Vec3(-base.x(), base.y(), -base.z()); // 180° around Y
                case WEST  -> off = new Vec3(base.z(), base.y(), -base.x());
                case EAST  -> off = new Vec3(-base.z(), base.y(), base.x());
            }

            // Step 3: apply final offset
            poseStack.translate(off.x, off.y, off.z);
        }

        // GeckoLib draw
        super.render(be, partialTick, poseStack, bufferSource, packedLight, packedOverlay);

        poseStack.popPose();
    }

    @Override
    public boolean shouldRenderOffScreen(BackpackBlockEntity be) {
        return true;
    }

    @Override
    public boolean shouldRender(BackpackBlockEntity be, Vec3 cameraPos) {
        return true;
    }

    @Override
    public int getViewDistance() {
        return 256;
    }
}
