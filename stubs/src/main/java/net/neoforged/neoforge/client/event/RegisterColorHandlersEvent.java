// Stand-in for NeoForge's RegisterColorHandlersEvent: registering block and item tints on the mod bus.
package net.neoforged.neoforge.client.event;

import net.minecraft.client.Minecraft;
import net.minecraft.client.color.block.BlockColors;
import net.minecraft.client.color.item.ItemColors;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

public abstract class RegisterColorHandlersEvent extends Event implements IModBusEvent {
    public static class Block extends RegisterColorHandlersEvent {
        public BlockColors getBlockColors() { return Minecraft.getInstance().getBlockColors(); }
    }

    public static class Item extends RegisterColorHandlersEvent {
        public ItemColors getItemColors() { return Minecraft.getInstance().getItemColors(); }
    }
}
