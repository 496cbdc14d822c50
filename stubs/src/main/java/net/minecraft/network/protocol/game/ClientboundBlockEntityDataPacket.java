// Stand-in for Minecraft's ClientboundBlockEntityDataPacket: a block entity's update packet.
package net.minecraft.network.protocol.game;

import net.minecraft.network.protocol.Packet;
import net.minecraft.world.level.block.entity.BlockEntity;

public class ClientboundBlockEntityDataPacket implements Packet<ClientGamePacketListener> {
    /**
     * Ignores the block entity, unlike Minecraft, whose packet carries its update tag.
     */
    public static ClientboundBlockEntityDataPacket create(BlockEntity be) { return new ClientboundBlockEntityDataPacket(); }
}
