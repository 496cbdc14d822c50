// Stand-in for NeoForge's RegisterKeyMappingsEvent: adds key mappings to the options on the mod bus.
package net.neoforged.neoforge.client.event;

import java.util.Arrays;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.Options;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

public class RegisterKeyMappingsEvent extends Event implements IModBusEvent {
    public void register(KeyMapping key) {
        Options o = Minecraft.getInstance().options;
        o.keyMappings = Arrays.copyOf(o.keyMappings, o.keyMappings.length + 1);
        o.keyMappings[o.keyMappings.length - 1] = key;
    }
}
