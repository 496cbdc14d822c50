// Stand-in for Minecraft's LocalPlayer: the client player, linked to its server twin in this one process.
package net.minecraft.client.player;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;

public class LocalPlayer extends Player {
    private final ServerPlayer twin;

    public LocalPlayer(ClientLevel level, ServerPlayer twin) {
        super(level);
        this.twin = twin;
    }

    public ServerPlayer getTwin() { return twin; }
}
