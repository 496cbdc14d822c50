// Stand-in for Minecraft's RegistryFriendlyByteBuf: a FriendlyByteBuf for payloads and menu data.
package net.minecraft.network;

/**
 * Carries no registry access here, unlike Minecraft's.
 */
public class RegistryFriendlyByteBuf extends FriendlyByteBuf {
}
