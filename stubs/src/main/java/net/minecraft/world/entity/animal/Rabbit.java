// Stand-in for Minecraft's Rabbit: a small animal with rabbit attributes.
package net.minecraft.world.entity.animal;

import javax.annotation.Nullable;
import net.minecraft.core.component.DataComponents;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Rabbit extends Animal {
    public Rabbit(EntityType<? extends Rabbit> type, Level level) { super(type, level); }

    public static AttributeSupplier.Builder createAttributes() {
        return Mob.createMobAttributes().add(Attributes.MAX_HEALTH, 3.0).add(Attributes.MOVEMENT_SPEED, 0.3)
                .add(Attributes.ATTACK_DAMAGE, 3.0);
    }

    /**
     * This stub accepts any edible item, while Minecraft's rabbit takes only its tagged foods such
     * as carrots and dandelions.
     */
    @Override public boolean isFood(ItemStack stack) { return stack.has(DataComponents.FOOD); }
    @Nullable @Override public Rabbit getBreedOffspring(ServerLevel level, AgeableMob partner) { return EntityType.RABBIT.create(level); }
}
