// Stand-in for Minecraft's MobEffectInstance: an effect with its remaining duration and amplifier.
package net.minecraft.world.effect;

import net.minecraft.core.Holder;
import net.minecraft.world.entity.LivingEntity;

public class MobEffectInstance {
    private final Holder<MobEffect> effect;
    private int duration;
    private final int amplifier;

    /**
     * ambient and visible are ignored here, while Minecraft's instance keeps both flags.
     */
    public MobEffectInstance(Holder<MobEffect> effect, int duration, int amplifier, boolean ambient, boolean visible) {
        this.effect = effect; this.duration = duration; this.amplifier = amplifier;
    }

    public Holder<MobEffect> getEffect() { return effect; }
    public int getDuration() { return duration; }
    public int getAmplifier() { return amplifier; }

    public boolean tick(LivingEntity entity, Runnable onExpiration) {
        if (--duration > 0) return true;
        onExpiration.run();
        return false;
    }
}
