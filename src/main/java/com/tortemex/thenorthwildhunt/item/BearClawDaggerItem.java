package com.tortemex.thenorthwildhunt.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.EquipmentSlotGroup;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.ItemAttributeModifiers;

public class BearClawDaggerItem extends Item {

    /**
     * Modifier ids are namespaced to this mod so they do not clash with other modifiers on the
     * same attribute.
     */
    private static ResourceLocation id(String path) {
        return ResourceLocation.fromNamespaceAndPath("thenorthwildhunt", path);
    }

    private final ItemAttributeModifiers defaultModifiers;

    public BearClawDaggerItem(Properties props) {
        super(props);
        // These add to the player base values: 1 + 5 = 6 damage and 4 − 1.6 = 2.4 attacks per
        // second, in the main hand only.
        this.defaultModifiers = ItemAttributeModifiers.builder()
                .add(
                        Attributes.ATTACK_DAMAGE,
                        new AttributeModifier(id("dagger_attack_damage"), 5.0D, AttributeModifier.Operation.ADD_VALUE),
                        EquipmentSlotGroup.MAINHAND
                )
                .add(
                        Attributes.ATTACK_SPEED,
                        new AttributeModifier(id("dagger_attack_speed"), -1.6D, AttributeModifier.Operation.ADD_VALUE),
                        EquipmentSlotGroup.MAINHAND
                )
                .build();
    }

    @Override
    public ItemAttributeModifiers getDefaultAttributeModifiers(ItemStack stack) {
        // Only stacks of this item get the dagger values.
        if (stack.is(this)) {
            return defaultModifiers;
        }
        return super.getDefaultAttributeModifiers(stack);
    }

    @Override
    public boolean hurtEnemy(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        // Each hit costs 1 durability, and the stack breaks in the main hand when durability runs
        // out.
        stack.hurtAndBreak(1, attacker, EquipmentSlot.MAINHAND);
        return true;
    }
}
