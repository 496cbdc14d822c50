// Stand-in for Minecraft's SoundEvents: the vanilla sounds the mod plays, registered under minecraft:.
package net.minecraft.sounds;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public class SoundEvents {
    public static final Holder<SoundEvent> ARMOR_EQUIP_LEATHER = registerForHolder("item.armor.equip_leather");
    public static final SoundEvent COW_AMBIENT = register("entity.cow.ambient");
    public static final SoundEvent COW_DEATH = register("entity.cow.death");
    public static final SoundEvent COW_HURT = register("entity.cow.hurt");
    public static final SoundEvent GOAT_SCREAMING_HURT = register("entity.goat.screaming.hurt");
    public static final SoundEvent PARROT_AMBIENT = register("entity.parrot.ambient");
    public static final SoundEvent PARROT_DEATH = register("entity.parrot.death");
    public static final SoundEvent PARROT_HURT = register("entity.parrot.hurt");
    public static final SoundEvent POLAR_BEAR_AMBIENT = register("entity.polar_bear.ambient");
    public static final SoundEvent POLAR_BEAR_DEATH = register("entity.polar_bear.death");
    public static final SoundEvent POLAR_BEAR_HURT = register("entity.polar_bear.hurt");
    public static final SoundEvent POLAR_BEAR_WARNING = register("entity.polar_bear.warning");
    public static final SoundEvent TRIDENT_RETURN = register("item.trident.return");
    public static final Holder<SoundEvent> TRIDENT_THROW = registerForHolder("item.trident.throw");
    public static final SoundEvent WOLF_AMBIENT = register("entity.wolf.ambient");
    public static final SoundEvent WOLF_DEATH = register("entity.wolf.death");
    public static final SoundEvent WOLF_HURT = register("entity.wolf.hurt");

    private static SoundEvent register(String name) { return registerForHolder(name).value(); }

    private static Holder.Reference<SoundEvent> registerForHolder(String name) {
        ResourceLocation id = ResourceLocation.withDefaultNamespace(name);
        return Registry.registerForHolder(BuiltInRegistries.SOUND_EVENT, id, SoundEvent.createVariableRangeEvent(id));
    }
}
