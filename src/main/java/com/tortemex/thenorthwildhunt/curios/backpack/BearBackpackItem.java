/*
 * Backpack tier built on BackpackItem with twelve rows of nine slots.
 */
package com.tortemex.thenorthwildhunt.curios.backpack;

public class BearBackpackItem extends BackpackItem {
    public BearBackpackItem(Properties props) {
        super(props, 12); // 108 slots
    }
}
