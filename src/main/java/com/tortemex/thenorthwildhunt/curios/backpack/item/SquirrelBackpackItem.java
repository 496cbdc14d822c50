/*
 * Squirrel backpack: 1 row (9 slots), squirrel offsets for each attach face, and the id that
 * places the squirrel block.
 */
package com.tortemex.thenorthwildhunt.curios.backpack.item;

import net.minecraft.world.item.Item;

public class SquirrelBackpackItem extends BackpackItem {
    public SquirrelBackpackItem(Item.Properties p) {
        super(p, 1, BackpackOffsets.SQUIRREL_FLOOR, BackpackOffsets.SQUIRREL_WALL, BackpackOffsets.SQUIRREL_CEILING, "thenorthwildhunt:squirrel_backpack");
    }
}
