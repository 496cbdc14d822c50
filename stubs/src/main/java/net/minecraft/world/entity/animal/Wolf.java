// Stand-in for Minecraft's Wolf: an animal with wolf attributes; no taming or anger here.
package net.minecraft.world.entity.animal;

import javax.annotation.Nullable;
import net.minecraft.core.component.DataComponents;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Wolf extends Animal {
    public Wolf(EntityType<? extends Wolf> type, Level level) { super(type, level); }

    public static AttributeSupplier.Builder createAttributes() {
        return Mob.createMobAttributes().add(Attributes.MOVEMENT_SPEED, 0.3).add(Attributes.MAX_HEALTH, 8.0)
                .add(Attributes.ATTACK_DAMAGE, 4.0);
    }

    /**
     * Always false in this stub, while Minecraft's wolf reports whether it is tamed.
     */
    public boolean isTame() { return false; }
    public boolean isAngryAt(LivingEntity target) { return target == getTarget(); }
    /**
     * This stub excludes only the owner, while Minecraft also refuses creepers, ghasts and the
     * owner's other pets.
     */
    public boolean wantsToAttack(LivingEntity target, LivingEntity owner) { return target != owner; }
    /**
     * This stub accepts any food, while Minecraft's wolf takes only meat.
     */
    @Override public boolean isFood(ItemStack stack) { return stack.has(DataComponents.FOOD); }
    @Nullable @Override public Wolf getBreedOffspring(ServerLevel level, AgeableMob partner) { return EntityType.WOLF.create(level); }
}
