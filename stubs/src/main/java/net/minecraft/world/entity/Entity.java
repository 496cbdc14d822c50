// Stand-in for Minecraft's Entity: position, motion (gravity, landing on solid blocks under the box), rotation, synched data and saving.
package net.minecraft.world.entity;

import java.util.UUID;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public abstract class Entity {
    protected final RandomSource random;
    protected final SynchedEntityData entityData;
    private final EntityType<?> type;
    private final Level level;
    private final UUID uuid = UUID.randomUUID();
    private Vec3 position = Vec3.ZERO, deltaMovement = Vec3.ZERO;
    private float yRot, xRot;
    public float yRotO, xRotO;
    public float fallDistance;
    public int tickCount;
    public int invulnerableTime;
    public boolean noPhysics;
    private boolean onGround, noGravity, removed, sprinting, shiftKeyDown;

    public Entity(EntityType<?> type, Level level) {
        this.random = RandomSource.create(level.random.nextLong());
        this.type = type;
        this.level = level;
        SynchedEntityData.Builder builder = new SynchedEntityData.Builder();
        defineSynchedData(builder);
        this.entityData = builder.build();
    }

    protected void defineSynchedData(SynchedEntityData.Builder builder) {}

    public Level level() { return level; }
    public EntityType<?> getType() { return type; }
    public UUID getUUID() { return uuid; }
    public RandomSource getRandom() { return random; }
    public Vec3 position() { return position; }
    public double getX() { return position.x; }
    public double getY() { return position.y; }
    public double getZ() { return position.z; }
    public void setPos(double x, double y, double z) { position = new Vec3(x, y, z); }
    public BlockPos blockPosition() { return BlockPos.containing(position.x, position.y, position.z); }
    public Vec3 getDeltaMovement() { return deltaMovement; }
    public void setDeltaMovement(Vec3 v) { deltaMovement = v; }
    public void setDeltaMovement(double x, double y, double z) { deltaMovement = new Vec3(x, y, z); }
    public float getYRot() { return yRot; }
    public void setYRot(float yRot) { this.yRot = yRot; }
    public float getXRot() { return xRot; }
    public Direction getDirection() { return Direction.fromYRot(getYRot()); }
    public void setXRot(float xRot) { this.xRot = xRot; }
    public boolean onGround() { return onGround; }
    public boolean isNoGravity() { return noGravity; }
    public void setNoGravity(boolean noGravity) { this.noGravity = noGravity; }
    public boolean isSprinting() { return sprinting; }
    public void setSprinting(boolean sprinting) { this.sprinting = sprinting; }
    public void setShiftKeyDown(boolean shiftKeyDown) { this.shiftKeyDown = shiftKeyDown; }
    public boolean isCrouching() { return shiftKeyDown; }
    public boolean isAlive() { return !removed; }
    public boolean isRemoved() { return removed; }
    public void discard() { removed = true; }
    public float getBbWidth() { return type.getWidth(); }
    public float getBbHeight() { return type.getHeight(); }

    public AABB getBoundingBox() {
        double w = getBbWidth() / 2;
        return new AABB(getX() - w, getY(), getZ() - w, getX() + w, getY() + getBbHeight(), getZ() + w);
    }

    public double distanceToSqr(double x, double y, double z) { return position.distanceToSqr(new Vec3(x, y, z)); }
    public double distanceToSqr(Entity e) { return position.distanceToSqr(e.position); }
    public Vec3 getEyePosition() { return position.add(0, getBbHeight() * 0.85, 0); }

    public Vec3 getLookAngle() {
        double p = Math.toRadians(xRot), y = Math.toRadians(-yRot);
        return new Vec3(Math.sin(y) * Math.cos(p), -Math.sin(p), Math.cos(y) * Math.cos(p));
    }

    /**
     * In Minecraft, Entity.tick only calls baseTick and Entity.move takes a mover type and a
     * delta, colliding on every axis. This stub's tick also moves the entity. Its move applies
     * gravity, drag and landing itself and checks only solid blocks below the box.
     */
    public void tick() {
        baseTick();
        move();
    }

    protected void move() {
        if (noPhysics) { position = position.add(deltaMovement); return; }
        Vec3 d = noGravity ? deltaMovement : deltaMovement.add(0, -0.08, 0);
        Vec3 to = position.add(d);
        boolean wasOnGround = onGround;
        int y = (int) Math.floor(position.y + 1e-6) - 1;
        while (d.y <= 0 && y >= Math.floor(to.y) && !solidUnder(to, y)) y--;
        onGround = d.y <= 0 && y >= Math.floor(to.y);
        if (onGround) {
            to = new Vec3(to.x, y + 1, to.z);
            d = new Vec3(d.x * 0.6, 0, d.z * 0.6);
            if (!wasOnGround && fallDistance > 0) causeFallDamage(fallDistance, 1.0F, damageSources().fall());
            fallDistance = 0;
        } else if (d.y < 0) fallDistance -= (float) d.y;
        position = to;
        deltaMovement = noGravity ? d : d.multiply(1, 0.98, 1);
    }

    private boolean solidUnder(Vec3 at, int y) {
        double w = getBbWidth() / 2 - 1e-7;
        for (int x = (int) Math.floor(at.x - w); x <= Math.floor(at.x + w); x++)
            for (int z = (int) Math.floor(at.z - w); z <= Math.floor(at.z + w); z++)
                if (level.getBlockState(new BlockPos(x, y, z)).isSolid()) return true;
        return false;
    }

    public void baseTick() {
        tickCount++;
        yRotO = yRot;
        xRotO = xRot;
    }

    public boolean causeFallDamage(float fallDistance, float multiplier, DamageSource source) { return false; }

    public boolean hurt(DamageSource source, float amount) { return false; }

    /**
     * Each call here makes a new DamageSources, while Minecraft returns the level's shared one.
     */
    public DamageSources damageSources() { return new DamageSources(); }

    public SoundSource getSoundSource() { return SoundSource.NEUTRAL; }

    public void playSound(SoundEvent sound, float volume, float pitch) {
        level.playSound(null, getX(), getY(), getZ(), sound, getSoundSource(), volume, pitch);
    }

    /**
     * Minecraft's spawnAtLocation also gives the dropped item its default pickup delay, which this
     * stub does not set.
     */
    @Nullable public ItemEntity spawnAtLocation(ItemStack stack) {
        if (stack.isEmpty() || level.isClientSide) return null;
        ItemEntity item = new ItemEntity(level, getX(), getY(), getZ(), stack);
        level.addFreshEntity(item);
        return item;
    }

    public void addAdditionalSaveData(CompoundTag tag) {}

    public void readAdditionalSaveData(CompoundTag tag) {}

    /**
     * Only subclass data is written here, while Minecraft also saves position, motion, rotation,
     * UUID and the other base fields, and load reads them back.
     */
    public CompoundTag saveWithoutId(CompoundTag tag) {
        addAdditionalSaveData(tag);
        return tag;
    }

    public void load(CompoundTag tag) { readAdditionalSaveData(tag); }
}
