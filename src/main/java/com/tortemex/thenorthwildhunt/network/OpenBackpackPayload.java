/*
 * A payload with no fields, registered on the mod event bus as a client-to-server message under
 * protocol version "1". On arrival, the handler finds the backpack the player wears. If its item
 * is a BackpackItem, it opens a BackpackMenu over that stack's inventory, titled with the stack's
 * name, and sends the row count to the client.
 */
package com.tortemex.thenorthwildhunt.network;

import com.tortemex.thenorthwildhunt.curios.backpack.BackpackEffectsHandler;
import com.tortemex.thenorthwildhunt.curios.backpack.item.BackpackItem;
import com.tortemex.thenorthwildhunt.menu.BackpackMenu;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.handling.IPayloadContext;

/**
 * Sent by the backpack key: the server opens the backpack worn in the Curios "back" slot.
 */
@EventBusSubscriber(modid = "thenorthwildhunt", bus = EventBusSubscriber.Bus.MOD)
public record OpenBackpackPayload() implements CustomPacketPayload {

    public static final Type<OpenBackpackPayload> TYPE =
            new Type<>(ResourceLocation.fromNamespaceAndPath("thenorthwildhunt", "open_backpack"));

    /**
     * The unit codec writes no bytes, and every decode yields this same instance.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, OpenBackpackPayload> STREAM_CODEC =
            StreamCodec.unit(new OpenBackpackPayload());

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }

    @SubscribeEvent
    public static void register(RegisterPayloadHandlersEvent event) {
        // Client and server must register the same version string. playToServer means the client
        // never accepts this payload.
        event.registrar("1").playToServer(TYPE, STREAM_CODEC, OpenBackpackPayload::handle);
    }

    // Same menu as right-clicking the backpack in hand
    public static void handle(OpenBackpackPayload payload, IPayloadContext ctx) {
        Player player = ctx.player();
        Level level = player.level();
        // The handler acts only on the server side, where menus are opened.
        if (level.isClientSide) return;

        // With no backpack worn, the Optional is empty and the message is ignored.
        BackpackEffectsHandler.getEquippedBackpack(player).ifPresent(stack -> {
            if (stack.getItem() instanceof BackpackItem bp) {
                MenuProvider provider = new MenuProvider() {
                    @Override public Component getDisplayName() { return stack.getHoverName(); }

                    @Override
                    public AbstractContainerMenu createMenu(int id, Inventory inv, Player p) {
                        // Built only when openMenu calls it, using the stack and level captured
                        // above. The row count comes from the item, matching the number written to
                        // the client.
                        return new BackpackMenu(id, inv, bp.getInventory(stack, level), stack, level, bp.getRows());
                    }
                };
                // The client reads this row count to build a menu and screen of the same size as
                // the server's.
                player.openMenu(provider, buf -> buf.writeVarInt(bp.getRows()));
            }
        });
    }
}
