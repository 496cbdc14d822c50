/*
 * Leather tent block that supplies its fixed BASE_COLOR to TentBlockBase and otherwise behaves
 * exactly like the base class.
 */
package com.tortemex.thenorthwildhunt.tent.tent_variants;

import com.tortemex.thenorthwildhunt.tent.block.TentBlockBase;

import net.minecraft.world.level.block.state.BlockBehaviour;

public class LeatherTent extends TentBlockBase {
    public static final int BASE_COLOR = 0xb97a57;

    public LeatherTent(BlockBehaviour.Properties props) {
        super(props, BASE_COLOR);
    }
}
