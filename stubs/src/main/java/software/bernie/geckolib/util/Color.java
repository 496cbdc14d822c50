// Stand-in for GeckoLib's Color: an ARGB colour.
package software.bernie.geckolib.util;

public class Color {
    public static final Color WHITE = new Color(0xFFFFFFFF);
    private final int color;

    public Color(int color) { this.color = color; }

    public int getColor() { return color; }
}
