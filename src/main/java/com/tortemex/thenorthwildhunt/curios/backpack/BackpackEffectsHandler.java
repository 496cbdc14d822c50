/*
 * Applies passive effects from the stack in the player's Curios "back" slot, through listeners on
 * the game event bus. Each handler reads the slot afresh through getEquippedBackpack and compares
 * the stack with the registered backpack items. Incoming damage is cut for bear-backpack wearers
 * hit from behind. Each server-side tick applies per-backpack behaviour plus a hunger drain scaled
 * by backpack type.
 */
package com.tortemex.thenorthwildhunt.curios.backpack;

import com.tortemex.thenorthwildhunt.ModItems;

import java.util.Optional;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

import top.theillusivec4.curios.api.CuriosApi;

@EventBusSubscriber(bus = EventBusSubscriber.Bus.GAME)
public class BackpackEffectsHandler {

    @SubscribeEvent
    public static void onPlayerHurt(LivingIncomingDamageEvent event) {
        if (!(event.getEntity() instanceof Player player)) return;

        boolean wearingBear = getEquippedBackpack(player)
                .map(s -> s.is(ModItems.BEAR_BACKPACK.get()))
                .orElse(false);

        if (wearingBear) {
            // Damage whose source has no living entity gets no reduction.
            LivingEntity attacker = event.getSource().getEntity() instanceof LivingEntity le ? le : null;
            if (attacker != null) {
                // Reduce damage by 30% if hit from behind
                Vec3 playerLook = player.getLookAngle().normalize();
                Vec3 attackerVec = attacker.position().subtract(player.position()).normalize();
                // Both vectors are unit length, so the dot product is the cosine of the angle
                // between where the player looks and where the attacker stands; the look vector
                // includes pitch, so the test is made in 3D.
                double dot = playerLook.dot(attackerVec);

                // A threshold of -0.3 means the attacker is about 107 degrees or more from the
                // look direction; an attacker straight behind gives -1, so a 10-point hit becomes
                // 7.
                if (dot < -0.3) { // hit roughly from behind
                    event.setAmount(event.getAmount() * 0.7f);
                }
            }
        }
    }

    @SubscribeEvent
    public static void onPlayerTick(PlayerTickEvent.Pre event) {
        Player player = event.getEntity();
        if (player.level().isClientSide) return;

        // === Special Backpack Effects (Knockback, Sprinting) ===
        getEquippedBackpack(player).ifPresent(stack -> {
            if (stack.is(ModItems.MOOSE_BACKPACK.get())) {
                player.knockback(0.0, 0.0, 0.0);
            } else if (stack.is(ModItems.DEER_BACKPACK.get())) {
                if (player.isSprinting()) {
                    player.setSprinting(true);
                }
            } else if (stack.is(ModItems.SQUIRREL_BACKPACK.get())) {
            }
        });

        // === Passive Hunger Drain Scaling ===
        getEquippedBackpack(player).ifPresent(stack -> {
            float multiplier = 1.0f;

            if (stack.is(ModItems.SQUIRREL_BACKPACK.get())) {
                multiplier = 0.9f;
            } else if (stack.is(ModItems.LEATHER_BACKPACK.get())) {
                multiplier = 1.0f;
            } else if (stack.is(ModItems.DEER_BACKPACK.get())) {
                multiplier = 1.05f;
            } else if (stack.is(ModItems.WOLF_BACKPACK.get())) {
                multiplier = 1.1f;
            } else if (stack.is(ModItems.MOOSE_BACKPACK.get())) {
                multiplier = 1.15f;
            } else if (stack.is(ModItems.BEAR_BACKPACK.get())) {
                multiplier = 1.2f;
            }

            if (!player.isCreative()) {
                // Only the part of the multiplier above 1.0 is added each tick: bear gives 0.001 ×
                // 0.2 = 0.0002 exhaustion per tick, and leather gives zero.
                player.causeFoodExhaustion(0.001f * (multiplier - 1.0f)); // Tiny baseline drain
            }
        });
    }

    /**
     * Reads slot 0 of the Curios "back" stacks handler; the Optional is empty when the player has
     * no Curios inventory, has no back slot, or that slot holds an empty stack.
     */
    public static Optional<ItemStack> getEquippedBackpack(Player player) {
        return CuriosApi.getCuriosInventory(player)
                .flatMap(inv -> inv.getStacksHandler("back"))
                .map(handler -> handler.getStacks().getStackInSlot(0))
                .filter(s -> !s.isEmpty());
    }
}
