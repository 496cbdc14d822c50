/*
 * Defines a passive deer whose sex is held in a synced entity-data flag. The flag is randomised in
 * finalizeSpawn and saved to and loaded from NBT, and canMate uses it so only a female and a male
 * can pair. The deer flees players and timber wolves, panics when hurt, and otherwise wanders. A
 * GeckoLib controller picks idle, walk or run from horizontal speed and navigation state.
 */
package com.tortemex.thenorthwildhunt.entity.custom;

import com.tortemex.thenorthwildhunt.entity.ModEntities;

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
import net.minecraft.world.entity.ai.goal.AvoidEntityGoal;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.PanicGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.animal.Animal;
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

public class DeerEntity extends Animal implements GeoEntity {

    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
    /**
     * Synced from server to clients; the value lives in entityData, not in a field, and is written
     * through setFemale.
     */
    private static final EntityDataAccessor<Boolean> IS_FEMALE =
            SynchedEntityData.defineId(DeerEntity.class, EntityDataSerializers.BOOLEAN);

    public DeerEntity(EntityType<? extends Animal> type, Level level) {
        super(type, level);
    }

    // Standard synced data definition
    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);
        // The entry must be defined here before isFemale or setFemale can use it; the default
        // false means male until spawn setup or loading sets it.
        builder.define(IS_FEMALE, false);
    }

    public boolean isFemale() {
        return this.entityData.get(IS_FEMALE);
    }

    public void setFemale(boolean female) {
        this.entityData.set(IS_FEMALE, female);
    }

    @Override
    public @Nullable SpawnGroupData finalizeSpawn(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType reason, @Nullable SpawnGroupData spawnData) {
        SpawnGroupData data = super.finalizeSpawn(level, difficulty, reason, spawnData);
        // The parent result is kept and returned unchanged; only the sex is added, with an even
        // chance each way.
        this.setFemale(this.random.nextBoolean());
        return data;
    }

    // Data persistence
    @Override
    public void addAdditionalSaveData(CompoundTag tag) {
        super.addAdditionalSaveData(tag);
        // The key must match the one read in readAdditionalSaveData.
        tag.putBoolean("IsFemale", this.isFemale());
    }

    @Override
    public void readAdditionalSaveData(CompoundTag tag) {
        super.readAdditionalSaveData(tag);
        // A tag without the key leaves the current value, so older saves keep the synced default.
        if (tag.contains("IsFemale")) {
            this.setFemale(tag.getBoolean("IsFemale"));
        }
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Mob.createMobAttributes()
                .add(Attributes.MAX_HEALTH, 20.0)
                .add(Attributes.MOVEMENT_SPEED, 0.32)
                .add(Attributes.FOLLOW_RANGE, 24.0);
    }

    @Override
    protected ResourceKey<LootTable> getDefaultLootTable() {
        return ResourceKey.create(Registries.LOOT_TABLE,
                ResourceLocation.fromNamespaceAndPath("thenorthwildhunt", "entities/deer"));
    }

    /**
     * No item counts as food for this deer.
     */
    @Override public boolean isFood(ItemStack stack) { return false; }

    @Override
    protected void registerGoals() {
        this.goalSelector.addGoal(0, new FloatGoal(this));
        // Flees players within 12 blocks at 1.6 speed, using 2.0 when they are close.
        this.goalSelector.addGoal(1, new AvoidEntityGoal<>(this, Player.class, 12.0F, 1.6D, 2.0D));
        // Wolves are noticed farther off (16 blocks) and fled faster than players; lower priority
        // numbers run first.
        this.goalSelector.addGoal(2, new AvoidEntityGoal<>(this, TimberWolfEntity.class, 16.0F, 1.8D, 2.4D));
        // Runs at 1.6 speed after taking damage.
        this.goalSelector.addGoal(3, new PanicGoal(this, 1.6D));
        this.goalSelector.addGoal(4, new RandomStrollGoal(this, 1.0D));
        this.goalSelector.addGoal(5, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.goalSelector.addGoal(6, new RandomLookAroundGoal(this));
    }

    @Override protected SoundEvent getAmbientSound() { return SoundEvents.COW_AMBIENT; }
    @Override protected SoundEvent getHurtSound(DamageSource source) { return SoundEvents.GOAT_SCREAMING_HURT; }
    @Override protected SoundEvent getDeathSound() { return SoundEvents.COW_DEATH; }

    @Override
    protected float getSoundVolume() { return 1.0f; }

    @Override
    public float getVoicePitch() { return 0.9f; }

    @Override
    public boolean canMate(Animal other) {
        // A deer never mates with itself or another species; a pair needs exactly one female, so
        // two males or two females return false.
        if (other == this) return false;
        if (other instanceof DeerEntity otherDeer) {
            return this.isFemale() != otherDeer.isFemale();
        }
        return false;
    }

    @Override
    public AgeableMob getBreedOffspring(ServerLevel serverLevel, AgeableMob partner) {
        // create may return null, so the sex is only set on a real baby; it is drawn from the
        // level's random source, not from the parents.
        DeerEntity baby = ModEntities.DEER.get().create(serverLevel);
        if (baby != null) {
            baby.setFemale(serverLevel.random.nextBoolean());
        }
        return baby;
    }

    private static final RawAnimation IDLE = RawAnimation.begin().thenLoop("animation.deer.idle");
    private static final RawAnimation WALK = RawAnimation.begin().thenLoop("animation.deer.walk");
    private static final RawAnimation RUN = RawAnimation.begin().thenLoop("animation.deer.run");

    @Override public AnimatableInstanceCache getAnimatableInstanceCache() { return cache; }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // One controller named "controller" with a 2-tick transition, and no triggerable
        // animations, unlike the bear.
        AnimationController<DeerEntity> main = new AnimationController<>(this, "controller", 2, this::animationPredicate);
        controllers.add(main);
    }

    private PlayState animationPredicate(AnimationState<DeerEntity> state) {
        double horizontalSpeed = this.getDeltaMovement().horizontalDistanceSqr();
        // The walk threshold is 0.01, higher than the bear's 0.001, so slight drift counts as idle
        // unless navigation is running. For example, squared speed 0.005 with no path stays idle,
        // 0.02 walks and 0.05 runs.
        boolean isMoving = horizontalSpeed > 0.01 || this.getNavigation().isInProgress();

        if (isMoving) {
            if (horizontalSpeed > 0.04) state.setAndContinue(RUN);
            else state.setAndContinue(WALK);
        } else {
            state.setAndContinue(IDLE);
        }
        return PlayState.CONTINUE;
    }

    /**
     * Returning true lets the deer drop its loot table when it dies.
     */
    @Override protected boolean shouldDropLoot() { return true; }
}
