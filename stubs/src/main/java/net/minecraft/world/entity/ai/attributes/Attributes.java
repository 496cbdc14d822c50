// Stand-in for Minecraft's Attributes: the vanilla attributes the mod and the host use, with their real ranges.
package net.minecraft.world.entity.ai.attributes;

import net.minecraft.core.Holder;

public class Attributes {
    public static final Holder<Attribute> ARMOR = of("armor", 0, 0, 30);
    public static final Holder<Attribute> ARMOR_TOUGHNESS = of("armor_toughness", 0, 0, 20);
    public static final Holder<Attribute> ATTACK_DAMAGE = of("attack_damage", 2, 0, 2048);
    public static final Holder<Attribute> ATTACK_SPEED = of("attack_speed", 4, 0, 1024);
    public static final Holder<Attribute> ENTITY_INTERACTION_RANGE = of("entity_interaction_range", 3, 0, 64);
    public static final Holder<Attribute> FOLLOW_RANGE = of("follow_range", 32, 0, 2048);
    public static final Holder<Attribute> KNOCKBACK_RESISTANCE = of("knockback_resistance", 0, 0, 1);
    public static final Holder<Attribute> MAX_HEALTH = of("max_health", 20, 1, 1024);
    public static final Holder<Attribute> MOVEMENT_SPEED = of("movement_speed", 0.7, 0, 1024);

    private static Holder<Attribute> of(String name, double def, double min, double max) {
        return Holder.direct(new RangedAttribute("attribute.name.generic." + name, def, min, max));
    }
}
