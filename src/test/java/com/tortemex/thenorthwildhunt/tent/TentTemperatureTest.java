/*
 * Checks, for every registered block, that only TentBlockBase blocks get a Cold Sweat block
 * temperature, exactly one TentBlockTemp each, while every other block gets an empty list. Each
 * tent is placed facing north and then east. For a cold (-1) and a warm (+1) world, the player is
 * moved to points around that facing's anchor. At the anchor the value must have the opposite sign
 * to the world. 0.7 blocks east it must be weaker with the same sign, and 1.6 blocks up or at the
 * other facing's anchor it must be zero. Exactly five tent blocks are expected.
 */
package com.tortemex.thenorthwildhunt.tent;

import static org.junit.jupiter.api.Assertions.*;

import com.momosoftworks.coldsweat.api.registry.BlockTempRegistry;
import com.momosoftworks.coldsweat.api.temperature.block_temp.BlockTemp;
import com.momosoftworks.coldsweat.api.util.TemperatureAPI;
import com.tortemex.thenorthwildhunt.tent.block.*;
import com.tortemex.thenorthwildhunt.tent.compat.TentBlockTemp;
import java.util.List;
import net.minecraft.core.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.level.*;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.Vec3;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.loading.StandInLoader;
import org.junit.jupiter.api.*;

class TentTemperatureTest {
    @BeforeAll static void load() { StandInLoader.load(Dist.DEDICATED_SERVER); }

    // One TentBlockTemp per tent; warmth when cold, cooling when hot, at the anchor, falling off, 0 outside
    @Test void tentsWarmOrCoolAroundTheirAnchor() {
        ServerLevel l = new ServerLevel();
        ServerPlayer p = new ServerPlayer(l);
        BlockPos pos = new BlockPos(5, 64, 5);
        int n = 0;
        for (Block b : BuiltInRegistries.BLOCK) {
            List<BlockTemp> ts = BlockTempRegistry.getBlockTempsFor(b.defaultBlockState());
            if (!(b instanceof TentBlockBase)) { assertEquals(List.of(), ts); continue; }
            n++;
            BlockTemp t = assertInstanceOf(TentBlockTemp.class, ts.get(0));
            assertEquals(1, ts.size());
            for (Direction d : new Direction[]{Direction.NORTH, Direction.EAST}) {
                l.setBlock(pos, b.defaultBlockState().setValue(MyGeoBlock.FACING, d), Block.UPDATE_ALL);
                Vec3 a = anchor(pos, d), other = anchor(pos, d == Direction.NORTH ? Direction.EAST : Direction.NORTH);
                for (double world : new double[]{-1, 1}) {
                    TemperatureAPI.setWorldTemperature(world);
                    double at = temp(t, l, p, pos, a), near = temp(t, l, p, pos, a.add(.7, 0, 0));
                    assertTrue(world < 0 ? at > 0 : at < 0);
                    assertTrue(Math.abs(near) < Math.abs(at) && near * at > 0);
                    assertEquals(0, temp(t, l, p, pos, a.add(0, 1.6, 0)));
                    assertEquals(0, temp(t, l, p, pos, other));
                }
            }
        }
        assertEquals(5, n);
    }

    /**
     * The anchor is 3 blocks out along the facing and 3.5 up, at the column centre. For example,
     * pos (5,64,5) facing north gives (5.5, 67.5, 2.5), and facing east gives (8.5, 67.5, 5.5).
     */
    static Vec3 anchor(BlockPos pos, Direction d) { return Vec3.atLowerCornerOf(pos).add(3 * d.getStepX() + .5, 3.5, 3 * d.getStepZ() + .5); }

    static double temp(BlockTemp t, ServerLevel l, ServerPlayer p, BlockPos pos, Vec3 at) {
        p.setPos(at.x, at.y, at.z);
        // The player's position and the distance argument come from the same point, with the
        // distance measured to the block centre (pos plus 0.5 on each axis).
        return t.getTemperature(l, p, l.getBlockState(pos), pos, at.distanceTo(Vec3.atLowerCornerOf(pos).add(.5, .5, .5)));
    }
}
