// Stand-in for Minecraft's AbstractArrow: a projectile that flies by its motion with gravity and calls onHitEntity / onHitBlock on what it meets along each step (an entity's box, a solid block), then sticks in the block.
package net.minecraft.world.entity.projectile;

import java.util.HashSet;
import java.util.Set;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;

public abstract class AbstractArrow extends Entity {
    public Pickup pickup = Pickup.DISALLOWED;
    protected boolean inGround;
    private double baseDamage = 2.0;
    private Entity owner;
    private ItemStack pickupItemStack = ItemStack.EMPTY;
    private final Set<Entity> hitEntities = new HashSet<>();

    public enum Pickup { DISALLOWED, ALLOWED, CREATIVE_ONLY }

    protected AbstractArrow(EntityType<? extends AbstractArrow> type, Level level) { super(type, level); }

    protected AbstractArrow(EntityType<? extends AbstractArrow> type, LivingEntity owner, Level level, ItemStack pickupItemStack,
                            @Nullable ItemStack firedFromWeapon) {
        this(type, level);
        this.owner = owner;
        this.pickupItemStack = pickupItemStack.copy();
        setPos(owner.getX(), owner.getEyePosition().y - 0.1, owner.getZ());
        if (owner instanceof Player) pickup = Pickup.ALLOWED;
    }

    @Nullable public Entity getOwner() { return owner; }
    public void setBaseDamage(double baseDamage) { this.baseDamage = baseDamage; }
    public double getBaseDamage() { return baseDamage; }
    public void setNoPhysics(boolean noPhysics) { this.noPhysics = noPhysics; }
    protected abstract ItemStack getDefaultPickupItem();
    protected ItemStack getPickupItemStackOrigin() { return pickupItemStack; }
    protected void doPostHurtEffects(LivingEntity target) {}
    /**
     * Does nothing in this stub, while Minecraft's arrow deals its base damage scaled by its speed
     * and then drops or discards itself.
     */
    protected void onHitEntity(EntityHitResult result) {}

    protected void onHitBlock(BlockHitResult result) {
        inGround = true;
        Vec3 at = result.getLocation().subtract(getDeltaMovement().normalize().scale(0.05));
        setPos(at.x, at.y, at.z);
        setDeltaMovement(Vec3.ZERO);
    }

    public void shoot(double x, double y, double z, float velocity, float inaccuracy) {
        double spread = 0.0172275 * inaccuracy;
        Vec3 v = new Vec3(x, y, z).normalize().add((random.nextFloat() - random.nextFloat()) * spread,
                (random.nextFloat() - random.nextFloat()) * spread, (random.nextFloat() - random.nextFloat()) * spread).scale(velocity);
        setDeltaMovement(v);
        setYRot((float) Math.toDegrees(Math.atan2(v.x, v.z)));
        setXRot((float) Math.toDegrees(Math.atan2(v.y, Math.sqrt(v.horizontalDistanceSqr()))));
        yRotO = getYRot();
        xRotO = getXRot();
    }

    @Override public void tick() {
        baseTick();
        // A stuck arrow stays in place for good in this stub, while Minecraft counts its life,
        // removes it after a minute and frees it if the block is gone.
        if (inGround && !noPhysics) return;
        Vec3 from = position(), d = getDeltaMovement();
        int n = Math.max(1, (int) Math.ceil(d.length() / 0.25));
        for (int i = 1; i <= n && !noPhysics && !isRemoved() && !inGround; i++) {
            Vec3 p = from.add(d.scale((double) i / n));
            for (Entity e : level().getEntitiesOfClass(Entity.class, getBoundingBox().inflate(d.length() + 1),
                    e -> e != this && e != owner && e.isAlive() && !(e instanceof AbstractArrow) && !hitEntities.contains(e)))
                if (e.getBoundingBox().inflate(0.3).contains(p) && hitEntities.add(e) && !isRemoved()) onHitEntity(new EntityHitResult(e, p));
            BlockPos pos = BlockPos.containing(p.x, p.y, p.z);
            if (!noPhysics && !isRemoved() && level().getBlockState(pos).isSolid())
                onHitBlock(new BlockHitResult(p, Direction.getNearest(-d.x, -d.y, -d.z), pos, false));
        }
        if (isRemoved() || inGround && !noPhysics) return;
        setPos(getX() + getDeltaMovement().x, getY() + getDeltaMovement().y, getZ() + getDeltaMovement().z);
        // Drag stays 0.99 in water in this stub, while Minecraft slows arrows in water by 0.6
        // instead.
        if (!noPhysics) setDeltaMovement(getDeltaMovement().scale(0.99).add(0, isNoGravity() ? 0 : -0.05, 0));
    }
}
