// Stand-in for Cold Sweat's BlockTempRegisterEvent: the game-bus event where mods register their BlockTemps.
package com.momosoftworks.coldsweat.api.event.core.registry;

import com.momosoftworks.coldsweat.api.registry.BlockTempRegistry;
import com.momosoftworks.coldsweat.api.temperature.block_temp.BlockTemp;
import net.neoforged.bus.api.Event;

public class BlockTempRegisterEvent extends Event {
    public void register(BlockTemp blockTemp) { BlockTempRegistry.register(blockTemp); }
}
