/*
 * Backpack tier built on BackpackItem with nine rows of nine slots.
 */
package com.tortemex.thenorthwildhunt.curios.backpack;

public class MooseBackpackItem extends BackpackItem {
    public MooseBackpackItem(Properties props) {
        super(props, 9); // 81 slots
    }
}
