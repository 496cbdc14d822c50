// Stand-in for Cold Sweat's BlockTempRegistry: the registered BlockTemps, looked up by block state.
package com.momosoftworks.coldsweat.api.registry;

import com.momosoftworks.coldsweat.api.temperature.block_temp.BlockTemp;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.world.level.block.state.BlockState;

public final class BlockTempRegistry {
    private static final List<BlockTemp> BLOCK_TEMPS = new ArrayList<>();

    public static void register(BlockTemp blockTemp) { BLOCK_TEMPS.add(blockTemp); }

    public static List<BlockTemp> getBlockTempsFor(BlockState blockState) {
        return BLOCK_TEMPS.stream().filter(t -> t.getAffectedBlocks().contains(blockState.getBlock())).toList();
    }
}
