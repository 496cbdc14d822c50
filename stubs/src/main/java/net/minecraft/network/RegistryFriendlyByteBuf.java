// Stand-in for Minecraft's RegistryFriendlyByteBuf: a FriendlyByteBuf that carries the registry access.
package net.minecraft.network;

import net.minecraft.core.RegistryAccess;

public class RegistryFriendlyByteBuf extends FriendlyByteBuf {
    private final RegistryAccess registryAccess;

    // Stand-in constructor: the real one also wraps a netty ByteBuf.
    public RegistryFriendlyByteBuf(RegistryAccess registryAccess) { this.registryAccess = registryAccess; }

    public RegistryAccess registryAccess() { return registryAccess; }
}
