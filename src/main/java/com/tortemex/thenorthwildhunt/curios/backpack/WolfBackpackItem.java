/*
 * Backpack tier built on BackpackItem with six rows of nine slots.
 */
package com.tortemex.thenorthwildhunt.curios.backpack;

public class WolfBackpackItem extends BackpackItem {
    public WolfBackpackItem(Properties props) {
        super(props, 6); // 54 slots
    }
}
