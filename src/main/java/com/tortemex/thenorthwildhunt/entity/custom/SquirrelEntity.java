/*
 * A small, GeckoLib-animated passive animal. It flees players, and owls from farther off, panics
 * when hurt, and otherwise wanders and looks around. isFood refuses every item, so players cannot
 * breed it with food, though getBreedOffspring still yields a new squirrel. One animation
 * controller picks idle, walk or run on each update from horizontal motion and whether navigation
 * has a path in progress.
 */
package com.tortemex.thenorthwildhunt.entity.custom;

import com.tortemex.thenorthwildhunt.entity.ModEntities;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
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
import net.minecraft.world.level.storage.loot.LootTable;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.AnimationState;
import software.bernie.geckolib.animation.PlayState;
import software.bernie.geckolib.animation.RawAnimation;
import software.bernie.geckolib.util.GeckoLibUtil;

public class SquirrelEntity extends Animal implements GeoEntity {

    /**
     * Per-entity GeckoLib animation state, returned by getAnimatableInstanceCache.
     */
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    public SquirrelEntity(EntityType<? extends Animal> type, Level level) {
        super(type, level);
    }

    /**
     * Base mob attributes plus 6 health (three hearts), speed 0.3 and a 16-block follow range. The
     * builder must be registered for the entity type before a squirrel spawns.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Mob.createMobAttributes()
                .add(Attributes.MAX_HEALTH, 6.0)
                .add(Attributes.MOVEMENT_SPEED, 0.3)
                .add(Attributes.FOLLOW_RANGE, 16.0);
    }

    @Override
    protected ResourceKey<LootTable> getDefaultLootTable() {
        // Loot comes from entities/squirrel in this mod's namespace, so a loot table at that path
        // is needed for drops.
        return ResourceKey.create(Registries.LOOT_TABLE,
                ResourceLocation.fromNamespaceAndPath("thenorthwildhunt", "entities/squirrel"));
    }

    /**
     * No item counts as food, which also rules out taming-style feeding and breeding by hand.
     */
    @Override public boolean isFood(ItemStack stack) { return false; }

    /**
     * Lower numbers take precedence. Staying afloat comes first, then fleeing players within 8
     * blocks (walk 1.6, sprint 2.0), then fleeing owls within 12 blocks (1.8, 2.2), ahead of panic
     * and idle behaviour.
     */
    @Override
    protected void registerGoals() {
        this.goalSelector.addGoal(0, new FloatGoal(this));
        this.goalSelector.addGoal(1, new AvoidEntityGoal<>(this, Player.class, 8.0F, 1.6D, 2.0D));
        this.goalSelector.addGoal(2, new AvoidEntityGoal<>(this, OwlEntity.class, 12.0F, 1.8D, 2.2D));
        this.goalSelector.addGoal(3, new PanicGoal(this, 1.8D));
        this.goalSelector.addGoal(4, new RandomStrollGoal(this, 1.0D));
        this.goalSelector.addGoal(5, new LookAtPlayerGoal(this, Player.class, 6.0F));
        this.goalSelector.addGoal(6, new RandomLookAroundGoal(this));
    }

    @Override
    public AgeableMob getBreedOffspring(ServerLevel serverLevel, AgeableMob partner) {
        // The partner is ignored, and a fresh squirrel comes from the registered type.
        return ModEntities.SQUIRREL.get().create(serverLevel);
    }

    /**
     * Each animation loops until the predicate picks another. The names must match the entries in
     * the squirrel's animation file.
     */
    private static final RawAnimation IDLE = RawAnimation.begin().thenLoop("animation.squirrel.idle");
    private static final RawAnimation WALK = RawAnimation.begin().thenLoop("animation.squirrel.walk");
    private static final RawAnimation RUN = RawAnimation.begin().thenLoop("animation.squirrel.run");

    @Override public AnimatableInstanceCache getAnimatableInstanceCache() { return cache; }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // The 2 is the transition length in ticks, so switching animations blends briefly instead
        // of snapping.
        AnimationController<SquirrelEntity> main = new AnimationController<>(this, "controller", 2, this::animationPredicate);
        controllers.add(main);
    }

    private PlayState animationPredicate(AnimationState<SquirrelEntity> state) {
        // The value is squared, so the 0.01 and 0.04 thresholds mean 0.1 and 0.2 blocks per tick.
        double horizontalSpeed = this.getDeltaMovement().horizontalDistanceSqr();
        // An active path counts as moving even at near-zero speed, so a squirrel starting off
        // shows WALK at once.
        boolean isMoving = horizontalSpeed > 0.01 || this.getNavigation().isInProgress();

        if (isMoving) {
            // For example, a squared speed of 0.05 (about 0.22 blocks per tick) plays RUN, while
            // 0.02 (about 0.14) plays WALK.
            if (horizontalSpeed > 0.04) state.setAndContinue(RUN);
            else state.setAndContinue(WALK);
        } else {
            state.setAndContinue(IDLE);
        }
        // Always continuing keeps the controller running, so some animation is always set.
        return PlayState.CONTINUE;
    }

    /**
     * Always allows the loot table to drop when the squirrel dies.
     */
    @Override protected boolean shouldDropLoot() { return true; }
}
