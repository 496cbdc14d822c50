// Stand-in for GeckoLib's Animation: a named animation and its length in ticks (from the animation file).
package software.bernie.geckolib.animation;

public record Animation(String name, double length) {
    public enum LoopType { PLAY_ONCE, LOOP }
}
