// Stand-in for Minecraft's GoalSelector: each tick, running goals that can't go on stop; then, by priority, goals that can be used start when their flags are free or held by an interruptable goal of lower priority; running goals tick.
package net.minecraft.world.entity.ai.goal;

import java.util.Comparator;
import java.util.EnumMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

public class GoalSelector {
    private final Set<WrappedGoal> availableGoals = new LinkedHashSet<>();
    private final Map<Goal.Flag, WrappedGoal> lockedFlags = new EnumMap<>(Goal.Flag.class);

    public void addGoal(int priority, Goal goal) { availableGoals.add(new WrappedGoal(priority, goal)); }

    public void removeAllGoals(Predicate<Goal> filter) {
        availableGoals.stream().filter(w -> filter.test(w.getGoal())).forEach(WrappedGoal::stop);
        availableGoals.removeIf(w -> filter.test(w.getGoal()));
    }

    /**
     * Picks goals every tick; the game's mobs pick only every other tick.
     */
    public void tick() {
        for (WrappedGoal w : availableGoals) if (w.isRunning() && !w.canContinueToUse()) w.stop();
        lockedFlags.values().removeIf(w -> !w.isRunning());
        for (WrappedGoal w : availableGoals.stream().sorted(Comparator.comparingInt(WrappedGoal::getPriority)).toList()) {
            if (w.isRunning() || !w.getFlags().stream().allMatch(f -> lockedFlags.getOrDefault(f, w) == w
                    || lockedFlags.get(f).canBeReplacedBy(w)) || !w.canUse()) continue;
            for (Goal.Flag f : w.getFlags()) {
                WrappedGoal old = lockedFlags.put(f, w);
                if (old != null) old.stop();
            }
            w.start();
        }
        for (WrappedGoal w : availableGoals) if (w.isRunning()) w.tick();
    }
}
