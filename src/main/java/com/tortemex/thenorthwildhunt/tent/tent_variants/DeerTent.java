/*
 * Deer tent block that hands its own BASE_COLOR to TentBlockBase, with every other behaviour
 * inherited from that base.
 */
package com.tortemex.thenorthwildhunt.tent.tent_variants;

import com.tortemex.thenorthwildhunt.tent.block.TentBlockBase;

import net.minecraft.world.level.block.state.BlockBehaviour;

public class DeerTent extends TentBlockBase {
    public static final int BASE_COLOR = 0xa97457;

    public DeerTent(BlockBehaviour.Properties props) {
        super(props, BASE_COLOR);
    }
}
