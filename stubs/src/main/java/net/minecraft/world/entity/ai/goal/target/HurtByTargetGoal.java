// Stand-in for Minecraft's HurtByTargetGoal: targets the mob's last attacker; with setAlertOthers, nearby mobs of its class without a target take it too.
package net.minecraft.world.entity.ai.goal.target;

import java.util.EnumSet;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;

public class HurtByTargetGoal extends TargetGoal {
    private final Class<?>[] toIgnoreDamage;
    private boolean alertSameType;
    private int timestamp = -1;

    public HurtByTargetGoal(PathfinderMob mob, Class<?>... toIgnoreDamage) {
        super(mob, true, false);
        this.toIgnoreDamage = toIgnoreDamage;
        setFlags(EnumSet.of(Flag.TARGET));
    }

    /**
     * The reinforcementTypes argument is ignored in this stub, unlike Minecraft, which keeps those
     * classes and skips alerting mobs of them.
     */
    public HurtByTargetGoal setAlertOthers(Class<?>... reinforcementTypes) {
        alertSameType = true;
        return this;
    }

    @Override public boolean canUse() {
        LivingEntity attacker = mob.getLastHurtByMob();
        if (attacker == null || mob.getLastHurtByMobTimestamp() == timestamp || !attacker.canBeSeenAsEnemy()) return false;
        for (Class<?> c : toIgnoreDamage) if (c.isInstance(attacker)) return false;
        return true;
    }

    @Override public void start() {
        LivingEntity attacker = mob.getLastHurtByMob();
        mob.setTarget(attacker);
        targetMob = attacker;
        timestamp = mob.getLastHurtByMobTimestamp();
        if (alertSameType) {
            double range = getFollowDistance();
            for (Mob other : mob.level().getEntitiesOfClass(mob.getClass(), mob.getBoundingBox().inflate(range)))
                if (other != mob && other != attacker && other.getTarget() == null) other.setTarget(attacker);
        }
        super.start();
    }
}
