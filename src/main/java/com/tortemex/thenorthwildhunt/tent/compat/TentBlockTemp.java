/*
 * Gives each registered tent block a Cold Sweat temperature effect centred on a point offset from
 * the block rather than on the block itself. The offset is stored for a north-facing tent and
 * rotated to the block's FACING value before the entity's distance to that point's centre is
 * measured. Inside the radius the effect falls off linearly to zero at the edge; its sign is
 * chosen from the world temperature, which Cold Sweat provides through a reflective call.
 */
package com.tortemex.thenorthwildhunt.tent.compat;

import com.tortemex.thenorthwildhunt.tent.block.MyGeoBlock;
import com.momosoftworks.coldsweat.api.temperature.block_temp.BlockTemp;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

public class TentBlockTemp extends BlockTemp {

    private final double warmth;
    private final double cooling;
    private final double radius;

    /**
     * Three blocks up and three toward negative Z from the tent block, for a tent facing north.
     */
    private static final BlockPos ANCHOR_OFFSET_NORTH = new BlockPos(0, 3, -3);

    public TentBlockTemp(double warmth, double cooling, double radius, Block... blocks) {
        super(blocks);
        this.warmth = warmth;
        this.cooling = cooling;
        this.radius = radius;
    }

    public double getTemperature(Level level, LivingEntity entity, BlockState state, BlockPos pos, double distanceParam) {
        // Blocks without a FACING property are treated as facing north.
        Direction facing = state.hasProperty(MyGeoBlock.FACING)
                ? state.getValue(MyGeoBlock.FACING)
                : Direction.NORTH;

        BlockPos anchorPos = rotateOffset(pos, ANCHOR_OFFSET_NORTH, facing);
        Vec3 center = Vec3.atLowerCornerOf(anchorPos).add(0.5, 0.5, 0.5);

        double dist = entity.position().distanceTo(center);
        if (dist > radius) return 0.0;

        // Linear falloff: with radius 1.5, an entity 0.75 away gets 0.5 of the full value and one
        // at the centre gets all of it.
        double falloff = 1.0 - (dist / radius);

        // A NaN here fails both comparisons below, so the method returns 0.0 when the world
        // temperature can't be read.
        double worldTemp = getWorldTempSafe(entity);
        double out = 0.0;

        if (worldTemp <= 0.0) out += warmth * falloff;   // cold → warm up
        // At exactly 0.0 both branches apply; with warmth 0.8 and cooling -1.5 at full falloff,
        // the result is -0.7.
        if (worldTemp >= 0.0) out += cooling * falloff;  // hot → cool down

        return out;
    }

    // Rotates a north-facing offset to the given facing
    private static BlockPos rotateOffset(BlockPos base, BlockPos off, Direction facing) {
        // For the stored offset (0, 3, -3): SOUTH gives (0, 3, 3), EAST gives (3, 3, 0) and WEST
        // gives (-3, 3, 0).
        int dx = off.getX(), dy = off.getY(), dz = off.getZ();
        return switch (facing) {
            case NORTH -> base.offset(dx, dy, dz);
            case SOUTH -> base.offset(-dx, dy, -dz);
            case EAST  -> base.offset(-dz, dy, dx);
            case WEST  -> base.offset(dz, dy, -dx);
            // Covers UP and DOWN, which keep the north offset unchanged.
            default    -> base.offset(dx, dy, dz);
        };
    }

    // Looks up Cold Sweat's world temperature by reflection; NaN on any failure
    private static double getWorldTempSafe(LivingEntity entity) {
        try {
            Class<?> api = Class.forName("com.momosoftworks.coldsweat.api.util.TemperatureAPI");
            var m = api.getMethod("getWorldTemperature", LivingEntity.class);
            Object val = m.invoke(null, entity);
            // A result that isn't a Number also becomes NaN, the same as a failed lookup.
            return (val instanceof Number n) ? n.doubleValue() : Double.NaN;
        } catch (Throwable ignored) {
            return Double.NaN;
        }
    }
}
