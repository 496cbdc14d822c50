/*
 * Makes an owl fly to the top of a nearby leaf block and settle there. canUse picks the spot and
 * stores it in targetPos, start flies toward it, tick marks the owl perched on arrival, and stop
 * clears the spot. Perching, gaining a target or the path ending all end the goal through
 * canContinueToUse.
 */
package com.tortemex.thenorthwildhunt.entity.goals;

import com.tortemex.thenorthwildhunt.entity.custom.OwlEntity;

import java.util.EnumSet;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.level.block.state.BlockState;

public class PerchOnLeavesGoal extends Goal {

    private final OwlEntity owl;
    private BlockPos targetPos;

    public PerchOnLeavesGoal(OwlEntity owl) {
        this.owl = owl;
        this.setFlags(EnumSet.of(Flag.MOVE));
    }

    @Override
    public boolean canUse() {
        if (owl.getTarget() != null) return false;
        if (owl.isPerched()) return false;

        // A 1-in-90 roll, so a free owl starts perching only now and then, even with leaves
        // nearby.
        if (owl.getRandom().nextInt(90) != 0) return false; // rare perch behavior

        targetPos = findNearbyLeaves();
        return targetPos != null;
    }

    @Override
    public void start() {
        owl.setFlying(true);

        if (targetPos != null) {
            // Aims at the centre of the leaf block's top face, one block above its position, at
            // speed 1.2.
            owl.getNavigation().moveTo(
                    targetPos.getX() + 0.5,
                    targetPos.getY() + 1.0,
                    targetPos.getZ() + 0.5,
                    1.2
            );
        }
    }

    @Override
    public boolean canContinueToUse() {
        // If the path ends before the owl is within 1 block, this check fails and the goal stops
        // without perching.
        return targetPos != null
                && !owl.getNavigation().isDone()
                && owl.getTarget() == null
                && !owl.isPerched();
    }

    @Override
    public void tick() {
        if (targetPos == null) return;

        double distance = owl.distanceToSqr(
                targetPos.getX() + 0.5,
                targetPos.getY() + 1.0,
                targetPos.getZ() + 0.5
        );

        if (distance < 1.0) {
            owl.setPerched(true);
            owl.setDeltaMovement(0, 0, 0); // stop moving
        }
    }

    @Override
    public void stop() {
        targetPos = null;
    }

    private BlockPos findNearbyLeaves() {
        BlockPos origin = owl.blockPosition();

        // Scans a 17 by 9 by 17 box (2601 positions) and takes the first match, which need not be
        // the closest.
        for (BlockPos pos : BlockPos.betweenClosed(
                origin.offset(-8, -4, -8),
                origin.offset(8, 4, 8)
        )) {
            BlockState state = owl.level().getBlockState(pos);

            if (state.is(BlockTags.LEAVES) && owl.level().getBlockState(pos.above()).isAir()) {
                // betweenClosed reuses one mutable position, so the match is copied before the
                // loop moves it.
                return pos.immutable();
            }
        }

        return null;
    }
}
