// Stand-in for Minecraft's NearestAttackableTargetGoal: now and then targets the nearest entity of the class within FOLLOW_RANGE that passes the predicate.
package net.minecraft.world.entity.ai.goal.target;

import java.util.EnumSet;
import java.util.function.Predicate;
import javax.annotation.Nullable;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;

public class NearestAttackableTargetGoal<T extends LivingEntity> extends TargetGoal {
    protected final Class<T> targetType;
    protected final int randomInterval;
    @Nullable protected LivingEntity target;
    private final Predicate<LivingEntity> selector;

    public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, boolean mustSee) {
        this(mob, targetType, 10, mustSee, false, null);
    }

    public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, int randomInterval, boolean mustSee, boolean mustReach,
                                       @Nullable Predicate<LivingEntity> selector) {
        super(mob, mustSee, mustReach);
        this.targetType = targetType;
        this.randomInterval = randomInterval;
        this.selector = selector;
        setFlags(EnumSet.of(Flag.TARGET));
    }

    @Override public boolean canUse() {
        if (randomInterval > 0 && mob.getRandom().nextInt(randomInterval) != 0) return false;
        double range = getFollowDistance();
        target = null;
        // This stub searches a sphere of FOLLOW_RANGE, while Minecraft's search box reaches only 4
        // blocks up and down.
        for (T e : mob.level().getEntitiesOfClass(targetType, mob.getBoundingBox().inflate(range), e -> e != mob && e.canBeSeenAsEnemy()
                && mob.distanceToSqr(e) <= range * range && (selector == null || selector.test(e))))
            if (target == null || mob.distanceToSqr(e) < mob.distanceToSqr(target)) target = e;
        return target != null;
    }

    @Override public void start() {
        mob.setTarget(target);
        super.start();
    }
}
