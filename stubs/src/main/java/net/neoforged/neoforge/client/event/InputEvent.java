// Stand-in for NeoForge's InputEvent: a key press on the game bus.
package net.neoforged.neoforge.client.event;

import net.neoforged.bus.api.Event;

public abstract class InputEvent extends Event {
    /**
     * Empty here; NeoForge's carries the key, scan code, action and modifiers.
     */
    public static class Key extends InputEvent {
    }
}
