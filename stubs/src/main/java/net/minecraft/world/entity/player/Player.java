// Stand-in for Minecraft's Player: inventory and hands, abilities, food exhaustion, attacking, menus (NeoForge's openMenu with extra data), and a tick that posts PlayerTickEvent.Pre and ticks the worn curios.
package net.minecraft.world.entity.player;

import java.util.OptionalInt;
import java.util.function.Consumer;
import javax.annotation.Nullable;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stat;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;
import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.type.capability.ICurioItem;

public abstract class Player extends LivingEntity {
    private final Inventory inventory = new Inventory(this);
    private final Abilities abilities = new Abilities();
    protected FoodData foodData = new FoodData();
    public AbstractContainerMenu containerMenu;
    private int containerCounter;

    public Player(Level level) { super(EntityType.PLAYER, level); }

    public static AttributeSupplier.Builder createAttributes() {
        return createLivingAttributes().add(Attributes.ATTACK_DAMAGE, 1.0).add(Attributes.MOVEMENT_SPEED, 0.1)
                .add(Attributes.ATTACK_SPEED).add(Attributes.ENTITY_INTERACTION_RANGE);
    }

    public Inventory getInventory() { return inventory; }
    public Abilities getAbilities() { return abilities; }
    public FoodData getFoodData() { return foodData; }
    public boolean isCreative() { return abilities.instabuild; }
    /**
     * This stub checks only mayBuild, while Minecraft also allows items that may be used on that
     * block in adventure mode.
     */
    public boolean mayUseItemAt(BlockPos pos, Direction facing, ItemStack stack) { return abilities.mayBuild; }
    /**
     * Always false in this stub, while Minecraft reports whether the player is in spectator mode.
     */
    public boolean isSpectator() { return false; }
    @Override public boolean canBeSeenAsEnemy() { return !isCreative() && !isSpectator() && super.canBeSeenAsEnemy(); }
    public boolean addItem(ItemStack stack) { return inventory.add(stack); }
    public boolean canEat(boolean canAlwaysEat) { return canAlwaysEat || foodData.needsFood(); }
    @Override public ItemStack eat(Level level, ItemStack stack, FoodProperties food) { foodData.eat(food); return abilities.instabuild ? stack : super.eat(level, stack, food); }
    public void awardStat(Stat<?> stat) {}
    public void displayClientMessage(Component message, boolean actionBar) {}
    @Override public SoundSource getSoundSource() { return SoundSource.PLAYERS; }

    public void causeFoodExhaustion(float exhaustion) {
        // This stub adds exhaustion even for invulnerable players, while Minecraft skips them.
        if (!level().isClientSide) foodData.addExhaustion(exhaustion);
    }

    @Override public ItemStack getItemBySlot(EquipmentSlot slot) {
        return switch (slot.getType()) {
            case HAND -> slot == EquipmentSlot.MAINHAND ? inventory.getSelected() : inventory.offhand.get(0);
            case HUMANOID_ARMOR -> inventory.armor.get(slot.getIndex());
            case ANIMAL_ARMOR -> ItemStack.EMPTY;
        };
    }

    /**
     * This stub replaces the stack without the equip sound and checks that Minecraft runs through
     * onEquipItem.
     */
    @Override public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
        switch (slot.getType()) {
            case HAND -> { if (slot == EquipmentSlot.MAINHAND) inventory.items.set(inventory.selected, stack); else inventory.offhand.set(0, stack); }
            case HUMANOID_ARMOR -> inventory.armor.set(slot.getIndex(), stack);
            case ANIMAL_ARMOR -> {}
        }
    }

    @Override public void tick() {
        // Only the Pre event is posted in this stub, while NeoForge also posts
        // PlayerTickEvent.Post after the player ticks.
        NeoForge.EVENT_BUS.post(new PlayerTickEvent.Pre(this));
        super.tick();
        CuriosApi.getCuriosInventory(this).ifPresent(inv -> inv.getCurios().forEach((id, handler) -> {
            for (int i = 0; i < handler.getStacks().getSlots(); i++) {
                ItemStack stack = handler.getStacks().getStackInSlot(i);
                if (stack.getItem() instanceof ICurioItem curio) curio.curioTick(new SlotContext(id, this, i, false, true), stack);
            }
        }));
    }

    /**
     * This stub has no critical hits, sweeps, knockback or attack cooldown, unlike Minecraft, so
     * the damage is the attribute plus any enchantment changes.
     */
    public void attack(Entity target) {
        detectEquipmentUpdates();
        ItemStack weapon = getMainHandItem();
        DamageSource source = damageSources().playerAttack(this);
        float damage = (float) getAttributeValue(Attributes.ATTACK_DAMAGE);
        if (level() instanceof ServerLevel serverLevel) damage = EnchantmentHelper.modifyDamage(serverLevel, weapon, target, source, damage);
        if (target.hurt(source, damage) && target instanceof LivingEntity living && !weapon.isEmpty())
            weapon.getItem().hurtEnemy(weapon, living, this);
    }

    public OptionalInt openMenu(@Nullable MenuProvider provider, Consumer<RegistryFriendlyByteBuf> extraDataWriter) {
        if (level().isClientSide || provider == null) return OptionalInt.empty();
        if (containerMenu != null) closeContainer();
        containerCounter = containerCounter % 100 + 1;
        AbstractContainerMenu menu = provider.createMenu(containerCounter, inventory, this);
        if (menu == null) return OptionalInt.empty();
        containerMenu = menu;
        // This stub builds the client menu at once from the extra data, while a Minecraft server
        // sends it to the client in a packet.
        LocalPlayer client = clientTwin();
        if (client != null) {
            RegistryFriendlyByteBuf buf = new RegistryFriendlyByteBuf();
            extraDataWriter.accept(buf);
            client.containerMenu = menu.getType().create(containerCounter, client.getInventory(), buf);
            MenuScreens.create(menu.getType(), client.containerMenu, client.getInventory(), provider.getDisplayName());
        }
        return OptionalInt.of(containerCounter);
    }

    public void closeContainer() {
        if (containerMenu != null) containerMenu.removed(this);
        // This stub leaves containerMenu null, while Minecraft falls back to the player's own
        // inventory menu.
        containerMenu = null;
        LocalPlayer client = clientTwin();
        if (client != null && client.containerMenu != null) {
            client.containerMenu.removed(client);
            client.containerMenu = null;
            Minecraft.getInstance().setScreen(null);
        }
    }

    @Nullable private LocalPlayer clientTwin() {
        LocalPlayer p = Minecraft.getInstance().player;
        return p != null && p.getTwin() == this ? p : null;
    }
}
