package com.tortemex.thenorthwildhunt;

import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.resources.ResourceLocation;

public class ModItemProperties {

    /**
     * Call from client setup only, since ItemProperties is client code. The value is 1 only while
     * this exact stack is in use.
     */
    public static void register() {
        // The spear model switches to its throwing pose while it is being charged, as the trident does
        ItemProperties.register(ModItems.WOLF_FANG_SPEAR.get(), ResourceLocation.withDefaultNamespace("throwing"),
                (stack, level, entity, seed) -> entity != null && entity.isUsingItem() && entity.getUseItem() == stack ? 1.0F : 0.0F);
    }
}
