/*
 * Registers a client key mapping and, on each key input event, sends an empty open-backpack
 * payload to the server for every press the mapping has queued. The mapping is built on the mod
 * bus during key registration, and the nested listener reads it on the game bus.
 */
package com.tortemex.thenorthwildhunt.curios.backpack.client;

import com.tortemex.thenorthwildhunt.network.OpenBackpackPayload;
import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.InputEvent;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.network.PacketDistributor;

@EventBusSubscriber(modid = "thenorthwildhunt", value = Dist.CLIENT, bus = EventBusSubscriber.Bus.MOD)
public class BackpackKeybinds {

    /**
     * Stays null until the registration event runs, so readers must check it first.
     */
    public static KeyMapping OPEN_BACKPACK;

    @SubscribeEvent
    public static void registerKeybinds(RegisterKeyMappingsEvent event) {
        OPEN_BACKPACK = new KeyMapping(
                "key.thenorthwildhunt.open_backpack",
                InputConstants.Type.KEYSYM,
                InputConstants.KEY_B, // default B
                "key.categories.inventory"
        );
        event.register(OPEN_BACKPACK);
    }

    @EventBusSubscriber(modid = "thenorthwildhunt", value = Dist.CLIENT)
    public static class ClientInput {

        @SubscribeEvent
        public static void onKeyInput(InputEvent.Key event) {
            // consumeClick reports one queued press per call. The null check covers key events
            // that fire before the mapping is registered.
            if (OPEN_BACKPACK != null && OPEN_BACKPACK.consumeClick()) {
                PacketDistributor.sendToServer(new OpenBackpackPayload());
            }
        }
    }
}
