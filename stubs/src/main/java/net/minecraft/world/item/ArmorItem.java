// Stand-in for Minecraft's ArmorItem: a wearable piece of an armor material.
package net.minecraft.world.item;

import java.util.Locale;
import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.EquipmentSlotGroup;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.component.ItemAttributeModifiers;

public class ArmorItem extends Item {
    protected final Type type;
    protected final Holder<ArmorMaterial> material;

    /**
     * Type has no BODY constant in this stub, unlike Minecraft, which has one for body armor.
     */
    public ArmorItem(Holder<ArmorMaterial> material, Type type, Item.Properties properties) {
        super(properties);
        this.material = material;
        this.type = type;
    }

    public int getDefense() { return material.value().getDefense(type); }
    public float getToughness() { return material.value().toughness(); }

    @Override public ItemAttributeModifiers getDefaultAttributeModifiers(ItemStack stack) {
        ResourceLocation id = ResourceLocation.withDefaultNamespace("armor." + type.name().toLowerCase(Locale.ROOT));
        ItemAttributeModifiers.Builder b = ItemAttributeModifiers.builder();
        add(b, Attributes.ARMOR, id, getDefense());
        add(b, Attributes.ARMOR_TOUGHNESS, id, getToughness());
        if (material.value().knockbackResistance() > 0) add(b, Attributes.KNOCKBACK_RESISTANCE, id, material.value().knockbackResistance());
        return b.build();
    }

    private void add(ItemAttributeModifiers.Builder b, Holder<Attribute> attribute, ResourceLocation id, double amount) {
        b.add(attribute, new AttributeModifier(id, amount, AttributeModifier.Operation.ADD_VALUE), EquipmentSlotGroup.valueOf(type.getSlot().name()));
    }

    @Override public boolean isValidRepairItem(ItemStack stack, ItemStack repairCandidate) { return material.value().repairIngredient().get().test(repairCandidate); }

    public enum Type {
        HELMET(EquipmentSlot.HEAD, 11), CHESTPLATE(EquipmentSlot.CHEST, 16), LEGGINGS(EquipmentSlot.LEGS, 15), BOOTS(EquipmentSlot.FEET, 13);

        private final EquipmentSlot slot;
        private final int durability;

        Type(EquipmentSlot slot, int durability) { this.slot = slot; this.durability = durability; }

        public EquipmentSlot getSlot() { return slot; }
        public int getDurability(int multiplier) { return durability * multiplier; }
    }
}
