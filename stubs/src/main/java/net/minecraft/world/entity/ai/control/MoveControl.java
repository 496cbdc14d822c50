// Stand-in for Minecraft's MoveControl: moves the mob straight toward the wanted position at speedModifier times its MOVEMENT_SPEED, turning it that way.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;

public class MoveControl {
    protected final Mob mob;
    protected double wantedX, wantedY, wantedZ, speedModifier;
    protected Operation operation = Operation.WAIT;

    public enum Operation { WAIT, MOVE_TO, STRAFE, JUMPING }

    public MoveControl(Mob mob) { this.mob = mob; }

    public void setWantedPosition(double x, double y, double z, double speed) {
        wantedX = x; wantedY = y; wantedZ = z; speedModifier = speed;
        operation = Operation.MOVE_TO;
    }

    /**
     * The real control sets the mob's speed and forward input and jumps up steps; this sets
     * horizontal motion directly and ignores the wanted height.
     */
    public void tick() {
        if (operation != Operation.MOVE_TO) return;
        operation = Operation.WAIT;
        double dx = wantedX - mob.getX(), dz = wantedZ - mob.getZ(), dist = Math.sqrt(dx * dx + dz * dz);
        if (dist < 1e-4) return;
        double step = Math.min(dist, speedModifier * mob.getAttributeValue(Attributes.MOVEMENT_SPEED));
        mob.setYRot(rotlerp(mob.getYRot(), (float) Math.toDegrees(Math.atan2(dz, dx)) - 90.0F, 90.0F));
        mob.setDeltaMovement(dx / dist * step, mob.getDeltaMovement().y, dz / dist * step);
    }

    protected float rotlerp(float from, float to, float maxChange) {
        float d = ((to - from) % 360 + 540) % 360 - 180;
        return from + Math.max(-maxChange, Math.min(maxChange, d));
    }
}
