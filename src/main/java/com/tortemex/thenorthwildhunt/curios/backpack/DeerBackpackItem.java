/*
 * Backpack tier built on BackpackItem with three rows of nine slots.
 */
package com.tortemex.thenorthwildhunt.curios.backpack;

public class DeerBackpackItem extends BackpackItem {
    public DeerBackpackItem(Properties props) {
        super(props, 3); // 27 slots
    }
}
