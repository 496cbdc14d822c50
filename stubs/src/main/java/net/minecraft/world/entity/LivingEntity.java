// Stand-in for Minecraft's LivingEntity: attributes, health and hurt (with its cooldown)/death (with sounds and loot), equipment and its attribute modifiers, item use, effects.
package net.minecraft.world.entity;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import javax.annotation.Nullable;
import net.minecraft.core.Holder;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceKey;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;

public abstract class LivingEntity extends Entity {
    private final AttributeMap attributes;
    private final Map<Holder<MobEffect>, MobEffectInstance> effects = new HashMap<>();
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    private final Map<EquipmentSlot, ItemStack> lastEquipment = new EnumMap<>(EquipmentSlot.class);
    public float yBodyRot;
    private float health, lastHurt;
    private boolean dead;
    private int deathTime;
    private LivingEntity lastHurtByMob;
    private int lastHurtByMobTimestamp;
    private ItemStack useItem = ItemStack.EMPTY;
    private int useItemRemaining;
    private InteractionHand usedHand = InteractionHand.MAIN_HAND;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        attributes = new AttributeMap(DefaultAttributes.getSupplier(type));
        health = getMaxHealth();
    }

    public static AttributeSupplier.Builder createLivingAttributes() {
        return new AttributeSupplier.Builder().add(Attributes.MAX_HEALTH).add(Attributes.KNOCKBACK_RESISTANCE)
                .add(Attributes.MOVEMENT_SPEED).add(Attributes.ARMOR).add(Attributes.ARMOR_TOUGHNESS);
    }

    @Nullable public AttributeInstance getAttribute(Holder<Attribute> attribute) { return attributes.getInstance(attribute); }
    public double getAttributeValue(Holder<Attribute> attribute) { return attributes.getValue(attribute); }
    public float getHealth() { return health; }
    public void setHealth(float health) { this.health = Math.max(0, Math.min(health, getMaxHealth())); }
    public float getMaxHealth() { return (float) getAttributeValue(Attributes.MAX_HEALTH); }
    public boolean isDeadOrDying() { return health <= 0; }
    @Override public boolean isAlive() { return super.isAlive() && !isDeadOrDying(); }
    public boolean canBeSeenAsEnemy() { return isAlive(); }
    @Nullable public LivingEntity getLastHurtByMob() { return lastHurtByMob; }
    public int getLastHurtByMobTimestamp() { return lastHurtByMobTimestamp; }

    public void setLastHurtByMob(@Nullable LivingEntity mob) {
        lastHurtByMob = mob;
        lastHurtByMobTimestamp = tickCount;
    }

    /**
     * Damage here goes straight to health, with no knockback from the attacker. Minecraft's hurt
     * also knocks the target back, and its actuallyHurt first lowers the damage by armor,
     * enchantments, resistance and absorption.
     */
    @Override public boolean hurt(DamageSource source, float amount) {
        if (level().isClientSide || isDeadOrDying() || isRemoved()) return false;
        LivingIncomingDamageEvent event = NeoForge.EVENT_BUS.post(new LivingIncomingDamageEvent(this, source, amount));
        if (event.isCanceled() || event.getAmount() <= 0) return false;
        float taken = event.getAmount();
        if (invulnerableTime > 10) {
            if (taken <= lastHurt) return false;
            taken -= lastHurt;
        } else invulnerableTime = 20;
        lastHurt = event.getAmount();
        if (source.getEntity() instanceof LivingEntity attacker) setLastHurtByMob(attacker);
        setHealth(health - taken);
        if (isDeadOrDying()) {
            playDeathSound();
            die(source);
        } else playHurtSound(source);
        return true;
    }

    /**
     * Only loot table items drop here, while Minecraft's die also posts the death event, credits
     * the killer and drops experience and equipment.
     */
    public void die(DamageSource source) {
        if (dead) return;
        dead = true;
        ResourceKey<LootTable> table = getDefaultLootTable();
        if (!level().isClientSide && shouldDropLoot() && table != null)
            LootTable.itemsOf(table).forEach(this::spawnAtLocation);
    }

    @Nullable protected ResourceKey<LootTable> getDefaultLootTable() { return null; }
    protected boolean shouldDropLoot() { return true; }

    /**
     * The safe distance is fixed at 3 blocks here, while Minecraft reads the safe fall distance
     * and fall damage multiplier attributes and plays a fall sound.
     */
    @Override public boolean causeFallDamage(float fallDistance, float multiplier, DamageSource source) {
        int damage = (int) Math.ceil((fallDistance - 3.0F) * multiplier);
        return damage > 0 && hurt(source, damage);
    }

    @Nullable protected SoundEvent getHurtSound(DamageSource source) { return null; }
    @Nullable protected SoundEvent getDeathSound() { return null; }
    protected float getSoundVolume() { return 1.0F; }
    public float getVoicePitch() { return (random.nextFloat() - random.nextFloat()) * 0.2F + 1.0F; }

    protected void playHurtSound(DamageSource source) {
        SoundEvent sound = getHurtSound(source);
        if (sound != null) playSound(sound, getSoundVolume(), getVoicePitch());
    }

    protected void playDeathSound() {
        SoundEvent sound = getDeathSound();
        if (sound != null) playSound(sound, getSoundVolume(), getVoicePitch());
    }

    public void knockback(double strength, double x, double z) {
        strength *= 1.0 - getAttributeValue(Attributes.KNOCKBACK_RESISTANCE);
        Vec3 push = new Vec3(x, 0, z).normalize().scale(strength), d = getDeltaMovement();
        if (strength > 0 && push.lengthSqr() > 0)
            setDeltaMovement(d.x / 2 - push.x, onGround() ? Math.min(0.4, d.y / 2 + strength) : d.y, d.z / 2 - push.z);
    }

    public ItemStack getItemBySlot(EquipmentSlot slot) { return equipment.getOrDefault(slot, ItemStack.EMPTY); }
    public void setItemSlot(EquipmentSlot slot, ItemStack stack) { equipment.put(slot, stack); }
    public ItemStack getItemInHand(InteractionHand hand) { return getItemBySlot(handSlot(hand)); }
    public void setItemInHand(InteractionHand hand, ItemStack stack) { setItemSlot(handSlot(hand), stack); }
    public ItemStack getMainHandItem() { return getItemBySlot(EquipmentSlot.MAINHAND); }

    private static EquipmentSlot handSlot(InteractionHand hand) {
        return hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND;
    }

    protected void detectEquipmentUpdates() {
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            ItemStack old = lastEquipment.getOrDefault(slot, ItemStack.EMPTY), now = getItemBySlot(slot);
            if (ItemStack.matches(old, now)) continue;
            forEachModifier(old, slot, (a, m) -> { if (getAttribute(a) != null) getAttribute(a).removeModifier(m); });
            forEachModifier(now, slot, (a, m) -> { if (getAttribute(a) != null) getAttribute(a).addTransientModifier(m); });
            lastEquipment.put(slot, now.copy());
        }
    }

    private static void forEachModifier(ItemStack stack, EquipmentSlot slot, BiConsumer<Holder<Attribute>, AttributeModifier> action) {
        if (stack.isEmpty()) return;
        for (ItemAttributeModifiers.Entry e : stack.getItem().getDefaultAttributeModifiers(stack).modifiers())
            if (e.slot().test(slot)) action.accept(e.attribute(), e.modifier());
    }

    public boolean isUsingItem() { return !useItem.isEmpty(); }
    public ItemStack getUseItem() { return useItem; }
    /**
     * eat here only shrinks the stack by one, while Minecraft's also plays the eating sound and
     * applies the food's effects.
     */
    public ItemStack eat(Level level, ItemStack stack, FoodProperties food) { stack.shrink(1); return stack; }

    public void startUsingItem(InteractionHand hand) {
        ItemStack stack = getItemInHand(hand);
        if (stack.isEmpty() || isUsingItem()) return;
        useItem = stack;
        useItemRemaining = stack.getItem().getUseDuration(stack, this);
        usedHand = hand;
    }

    public void releaseUsingItem() {
        if (isUsingItem()) useItem.getItem().releaseUsing(useItem, level(), this, useItemRemaining);
        stopUsingItem();
    }

    public void stopUsingItem() {
        useItem = ItemStack.EMPTY;
        useItemRemaining = 0;
    }

    /**
     * Here a new instance replaces the old one unless the old has a higher amplifier, even when
     * the new one is shorter. Minecraft merges the two instead, so at an equal amplifier it keeps
     * the longer duration.
     */
    public boolean addEffect(MobEffectInstance effect) {
        MobEffectInstance old = effects.get(effect.getEffect());
        if (old != null && old.getAmplifier() > effect.getAmplifier()) return false;
        effects.put(effect.getEffect(), effect);
        return true;
    }

    @Nullable public MobEffectInstance getEffect(Holder<MobEffect> effect) { return effects.get(effect); }

    @Override public void tick() {
        baseTick();
        if (isDeadOrDying()) {
            if (++deathTime >= 20) discard();
            return;
        }
        if (lastHurtByMob != null && tickCount - lastHurtByMobTimestamp > 100) lastHurtByMob = null;
        if (invulnerableTime > 0) invulnerableTime--;
        if (!level().isClientSide) detectEquipmentUpdates();
        effects.values().removeIf(e -> !e.tick(this, () -> {}));
        if (isUsingItem()) {
            // Use stops here unless the hand holds this exact stack object, while Minecraft only
            // checks that the hand holds the same item.
            if (getItemInHand(usedHand) != useItem) stopUsingItem();
            else if (--useItemRemaining == 0) {
                setItemInHand(usedHand, useItem.getItem().finishUsingItem(useItem, level(), this));
                stopUsingItem();
            }
        }
        aiStep();
    }

    public void aiStep() {
        if (!level().isClientSide) serverAiStep();
        move();
    }

    protected void serverAiStep() {}

    /**
     * Only health is saved here, while Minecraft also saves hurt and death timers, attributes and
     * active effects.
     */
    @Override public void addAdditionalSaveData(CompoundTag tag) { tag.putFloat("Health", health); }

    @Override public void readAdditionalSaveData(CompoundTag tag) {
        if (tag.contains("Health")) health = tag.getFloat("Health");
    }
}
