/*
 * A thrown spear projectile built on AbstractArrow. The player constructor keeps the thrown item
 * as spearStack and reads its Loyalty and Piercing levels, and shootFromPlayer launches it along
 * the player's look direction. Each tick in flight it spins, damps its vertical speed and turns
 * its yaw and pitch toward its motion. With loyalty, once grounded or after a hit it flies back to
 * its owner and hands spearStack back. Entity hits deal damage modified by enchantments and count
 * wolf kills on spearStack, which can earn wolf_slayer, before the spear pierces on, returns or
 * drops.
 */
package com.tortemex.thenorthwildhunt.entity.custom;

import com.tortemex.thenorthwildhunt.ModItems;
import com.tortemex.thenorthwildhunt.entity.ModEntities;
import com.tortemex.thenorthwildhunt.item.WolfFangDataComponents;

import java.util.Optional;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.util.GeckoLibUtil;

public class WolfFangSpearEntity extends AbstractArrow implements GeoEntity {
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
    public Vec2 groundedOffset;
    /**
     * Spin angle in degrees, kept within 0–360; it grows 12 per tick while airborne and is read
     * through getSpinRotation.
     */
    private float spinRotation;
    /**
     * The item stack that is damaged, enchanted and finally given back or dropped.
     */
    private ItemStack spearStack;
    /**
     * Loyalty level read once at construction; any value above 0 enables the return flight.
     */
    private int loyaltyLevel;
    /**
     * The number of further entity hits this spear passes through before it stops.
     */
    private int pierceRemaining;
    /**
     * Set once the return flight begins; it stops the spin and the damping in tick.
     */
    private boolean returning;


    /**
     * Built this way, the spear holds a plain spear stack and leaves loyalty and pierce at 0, so
     * it never returns or pierces.
     */
    public WolfFangSpearEntity(EntityType<? extends WolfFangSpearEntity> type, Level level) {
        super(type, level);
        this.pickup = Pickup.ALLOWED;
        this.setBaseDamage(6.0);
        this.spearStack = new ItemStack(ModItems.WOLF_FANG_SPEAR.get());
    }

    public WolfFangSpearEntity(Level level, Player player, ItemStack thrownItem) {
        // spearStack takes the arrow's stored pickup stack, which was built from a copy of
        // thrownItem.
        super(ModEntities.WOLF_FANG_SPEAR.get(), player, level, thrownItem.copy(), thrownItem.copy());
        this.spearStack = this.getPickupItemStackOrigin();
        this.pickup = Pickup.ALLOWED;
        this.setBaseDamage(6.0);

        // Read loyalty and piercing levels from the thrown stack
        var enchRegistry = level.registryAccess().lookupOrThrow(Registries.ENCHANTMENT);
        // A missing registry entry or an unenchanted stack gives level 0.
        this.loyaltyLevel = enchRegistry.get(Enchantments.LOYALTY)
                .map(enchHolder -> EnchantmentHelper.getTagEnchantmentLevel(enchHolder, spearStack))
                .orElse(0);

        this.pierceRemaining = enchRegistry.get(Enchantments.PIERCING)
                .map(enchHolder -> EnchantmentHelper.getTagEnchantmentLevel(enchHolder, spearStack))
                .orElse(0);
    }


    /**
     * Turns the player's yaw and pitch, in degrees, into a look vector. For example, yaw 0 and
     * pitch 0 give (0, 0, 1). shoot rescales the direction to velocity, so the 0.9 factor tilts
     * the path toward horizontal rather than slowing it.
     */
    public void shootFromPlayer(Player player, float velocity, float inaccuracy) {
        float pitch = player.getXRot();
        float yaw = player.getYRot();

        double dx = -Math.sin(Math.toRadians(yaw)) * Math.cos(Math.toRadians(pitch));
        double dy = -Math.sin(Math.toRadians(pitch));
        double dz = Math.cos(Math.toRadians(yaw)) * Math.cos(Math.toRadians(pitch));

        // Slightly flatten the vertical component of the look vector
        this.shoot(dx, dy * 0.9, dz, velocity, inaccuracy);

        updateRotationFromMotion();
    }
    /**
     * Rotation is updated only when squared horizontal speed exceeds 1e-4, because the angles
     * would be unstable while falling nearly straight. Copying into yRotO and xRotO removes
     * interpolation between the old and new angles.
     */
    private void updateRotationFromMotion() {
        Vec3 v = this.getDeltaMovement();
        double dx = v.x, dy = v.y, dz = v.z;
        if (dx * dx + dz * dz > 1e-4) {
            float targetYaw = (float)(Math.atan2(dz, dx) * (180F / Math.PI)) - 90F;
            float targetPitch = (float)-(Math.atan2(dy, Math.sqrt(dx * dx + dz * dz)) * (180F / Math.PI));

            setYRot(smoothLerpRotation(this.getYRot(), targetYaw));
            setXRot(smoothLerpRotation(this.getXRot(), targetPitch));
            yRotO = this.getYRot();
            xRotO = this.getXRot();
        }
    }

    /**
     * Wraps the difference into [-180, 180), then folds it into successively narrower ranges, and
     * moves a quarter of the result. For example, prev 0 and next 100 give delta 100, then -80,
     * then 10, and the method returns 2.5; the step never exceeds 5.625 degrees.
     */
    private float smoothLerpRotation(float prev, float next) {
        float delta = next - prev;
        while (delta < -180.0F) delta += 360.0F;
        while (delta >= 180.0F) delta -= 360.0F;
        while (delta < -90.0F) delta += 180.0F;
        while (delta >= 90.0F) delta -= 180.0F;
        while (delta < -45.0F) delta += 90.0F;
        while (delta >= 45.0F) delta -= 90.0F;
        while (delta < -22.5F) delta += 45.0F;
        while (delta >= 22.5F) delta -= 45.0F;
        return prev + delta * 0.25F;
    }

    @Override
    public void tick() {
        super.tick();
        // Always spin the model while in the air!
        if(!inGround && !returning){
            // Because of the wrap below, spinRotation stays within 0–360 however long the flight.
            this.spinRotation += 12.0F;
            if (this.spinRotation >= 360.0F) {
                this.spinRotation -= 360.0F;
            }

            // Damp vertical motion each tick
            this.setDeltaMovement(this.getDeltaMovement().multiply(1.0, 0.96, 1.0));
            updateRotationFromMotion();
        }


        // Loyalty logic
        if (loyaltyLevel > 0 && (inGround || returning)) {
            Entity owner = this.getOwner();
            if (owner != null && owner.isAlive()) {
                this.noPhysics = true;
                this.returning = true;
                Vec3 toOwner = owner.getEyePosition().subtract(this.position());
                double dist = toOwner.length();
                double accel = 0.04 + 0.02 * loyaltyLevel;
                this.setDeltaMovement(this.getDeltaMovement().scale(0.95).add(toOwner.normalize().scale(accel)));
                updateRotationFromMotion();
                // Within 1.5 blocks, the server gives a player owner a copy of spearStack,
                // dropping it here if the inventory is full. A non-player owner gets the item
                // dropped instead, and the spear is then removed.
                if (dist < 1.5 && !level().isClientSide) {
                    if (owner instanceof Player player) {
                        // Give back the thrown stack so the player gets the same spear
                        ItemStack toReturn = this.spearStack == null
                                ? new ItemStack(ModItems.WOLF_FANG_SPEAR.get())
                                : this.spearStack.copy();

                        if (!player.getInventory().add(toReturn)) {
                            this.spawnAtLocation(toReturn);
                        }
                    } else {
                        this.spawnAtLocation(this.getDefaultPickupItem());
                    }
                    this.discard();
                }

            } else {
                // If the owner is gone or dead, the server drops the item where the spear is and
                // removes the spear.
                if (!level().isClientSide) {
                    this.spawnAtLocation(getDefaultPickupItem());
                    this.discard();
                }
            }
        }

    }


    @Override
    protected void onHitEntity(EntityHitResult result) {
        // Damage starts at the base of 6 and is then adjusted by the enchantments on spearStack.
        if (this.level().isClientSide) return;
        Entity target = result.getEntity();
        float damage = (float) this.getBaseDamage();

        // Apply enchantment damage modifiers
        if (level() instanceof ServerLevel serverLevel) {
            damage = EnchantmentHelper.modifyDamage(
                    serverLevel,
                    this.spearStack == null ? ItemStack.EMPTY : this.spearStack,
                    target,
                    this.damageSources().thrown(this, this.getOwner()),
                    damage
            );
        }

        Entity ownerEntity = this.getOwner();
        target.hurt(this.damageSources().thrown(this, ownerEntity), damage);

        if (target instanceof LivingEntity livingTarget) {
            this.doPostHurtEffects(livingTarget);
            // Kill tracking runs only when this hit left the target dead and the owner is a
            // player.
            if (!livingTarget.isAlive() && ownerEntity instanceof Player p && this.spearStack != null) {

                EntityType<?> killedType = livingTarget.getType();
                if (killedType == EntityType.WOLF || killedType == ModEntities.TIMBER_WOLF.get()) {
                    // The count starts at 0. If wolf_slayer is in the registry, the 25th kill adds
                    // it at level 1 and resets the count to 0; if it is absent, the count keeps
                    // rising.
                    int kills = this.spearStack.getOrDefault(WolfFangDataComponents.WOLF_KILLS, 0);
                    kills++;
                    this.spearStack.set(WolfFangDataComponents.WOLF_KILLS, kills);

                    if (kills >= 25) {
                        ResourceKey<Enchantment> key = ResourceKey.create(
                                Registries.ENCHANTMENT,
                                ResourceLocation.fromNamespaceAndPath("thenorthwildhunt", "wolf_slayer")
                        );
                        Optional<Holder.Reference<Enchantment>> slayer =
                                p.level().registryAccess()
                                        .lookupOrThrow(Registries.ENCHANTMENT)
                                        .get(key);

                        slayer.ifPresent(ench -> {
                            EnchantmentHelper.updateEnchantments(this.spearStack, itemEnchantments -> itemEnchantments.set(ench, 1));
                            this.spearStack.set(WolfFangDataComponents.WOLF_KILLS, 0);
                            p.displayClientMessage(Component.literal("Your spear gained Wolf Slayer!"), true);
                        });
                    }
                }
            }
        }

        // Durability
        if (ownerEntity instanceof Player player && !player.getAbilities().instabuild && this.spearStack != null) {
            this.spearStack.hurtAndBreak(1, player, EquipmentSlot.MAINHAND);
        }

        // Pierce logic
        if (pierceRemaining > 0) {
            pierceRemaining--;
            setDeltaMovement(getDeltaMovement().scale(0.9));
            updateRotationFromMotion();
            return;
        }

        // Setting returning makes tick start the flight home on the next tick.
        if (loyaltyLevel > 0) {
            this.setNoPhysics(true);
            returning = true;
            this.inGround = false;
            level().playSound(null, getX(), getY(), getZ(),
                    SoundEvents.TRIDENT_RETURN, SoundSource.PLAYERS, 1, 0.5f);
        } else {
            // Without loyalty, the spear drops its item at once and disappears instead of sticking
            // in the target.
            this.spawnAtLocation(this.getDefaultPickupItem());
            this.discard();
        }
    }

    @Override
    protected void onHitBlock(BlockHitResult result) {
        // super.onHitBlock handles sticking into the block; the server then charges durability and
        // either starts the loyalty return or leaves the spear to be picked up.
        super.onHitBlock(result);
        if (!this.level().isClientSide) {
            Entity ownerEntity = this.getOwner();

            // Apply durability damage
            if (ownerEntity instanceof Player player && !player.getAbilities().instabuild) {
                if (this.spearStack != null) {
                    this.spearStack.hurtAndBreak(1, player, EquipmentSlot.MAINHAND);
                }
            }

            // Handle loyalty logic
            if (this.loyaltyLevel > 0) {
                this.noPhysics = true;
                this.returning = true;

                // Play a sound effect to cue recall
                this.level().playSound(null, this.getX(), this.getY(), this.getZ(),
                        SoundEvents.TRIDENT_RETURN, SoundSource.PLAYERS, 1.0F, 0.5F);
            } else {
                // Normal arrow-like behavior — allow it to be picked up
                this.pickup = Pickup.ALLOWED;
            }
        }

    }

    @Override
    protected ItemStack getDefaultPickupItem() {
        // A copy keeps the dropped item from sharing the spearStack object.
        if (this.spearStack != null) {
            return this.spearStack.copy();
        }
        return new ItemStack(ModItems.WOLF_FANG_SPEAR.get());
    }

    public boolean isGrounded() {
        return this.inGround;
    }

    public float getSpinRotation() {
        return this.spinRotation;
    }

    public float getVisualRotationYInDegrees() {
        return this.getYRot();
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.cache;
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllerRegistrar) {
        // No animation controllers; rotation handled manually
    }

}
