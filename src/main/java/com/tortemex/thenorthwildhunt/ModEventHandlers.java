/*
 * Logs one line to standard output when the mod's common setup event fires on the mod event bus,
 * and does nothing else.
 */
package com.tortemex.thenorthwildhunt;

import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;

@EventBusSubscriber(modid = "thenorthwildhunt", bus = EventBusSubscriber.Bus.MOD)
public class ModEventHandlers {
    @SubscribeEvent
    public static void onCommonSetup(FMLCommonSetupEvent event) {
        System.out.println("thenorthwildhunt common setup initialized!");
    }
}
