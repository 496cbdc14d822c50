/*
 * Defines a wearable cloak item for a Curios slot that is also a GeckoLib animatable. One class
 * serves every cloak style through the type string, which CloakModel reads to pick the geometry
 * and texture files. The constructor caps the stack at one and creates the per-item animation
 * cache that GeckoLib queries through getAnimatableInstanceCache.
 */
package com.tortemex.thenorthwildhunt.curios.cloak;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.util.GeckoLibUtil;

import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.type.capability.ICurioItem;

public class CloakItem extends Item implements ICurioItem, GeoItem {
    /**
     * Created once in the constructor from this item and handed back to GeckoLib unchanged.
     */
    private final AnimatableInstanceCache cache;
    /**
     * Style key spliced into resource paths, so it must match the file prefixes under geo/ and
     * textures/item/curios/.
     */
    private final String type;

    public CloakItem(Properties props, String type) {
        super(props.stacksTo(1));
        this.cache = GeckoLibUtil.createInstanceCache(this);
        this.type = type;
        // Registers this item for synced animations so that animation state can be kept per stack
        // across client and server.
        GeoItem.registerSyncedAnimatable(this);
    }

    public String getType() {
        return this.type;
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
