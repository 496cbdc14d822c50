/*
 * Leather backpack: 2 rows (18 slots), leather offsets for each attach face, and the id that
 * places the leather block.
 */
package com.tortemex.thenorthwildhunt.curios.backpack.item;

import net.minecraft.world.item.Item;

public class LeatherBackpackItem extends BackpackItem {
    public LeatherBackpackItem(Item.Properties p) {
        super(p, 2, BackpackOffsets.LEATHER_FLOOR, BackpackOffsets.LEATHER_WALL, BackpackOffsets.LEATHER_CEILING, "thenorthwildhunt:leather_backpack");
    }
}
