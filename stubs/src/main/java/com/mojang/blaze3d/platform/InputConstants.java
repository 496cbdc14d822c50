// Stand-in for Blaze3D's InputConstants: key codes and the interned Key objects.
package com.mojang.blaze3d.platform;

import java.util.HashMap;
import java.util.Map;

public class InputConstants {
    public static final int KEY_B = 66;

    public enum Type {
        KEYSYM;

        private final Map<Integer, Key> keys = new HashMap<>();

        public Key getOrCreate(int keyCode) { return keys.computeIfAbsent(keyCode, k -> new Key()); }
    }

    public static final class Key {
    }
}
