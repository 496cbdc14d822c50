// Stand-in for DataFixerUpper's Codec: names a value's serialized form (nothing is serialized here).
package com.mojang.serialization;

public interface Codec<A> {
    Codec<Integer> INT = new Codec<>() {};
}
