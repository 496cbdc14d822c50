/*
 * Defines a hostile bear mob that roars at a player target before attacking, then chases and
 * fights with melee. BearRoarGoal.start sets the shared isRoaring and roarTicks fields. tick
 * counts the roar down, and the attack goal and animation predicate both read the flag. A
 * per-player map of game times limits roars at the same player to one per 6000 ticks. GeckoLib
 * animations are picked from the roar flag and horizontal speed, with attack and roar also fired
 * as triggered one-shots.
 */
package com.tortemex.thenorthwildhunt.entity.custom;

import com.tortemex.thenorthwildhunt.entity.ModEntities;

import java.util.HashMap;
import java.util.UUID;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.loot.LootTable;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.AnimationState;
import software.bernie.geckolib.animation.PlayState;
import software.bernie.geckolib.animation.RawAnimation;
import software.bernie.geckolib.util.GeckoLibUtil;

public class BearEntity extends Animal implements GeoEntity {

    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
    /**
     * Read by both goals, tick and the animation predicate; set only in BearRoarGoal.start and
     * cleared in tick.
     */
    public boolean isRoaring = false;
    /**
     * Ticks since the current roar began; reset to 0 both when a roar starts and when it ends.
     */
    private int roarTicks = 0;
    /**
     * Maps a player's UUID to the game time of the last roar at that player, giving BearRoarGoal
     * its cooldown; held per bear instance in memory only.
     */
    private final HashMap<UUID, Long> roarMemory = new HashMap<>();

    public BearEntity(EntityType<? extends Animal> type, Level level) {
        super(type, level);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Mob.createMobAttributes()
                .add(Attributes.MAX_HEALTH, 50.0)
                .add(Attributes.ATTACK_DAMAGE, 20.0)
                .add(Attributes.MOVEMENT_SPEED, 0.25)
                .add(Attributes.FOLLOW_RANGE, 32.0)
                .add(Attributes.ARMOR, 4.0);
    }

    @Override
    protected ResourceKey<LootTable> getDefaultLootTable() {
        return ResourceKey.create(Registries.LOOT_TABLE,
                ResourceLocation.fromNamespaceAndPath("thenorthwildhunt", "entities/bear"));
    }

    /**
     * Returning false for every stack means no item is treated as this animal's food.
     */
    @Override public boolean isFood(ItemStack stack) { return false; }

    @Override
    protected void registerGoals() {
        this.goalSelector.addGoal(0, new FloatGoal(this));
        // Lower numbers win, so the roar is considered ahead of the attack; FloatGoal at 0 keeps
        // the bear swimming.
        this.goalSelector.addGoal(1, new BearRoarGoal(this));
        this.goalSelector.addGoal(2, new BearAttackGoal(this, 2.0D, true));
        this.goalSelector.addGoal(3, new RandomStrollGoal(this, 0.8D));
        this.goalSelector.addGoal(4, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.goalSelector.addGoal(5, new RandomLookAroundGoal(this));

        // Retaliation comes first, then players, then any other living entity.
        this.targetSelector.addGoal(1, new HurtByTargetGoal(this));
        this.targetSelector.addGoal(2, new NearestAttackableTargetGoal<>(this, Player.class, true));

        // Checks roughly every 10 ticks and needs line of sight but not reachability. It skips
        // other bears and any type whose string form contains one of the listed fish names.
        // Non-player targets never trigger the roar, since BearRoarGoal only accepts players.
        this.targetSelector.addGoal(3, new NearestAttackableTargetGoal<>(this, LivingEntity.class, 10, true, false, (e) ->
                e.getType() != ModEntities.BEAR.get() &&
                        !e.getType().toString().contains("squid") &&
                        !e.getType().toString().contains("cod") &&
                        !e.getType().toString().contains("salmon") &&
                        !e.getType().toString().contains("pufferfish") &&
                        !e.getType().toString().contains("tropical_fish")
        ));
    }

    @Override protected SoundEvent getAmbientSound() { return SoundEvents.POLAR_BEAR_AMBIENT; }
    @Override protected SoundEvent getHurtSound(DamageSource source) { return SoundEvents.POLAR_BEAR_HURT; }
    @Override protected SoundEvent getDeathSound() { return SoundEvents.POLAR_BEAR_DEATH; }
    
    @Override
    protected float getSoundVolume() {
        return 1.3f;
    }
    
    /**
     * Returns a constant, so every bear sound plays at the same lowered pitch.
     */
    @Override
    public float getVoicePitch() {
        return 0.8f;
    }

    @Override
    public AgeableMob getBreedOffspring(ServerLevel serverLevel, AgeableMob partner) {
        // Offspring come straight from the registered bear type; create can return null.
        return ModEntities.BEAR.get().create(serverLevel);
    }

    /**
     * The three looping states come from the predicate, while attack and roar play once and are
     * also registered as triggerable.
     */
    private static final RawAnimation IDLE = RawAnimation.begin().thenLoop("animation.bear.idle");
    private static final RawAnimation WALK = RawAnimation.begin().thenLoop("animation.bear.walk");
    private static final RawAnimation RUN = RawAnimation.begin().thenLoop("animation.bear.run");
    private static final RawAnimation ATTACK = RawAnimation.begin().thenPlay("animation.bear.attack");
    private static final RawAnimation ROAR = RawAnimation.begin().thenPlay("animation.bear.roar");

    @Override public AnimatableInstanceCache getAnimatableInstanceCache() { return cache; }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // The name "controller" must match the triggerAnim calls in doHurtTarget and BearRoarGoal;
        // 2 is the transition length in ticks.
        AnimationController<BearEntity> main = new AnimationController<>(this, "controller", 2, this::animationPredicate);
        main.triggerableAnim("attack", ATTACK);
        main.triggerableAnim("roar", ROAR);
        controllers.add(main);
    }

    /**
     * Roaring overrides movement. Otherwise squared horizontal speed above 0.04 (0.2 blocks per
     * tick) runs; any motion above 0.001 or active navigation walks. For example, velocity (0.15,
     * 0, 0.1) gives 0.0325, so walk.
     */
    private PlayState animationPredicate(AnimationState<BearEntity> state) {
        if (this.isRoaring) {
            state.setAndContinue(ROAR);
            return PlayState.CONTINUE;
        }
        double horizontalSpeed = this.getDeltaMovement().horizontalDistanceSqr();
        boolean isMoving = horizontalSpeed > 0.001 || this.getNavigation().isInProgress();
        if (isMoving) {
            if (horizontalSpeed > 0.04) state.setAndContinue(RUN);
            else state.setAndContinue(WALK);
        } else {
            state.setAndContinue(IDLE);
        }
        return PlayState.CONTINUE;
    }

    @Override
    public boolean doHurtTarget(Entity target) {
        // The attack animation fires only when the hit lands and the target is a living entity.
        boolean flag = super.doHurtTarget(target);
        if (flag) {
            if (target instanceof LivingEntity) {
                triggerAnim("controller", "attack");
            }
        }
        return flag;
    }

    @Override
    public void tick() {
        // super.tick runs the AI first, so a roar started this tick is already counted once.
        super.tick();
        if (this.isRoaring) {
            this.roarTicks++;
            // Navigation is stopped every roaring tick so the bear holds still for the whole roar.
            if (this.getNavigation().isInProgress()) {
                this.getNavigation().stop();
            }
            // The roar ends once roarTicks exceeds 40, about two seconds; the chase then resumes
            // at 2.0, matching the attack goal's speed.
            if (this.roarTicks > 40) {
                this.isRoaring = false;
                this.roarTicks = 0;
                LivingEntity target = this.getTarget();
                if (target != null) {
                    this.getNavigation().moveTo(target, 2.0D);
                }
            }
        }
    }

    /**
     * Sets no control flags, so it never blocks other goals through the goal selector; the shared
     * isRoaring flag is what holds the attack back.
     */
    static class BearRoarGoal extends Goal {
        private final BearEntity bear;
        public BearRoarGoal(BearEntity bear) { this.bear = bear; }
        @Override
        public boolean canUse() {
            LivingEntity target = bear.getTarget();
            if (target != null && !bear.isRoaring) {
                if (target instanceof Player player) {
                    UUID playerUUID = player.getUUID();
                    long currentTime = bear.level().getGameTime();
                    Long lastRoarTime = bear.roarMemory.get(playerUUID);
                    // The cooldown needs more than 6000 ticks since the last roar at this player:
                    // a roar at tick 1000 allows the next at tick 7001.
                    if (lastRoarTime == null || currentTime - lastRoarTime > 6000L) {
                        return true;
                    }
                }
            }
            return false;
        }
        @Override
        public void start() {
            LivingEntity target = bear.getTarget();
            // The target is checked again here; if it is no longer a player, nothing is set and
            // canContinueToUse ends the goal at once.
            if (target instanceof Player player) {
                bear.isRoaring = true;
                bear.roarTicks = 0;
                bear.roarMemory.put(player.getUUID(), bear.level().getGameTime());
                bear.getNavigation().stop();
                bear.triggerAnim("controller", "roar");
                bear.playSound(SoundEvents.POLAR_BEAR_WARNING, 2.0f, 0.8f);
            }
        }
        @Override
        public boolean canContinueToUse() {
            // The goal stays active until tick clears the flag after the roar runs out.
            return bear.isRoaring;
        }
    }

    /**
     * Uses speed 2.0 and keeps following unseen targets, as registered in registerGoals.
     */
    static class BearAttackGoal extends MeleeAttackGoal {
        private final BearEntity bear;
        public BearAttackGoal(BearEntity bear, double speedModifier, boolean followingTargetEvenIfNotSeen) {
            super(bear, speedModifier, followingTargetEvenIfNotSeen);
            this.bear = bear;
        }

        @Override
        public boolean canUse() {
            if (bear.isRoaring) return false;
            LivingEntity target = this.mob.getTarget();
            if (target != null && target.isAlive()) {
                // The melee logic is only consulted once a path to the target exists; unreachable
                // targets leave the goal idle.
                if (this.mob.getNavigation().createPath(target, 0) != null) {
                    return super.canUse();
                }
                return false;
            }
            return false;
        }

        // STOP ATTACKING IF ROARING STARTS
        @Override
        public boolean canContinueToUse() {
            // BearRoarGoal takes no control flags, so the selector would not interrupt this goal
            // for it; this check is what ends an ongoing attack.
            return !bear.isRoaring && super.canContinueToUse();
        }
    }

    @Override protected boolean shouldDropLoot() { return true; }
}
