// Stand-in for Minecraft's FriendlyByteBuf: a byte buffer (a growing list) with var-int writing and reading.
package net.minecraft.network;

import java.util.ArrayList;
import java.util.List;

public class FriendlyByteBuf {
    private final List<Byte> bytes = new ArrayList<>();
    private int readerIndex;

    public FriendlyByteBuf writeVarInt(int value) {
        while ((value & ~0x7F) != 0) {
            bytes.add((byte) (value & 0x7F | 0x80));
            value >>>= 7;
        }
        bytes.add((byte) value);
        return this;
    }

    public int readVarInt() {
        int value = 0, shift = 0;
        byte b;
        do {
            b = bytes.get(readerIndex++);
            value |= (b & 0x7F) << shift;
            // No five-byte limit here; Minecraft throws on a longer var-int.
            shift += 7;
        } while ((b & 0x80) != 0);
        return value;
    }
}
