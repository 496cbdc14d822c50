// Stand-in for Minecraft's DamageSource: the kind of damage and the entities behind it.
package net.minecraft.world.damagesource;

import javax.annotation.Nullable;
import net.minecraft.world.entity.Entity;

public class DamageSource {
    private final String msgId;
    private final Entity directEntity;
    private final Entity causingEntity;

    // Stand-in constructor: the real one takes a Holder<DamageType>.
    public DamageSource(String msgId, @Nullable Entity directEntity, @Nullable Entity causingEntity) {
        this.msgId = msgId; this.directEntity = directEntity; this.causingEntity = causingEntity;
    }

    public String getMsgId() { return msgId; }
    @Nullable public Entity getEntity() { return causingEntity; }
    @Nullable public Entity getDirectEntity() { return directEntity; }
}
