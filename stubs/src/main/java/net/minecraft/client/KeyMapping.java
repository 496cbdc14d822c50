// Stand-in for Minecraft's KeyMapping: a key binding counting its clicks.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;
import net.neoforged.neoforge.client.event.InputEvent;
import net.neoforged.neoforge.common.NeoForge;

public class KeyMapping {
    private final InputConstants.Key key;
    private int clickCount;

    /**
     * Name and category are dropped here; Minecraft's KeyMapping keeps both.
     */
    public KeyMapping(String name, InputConstants.Type type, int keyCode, String category) {
        this.key = type.getOrCreate(keyCode);
    }

    public boolean consumeClick() {
        if (clickCount == 0) return false;
        clickCount--;
        return true;
    }

    public static void click(InputConstants.Key key) {
        for (KeyMapping m : Minecraft.getInstance().options.keyMappings) if (m.key == key) m.clickCount++;
        NeoForge.EVENT_BUS.post(new InputEvent.Key());
    }
}
