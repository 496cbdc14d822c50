/*
 * Renders the wolf fang spear item through the normal item renderer. When the spear is shown in a
 * third-person hand while the local player is using an item, it first turns the spear half a turn
 * about the vertical axis.
 */
package com.tortemex.thenorthwildhunt.item.client;

import com.tortemex.thenorthwildhunt.item.WolfFangSpearItem;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

public class WolfFangSpearItemRenderer extends BlockEntityWithoutLevelRenderer {

    /**
     * Takes the block entity dispatcher and entity model set from the running client, so it can
     * only be built once the client instance exists.
     */
    public WolfFangSpearItemRenderer() {
        super(Minecraft.getInstance().getBlockEntityRenderDispatcher(),
              Minecraft.getInstance().getEntityModels());
    }

    @Override
    public void renderByItem(ItemStack stack, ItemDisplayContext transformType,
                              PoseStack poseStack, MultiBufferSource buffer,
                              int light, int overlay) {
        // Flip the spear in third person while the player is using it
        if (Minecraft.getInstance().player != null
                && Minecraft.getInstance().player.isUsingItem()
                && stack.getItem() instanceof WolfFangSpearItem
                && (transformType == ItemDisplayContext.THIRD_PERSON_RIGHT_HAND
                    || transformType == ItemDisplayContext.THIRD_PERSON_LEFT_HAND)) {
            // Add a 180 degree rotation around the Y axis
            poseStack.mulPose(Axis.YP.rotationDegrees(180.0f));
        }

        // Draws the stack with the pose, rotated or not, in the client's current level; the fixed
        // seed 0 keeps any randomised model choice the same every frame.
        Minecraft.getInstance().getItemRenderer().renderStatic(
                stack, transformType, light, overlay, poseStack, buffer,
                Minecraft.getInstance().level, 0
        );
    }
}
