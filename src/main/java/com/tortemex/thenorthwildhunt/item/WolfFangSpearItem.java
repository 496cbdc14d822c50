/*
 * A wolf-fang spear that works both as a melee weapon and as a charged throw. Fixed main-hand
 * modifiers raise damage, attack speed and reach. Using the item starts a long hold; releaseUsing
 * turns the ticks held into power through getPowerForTime and, on the server, spawns a
 * WolfFangSpearEntity that carries the stack. Melee kills of wolves are counted in WOLF_KILLS
 * until 25 of them add the wolf_slayer enchantment, which then deals extra damage to wolves. The
 * client gets a custom item renderer.
 */
package com.tortemex.thenorthwildhunt.item;

import com.tortemex.thenorthwildhunt.entity.custom.TimberWolfEntity;
import com.tortemex.thenorthwildhunt.entity.custom.WolfFangSpearEntity;
import com.tortemex.thenorthwildhunt.item.client.WolfFangSpearItemRenderer;

import java.util.function.Consumer;

import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.EquipmentSlotGroup;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.Wolf;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.client.extensions.common.IClientItemExtensions;

public class WolfFangSpearItem extends Item {

    private static ResourceLocation id(String path) {
        return ResourceLocation.fromNamespaceAndPath("thenorthwildhunt", path);
    }

    /**
     * Built once in the constructor and shared by every stack of this item.
     */
    private final ItemAttributeModifiers defaultModifiers;

    public WolfFangSpearItem(Properties props) {
        // Forces a stack size of 1 and 250 durability, whatever properties are passed in.
        super(props.stacksTo(1).durability(250));
        // Each ADD_VALUE modifier adds to the base value while the spear is in the main hand. A
        // player's base attack speed of 4.0 becomes 5.1, and base damage of 1.0 becomes 7.0.
        this.defaultModifiers = ItemAttributeModifiers.builder()
                .add(
                        Attributes.ATTACK_DAMAGE,
                        new AttributeModifier(id("spear_attack_damage"), 6.0D, AttributeModifier.Operation.ADD_VALUE),
                        EquipmentSlotGroup.MAINHAND
                )
                .add(
                        Attributes.ATTACK_SPEED,
                        new AttributeModifier(id("spear_attack_speed"), 1.1D, AttributeModifier.Operation.ADD_VALUE),
                        EquipmentSlotGroup.MAINHAND
                )
                .add(
                        Attributes.ENTITY_INTERACTION_RANGE,
                        new AttributeModifier(id("spear_attack_reach"), 1.0D, AttributeModifier.Operation.ADD_VALUE),
                        EquipmentSlotGroup.MAINHAND
                )
                .build();
    }

    @Override
    public ItemAttributeModifiers getDefaultAttributeModifiers(ItemStack stack) {
        // Returns the spear modifiers only for stacks of this item; other stacks get the default
        // behaviour.
        if (stack.is(this)) {
            return defaultModifiers;
        }
        return super.getDefaultAttributeModifiers(stack);
    }

    @Override
    public UseAnim getUseAnimation(ItemStack stack) {
        return UseAnim.SPEAR;
    }

    @Override
    public int getUseDuration(ItemStack stack, LivingEntity entity) {
        // 72000 ticks makes the hold effectively unlimited; releaseUsing measures the charge
        // against this same value.
        return 72000;
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        player.startUsingItem(hand);
        return InteractionResultHolder.consume(stack);
    }

    @Override
    public void releaseUsing(ItemStack stack, Level level, LivingEntity entity, int timeLeft) {
        if (!(entity instanceof Player player)) return;

        // timeLeft counts down from the use duration, so the difference is the number of ticks
        // held. Releasing with 71980 left gives 20.
        int charge = this.getUseDuration(stack, entity) - timeLeft;
        float velocity = getPowerForTime(charge);
        // Throws below 0.1 power are cancelled. With the curve below that needs at least 3 ticks:
        // 2 ticks give about 0.07, 3 give about 0.11.
        if (velocity < 0.1F) return;

        // The entity, sound and inventory change happen only on the server; the stat below is
        // awarded on both sides.
        if (!level.isClientSide) {
            WolfFangSpearEntity spear = new WolfFangSpearEntity(level, player, stack);
            // Full power 1.0 gives a launch speed of 3.0 with an inaccuracy of 1.0.
            spear.shootFromPlayer(player, velocity * 3.0F, 1.0F);
            level.addFreshEntity(spear);

            level.playSound(null, player.getX(), player.getY(), player.getZ(),
                    SoundEvents.TRIDENT_THROW, SoundSource.PLAYERS, 1.0F, 0.5F);

            // Creative players keep the spear; otherwise the stack handed to the entity is removed
            // from the inventory.
            if (!player.getAbilities().instabuild) {
                player.getInventory().removeItem(stack);
            }
        }

        player.awardStat(Stats.ITEM_USED.get(this));
    }

    /**
     * The curve rises from 0 and reaches 1.0 at 20 ticks; 10 ticks give (0.25 + 1.0) / 3 ≈ 0.42.
     * Longer holds are clamped to 1.0.
     */
    public static float getPowerForTime(int charge) {
        float f = charge / 20.0F;
        f = (f * f + f * 2.0F) / 3.0F;
        return Math.min(f, 1.0F);
    }

    @Override
    public boolean hurtEnemy(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        if (attacker instanceof Player player) {
            // Each player hit costs one durability point. Non-player attackers leave the stack
            // untouched and get false.
            stack.hurtAndBreak(1, player, EquipmentSlot.MAINHAND);

            // Track wolf kills
            if ((target instanceof Wolf || target instanceof TimberWolfEntity) && target.isDeadOrDying()) {
                int kills = stack.getOrDefault(WolfFangDataComponents.WOLF_KILLS, 0) + 1;
                stack.set(WolfFangDataComponents.WOLF_KILLS, kills);

                // If the wolf_slayer enchantment is found, it is set to level 1 and the count
                // restarts at 0. If the registry lacks it, the count keeps rising and this check
                // repeats on every later kill.
                if (kills >= 25) {
                    ResourceKey<Enchantment> wolfSlayerKey = ResourceKey.create(Registries.ENCHANTMENT,
                            ResourceLocation.fromNamespaceAndPath("thenorthwildhunt", "wolf_slayer"));

                    player.level().registryAccess()
                            .lookupOrThrow(Registries.ENCHANTMENT)
                            .get(wolfSlayerKey)
                            .ifPresent(holder -> {
                                EnchantmentHelper.updateEnchantments(stack, ench ->
                                        ench.set(holder, 1)
                                );
                                stack.set(WolfFangDataComponents.WOLF_KILLS, 0);
                                player.displayClientMessage(Component.literal("Your spear gained Wolf Slayer!"), true);
                            });
                }
            }

            // Wolf Slayer calculations
            ResourceKey<Enchantment> wolfSlayerKey = ResourceKey.create(Registries.ENCHANTMENT,
                    ResourceLocation.fromNamespaceAndPath("thenorthwildhunt", "wolf_slayer"));

            int level = player.level().registryAccess()
                    .lookupOrThrow(Registries.ENCHANTMENT)
                    .get(wolfSlayerKey)
                    .map(holder -> EnchantmentHelper.getItemEnchantmentLevel(holder, stack))
                    .orElse(0);

            if (level > 0 && (target instanceof Wolf || target instanceof TimberWolfEntity)) {
                float extraDamage = 12.0F * level;
                // Clearing the post-hit cooldown lets this second hurt land right after the normal
                // attack instead of being reduced or ignored. At level 1 it adds 12 damage.
                target.invulnerableTime = 0;
                target.hurt(player.damageSources().playerAttack(player), extraDamage);
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean mineBlock(ItemStack stack, Level level, BlockState state, BlockPos pos, LivingEntity entity) {
        // Only blocks that are not instant-break (destroy speed other than 0) cost durability, and
        // only when a player mines them.
        if (state.getDestroySpeed(level, pos) != 0.0F && entity instanceof Player player) {
            stack.hurtAndBreak(1, player, EquipmentSlot.MAINHAND);
        }
        return true;
    }

    @Override
    public boolean isPrimaryItemFor(ItemStack stack, Holder<Enchantment> enchantment) {
        // The stack is ignored, so these five enchantments count as primary for every spear.
        return enchantment.is(Enchantments.LOYALTY)
                || enchantment.is(Enchantments.PIERCING)
                || enchantment.is(Enchantments.UNBREAKING)
                || enchantment.is(Enchantments.MENDING)
                || enchantment.is(Enchantments.SHARPNESS);
    }

    @Override
    public void initializeClient(Consumer<IClientItemExtensions> consumer) {
        consumer.accept(new IClientItemExtensions() {
            // Created once per extensions object and returned on every getCustomRenderer call.
            private final BlockEntityWithoutLevelRenderer renderer = new WolfFangSpearItemRenderer();

            @Override
            public BlockEntityWithoutLevelRenderer getCustomRenderer() {
                return renderer;
            }
        });
    }
}
