// Stand-in for Minecraft's AvoidEntityGoal: while an entity of the class is within the distance, the mob heads away from it, faster when it is close.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.phys.Vec3;

public class AvoidEntityGoal<T extends LivingEntity> extends Goal {
    protected final PathfinderMob mob;
    protected final Class<T> avoidClass;
    private final float maxDist;
    private final double walkSpeedModifier, sprintSpeedModifier;
    protected T toAvoid;

    public AvoidEntityGoal(PathfinderMob mob, Class<T> avoidClass, float maxDist, double walkSpeedModifier, double sprintSpeedModifier) {
        this.mob = mob; this.avoidClass = avoidClass; this.maxDist = maxDist;
        this.walkSpeedModifier = walkSpeedModifier; this.sprintSpeedModifier = sprintSpeedModifier;
        setFlags(EnumSet.of(Flag.MOVE));
    }

    /**
     * The real goal picks a random reachable spot farther from the threat, and only a threat it
     * can see; this heads a fixed 8 blocks straight away.
     */
    @Override public boolean canUse() {
        toAvoid = null;
        for (T e : mob.level().getEntitiesOfClass(avoidClass, mob.getBoundingBox().inflate(maxDist), e -> e != mob && e.canBeSeenAsEnemy()))
            if (mob.distanceToSqr(e) <= maxDist * maxDist && (toAvoid == null || mob.distanceToSqr(e) < mob.distanceToSqr(toAvoid))) toAvoid = e;
        if (toAvoid == null) return false;
        Vec3 away = mob.position().subtract(toAvoid.position()).multiply(1, 0, 1).normalize();
        if (away.lengthSqr() == 0) away = new Vec3(1, 0, 0);
        return mob.getNavigation().moveTo(mob.getX() + away.x * 8, mob.getY(), mob.getZ() + away.z * 8, walkSpeedModifier);
    }

    @Override public boolean canContinueToUse() { return !mob.getNavigation().isDone(); }
    @Override public void stop() { toAvoid = null; }

    @Override public void tick() {
        mob.getNavigation().setSpeedModifier(mob.distanceToSqr(toAvoid) < 49 ? sprintSpeedModifier : walkSpeedModifier);
    }
}
