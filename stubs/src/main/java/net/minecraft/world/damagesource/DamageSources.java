// Stand-in for Minecraft's DamageSources: makes the damage sources the mod and the host use.
package net.minecraft.world.damagesource;

import javax.annotation.Nullable;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

public class DamageSources {
    /**
     * Sources here carry only an entity and no damage type, unlike Minecraft's.
     */
    public DamageSource generic() { return new DamageSource(null); }
    public DamageSource fall() { return new DamageSource(null); }
    public DamageSource mobAttack(LivingEntity mob) { return new DamageSource(mob); }
    public DamageSource playerAttack(Player player) { return new DamageSource(player); }
    public DamageSource thrown(Entity causingEntity, @Nullable Entity indirectEntity) {
        return new DamageSource(indirectEntity);
    }
}
