/*
 * Deer backpack: 3 rows (27 slots), deer offsets for each attach face, and the id that places the
 * deer block.
 */
package com.tortemex.thenorthwildhunt.curios.backpack.item;

import net.minecraft.world.item.Item;

public class DeerBackpackItem extends BackpackItem {
    public DeerBackpackItem(Item.Properties p) {
        super(p, 3, BackpackOffsets.DEER_FLOOR, BackpackOffsets.DEER_WALL, BackpackOffsets.DEER_CEILING, "thenorthwildhunt:deer_backpack");
    }
}
