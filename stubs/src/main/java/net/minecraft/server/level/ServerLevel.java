// Stand-in for Minecraft's ServerLevel: the server-side level (a test makes one with new ServerLevel()).
package net.minecraft.server.level;

import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

public class ServerLevel extends Level implements ServerLevelAccessor {
    public ServerLevel() { super(false); }

    @Override public ServerLevel getLevel() { return this; }
}
