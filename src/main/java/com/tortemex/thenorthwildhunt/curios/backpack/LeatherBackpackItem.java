/*
 * Backpack tier built on BackpackItem with two rows of nine slots.
 */
package com.tortemex.thenorthwildhunt.curios.backpack;

public class LeatherBackpackItem extends BackpackItem {
    public LeatherBackpackItem(Properties props) {
        super(props, 2); // 18 slots
    }
}
