// Stand-in for NeoForge's ItemTooltipEvent: the lines of an item's tooltip, which listeners may add to.
package net.neoforged.neoforge.event.entity.player;

import java.util.List;
import javax.annotation.Nullable;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.Event;

public class ItemTooltipEvent extends Event {
    private final ItemStack stack;
    private final List<Component> toolTip;

    // Stand-in constructor: the real one also takes the TooltipFlag and Item.TooltipContext.
    public ItemTooltipEvent(ItemStack stack, @Nullable Player player, List<Component> toolTip) {
        // The player is dropped here; NeoForge's event returns it from getEntity.
        this.stack = stack; this.toolTip = toolTip;
    }

    public ItemStack getItemStack() { return stack; }
    public List<Component> getToolTip() { return toolTip; }
}
