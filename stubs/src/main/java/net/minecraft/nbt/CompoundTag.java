// Stand-in for Minecraft's CompoundTag: named NBT values (nested tags, numbers, strings); missing ones read as 0/""/empty.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;
import javax.annotation.Nullable;

public class CompoundTag implements Tag {
    private final Map<String, Object> values = new HashMap<>();

    @Nullable public Tag put(String key, Tag tag) { return values.put(key, tag) instanceof Tag t ? t : null; }

    public void putInt(String key, int v) { values.put(key, v); }

    public void putFloat(String key, float v) { values.put(key, v); }

    public void putDouble(String key, double v) { values.put(key, v); }

    public void putBoolean(String key, boolean v) { values.put(key, (byte) (v ? 1 : 0)); }

    public void putString(String key, String v) { values.put(key, v); }

    public boolean contains(String key) { return values.containsKey(key); }

    public int getInt(String key) { return values.get(key) instanceof Number n ? n.intValue() : 0; }

    public float getFloat(String key) { return values.get(key) instanceof Number n ? n.floatValue() : 0; }

    public double getDouble(String key) { return values.get(key) instanceof Number n ? n.doubleValue() : 0; }

    public boolean getBoolean(String key) { return getInt(key) != 0; }

    public String getString(String key) { return values.get(key) instanceof String s ? s : ""; }

    public CompoundTag getCompound(String key) { return values.get(key) instanceof CompoundTag c ? c : new CompoundTag(); }

    /**
     * The element type argument is ignored; Minecraft returns an empty list when a non-empty list
     * holds another type.
     */
    public ListTag getList(String key, int type) { return values.get(key) instanceof ListTag l ? l : new ListTag(); }

    @Override public CompoundTag copy() {
        CompoundTag c = new CompoundTag();
        values.forEach((k, v) -> c.values.put(k, v instanceof Tag t ? t.copy() : v));
        return c;
    }

    @Override public boolean equals(Object o) { return o instanceof CompoundTag c && c.values.equals(values); }

    @Override public int hashCode() { return values.hashCode(); }
}
