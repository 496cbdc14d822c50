/*
 * Moose backpack: 9 rows (81 slots), moose offsets for each attach face, and the id that places
 * the moose block.
 */
package com.tortemex.thenorthwildhunt.curios.backpack.item;

import net.minecraft.world.item.Item;

public class MooseBackpackItem extends BackpackItem {
    public MooseBackpackItem(Item.Properties p) {
        super(p, 9, BackpackOffsets.MOOSE_FLOOR, BackpackOffsets.MOOSE_WALL, BackpackOffsets.MOOSE_CEILING, "thenorthwildhunt:moose_backpack");
    }
}
