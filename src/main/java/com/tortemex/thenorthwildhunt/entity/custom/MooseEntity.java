/*
 * Runs a GeckoLib-animated moose whose behaviour depends on a synced female flag. The flag is
 * picked at random on spawn and for each bred calf, and it is saved to and loaded from NBT. Each
 * time it is set on the server, both goal selectors are cleared and registerGoals runs again:
 * females get a goal to avoid players, while males get melee attack, retaliation and
 * DefendFemalesGoal. Only a male and a female moose can mate. The animation predicate chooses run,
 * walk or idle from horizontal speed, and a melee hit that lands plays the one-shot attack
 * animation on the same controller.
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
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.AvoidEntityGoal;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.TargetGoal;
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

public class MooseEntity extends Animal implements GeoEntity {

    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
    /**
     * Tracked so the client can read the sex too; it defaults to false in defineSynchedData, so
     * every moose is male until setFemale is called.
     */
    private static final EntityDataAccessor<Boolean> IS_FEMALE =
            SynchedEntityData.defineId(MooseEntity.class, EntityDataSerializers.BOOLEAN);

    public MooseEntity(EntityType<? extends Animal> type, Level level) {
        super(type, level);
    }

    // ===================== Synched female data =====================

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);
        builder.define(IS_FEMALE, false);
    }

    public boolean isFemale() {
        return this.entityData.get(IS_FEMALE);
    }

    /**
     * Setting the flag on the client only updates the value; goals are rebuilt only on the server.
     */
    public void setFemale(boolean female) {
        this.entityData.set(IS_FEMALE, female);
        // Goals were registered in Mob's constructor, before the sex was known: register them again
        if (!level().isClientSide) {
            // The always-true predicate removes every goal, FloatGoal included, before
            // registerGoals adds the set again, so calling setFemale more than once never stacks
            // duplicate goals.
            this.goalSelector.removeAllGoals(goal -> true);
            this.targetSelector.removeAllGoals(goal -> true);
            registerGoals();
        }
    }

    @Nullable
    @Override
    public SpawnGroupData finalizeSpawn(ServerLevelAccessor level, DifficultyInstance difficulty,
                                        MobSpawnType reason, @Nullable SpawnGroupData spawnData) {
        SpawnGroupData data = super.finalizeSpawn(level, difficulty, reason, spawnData);
        // Runs after super, so the base spawn setup is finished first; each sex has a one-in-two
        // chance, and super's spawn data is returned unchanged.
        setFemale(random.nextBoolean());
        return data;
    }

    @Override
    public void addAdditionalSaveData(CompoundTag tag) {
        super.addAdditionalSaveData(tag);
        tag.putBoolean("IsFemale", isFemale());
    }

    @Override
    public void readAdditionalSaveData(CompoundTag tag) {
        super.readAdditionalSaveData(tag);
        // Tags without the key leave the default male flag and skip the goal rebuild.
        if (tag.contains("IsFemale")) setFemale(tag.getBoolean("IsFemale"));
    }

    // ===================== Stats / Loot =====================

    public static AttributeSupplier.Builder createAttributes() {
        return Mob.createMobAttributes()
                .add(Attributes.MAX_HEALTH, 40.0)
                .add(Attributes.ATTACK_DAMAGE, 12.0)
                .add(Attributes.MOVEMENT_SPEED, 0.3)
                .add(Attributes.FOLLOW_RANGE, 24.0)
                .add(Attributes.ARMOR, 2.0);
    }

    @Override
    protected ResourceKey<LootTable> getDefaultLootTable() {
        return ResourceKey.create(Registries.LOOT_TABLE,
                ResourceLocation.fromNamespaceAndPath("thenorthwildhunt", "entities/moose"));
    }

    @Override
    public boolean isFood(ItemStack stack) {
        // No item counts as food, so players can never feed a moose to start breeding.
        return false;
    }

    // ===================== Goals =====================

    @Override
    protected void registerGoals() {
        // Both sexes: float in water
        this.goalSelector.addGoal(0, new FloatGoal(this));

        // When Mob's constructor first calls this, the flag still holds its default false, so male
        // goals are installed until setFemale replaces them.
        if (isFemale()) {
            // Females stay calmer: avoid players.
            this.goalSelector.addGoal(1, new AvoidEntityGoal<>(this, Player.class, 12.0f, 1.6, 2.0));
        } else {
            // Males are aggressive: melee attack their target.
            this.goalSelector.addGoal(1, new MeleeAttackGoal(this, 1.6, true));
        }

        // Both priority-1 goals outrank strolling, so fleeing or attacking interrupts wandering.
        this.goalSelector.addGoal(2, new RandomStrollGoal(this, 1.0));
        this.goalSelector.addGoal(3, new LookAtPlayerGoal(this, Player.class, 10.0f));
        this.goalSelector.addGoal(4, new RandomLookAroundGoal(this));

        // Only males get targeting goals; retaliation at priority 1 comes before defending females
        // at 2.
        if (!isFemale()) {
            // Males retaliate when hurt and defend nearby females who get attacked.
            this.targetSelector.addGoal(1, new HurtByTargetGoal(this));
            this.targetSelector.addGoal(2, new DefendFemalesGoal(this));
        }
    }

    // ===================== Sounds =====================

    @Override
    protected SoundEvent getAmbientSound() {
        return SoundEvents.COW_AMBIENT;
    }

    @Override
    protected SoundEvent getHurtSound(DamageSource source) {
        // A null player in playSound sends the scream to every nearby listener; its pitch falls
        // between 0.8 and 1.2, and the cow hurt sound is still returned and played as well.
        if (isFemale()) {
            // Females also let out a loud goat scream.
            level().playSound(null, getX(), getY(), getZ(),
                    SoundEvents.GOAT_SCREAMING_HURT, getSoundSource(),
                    2.0f, 0.8f + random.nextFloat() * 0.4f);
        }
        return SoundEvents.COW_HURT;
    }

    @Override
    protected SoundEvent getDeathSound() {
        return SoundEvents.COW_DEATH;
    }

    @Override
    protected float getSoundVolume() {
        return 1.2f;
    }

    @Override
    public float getVoicePitch() {
        // The fixed 0.4 pitch replaces the usual random variation, so every cow sound plays lower.
        return 0.4f;
    }

    // ===================== Breeding =====================

    @Override
    public boolean canMate(Animal other) {
        // The result depends only on the two flags: male with female gives true, two males or two
        // females give false, and any non-moose gives false.
        if (other == this) return false;
        if (other instanceof MooseEntity moose) {
            // Males only breed with females and vice versa.
            return this.isFemale() != moose.isFemale();
        }
        return false;
    }

    @Override
    public AgeableMob getBreedOffspring(ServerLevel serverLevel, AgeableMob partner) {
        // create may return null; the null is then returned to the breeding code as is.
        MooseEntity baby = ModEntities.MOOSE.get().create(serverLevel);
        if (baby != null) {
            baby.setFemale(serverLevel.random.nextBoolean());
        }
        return baby;
    }

    // ===================== GeckoLib animations =====================

    private static final RawAnimation IDLE = RawAnimation.begin().thenLoop("animation.moose.idle");
    private static final RawAnimation WALK = RawAnimation.begin().thenLoop("animation.moose.walk");
    private static final RawAnimation RUN  = RawAnimation.begin().thenLoop("animation.moose.run");
    private static final RawAnimation ATTACK = RawAnimation.begin().thenPlay("animation.moose.attack");

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // The name "controller" must match the name used in triggerAnim; 2 is the blend time in
        // ticks between animations.
        AnimationController<MooseEntity> main = new AnimationController<>(this, "controller", 2, this::animationPredicate);
        main.triggerableAnim("attack", ATTACK);
        controllers.add(main);
    }

    private PlayState animationPredicate(AnimationState<MooseEntity> state) {
        // The value is squared: 0.01 is 0.1 blocks per tick and 0.04 is 0.2. For example, a
        // velocity of (0.15, 0, 0) gives 0.0225, which is over 0.01 but not over 0.04, so WALK
        // plays.
        double horizontalSpeed = this.getDeltaMovement().horizontalDistanceSqr();
        // An active path counts as moving even at near-zero speed, so WALK plays instead of IDLE.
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

    @Override
    public boolean doHurtTarget(Entity target) {
        // The attack animation plays only when the base hit succeeded and the target is
        // alive-capable, so misses show no swing.
        boolean flag = super.doHurtTarget(target);
        if (flag && target instanceof LivingEntity) {
            triggerAnim("controller", "attack");
        }
        return flag;
    }

    // ===================== Custom goal: defend females =====================

    static class DefendFemalesGoal extends TargetGoal {

        private final MooseEntity moose;
        /**
         * Set by canUse and then read in start and canContinueToUse.
         */
        private LivingEntity target;

        public DefendFemalesGoal(MooseEntity moose) {
            // mustSee is false and mustReach is true, so the attacker need not be visible but must
            // be reachable by a path.
            super(moose, false, true);
            this.moose = moose;
        }

        @Override
        public boolean canUse() {
            if (moose.isFemale()) return false;
            double radius = 16.0;
            // The box grows 16 blocks in every direction. The first female in the list with a last
            // attacker wins, and the male checking can never match itself because it is not
            // female.
            for (MooseEntity nearby : moose.level().getEntitiesOfClass(MooseEntity.class, moose.getBoundingBox().inflate(radius))) {
                if (nearby.isFemale() && nearby.getLastHurtByMob() != null) {
                    target = nearby.getLastHurtByMob();
                    return true;
                }
            }
            return false;
        }

        @Override
        public void start() {
            this.mob.setTarget(target);
            super.start();
        }

        @Override
        public boolean canContinueToUse() {
            // Ends once the attacker dies, the reference is null, or another goal gives the mob a
            // different target.
            return target != null && target.isAlive() && mob.getTarget() == target;
        }
    }

    @Override
    protected boolean shouldDropLoot() {
        // Loot from entities/moose is allowed whenever the death logic checks this.
        return true;
    }
}
