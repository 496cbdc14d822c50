/*
 * Wolf backpack: 6 rows (54 slots), wolf offsets for each attach face, and the id that places the
 * wolf block.
 */
package com.tortemex.thenorthwildhunt.curios.backpack.item;

import net.minecraft.world.item.Item;

public class WolfBackpackItem extends BackpackItem {
    public WolfBackpackItem(Item.Properties p) {
        super(p, 6, BackpackOffsets.WOLF_FLOOR, BackpackOffsets.WOLF_WALL, BackpackOffsets.WOLF_CEILING, "thenorthwildhunt:wolf_backpack");
    }
}
