// Stand-in for Minecraft's FloatGoal: a vanilla goal that does nothing here.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.Mob;

public class FloatGoal extends Goal {
    public FloatGoal(Mob mob) {}

    @Override public boolean canUse() { return false; }
}
