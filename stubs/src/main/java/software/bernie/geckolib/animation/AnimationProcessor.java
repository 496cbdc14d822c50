// Stand-in for GeckoLib's AnimationProcessor: only its record of the animation a controller plays.
package software.bernie.geckolib.animation;

public class AnimationProcessor {
    public record QueuedAnimation(Animation animation) {
    }
}
