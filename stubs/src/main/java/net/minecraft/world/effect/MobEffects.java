// Stand-in for Minecraft's MobEffects: the effects the mod uses.
package net.minecraft.world.effect;

import net.minecraft.core.Holder;

public class MobEffects {
    public static final Holder<MobEffect> DIG_SPEED = Holder.direct(new MobEffect());
}
