package com.tortemex.thenorthwildhunt.tent.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class TentRoofBlock extends Block {
    public TentRoofBlock() {
        // Same strength and see-through faces as the tent block itself.
        super(BlockBehaviour.Properties.of().strength(2.0f).noOcclusion());
    }
}
