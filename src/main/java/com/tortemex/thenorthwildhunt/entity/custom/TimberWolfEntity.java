/*
 * Implements a wild, untameable wolf mob that extends the vanilla wolf and is drawn with GeckoLib
 * animations. registerGoals replaces all inherited AI with its own attack, panic, wander and look
 * goals. Its target goals aim at players and at most other living mobs. On the server, aiStep
 * starts random night howls and plays a growl when a target is first acquired. The isHowling flag
 * is shared state: aiStep and the animation predicate both set and clear it, while the attack
 * goal, the panic goal and doHurtTarget all stand down while it is true. Attack and howl
 * animations are started by name through the single controller named "controller".
 */
package com.tortemex.thenorthwildhunt.entity.custom;

import com.tortemex.thenorthwildhunt.ModItems;
import com.tortemex.thenorthwildhunt.curios.backpack.BackpackEffectsHandler;
import com.tortemex.thenorthwildhunt.entity.ModEntities;
import com.tortemex.thenorthwildhunt.sound.ModSounds;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.PanicGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.animal.Wolf;
import net.minecraft.world.entity.player.Player;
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

public class TimberWolfEntity extends Wolf implements GeoEntity {

    /**
     * Per-instance GeckoLib animation state, handed out by getAnimatableInstanceCache.
     */
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
    /**
     * Game tick before which no new howl may start; at 0 the first howl of a night depends only on
     * the random roll.
     */
    private long nextHowlTime = 0;
    /**
     * Whether the growl has already been played for the current target; it is reset only when the
     * target becomes null.
     */
    private boolean hasAggroed = false;
    /**
     * While true, the attack goal, the panic goal and doHurtTarget all refuse to act.
     */
    private boolean isHowling = false;
    /**
     * Game tick at which aiStep clears isHowling again.
     */
    private long howlEndTime = 0;

    public TimberWolfEntity(EntityType<? extends Wolf> type, Level level) {
        super(type, level);
    }

    public boolean isHowling() {
        return isHowling;
    }

    public void setHowling(boolean howling) {
        this.isHowling = howling;
    }

    /**
     * Starts from the vanilla wolf attributes; each add here replaces the wolf value for the same
     * attribute.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Wolf.createAttributes()
                .add(Attributes.MAX_HEALTH, 24.0D)
                .add(Attributes.ATTACK_DAMAGE, 5.0D)
                .add(Attributes.MOVEMENT_SPEED, 0.35D)
                .add(Attributes.FOLLOW_RANGE, 32.0D); // Wider aggro range!
    }

    @Override
    protected ResourceKey<LootTable> getDefaultLootTable() {
        // Resolves to the thenorthwildhunt:entities/timber_wolf loot table.
        return ResourceKey.create(
                Registries.LOOT_TABLE,
                ResourceLocation.fromNamespaceAndPath(
                        "thenorthwildhunt",
                        "entities/timber_wolf"
                )
        );
    }

    @Override
    protected boolean shouldDropLoot() {
        // Returning true unconditionally drops loot whatever the base class would have decided.
        return true;
    }

    @Override
    protected void registerGoals() {
        // The goal -> true predicate matches every goal, so all goals registered by the Wolf
        // superclass are removed and only the goals below run.
        this.goalSelector.removeAllGoals(goal -> true);
        this.targetSelector.removeAllGoals(goal -> true);

        // A lower number means a higher priority, so attacking at 1 outranks panicking at 2, and
        // floating at 0 outranks both.
        this.goalSelector.addGoal(0, new FloatGoal(this));
        this.goalSelector.addGoal(1, new TimberWolfAttackGoal(this, 1.6D, true));
        this.goalSelector.addGoal(2, new TimberWolfPanicGoal(this, 1.6D));
        this.goalSelector.addGoal(3, new RandomStrollGoal(this, 0.9D));
        this.goalSelector.addGoal(4, new LookAtPlayerGoal(this, LivingEntity.class, 8.0F));
        this.goalSelector.addGoal(5, new RandomLookAroundGoal(this));

        // setAlertOthers makes nearby mobs of this type also target whoever hurt this wolf.
        this.targetSelector.addGoal(1, new HurtByTargetGoal(this).setAlertOthers());
        // Players are checked with interval 10 and must be seen (mustSee true). In daytime a
        // player whose equipped backpack is the wolf backpack is ignored. At night, or with no
        // matching backpack, the predicate returns true and the player is a valid target.
        this.targetSelector.addGoal(2, new NearestAttackableTargetGoal<>(this, Player.class, 10, true, false, player -> {
            if (player instanceof Player p && p.level().isDay()) {
                return !BackpackEffectsHandler.getEquippedBackpack(p)
                        .map(stack -> stack.is(ModItems.WOLF_BACKPACK.get()))
                        .orElse(false);
            }
            return true;
        }));
        // Custom NearestAttackableTargetGoal for "all mobs except other timber wolves"
        this.targetSelector.addGoal(3, new NearestAttackableTargetGoal<>(this, LivingEntity.class, 10, true, false, e ->
                !(e instanceof Player) && e.getType() != ModEntities.TIMBER_WOLF.get()
                        &&
                        // Exclude squids and fish (by type name)
                        !e.getType().toString().contains("squid")
                        && !e.getType().toString().contains("cod")
                        && !e.getType().toString().contains("salmon")
                        && !e.getType().toString().contains("pufferfish")
                        && !e.getType().toString().contains("tropical_fish")
        ));

    }

    @Override
    public InteractionResult mobInteract(Player player, InteractionHand hand) {
        // Returning PASS handles no interaction here, so players cannot feed, tame or sit it
        // through this method.
        return InteractionResult.PASS;
    }

    @Override
    public boolean isTame() {
        // Always false, so every tame check inherited from Wolf treats this mob as wild.
        return false;
    }

    @Override
    public boolean isAngryAt(LivingEntity target) {
        // Any player counts as a target of anger; other entities fall back to the wolf's own rule.
        return target instanceof Player || super.isAngryAt(target);
    }

    @Override
    public boolean wantsToAttack(LivingEntity target, LivingEntity owner) {
        // Players are always acceptable targets, whatever owner is passed in; for everything else
        // the wolf's own rule decides.
        if (target instanceof Player) return true;
        return super.wantsToAttack(target, owner);
    }

    @Override
    protected SoundEvent getAmbientSound() {
        return SoundEvents.WOLF_AMBIENT;
    }

    @Override
    protected SoundEvent getHurtSound(DamageSource source) {
        return SoundEvents.WOLF_HURT;
    }

    @Override
    protected SoundEvent getDeathSound() {
        return SoundEvents.WOLF_DEATH;
    }

    @Override
    public void playAmbientSound() {
        SoundEvent soundevent = this.getAmbientSound();
        if (soundevent != null) {
            float volume = this.getSoundVolume();
            float pitch = this.getVoicePitch();
            this.playSound(soundevent, volume, pitch);
        }
    }

    @Override
    protected void playHurtSound(DamageSource source) {
        SoundEvent soundevent = this.getHurtSound(source);
        if (soundevent != null) {
            float volume = this.getSoundVolume();
            float pitch = this.getVoicePitch() ;
            this.playSound(soundevent, volume, pitch);
        }
    }

    @Override
    protected void playDeathSound() {
        SoundEvent soundevent = this.getDeathSound();
        if (soundevent != null) {
            float volume = this.getSoundVolume();
            float pitch = this.getVoicePitch();
            this.playSound(soundevent, volume, pitch);
        }
    }

    /**
     * Gives a pitch between 0.5 and 0.7, for example 0.6 when nextFloat returns 0.5, so every
     * sound played through the overrides above sounds deeper.
     */
    public float getVoicePitch() {
        return 0.5F + this.random.nextFloat() * 0.2F;
    }

    protected float getSoundVolume() {
        // Every ambient, hurt and death sound is played at this fixed volume.
        return 1.2F;
    }

    @Override
    public Wolf getBreedOffspring(ServerLevel serverLevel, AgeableMob partner) {
        // Breeding always produces a new timber wolf, whatever the partner is.
        return ModEntities.TIMBER_WOLF.get().create(serverLevel);
    }

    @Override
    public void aiStep() {
        super.aiStep();

        // Howling and growling run only on the server; on the client the flag is kept by the
        // animation predicate instead.
        if (!level().isClientSide) {
            long gameTime = level().getGameTime();
            // Once the cooldown has passed at night, each tick has a 1 in 200 chance to start a
            // howl. The howl then blocks the next one for 2400 ticks and holds isHowling for 80
            // ticks.
            if (level().isNight() && gameTime > nextHowlTime && this.getRandom().nextInt(200) == 0) {
                setHowling(true);
                playSound(ModSounds.TIMBER_WOLF_HOWL.get(), 1.0F, 1.0F);
                // The "howl" name must match the triggerable animation registered on "controller"
                // in registerControllers.
                triggerAnim("controller", "howl");
                nextHowlTime = gameTime + 2400;
                howlEndTime = gameTime + 80;
            }
            // Stop howling at end of animation
            if (isHowling && gameTime >= howlEndTime) {
                setHowling(false);
            }

            // Only aggro growl ONCE per aggro event!
            if (!hasAggroed && this.getTarget() != null) {
                playSound(ModSounds.TIMBER_WOLF_GROWL.get(), 1.0F, 1.0F);
                hasAggroed = true;
            } else if (this.getTarget() == null) {
                hasAggroed = false;
            }
        }
    }

    /**
     * IDLE, WALK and RUN loop; ATTACK and HOWL play once and are registered as triggerable
     * animations.
     */
    private static final RawAnimation IDLE = RawAnimation.begin().thenLoop("animation.timberwolf.idle");
    private static final RawAnimation WALK = RawAnimation.begin().thenLoop("animation.timberwolf.walk");
    private static final RawAnimation RUN = RawAnimation.begin().thenLoop("animation.timberwolf.run");
    private static final RawAnimation ATTACK = RawAnimation.begin().thenPlay("animation.timberwolf.attack");
    private static final RawAnimation HOWL = RawAnimation.begin().thenPlay("animation.timberwolf.howl");

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // The name "controller" must match the triggerAnim calls; 2 is the transition length in
        // ticks.
        AnimationController<TimberWolfEntity> main = new AnimationController<>(this, "controller", 2, this::animationPredicate);
        main.triggerableAnim("attack", ATTACK);
        main.triggerableAnim("howl", HOWL);
        controllers.add(main);
    }

    /**
     * While the howl animation is still running, keeps isHowling true. Otherwise it picks a loop
     * from squared horizontal speed: above 0.04 runs, above 0.01 or with active navigation walks,
     * else idles. For example, a speed of 0.15 gives 0.0225, which walks.
     */
    private PlayState animationPredicate(AnimationState<TimberWolfEntity> state) {
        AnimationController<?> controller = state.getController();

        if (controller.getCurrentAnimation() != null && "animation.timberwolf.howl".equals(controller.getCurrentAnimation().animation().name()) && !controller.hasAnimationFinished()) {
            setHowling(true);
            return PlayState.CONTINUE;
        }

        // Clears the flag as soon as the howl animation is over, independently of aiStep's 80-tick
        // timer.
        if (isHowling()) setHowling(false);

        double horizontalSpeed = this.getDeltaMovement().horizontalDistanceSqr();
        boolean isMoving = horizontalSpeed > 0.01 || this.getNavigation().isInProgress();

        if (isMoving) {
            if (horizontalSpeed > 0.04) {
                state.setAndContinue(RUN);
            } else {
                state.setAndContinue(WALK);
            }
        } else {
            state.setAndContinue(IDLE);
        }

        return PlayState.CONTINUE;
    }

    /**
     * A melee goal that yields while the wolf howls, and marks the wolf aggressive between start
     * and stop.
     */
    static class TimberWolfAttackGoal extends MeleeAttackGoal {
        private final TimberWolfEntity wolf;

        public TimberWolfAttackGoal(TimberWolfEntity wolf, double speedModifier, boolean useLongMemory) {
            super(wolf, speedModifier, useLongMemory);
            this.wolf = wolf;
        }

        @Override
        public boolean canUse() {
            if (wolf.isHowling()) return false;
            LivingEntity target = this.mob.getTarget();
            if (target == null || !target.isAlive()) return false;
            // If no path to the target can be built, the goal is not used, which leaves room for
            // lower-priority goals.
            if (mob.getNavigation().createPath(target, 0) == null) return false;
            return super.canUse();
        }

        @Override
        public boolean canContinueToUse() {
            return !wolf.isHowling() && super.canContinueToUse();
        }

        @Override
        public void start() {
            super.start();
            wolf.setAggressive(true);
        }

        @Override
        public void stop() {
            super.stop();
            wolf.setAggressive(false);
        }
    }

    /**
     * Panic flight is suppressed for as long as the wolf is howling.
     */
    static class TimberWolfPanicGoal extends PanicGoal {
        private final TimberWolfEntity wolf;

        public TimberWolfPanicGoal(TimberWolfEntity wolf, double speedModifier) {
            super(wolf, speedModifier);
            this.wolf = wolf;
        }

        @Override
        public boolean canUse() {
            return !wolf.isHowling() && super.canUse();
        }

        @Override
        public boolean canContinueToUse() {
            return !wolf.isHowling() && super.canContinueToUse();
        }
    }

    @Override
    public boolean doHurtTarget(Entity target) {
        // No melee damage is dealt during a howl.
        if (isHowling) return false;
        boolean flag = super.doHurtTarget(target);
        // Only a hit that succeeds on a living target triggers the attack animation and the bite
        // sound; passing a null player lets every nearby player hear it.
        if (flag && target instanceof LivingEntity) {
            triggerAnim("controller", "attack");
            level().playSound(null, this.getX(), this.getY(), this.getZ(),
                    ModSounds.TIMBER_WOLF_BITE.get(), this.getSoundSource(), 1.0F, 1.0F);
        }
        return flag;
    }
}
