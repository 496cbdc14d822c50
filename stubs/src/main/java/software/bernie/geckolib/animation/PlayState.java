// Stand-in for GeckoLib's PlayState: whether a controller goes on after its state handler.
package software.bernie.geckolib.animation;

public enum PlayState {
    CONTINUE, STOP
}
