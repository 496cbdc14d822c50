/*
 * Smallest backpack tier here: BackpackItem fixed at a single row.
 */
package com.tortemex.thenorthwildhunt.curios.backpack;

public class SquirrelBackpackItem extends BackpackItem {
    public SquirrelBackpackItem(Properties props) {
        super(props, 1); // 9 slots
    }
}
