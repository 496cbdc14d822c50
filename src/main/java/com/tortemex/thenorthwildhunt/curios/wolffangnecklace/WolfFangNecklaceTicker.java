/*
 * Grants a server-side attack damage bonus while a player wears the wolf fang necklace in a Curios
 * necklace slot. On every pre-tick it checks the necklace slots, then either replaces the player's
 * bonus modifier with one sized from current health or removes it. A single fixed modifier id ties
 * the add and remove paths together, so at most one bonus is ever active.
 */
package com.tortemex.thenorthwildhunt.curios.wolffangnecklace;

import com.tortemex.thenorthwildhunt.ModItems;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.type.inventory.IDynamicStackHandler;

public final class WolfFangNecklaceTicker {

    /**
     * Fixed id shared by the add and remove paths; both look up the modifier by this id.
     */
    private static final ResourceLocation DAMAGE_BOOST_ID =
            ResourceLocation.fromNamespaceAndPath("thenorthwildhunt", "wolf_fang_necklace_damage");

    /**
     * Static handler, so the class itself is what gets registered on the event bus; it runs before
     * each player's tick.
     */
    @SubscribeEvent
    public static void onPlayerTick(PlayerTickEvent.Pre event) {
        Player player = event.getEntity();
        // Attributes are changed only on the server, which syncs them to the client.
        if (player.level().isClientSide) return;

        if (hasNecklaceEquipped(player)) {
            applyPredatorsInstinct(player);
        } else {
            removePredatorsInstinct(player);
        }
    }

    /**
     * Returns false when the player has no Curios inventory or no "necklace" slot type, and true
     * as soon as any slot of that type holds the necklace.
     */
    private static boolean hasNecklaceEquipped(Player player) {
        return CuriosApi.getCuriosInventory(player)
                .flatMap(curios -> curios.getStacksHandler("necklace"))
                .map(handler -> {
                    IDynamicStackHandler stacks = handler.getStacks();
                    for (int i = 0; i < stacks.getSlots(); i++) {
                        ItemStack s = stacks.getStackInSlot(i);
                        if (!s.isEmpty() && s.is(ModItems.WOLF_FANG_NECKLACE.get())) {
                            return true;
                        }
                    }
                    return false;
                }).orElse(false);
    }


    /**
     * Rebuilds the modifier every tick so the bonus follows health changes with at most one tick
     * of delay.
     */
    private static void applyPredatorsInstinct(Player player) {
        double maxHealth = player.getMaxHealth();
        double currentHealth = player.getHealth();
        // Uses the current max health: at 20 max, 10 health gives 4.0 bonus and 10.5 gives 2.0.
        double bonusDamage = (currentHealth <= maxHealth / 2) ? 4.0 : 2.0;

        AttributeInstance attr = player.getAttribute(Attributes.ATTACK_DAMAGE);
        // Players normally have attack damage, but a missing attribute simply skips the bonus
        // instead of failing.
        if (attr != null) {
            // remove old modifier if present
            attr.getModifiers().stream()
                    .filter(mod -> mod.id().equals(DAMAGE_BOOST_ID))
                    .findFirst()
                    .ifPresent(attr::removeModifier);

            // add new one with updated value
            AttributeModifier modifier = new AttributeModifier(
                    DAMAGE_BOOST_ID,
                    bonusDamage,
                    AttributeModifier.Operation.ADD_VALUE
            );
            // Transient, so the bonus is not saved with the player and is reapplied by the next
            // tick after loading.
            attr.addTransientModifier(modifier);
        }
    }

    /**
     * Called every tick without the necklace; it does nothing when no modifier with this id is
     * present.
     */
    private static void removePredatorsInstinct(Player player) {
        AttributeInstance attr = player.getAttribute(Attributes.ATTACK_DAMAGE);
        if (attr != null) {
            attr.getModifiers().stream()
                    .filter(mod -> mod.id().equals(DAMAGE_BOOST_ID))
                    .findFirst()
                    .ifPresent(attr::removeModifier);
        }
    }
}
