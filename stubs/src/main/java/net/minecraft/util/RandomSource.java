// Stand-in for Minecraft's RandomSource: a (seedable) random number source.
package net.minecraft.util;

import java.util.Random;

public interface RandomSource {

    static RandomSource create(long seed) { return new JavaRandomSource(seed); }

    int nextInt(int bound);

    float nextFloat();

    boolean nextBoolean();

    long nextLong();
}

class JavaRandomSource extends Random implements RandomSource {
    JavaRandomSource(long seed) { super(seed); }
}
