/*
 * Runs a GeckoLib-animated owl that switches between two modes. In FLYING it uses flying path
 * navigation with gravity off; in WALKING it uses ground navigation with gravity on. A separate
 * perched flag holds it on ground navigation with no horizontal motion. Both navigators are built
 * once in createNavigation, and setFlying, setWalking and setPerched swap between them. Unless the
 * owl is perched, aiStep sets the mode each tick from onGround. The mode ordinal and the perched
 * flag are synced data written to NBT, and loading re-applies them through the setters so the
 * navigator and gravity match. Target goals send it to melee squirrels first, then rabbits.
 */
package com.tortemex.thenorthwildhunt.entity.custom;

import com.tortemex.thenorthwildhunt.entity.ModEntities;
import com.tortemex.thenorthwildhunt.entity.controls.OwlMoveControl;
import com.tortemex.thenorthwildhunt.entity.goals.PerchOnLeavesGoal;

import javax.annotation.Nullable;

import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomFlyingGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.navigation.FlyingPathNavigation;
import net.minecraft.world.entity.ai.navigation.GroundPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.animal.Rabbit;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.storage.loot.LootTable;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.AnimationState;
import software.bernie.geckolib.animation.PlayState;
import software.bernie.geckolib.animation.RawAnimation;
import software.bernie.geckolib.util.GeckoLibUtil;

/**
 * Owl — predator (hunts squirrels and rabbits) that alternates between:
 * - FLYING: airborne, flying pathfinding, no gravity
 * - WALKING: on the ground, ground pathfinding
 * - PERCHED: held still on ground navigation
 */
public class OwlEntity extends Animal implements GeoEntity {
    /**
     * STATE stores the ordinal of this enum, and saves keep it as a raw int, so reordering the
     * constants changes what existing saves mean.
     */
    public enum OwlState { FLYING, WALKING }

    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    private static final EntityDataAccessor<Integer> STATE =
            SynchedEntityData.defineId(OwlEntity.class, EntityDataSerializers.INT);
    private static final EntityDataAccessor<Boolean> PERCHED =
            SynchedEntityData.defineId(OwlEntity.class, EntityDataSerializers.BOOLEAN);

    /**
     * Both are created in createNavigation, which Mob's constructor calls, so they exist before
     * any mode setter runs; only one is assigned to navigation at a time.
     */
    private PathNavigation airNav;
    private PathNavigation groundNav;

    public OwlEntity(EntityType<? extends Animal> type, Level level) {
        super(type, level);
        // Replaced after super returns, so OwlMoveControl drives movement in both modes.
        this.moveControl = new OwlMoveControl(this);
    }

    @Override
    protected PathNavigation createNavigation(Level level) {
        this.groundNav = new GroundPathNavigation(this, level);
        this.airNav = new FlyingPathNavigation(this, level);
        ((FlyingPathNavigation)this.airNav).setCanFloat(true);
        // Ground navigation is the starting navigator, which matches the default WALKING state
        // defined below.
        return this.groundNav;
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);
        builder.define(STATE, OwlState.WALKING.ordinal());
        builder.define(PERCHED, false);
    }

    public boolean isPerched() {
        return this.entityData.get(PERCHED);
    }

    public void setPerched(boolean perch) {
        // Only perching forces ground navigation, gravity and zero velocity. Clearing the flag
        // changes neither navigator nor gravity, so the calling setter must set them.
        this.entityData.set(PERCHED, perch);
        if (perch) {
            // snap to ground navigation
            if (this.navigation != this.groundNav) this.navigation = this.groundNav;
            this.setNoGravity(false);
            this.setDeltaMovement(0, 0, 0);
        }
    }

    public OwlState getOwlState() {
        // Indexes values() with the stored int, so an out-of-range value from a save throws
        // ArrayIndexOutOfBoundsException.
        return OwlState.values()[this.entityData.get(STATE)];
    }

    /**
     * setFlying(false) means walking; setWalking(false), in contrast, does nothing at all.
     */
    public void setFlying(boolean flying) {
        if (flying) {
            this.entityData.set(STATE, OwlState.FLYING.ordinal());
            if (this.navigation != this.airNav) this.navigation = this.airNav;
            setPerched(false);
            this.setNoGravity(true);
        } else {
            setWalking(true);
        }
    }

    public void setWalking(boolean walking) {
        if (walking) {
            this.entityData.set(STATE, OwlState.WALKING.ordinal());
            if (this.navigation != this.groundNav) this.navigation = this.groundNav;
            setPerched(false);
            this.setNoGravity(false);
        }
    }

    @Nullable
    @Override
    public SpawnGroupData finalizeSpawn(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType reason, @Nullable SpawnGroupData spawnData) {
        // Mode is chosen before super runs. With a sea level of 63, a spawn at y 74 starts flying
        // and one at y 73 starts walking.
        if (this.getY() > level.getLevel().getSeaLevel() + 10) this.setFlying(true);
        else this.setWalking(true);
        return super.finalizeSpawn(level, difficulty, reason, spawnData);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Mob.createMobAttributes()
                .add(Attributes.MAX_HEALTH, 20.0)
                .add(Attributes.MOVEMENT_SPEED, 0.25)
                .add(Attributes.ATTACK_DAMAGE, 6.0)
                .add(Attributes.FOLLOW_RANGE, 32.0);
    }

    @Override
    protected ResourceKey<LootTable> getDefaultLootTable() {
        return ResourceKey.create(Registries.LOOT_TABLE,
                ResourceLocation.fromNamespaceAndPath("thenorthwildhunt", "entities/owl"));
    }

    @Override
    public boolean isFood(ItemStack stack) { return false; }

    @Override
    protected void registerGoals() {
        this.goalSelector.addGoal(0, new FloatGoal(this));
        // The attack moves at 4.0 times speed, four times the 1.0 used by the stroll and fly
        // goals.
        this.goalSelector.addGoal(1, new MeleeAttackGoal(this, 4.0, true));
        this.goalSelector.addGoal(2, new PerchOnLeavesGoal(this));
        this.goalSelector.addGoal(3, new WaterAvoidingRandomFlyingGoal(this, 1.0D));
        this.goalSelector.addGoal(4, new WaterAvoidingRandomStrollGoal(this, 1.0D));
        this.goalSelector.addGoal(5, new LookAtPlayerGoal(this, Player.class, 8.0f));
        this.goalSelector.addGoal(6, new RandomLookAroundGoal(this));

        // The true flag means a target must be visible; squirrels at priority 1 are picked before
        // rabbits.
        this.targetSelector.addGoal(1, new NearestAttackableTargetGoal<>(this, SquirrelEntity.class, true));
        this.targetSelector.addGoal(2, new NearestAttackableTargetGoal<>(this, Rabbit.class, true));
    }

    @Override
    protected SoundEvent getAmbientSound() { return SoundEvents.PARROT_AMBIENT; }

    @Override
    protected SoundEvent getHurtSound(DamageSource source) { return SoundEvents.PARROT_HURT; }

    @Override
    protected SoundEvent getDeathSound() { return SoundEvents.PARROT_DEATH; }

    @Override
    protected float getSoundVolume() { return 1.0f; }

    @Override
    public float getVoicePitch() { return 0.7f; }

    /**
     * Always false, so the owl takes no fall damage from any height.
     */
    @Override
    public boolean causeFallDamage(float distance, float damageMultiplier, DamageSource source) { return false; }

    @Override
    public AgeableMob getBreedOffspring(ServerLevel serverLevel, AgeableMob partner) {
        // The partner is ignored; create may return null, and that null is passed on unchanged.
        return ModEntities.OWL.get().create(serverLevel);
    }

    // Animations
    private static final RawAnimation IDLE = RawAnimation.begin().thenLoop("animation.owl.idle");
    private static final RawAnimation FLY = RawAnimation.begin().thenLoop("animation.owl.fly");
    private static final RawAnimation WALK = RawAnimation.begin().thenLoop("animation.owl.walk");
    private static final RawAnimation ATTACK = RawAnimation.begin().thenPlay("animation.owl.attack");

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() { return cache; }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        AnimationController<OwlEntity> main = new AnimationController<>(this, "controller", 2, this::animationPredicate);
        main.triggerableAnim("attack", ATTACK);
        controllers.add(main);
    }

    private PlayState animationPredicate(AnimationState<OwlEntity> state) {
        // The threshold is squared: 1e-6 is about 0.001 blocks per tick, so almost any drift
        // counts as moving.
        boolean moving = this.getDeltaMovement().horizontalDistanceSqr() > 1e-6D || this.getNavigation().isInProgress();
        // Perched is checked first, so a perched owl in mid-air shows IDLE. Otherwise being off
        // the ground alone picks FLY, whatever the stored mode is.
        if (this.isPerched()) state.setAndContinue(IDLE);
        else if (!this.onGround()) state.setAndContinue(FLY);
        else state.setAndContinue(moving ? WALK : IDLE);
        return PlayState.CONTINUE;
    }

    // Switch modes based on whether the owl is on the ground
    @Override
    public void aiStep() {
        // Runs after super.aiStep, so onGround and velocity reflect this tick's movement.
        super.aiStep();
        if (this.isPerched()) {
            // don't move horizontally while perched
            this.setDeltaMovement(0, this.getDeltaMovement().y, 0);
            return;
        }

        // The setters run only when the mode changes, not every tick. A walking owl knocked into
        // the air switches to flying with gravity off and stays aloft until its movement brings it
        // back to the ground.
        if (!this.onGround()) {
            if (this.getOwlState() != OwlState.FLYING) setFlying(true);
        } else {
            if (this.getOwlState() != OwlState.WALKING) setWalking(true);
        }
    }

    @Override
    public void addAdditionalSaveData(CompoundTag tag) {
        super.addAdditionalSaveData(tag);
        // The raw ordinal is saved; getOwlState turns it back into an enum.
        tag.putInt("OwlState", this.entityData.get(STATE));
        tag.putBoolean("Perched", this.entityData.get(PERCHED));
    }

    @Override
    public void readAdditionalSaveData(CompoundTag tag) {
        super.readAdditionalSaveData(tag);
        // Both values are written straight into entity data, skipping the setters; the block below
        // then re-applies them so the navigator and gravity match. A perched owl keeps its loaded
        // mode value but uses ground navigation.
        if (tag.contains("OwlState")) this.entityData.set(STATE, tag.getInt("OwlState"));
        if (tag.contains("Perched")) this.entityData.set(PERCHED, tag.getBoolean("Perched"));
        // enforce navigation based on saved state
        if (this.isPerched()) setPerched(true);
        else {
            if (this.getOwlState() == OwlState.FLYING) setFlying(true);
            else setWalking(true);
        }
    }

    // Forces takeoff
    public void takeOff() {
        // Also clears the perched flag and turns gravity off, so the owl leaves a perch at once.
        setFlying(true);
    }

    // Lands and perches; walking mode first, since it clears the perch flag
    public void landAndPerch() {
        setWalking(true);
        // Ends in WALKING mode, perched, on ground navigation, with gravity on and zero velocity.
        setPerched(true);
    }
}
