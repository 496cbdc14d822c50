// Stand-in for Minecraft's PathNavigation: heads straight for the goal through the mob's MoveControl and is done once there; no pathfinding.
package net.minecraft.world.entity.ai.navigation;

import javax.annotation.Nullable;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.pathfinder.Path;
import net.minecraft.world.phys.Vec3;

public abstract class PathNavigation {
    protected final Mob mob;
    @Nullable protected Path path;
    protected double speedModifier;

    public PathNavigation(Mob mob, Level level) { this.mob = mob; }

    /**
     * This stub ignores accuracy and always returns a path, while Minecraft may return null when
     * no route is found.
     */
    @Nullable public Path createPath(Entity entity, int accuracy) { return new Path(entity::position); }

    public boolean moveTo(double x, double y, double z, double speed) { return moveTo(new Path(() -> new Vec3(x, y, z)), speed); }
    public boolean moveTo(Entity entity, double speed) { return moveTo(createPath(entity, 1), speed); }

    public boolean moveTo(@Nullable Path path, double speed) {
        this.path = path;
        this.speedModifier = speed;
        return path != null;
    }

    public void setSpeedModifier(double speed) { this.speedModifier = speed; }
    /**
     * Does nothing in this stub, while Minecraft lets the path cross water.
     */
    public void setCanFloat(boolean canFloat) {}
    public void stop() { path = null; }
    public boolean isDone() { return path == null; }
    public boolean isInProgress() { return path != null; }

    public void tick() {
        if (path == null) return;
        Vec3 t = path.target(), d = t.subtract(mob.position());
        double reach = Math.max(0.5, mob.getBbWidth() / 2);
        if (d.horizontalDistanceSqr() + (this instanceof FlyingPathNavigation ? d.y * d.y : 0) <= reach * reach) path = null;
        else mob.getMoveControl().setWantedPosition(t.x, t.y, t.z, speedModifier);
    }
}
