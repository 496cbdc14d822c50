/*
 * Keeps a worn living entity under Haste at amplifier 2 while the necklace sits in a Curios slot.
 * It also registers the item with GeckoLib as a synced animatable that has no animation
 * controllers. curioTick tops the effect up only on the server.
 */
package com.tortemex.thenorthwildhunt.curios.wolffangnecklace.item;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.util.GeckoLibUtil;

import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.type.capability.ICurioItem;

public final class WolfFangNecklaceItem extends Item implements ICurioItem, GeoItem {
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    public WolfFangNecklaceItem() {
        super(new Properties().stacksTo(1));
        GeoItem.registerSyncedAnimatable(this);
    }
    
    @Override
    public void curioTick(SlotContext ctx, ItemStack stack) {
        if (!(ctx.entity() instanceof LivingEntity living) || living.level().isClientSide) return;

        final int amp = 2;                // Haste III
        final int minLeft = 40;           // in ticks
        final int dur = 210;              // in ticks

        var cur = living.getEffect(MobEffects.DIG_SPEED);
        // The effect is reapplied only when Haste is missing, weaker or nearly out. Haste I
        // (amplifier 0) is replaced, and Haste III with 100 ticks left is kept. At 40 ticks it is
        // reset to 210, so the effect is rewritten about every 170 ticks instead of every tick.
        if (cur == null || cur.getAmplifier() < amp || cur.getDuration() <= minLeft) {
            living.addEffect(new MobEffectInstance(MobEffects.DIG_SPEED, dur, amp, true, true));
        }
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() { return cache; }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
    }
}
