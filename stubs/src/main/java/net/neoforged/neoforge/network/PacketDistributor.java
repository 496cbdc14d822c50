// Stand-in for NeoForge's PacketDistributor: a client payload goes through its codec to its handler, with the client player's server twin.
package net.neoforged.neoforge.network;

import java.util.function.BiConsumer;
import net.minecraft.client.Minecraft;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public class PacketDistributor {
    /**
     * The handler runs here at once instead of being sent over the network as in NeoForge.
     */
    public static void sendToServer(CustomPacketPayload payload) {
        BiConsumer<CustomPacketPayload, Player> delivery = PayloadRegistrar.TO_SERVER.get(payload.type().id());
        if (delivery == null) throw new UnsupportedOperationException("Attempted to send payload with unregistered type " + payload.type().id());
        delivery.accept(payload, Minecraft.getInstance().player.getTwin());
    }
}
