/*
 * Registers a TentBlockTemp for each of the five tent blocks when Cold Sweat raises its block
 * temperature registration event, all using the same 1.5-block radius. Warmth rises and the
 * strength of cooling falls from leather through deer, wolf and moose to bear.
 */
package com.tortemex.thenorthwildhunt.tent.compat;

import com.tortemex.thenorthwildhunt.tent.registry.ModBlocks;
import com.momosoftworks.coldsweat.api.event.core.registry.BlockTempRegisterEvent;

import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;

@EventBusSubscriber(modid = "thenorthwildhunt")
public class TentBlockTempRegistry {

    @SubscribeEvent
    public static void registerBlockTemps(BlockTempRegisterEvent event) {

        final double r = 1.5; // Radius for effect (Minecraft blocks, not chunks)

        // Leather Tent
        event.register(new TentBlockTemp(0.8, -1.5, r,
                ModBlocks.LEATHER_TENT.get()
        ));

        // Deer Tent
        event.register(new TentBlockTemp(1.2, -1.2, r,
                ModBlocks.DEER_TENT.get()
        ));

        // Wolf Tent
        event.register(new TentBlockTemp(1.5, -1.0, r,
                ModBlocks.WOLF_TENT.get()
        ));

        // Moose tent.
        event.register(new TentBlockTemp(2.0, -0.7, r,
                ModBlocks.MOOSE_TENT.get()
        ));

        // Bear tent: the most warmth and the least cooling of the five.
        event.register(new TentBlockTemp(2.5, -0.5, r,
                ModBlocks.BEAR_TENT.get()
        ));
    }
}
