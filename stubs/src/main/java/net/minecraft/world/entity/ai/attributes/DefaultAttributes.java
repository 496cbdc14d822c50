// Stand-in for Minecraft's DefaultAttributes: each living entity type's attribute supplier (vanilla ones plus those put by EntityAttributeCreationEvent).
package net.minecraft.world.entity.ai.attributes;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.animal.Rabbit;
import net.minecraft.world.entity.animal.Wolf;
import net.minecraft.world.entity.player.Player;

public class DefaultAttributes {
    /**
     * Only three vanilla types here; the real map holds every vanilla living entity type.
     */
    private static final Map<EntityType<?>, AttributeSupplier> SUPPLIERS = new HashMap<>(Map.of(
            EntityType.PLAYER, Player.createAttributes().build(),
            EntityType.WOLF, Wolf.createAttributes().build(),
            EntityType.RABBIT, Rabbit.createAttributes().build()));

    public static AttributeSupplier getSupplier(EntityType<? extends LivingEntity> type) {
        AttributeSupplier s = SUPPLIERS.get(type);
        if (s == null) throw new IllegalStateException("No attributes for entity type " + type);
        return s;
    }

    public static void put(EntityType<? extends LivingEntity> type, AttributeSupplier supplier) {
        if (SUPPLIERS.putIfAbsent(type, supplier) != null) throw new IllegalStateException("Duplicate attributes for " + type);
    }
}
