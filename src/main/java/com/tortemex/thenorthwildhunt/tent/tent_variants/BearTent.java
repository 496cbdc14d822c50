/*
 * Bear tent block that passes its fixed BASE_COLOR to TentBlockBase and inherits all other tent
 * behaviour from it.
 */
package com.tortemex.thenorthwildhunt.tent.tent_variants;

import com.tortemex.thenorthwildhunt.tent.block.TentBlockBase;

import net.minecraft.world.level.block.state.BlockBehaviour;

public class BearTent extends TentBlockBase {
    public static final int BASE_COLOR = 0x6b4226;

    public BearTent(BlockBehaviour.Properties props) {
        super(props, BASE_COLOR);
    }
}
