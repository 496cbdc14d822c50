/*
 * Draws equipped snowshoes as a Curios renderer backed by GeckoLib item rendering with
 * SnowshoeModel. For each render call it checks that the stack sits in the snowshoes slot and that
 * the wearer uses a humanoid model. It then draws the same item model twice, once in each leg's
 * transformed pose, so the shoes follow leg swing.
 */
package com.tortemex.thenorthwildhunt.curios.snowshoes;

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
 * Renders the snowshoes using GeckoLib, attaching them to each leg
 * of the HumanoidModel.
 */
public class SnowshoeRenderer extends GeoItemRenderer<SnowshoeItem> implements ICurioRenderer {

    public SnowshoeRenderer() {
        super(new SnowshoeModel());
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
        // Exits unless the slot identifier is exactly "snowshoes", so placing the item in another
        // slot draws nothing.
        if (!"snowshoes".equals(slotContext.identifier())) return;

        M model = renderLayerParent.getModel();
        // Only humanoid models expose leftLeg and rightLeg, so other entity models are skipped
        // rather than rendered in a wrong pose.
        if (!(model instanceof HumanoidModel<?>)) return;

        // Unchecked cast: the instanceof check above proves only the raw type, while the generic T
        // is assumed to match the entity.
        HumanoidModel<T> humanoid = (HumanoidModel<T>) model;

        // Each leg gets its own push/pop pair so the left-leg transform does not carry over into
        // the right-leg draw.
        poseStack.pushPose();
        humanoid.leftLeg.translateAndRotate(poseStack);
        // A scale of one changes nothing; it is the place to resize the shoe per leg.
        poseStack.scale(1.0f, 1.0f, 1.0f);
        // NONE display context applies no item-display transform, leaving the leg pose as the only
        // positioning; packed light is passed through and NO_OVERLAY disables the hurt tint.
        renderByItem(stack, ItemDisplayContext.NONE, poseStack, buffer, light, OverlayTexture.NO_OVERLAY);
        poseStack.popPose();

        poseStack.pushPose();
        humanoid.rightLeg.translateAndRotate(poseStack);
        poseStack.scale(1.0f, 1.0f, 1.0f);
        renderByItem(stack, ItemDisplayContext.NONE, poseStack, buffer, light, OverlayTexture.NO_OVERLAY);
        poseStack.popPose();
    }
}
