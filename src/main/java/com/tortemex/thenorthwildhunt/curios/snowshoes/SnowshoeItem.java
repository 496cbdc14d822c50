/*
 * Defines the snowshoe accessory as a Curios item that GeckoLib can animate and render. Stacks are
 * limited to one, and the constructor builds the animation cache and registers the item for synced
 * animations before SnowshoeRenderer draws it. Equipping it triggers no per-tick behaviour and
 * adds no animation controllers.
 */
package com.tortemex.thenorthwildhunt.curios.snowshoes;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.util.GeckoLibUtil;

import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.type.capability.ICurioItem;

/**
 * A single-item snowshoe pair used for GeckoLib animations.
 */
public class SnowshoeItem extends Item implements ICurioItem, GeoItem {
    /**
     * Per-item GeckoLib cache, built once and returned as-is to the library.
     */
    private final AnimatableInstanceCache cache;

    public SnowshoeItem(Properties props) {
        super(props.stacksTo(1));
        this.cache = GeckoLibUtil.createInstanceCache(this);
        // Enables per-stack synced animation state, which is needed before any animation can be
        // triggered for a specific stack.
        GeoItem.registerSyncedAnimatable(this);
    }

    @Override
    public void curioTick(SlotContext ctx, ItemStack stack) {
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.cache;
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
    }
}
