// Stand-in for Minecraft's ListTag: an ordered list of NBT elements.
package net.minecraft.nbt;

import java.util.ArrayList;

public class ListTag extends ArrayList<Tag> implements Tag {
    /**
     * A negative index throws here; Minecraft gives an empty tag.
     */
    public CompoundTag getCompound(int i) { return i < size() && get(i) instanceof CompoundTag c ? c : new CompoundTag(); }

    @Override public ListTag copy() {
        ListTag l = new ListTag();
        forEach(t -> l.add(t.copy()));
        return l;
    }
}
