/*
 * An armor piece that GeckoLib draws on the wearer with its own renderer. GeckoLib asks
 * createGeoRenderer for a provider, and that provider returns one BearArmorRenderer, built on the
 * first request and reused for every later call whatever entity, stack or slot is passed. The item
 * keeps an animation cache but registers no controllers, so no animation plays on it.
 */
package com.tortemex.thenorthwildhunt.item;

import com.tortemex.thenorthwildhunt.item.client.BearArmorRenderer;

import java.util.function.Consumer;

import javax.annotation.Nullable;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.core.Holder;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.ItemStack;

import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.animatable.client.GeoRenderProvider;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.util.GeckoLibUtil;

public class BearArmorItem extends ArmorItem implements GeoItem {
    /**
     * GeoItem requires this cache, which holds this item's animation state even with no
     * controller.
     */
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    public BearArmorItem(Holder<ArmorMaterial> material, Type type, Properties properties) {
        super(material, type, properties);
    }

    @Override
    public void createGeoRenderer(Consumer<GeoRenderProvider> consumer) {
        consumer.accept(new GeoRenderProvider() {
            // Null until the first request, then shared by every armor draw that goes through this
            // provider.
            private BearArmorRenderer renderer;

            @Override
            public <T extends LivingEntity> HumanoidModel<?> getGeoArmorRenderer(@Nullable T livingEntity, ItemStack itemStack,
                                                                                @Nullable EquipmentSlot equipmentSlot,
                                                                                @Nullable HumanoidModel<T> original) {
                // Built on first use, on the client only
                if (this.renderer == null) {
                    this.renderer = new BearArmorRenderer();
                }
                // The arguments, including the original vanilla model, play no part in the
                // returned renderer.
                return this.renderer;
            }
        });
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() { return cache; }

    /**
     * With nothing registered, GeckoLib has no controller to run, so the armor stays in its
     * model's base pose.
     */
    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
    }
}
