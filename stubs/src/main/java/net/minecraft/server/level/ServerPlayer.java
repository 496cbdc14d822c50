// Stand-in for Minecraft's ServerPlayer: the player on the server side.
package net.minecraft.server.level;

import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    // Stand-in constructor: the real one takes the server, level, GameProfile and client information.
    public ServerPlayer(ServerLevel level) { super(level); }
}
