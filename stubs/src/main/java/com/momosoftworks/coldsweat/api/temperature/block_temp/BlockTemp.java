// Stand-in for Cold Sweat's BlockTemp: the temperature some blocks give an entity near them.
package com.momosoftworks.coldsweat.api.temperature.block_temp;

import java.util.Set;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public abstract class BlockTemp {
    private final Set<Block> blocks;

    public BlockTemp(Block... blocks) { this.blocks = Set.of(blocks); }

    public abstract double getTemperature(Level level, LivingEntity entity, BlockState state, BlockPos pos, double distance);

    public Set<Block> getAffectedBlocks() { return blocks; }
}
