// Stand-in for GeckoLib's GeoAnimatable: an object with animation controllers kept in its instance cache.
package software.bernie.geckolib.animatable;

import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;

public interface GeoAnimatable {
    void registerControllers(AnimatableManager.ControllerRegistrar controllers);

    AnimatableInstanceCache getAnimatableInstanceCache();

    default double getTick(Object object) { return System.nanoTime() / 5e7; }

    default void triggerAnim(String controllerName, String animName) {
        getAnimatableInstanceCache().getManagerForId(0).tryTriggerAnimation(controllerName, animName);
    }
}
