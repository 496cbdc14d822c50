/*
 * Draws a backpack worn in a Curios slot by reusing a GeckoLib item renderer built on a
 * BackpackModel. Each render call reads the parent layer's model and continues only for humanoid
 * models. It then moves the pose stack onto the body part and draws the stack with no display
 * context and no hurt overlay, so the backpack follows the torso.
 */
package com.tortemex.thenorthwildhunt.curios.backpack;

import com.tortemex.thenorthwildhunt.curios.backpack.item.BackpackItem;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

import software.bernie.geckolib.renderer.GeoItemRenderer;

import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.client.ICurioRenderer;

/**
 * Renders the worn backpack using GeckoLib, attached to the body of the HumanoidModel.
 */
public class BackpackRenderer extends GeoItemRenderer<BackpackItem> implements ICurioRenderer {

    public BackpackRenderer() {
        // The renderer keeps this one model instance for as long as it exists.
        super(new BackpackModel());
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends LivingEntity, M extends EntityModel<T>> void render(
            ItemStack stack,
            SlotContext slotContext,
            PoseStack poseStack,
            RenderLayerParent<T, M> renderLayerParent,
            MultiBufferSource buffer,
            int light,
            float limbSwing,
            float limbSwingAmount,
            float partialTicks,
            float ageInTicks,
            float netHeadYaw,
            float headPitch
    ) {
        M model = renderLayerParent.getModel();
        // A parent model that is not humanoid has no body part to attach to, so nothing is drawn.
        if (!(model instanceof HumanoidModel<?>)) return;

        // The unchecked cast is sound after the instanceof test and only serves to reach the body
        // part.
        HumanoidModel<T> humanoid = (HumanoidModel<T>) model;

        // The push and pop keep the body transform from leaking into later layers that share this
        // pose stack.
        poseStack.pushPose();
        // Applies the body part's current offset and rotation, so the backpack bends and turns
        // with the torso.
        humanoid.body.translateAndRotate(poseStack);
        renderByItem(stack, ItemDisplayContext.NONE, poseStack, buffer, light, OverlayTexture.NO_OVERLAY);
        poseStack.popPose();
    }
}
