// Stand-in for NeoForge's ItemCapability: a capability with its registered providers per item.
package net.neoforged.neoforge.capabilities;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public final class ItemCapability<T, C> {
    final Map<Item, ICapabilityProvider<ItemStack, C, T>> providers = new HashMap<>();

    private ItemCapability() {}

    /**
     * Each call makes a new capability; NeoForge returns the same one for the same name.
     */
    public static <T> ItemCapability<T, Void> createVoid(ResourceLocation name, Class<T> typeClass) { return new ItemCapability<>(); }
}
