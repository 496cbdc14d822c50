/*
 * Adds extra lines to item tooltips when the tooltip config option is on. Any item whose key
 * "tooltip.<namespace>.<path>" has a translation gets that text in grey italics. The wolf fang
 * necklace and each backpack item also get fixed stat lines. The handler is an instance method, so
 * it fires only if an instance of this class is registered on the event bus.
 */
package com.tortemex.thenorthwildhunt.event;

import com.tortemex.thenorthwildhunt.ModItems;
import com.tortemex.thenorthwildhunt.config.TimberwolfConfig;

import net.minecraft.ChatFormatting;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.entity.player.ItemTooltipEvent;

public class ModTooltipEvents {

    @SubscribeEvent
    public void onItemTooltip(ItemTooltipEvent event) {

        // Checked first, so turning the option off hides every line below, both translated and
        // fixed.
        if (!TimberwolfConfig.ENABLE_TOOLTIPS.get()) return;

        ItemStack stack = event.getItemStack();
        Item item = stack.getItem();

        // Auto-translated tooltip
        ResourceLocation id = BuiltInRegistries.ITEM.getKey(item);
        if (id != null) {
            // For an item registered as thenorthwildhunt:wolf_backpack this builds
            // "tooltip.thenorthwildhunt.wolf_backpack".
            String tooltipKey = "tooltip." + id.getNamespace() + "." + id.getPath();
            MutableComponent translated = Component.translatable(tooltipKey);

            // A translatable component with no entry in the loaded language renders as its own
            // key. So a string equal to the key means no translation exists, and nothing is added.
            if (!translated.getString().equals(tooltipKey)) {
                event.getToolTip().add(translated.withStyle(ChatFormatting.GRAY, ChatFormatting.ITALIC));
            }

            // Custom item logic
            if (item == ModItems.WOLF_FANG_NECKLACE.get()) {
                // Literal components show the same English text in every language. The stats here
                // are only shown, not applied by this handler.
                event.getToolTip().add(Component.literal("Predator's Instinct: +2 Attack Damage, +4 when below 50% health")
                        .withStyle(ChatFormatting.RED, ChatFormatting.UNDERLINE));
            }

            // Backpack stat tooltips
            if (item == ModItems.WOLF_BACKPACK.get()) {
                // The backpack checks form one else-if chain, so at most one pair of lines
                // (effect, then hunger change) is added. An item can still get its translated line
                // as well as these fixed ones.
                event.getToolTip().add(Component.literal("Timberwolves ignore you during the day").withStyle(ChatFormatting.GRAY));
                event.getToolTip().add(Component.literal("Hunger: +10%").withStyle(ChatFormatting.DARK_GRAY));
            } else if (item == ModItems.BEAR_BACKPACK.get()) {
                event.getToolTip().add(Component.literal("Rear damage reduction").withStyle(ChatFormatting.GRAY));
                event.getToolTip().add(Component.literal("Hunger: +20%").withStyle(ChatFormatting.DARK_GRAY));
            } else if (item == ModItems.MOOSE_BACKPACK.get()) {
                event.getToolTip().add(Component.literal("Knockback resistance").withStyle(ChatFormatting.GRAY));
                event.getToolTip().add(Component.literal("Hunger: +15%").withStyle(ChatFormatting.DARK_GRAY));
            } else if (item == ModItems.DEER_BACKPACK.get()) {
                event.getToolTip().add(Component.literal("Sprint speed bonus").withStyle(ChatFormatting.GRAY));
                event.getToolTip().add(Component.literal("Hunger: +5%").withStyle(ChatFormatting.DARK_GRAY));
            } else if (item == ModItems.SQUIRREL_BACKPACK.get()) {
                event.getToolTip().add(Component.literal("Ultralight: no stamina penalty").withStyle(ChatFormatting.GRAY));
                event.getToolTip().add(Component.literal("Hunger: -10%").withStyle(ChatFormatting.DARK_GRAY));
            } else if (item == ModItems.LEATHER_BACKPACK.get()) {
                event.getToolTip().add(Component.literal("Basic backpack").withStyle(ChatFormatting.GRAY));
                event.getToolTip().add(Component.literal("Hunger: neutral").withStyle(ChatFormatting.DARK_GRAY));
            }
        }
    }
}
