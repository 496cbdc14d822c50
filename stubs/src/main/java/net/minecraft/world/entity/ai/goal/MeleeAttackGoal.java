// Stand-in for Minecraft's MeleeAttackGoal: the mob heads for its target and hits it through doHurtTarget when in reach, once every 20 ticks.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;

public class MeleeAttackGoal extends Goal {
    protected final PathfinderMob mob;
    private final double speedModifier;
    private final boolean followingTargetEvenIfNotSeen;
    private int ticksUntilNextAttack;

    public MeleeAttackGoal(PathfinderMob mob, double speedModifier, boolean followingTargetEvenIfNotSeen) {
        this.mob = mob;
        this.speedModifier = speedModifier;
        this.followingTargetEvenIfNotSeen = followingTargetEvenIfNotSeen;
        setFlags(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }

    @Override public boolean canUse() {
        LivingEntity target = mob.getTarget();
        return target != null && target.isAlive()
                && (mob.getNavigation().createPath(target, 0) != null || mob.isWithinMeleeAttackRange(target));
    }

    @Override public boolean canContinueToUse() {
        LivingEntity target = mob.getTarget();
        if (target == null || !target.isAlive()) return false;
        return followingTargetEvenIfNotSeen ? target.canBeSeenAsEnemy() : !mob.getNavigation().isDone();
    }

    @Override public void start() {
        mob.getNavigation().moveTo(mob.getTarget(), speedModifier);
        mob.setAggressive(true);
        ticksUntilNextAttack = 0;
    }

    @Override public void stop() {
        LivingEntity target = mob.getTarget();
        if (target != null && !target.canBeSeenAsEnemy()) mob.setTarget(null);
        mob.setAggressive(false);
        mob.getNavigation().stop();
    }

    /**
     * Unlike the real goal, this never turns the mob to face the target, swings its arm or repaths
     * on a timer; it repaths only once navigation is done.
     */
    @Override public void tick() {
        LivingEntity target = mob.getTarget();
        if (target == null) return;
        if (mob.getNavigation().isDone()) mob.getNavigation().moveTo(target, speedModifier);
        ticksUntilNextAttack = Math.max(ticksUntilNextAttack - 1, 0);
        if (ticksUntilNextAttack == 0 && mob.isWithinMeleeAttackRange(target)) {
            ticksUntilNextAttack = 20;
            mob.doHurtTarget(target);
        }
    }
}
