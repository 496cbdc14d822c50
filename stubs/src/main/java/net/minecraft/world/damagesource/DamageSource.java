// Stand-in for Minecraft's DamageSource: the damage and the entity behind it.
package net.minecraft.world.damagesource;

import javax.annotation.Nullable;
import net.minecraft.world.entity.Entity;

public class DamageSource {
    private final Entity causingEntity;

    public DamageSource(@Nullable Entity causingEntity) { this.causingEntity = causingEntity; }

    @Nullable public Entity getEntity() { return causingEntity; }
}
