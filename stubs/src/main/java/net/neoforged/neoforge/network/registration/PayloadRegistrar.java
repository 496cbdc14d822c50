// Stand-in for NeoForge's PayloadRegistrar: keeps, per payload type, its codec and handler.
package net.neoforged.neoforge.network.registration;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.network.handling.IPayloadHandler;

public class PayloadRegistrar {
    public static final Map<ResourceLocation, BiConsumer<CustomPacketPayload, Player>> TO_SERVER = new HashMap<>();

    public PayloadRegistrar(String version) {}

    @SuppressWarnings("unchecked")
    public <T extends CustomPacketPayload> PayloadRegistrar playToServer(CustomPacketPayload.Type<T> type,
            StreamCodec<? super RegistryFriendlyByteBuf, T> codec, IPayloadHandler<T> handler) {
        if (TO_SERVER.containsKey(type.id())) throw new IllegalStateException("Payload " + type.id() + " registered twice");
        // Here the payload is encoded, decoded and handled at once on the sending thread, while
        // NeoForge sends it over the connection.
        TO_SERVER.put(type.id(), (payload, player) -> {
            RegistryFriendlyByteBuf buf = new RegistryFriendlyByteBuf();
            codec.encode(buf, (T) payload);
            handler.handle(codec.decode(buf), new IPayloadContext() {
                public Player player() { return player; }
            });
        });
        return this;
    }
}
