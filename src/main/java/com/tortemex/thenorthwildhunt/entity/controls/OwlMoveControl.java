/*
 * Steers an owl toward the base MoveControl's wanted position by blending its current velocity
 * with a unit direction vector each tick. It also turns its yaw toward the resulting velocity and
 * drops back to WAIT near the goal. Without a MOVE_TO order, a flying owl's velocity decays by 5%
 * per tick.
 */
package com.tortemex.thenorthwildhunt.entity.controls;

import com.tortemex.thenorthwildhunt.entity.custom.OwlEntity;

import net.minecraft.util.Mth;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.MoveControl;
import net.minecraft.world.phys.Vec3;

public class OwlMoveControl extends MoveControl {
    private final OwlEntity owl;

    public OwlMoveControl(OwlEntity owl) {
        super(owl);
        this.owl = owl;
    }

    @Override
    public void tick() {
        if (operation != Operation.MOVE_TO) {
            if (owl.getOwlState() == OwlEntity.OwlState.FLYING) {
                owl.setDeltaMovement(owl.getDeltaMovement().scale(0.95));
            }
            return;
        }

        double dx = wantedX - owl.getX();
        double dy = wantedY - owl.getY();
        double dz = wantedZ - owl.getZ();

        double dist = Math.sqrt(dx * dx + dy * dy + dz * dz);
        // Guards the division by dist when building the unit direction below.
        if (dist < 0.00001) {
            return;
        }

        double baseSpeed = speedModifier * owl.getAttributeValue(Attributes.MOVEMENT_SPEED);

        // Cruise boost while flying and not perched
        if (owl.getOwlState() == OwlEntity.OwlState.FLYING && !owl.isPerched()) {
            baseSpeed *= 1.6;
        }

        Vec3 dir = new Vec3(dx / dist, dy / dist, dz / dist);

        // Momentum smoothing (less jerky)
        Vec3 vel = owl.getDeltaMovement().scale(0.8).add(dir.scale(baseSpeed * 0.2));
        owl.setDeltaMovement(vel);

        // Yaw follow
        float targetYaw = (float)(Mth.atan2(vel.z, vel.x) * (180F / Math.PI)) - 90.0F;
        owl.setYRot(this.rotlerp(owl.getYRot(), targetYaw, 6.0F));
        owl.yBodyRot = owl.getYRot();

        // Stop cleanly near target (prevents endless jitter)
        if (dist < 0.6) {
            operation = Operation.WAIT;
            owl.setDeltaMovement(vel.scale(0.5));
        }
    }
}
