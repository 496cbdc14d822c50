/*
 * Loads the client side and checks, in one test, what client registration wired up. It draws every
 * mod entity type through the entity render dispatcher, drawing deer and moose once for each sex.
 * It places each block with a block entity into a client level and checks its renderer, render
 * layer and tint. It also checks that every item in the curios tag files has a Curios renderer,
 * opens the backpack screen, finds the backpack key, and reads the spear's throwing property
 * before and during use. The counts 7, 12 and 12 make sure no entity, block or tagged item is
 * skipped silently.
 */
package com.tortemex.thenorthwildhunt.client;

import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.JsonElement;
import com.mojang.blaze3d.vertex.PoseStack;
import com.tortemex.thenorthwildhunt.ModItems;
import com.tortemex.thenorthwildhunt.curios.backpack.block.BackpackBlockRenderer;
import com.tortemex.thenorthwildhunt.curios.backpack.client.BackpackKeybinds;
import com.tortemex.thenorthwildhunt.entity.custom.*;
import com.tortemex.thenorthwildhunt.menu.*;
import com.tortemex.thenorthwildhunt.menu.screen.BackpackScreen;
import com.tortemex.thenorthwildhunt.tent.block.*;
import com.tortemex.thenorthwildhunt.tent.client.renderer.TentRenderer;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.*;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.*;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.*;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.loading.*;
import net.neoforged.neoforge.items.ItemStackHandler;
import org.junit.jupiter.api.*;
import top.theillusivec4.curios.api.client.CuriosRendererRegistry;

class ClientWiringTest {
    static final Minecraft MC = Minecraft.getInstance();

    @BeforeAll static void load() { StandInLoader.load(Dist.CLIENT); }

    /**
     * True only for ids in the mod's own namespace; picks the mod's entity types out of the whole
     * registry.
     */
    static boolean ours(ResourceLocation id) { return id.getNamespace().equals("thenorthwildhunt"); }

    @SuppressWarnings({"unchecked", "rawtypes"})
    static void draw(Entity e) { ((EntityRenderer) MC.getEntityRenderDispatcher().getRenderer(e)).render(e, 0, 0, new PoseStack(), MC.renderBuffers().bufferSource(), 0); }

    // Client loading registers renderers, layers, screen, key, tent colours and the spear property
    @Test void clientLoadingRegistersTheClientSide() {
        ClientLevel l = new ClientLevel();
        LocalPlayer p = new LocalPlayer(l, new ServerPlayer(new ServerLevel()));
        int n = 0;
        for (EntityType<?> t : BuiltInRegistries.ENTITY_TYPE) if (ours(BuiltInRegistries.ENTITY_TYPE.getKey(t))) {
            Entity e = t.create(l);
            n++;
            draw(e);
            // Flipping the sex and drawing again sends both sexes of deer and moose through their
            // renderer.
            if (e instanceof DeerEntity d) { d.setFemale(!d.isFemale()); draw(e); }
            if (e instanceof MooseEntity m) { m.setFemale(!m.isFemale()); draw(e); }
        }
        assertEquals(7, n);
        n = 0;
        for (Block b : BuiltInRegistries.BLOCK) if (b instanceof EntityBlock) {
            // Each block gets its own x so block entities do not replace one another, and n counts
            // the blocks that have one.
            BlockPos pos = new BlockPos(n++, 0, 0);
            l.setBlock(pos, b.defaultBlockState(), Block.UPDATE_ALL);
            // Blocks that are MyGeoBlock must get TentRenderer, and any other block with a block
            // entity must get BackpackBlockRenderer.
            assertInstanceOf((Class<?>) (b instanceof MyGeoBlock ? TentRenderer.class : BackpackBlockRenderer.class), MC.getBlockEntityRenderDispatcher().getRenderer(l.getBlockEntity(pos)));
            assertSame(RenderType.cutout(), ItemBlockRenderTypes.getChunkRenderType(b.defaultBlockState()));
            // For tents the tint at index 0 is the block's base colour when it is a TentBlockBase,
            // otherwise white 0xFFFFFF.
            if (b instanceof MyGeoBlock) assertEquals(b instanceof TentBlockBase t ? t.getBaseColor() : 0xFFFFFF, MC.getBlockColors().getColor(b.defaultBlockState(), null, null, 0));
        }
        assertEquals(12, n);
        n = 0;
        // Every value in every curios item tag file must name an item with a Curios renderer; an
        // item listed in two files counts twice toward the 12.
        for (String f : StandInResources.list("data/curios/tags/item/"))
            for (JsonElement id : StandInResources.json(f).getAsJsonArray("values")) {
                n++;
                assertTrue(CuriosRendererRegistry.getRenderer(BuiltInRegistries.ITEM.get(ResourceLocation.parse(id.getAsString()))).isPresent(), id.toString());
            }
        assertEquals(12, n);
        // Opening the screen for the backpack menu type must set MC.screen to a BackpackScreen;
        // the menu is built over a 9-slot handler and an empty stack.
        MenuScreens.create(ModMenus.BACKPACK.get(), new BackpackMenu(0, p.getInventory(), new ItemStackHandler(9), ItemStack.EMPTY, l, 1), p.getInventory(), Component.empty());
        assertInstanceOf(BackpackScreen.class, MC.screen);
        assertTrue(List.of(MC.options.keyMappings).contains(BackpackKeybinds.OPEN_BACKPACK));
        ItemStack spear = new ItemStack(ModItems.WOLF_FANG_SPEAR.get());
        var throwing = ItemProperties.getProperty(spear, ResourceLocation.withDefaultNamespace("throwing"));
        p.setItemInHand(InteractionHand.MAIN_HAND, spear);
        // The throwing property reads 0 while the spear is only held and 1 once the player starts
        // using it.
        assertEquals(0, throwing.call(spear, l, p, 0));
        p.startUsingItem(InteractionHand.MAIN_HAND);
        assertEquals(1, throwing.call(spear, l, p, 0));
    }
}
