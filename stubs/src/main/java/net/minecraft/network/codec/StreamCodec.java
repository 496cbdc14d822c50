// Stand-in for Minecraft's StreamCodec: writes a value to a buffer and reads it back.
package net.minecraft.network.codec;

public interface StreamCodec<B, V> {
    V decode(B buf);

    void encode(B buf, V value);

    static <B, V> StreamCodec<B, V> unit(V expected) {
        return new StreamCodec<>() {
            public V decode(B buf) { return expected; }

            public void encode(B buf, V value) {
                if (!value.equals(expected)) throw new IllegalStateException("Can't encode '" + value + "', expected '" + expected + "'");
            }
        };
    }
}
