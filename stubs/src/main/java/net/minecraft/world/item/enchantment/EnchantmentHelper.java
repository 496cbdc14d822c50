// Stand-in for Minecraft's EnchantmentHelper: reads and writes an item's enchantments.
package net.minecraft.world.item.enchantment;

import java.util.function.Consumer;
import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.Registries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.ItemEnchantments;

public class EnchantmentHelper {
    public static int getTagEnchantmentLevel(Holder<Enchantment> enchantment, ItemStack stack) {
        return stack.getOrDefault(DataComponents.ENCHANTMENTS, ItemEnchantments.EMPTY).getLevel(enchantment);
    }

    public static int getItemEnchantmentLevel(Holder<Enchantment> enchantment, ItemStack stack) { return getTagEnchantmentLevel(enchantment, stack); }

    public static ItemEnchantments updateEnchantments(ItemStack stack, Consumer<ItemEnchantments.Mutable> updater) {
        ItemEnchantments.Mutable m = new ItemEnchantments.Mutable(stack.getOrDefault(DataComponents.ENCHANTMENTS, ItemEnchantments.EMPTY));
        updater.accept(m);
        ItemEnchantments result = m.toImmutable();
        stack.set(DataComponents.ENCHANTMENTS, result);
        return result;
    }

    /**
     * Only Sharpness adds damage here, unlike Minecraft, which runs every enchantment's damage
     * effects on the tool.
     */
    public static float modifyDamage(ServerLevel level, ItemStack tool, Entity target, DamageSource source, float damage) {
        int sharpness = level.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).get(Enchantments.SHARPNESS)
                .map(h -> getItemEnchantmentLevel(h, tool)).orElse(0);
        return sharpness > 0 ? damage + 0.5F * sharpness + 0.5F : damage;
    }
}
