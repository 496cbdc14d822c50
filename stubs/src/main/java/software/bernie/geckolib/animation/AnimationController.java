// Stand-in for GeckoLib's AnimationController: runs its state handler each animated frame and keeps the animation set; a triggered one plays out its length first.
package software.bernie.geckolib.animation;

import java.util.HashMap;
import java.util.Map;
import software.bernie.geckolib.animatable.GeoAnimatable;
import software.bernie.geckolib.model.GeoModel;

public class AnimationController<T extends GeoAnimatable> {
    private final T animatable;
    private final String name;
    private final AnimationStateHandler<T> stateHandler;
    private final Map<String, RawAnimation> triggerableAnimations = new HashMap<>();
    private RawAnimation current, triggered;
    private double startTick = Double.NaN, length;
    private boolean finished;

    /**
     * transitionTickTime is ignored in this stub, so animations switch at once, unlike GeckoLib,
     * which blends over that many ticks.
     */
    public AnimationController(T animatable, String name, int transitionTickTime, AnimationStateHandler<T> stateHandler) {
        this.animatable = animatable;
        this.name = name;
        this.stateHandler = stateHandler;
    }

    public String getName() { return name; }

    public AnimationController<T> triggerableAnim(String name, RawAnimation animation) {
        triggerableAnimations.put(name, animation);
        return this;
    }

    public boolean tryTriggerAnimation(String animName) {
        RawAnimation anim = triggerableAnimations.get(animName);
        if (anim == null) return false;
        triggered = anim;
        current = null;
        setAnimation(anim);
        return true;
    }

    public void setAnimation(RawAnimation rawAnimation) {
        if (rawAnimation == current) return;
        current = rawAnimation;
        startTick = Double.NaN;
        length = 0;
        finished = false;
    }

    public AnimationProcessor.QueuedAnimation getCurrentAnimation() {
        if (current == null) return null;
        RawAnimation.Stage stage = current.getAnimationStages().get(0);
        return new AnimationProcessor.QueuedAnimation(new Animation(stage.animationName(), length));
    }

    public boolean hasAnimationFinished() { return finished; }

    public void process(GeoModel<T> model, AnimationState<T> state, double tick) {
        state.controller = this;
        advance(model, tick);
        if (triggered != null) {
            if (!finished) return;
            triggered = null;
        }
        if (stateHandler.handle(state) == PlayState.STOP) current = null;
        advance(model, tick);
    }

    private void advance(GeoModel<T> model, double tick) {
        if (current == null) return;
        // Only the first stage is played in this stub, while GeckoLib plays each stage of a
        // RawAnimation in turn.
        RawAnimation.Stage stage = current.getAnimationStages().get(0);
        if (Double.isNaN(startTick)) startTick = tick;
        Animation anim = model.getAnimation(animatable, stage.animationName());
        length = anim == null ? 0 : anim.length();
        finished = stage.loopType() == Animation.LoopType.PLAY_ONCE && tick - startTick >= length;
    }

    @FunctionalInterface
    public interface AnimationStateHandler<A extends GeoAnimatable> {
        PlayState handle(AnimationState<A> state);
    }
}
