// Stand-in for Minecraft's MultiPlayerGameMode: a menu button click reaches the server player's open menu.
package net.minecraft.client.multiplayer;

import net.minecraft.client.Minecraft;
import net.minecraft.server.level.ServerPlayer;

public class MultiPlayerGameMode {
    private final Minecraft minecraft;

    public MultiPlayerGameMode(Minecraft minecraft) { this.minecraft = minecraft; }

    public void handleInventoryButtonClick(int containerId, int buttonId) {
        ServerPlayer twin = minecraft.player.getTwin();
        if (twin.containerMenu.containerId == containerId) twin.containerMenu.clickMenuButton(twin, buttonId);
    }
}
