/*
 * Hooks the mod's client-side visuals into NeoForge's mod event bus: entity renderers for five mod
 * entities, Curios renderers for worn accessories, custom item properties, and the screen for the
 * backpack menu. The annotation registers the class only on the client distribution, so these
 * renderer and screen classes are not touched on a dedicated server. Each handler runs once during
 * loading when its event fires, and no state is shared between them.
 */
package com.tortemex.thenorthwildhunt;

import com.tortemex.thenorthwildhunt.curios.backpack.BackpackRenderer;
import com.tortemex.thenorthwildhunt.curios.cloak.CloakRenderer;
import com.tortemex.thenorthwildhunt.curios.snowshoes.SnowshoeRenderer;
import com.tortemex.thenorthwildhunt.curios.wolffangnecklace.item.WolfFangNecklaceRenderer;
import com.tortemex.thenorthwildhunt.entity.ModEntities;
import com.tortemex.thenorthwildhunt.entity.client.BearRenderer;
import com.tortemex.thenorthwildhunt.entity.client.DeerRenderer;
import com.tortemex.thenorthwildhunt.entity.client.MooseRenderer;
import com.tortemex.thenorthwildhunt.entity.client.TimberWolfRenderer;
import com.tortemex.thenorthwildhunt.entity.client.WolfFangSpearRenderer;
import com.tortemex.thenorthwildhunt.menu.ModMenus;
import com.tortemex.thenorthwildhunt.menu.screen.BackpackScreen;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;

import top.theillusivec4.curios.api.client.CuriosRendererRegistry;

@EventBusSubscriber(modid = "thenorthwildhunt", value = Dist.CLIENT, bus = EventBusSubscriber.Bus.MOD)
public class ClientEvents {
    @SubscribeEvent
    public static void onRegisterEntityRenderers(EntityRenderersEvent.RegisterRenderers event) {
        // Each constructor reference is a renderer factory that the game calls with a rendering
        // context when it builds renderers; the get calls resolve registry entries that are
        // already filled by the time this event fires.
        event.registerEntityRenderer(ModEntities.TIMBER_WOLF.get(), TimberWolfRenderer::new);
        event.registerEntityRenderer(ModEntities.WOLF_FANG_SPEAR.get(), WolfFangSpearRenderer::new);
        event.registerEntityRenderer(ModEntities.BEAR.get(), BearRenderer::new);
        event.registerEntityRenderer(ModEntities.MOOSE.get(), MooseRenderer::new);
        event.registerEntityRenderer(ModEntities.DEER.get(), DeerRenderer::new);
    }

    @SubscribeEvent
    public static void onClientSetup(FMLClientSetupEvent event) {
        // Client setup handlers can run in parallel with other mods, so this work is queued to run
        // on the main thread, where the item property and Curios registries can be changed in one
        // order.
        event.enqueueWork(() -> {
            ModItemProperties.register();
            CuriosRendererRegistry.register(ModItems.WOLF_FANG_NECKLACE.get(), WolfFangNecklaceRenderer::new);
            // Each backpack and cloak variant needs its own registration even though they share a
            // renderer class; an item left out would be worn with no Curios model.
            CuriosRendererRegistry.register(ModItems.WOLF_BACKPACK.get(), BackpackRenderer::new);
            CuriosRendererRegistry.register(ModItems.DEER_BACKPACK.get(), BackpackRenderer::new);
            CuriosRendererRegistry.register(ModItems.MOOSE_BACKPACK.get(), BackpackRenderer::new);
            CuriosRendererRegistry.register(ModItems.BEAR_BACKPACK.get(), BackpackRenderer::new);
            CuriosRendererRegistry.register(ModItems.LEATHER_BACKPACK.get(), BackpackRenderer::new);
            CuriosRendererRegistry.register(ModItems.SQUIRREL_BACKPACK.get(), BackpackRenderer::new);
            CuriosRendererRegistry.register(ModItems.SNOWSHOES.get(), SnowshoeRenderer::new);
            CuriosRendererRegistry.register(ModItems.WOLF_CLOAK.get(), CloakRenderer::new);
            CuriosRendererRegistry.register(ModItems.DEER_CLOAK.get(), CloakRenderer::new);
            CuriosRendererRegistry.register(ModItems.MOOSE_CLOAK.get(), CloakRenderer::new);
            CuriosRendererRegistry.register(ModItems.BEAR_CLOAK.get(), CloakRenderer::new);
        });
    }

    @SubscribeEvent
    public static void onRegisterScreens(RegisterMenuScreensEvent event) {
        // Binds the backpack menu type to its screen, so when that menu is opened the client
        // builds a BackpackScreen from the menu, the player's inventory and the title.
        event.register(
                ModMenus.BACKPACK.get(),
                (menu, inventory, title) -> new BackpackScreen(menu, inventory, title)
        );
    }
}
