/*
 * Bear backpack: 12 rows (108 slots), bear offsets for each attach face, and the id that places
 * the bear block.
 */
package com.tortemex.thenorthwildhunt.curios.backpack.item;

import net.minecraft.world.item.Item;

public class BearBackpackItem extends BackpackItem {
    public BearBackpackItem(Item.Properties p) {
        super(p, 12, BackpackOffsets.BEAR_FLOOR, BackpackOffsets.BEAR_WALL, BackpackOffsets.BEAR_CEILING, "thenorthwildhunt:bear_backpack");
    }
}
