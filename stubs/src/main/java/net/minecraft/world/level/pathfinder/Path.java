// Stand-in for Minecraft's Path: no pathfinding here, only the point (or entity) the mob heads for in a straight line.
package net.minecraft.world.level.pathfinder;

import java.util.function.Supplier;
import net.minecraft.world.phys.Vec3;

public class Path {
    private final Supplier<Vec3> target;

    public Path(Supplier<Vec3> target) { this.target = target; }

    public Vec3 target() { return target.get(); }
}
