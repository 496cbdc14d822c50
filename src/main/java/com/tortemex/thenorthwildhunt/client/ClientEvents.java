/*
 * Client-only registration for the mod, driven by mod-bus events that each static handler answers
 * once at startup. It pairs entity and block-entity types with their renderers, and during client
 * setup it links Curios render hooks for worn items and puts backpack and tent blocks on the
 * cutout layer. It also links the backpack menu to its screen and tints tent blocks and tent
 * items. The block tint prefers the color kept in a placed TentBlockEntity, then the block's base
 * color, then white. The item tint first reads a "TentColor" int from the stack's custom data,
 * then falls back the same way.
 */
package com.tortemex.thenorthwildhunt.client;

import com.tortemex.thenorthwildhunt.ModItemProperties;
import com.tortemex.thenorthwildhunt.ModItems;
import com.tortemex.thenorthwildhunt.TheNorthWildHuntMod;
import com.tortemex.thenorthwildhunt.curios.backpack.BackpackRenderer;
import com.tortemex.thenorthwildhunt.curios.backpack.block.BackpackBlockRenderer;
import com.tortemex.thenorthwildhunt.curios.backpack.registry.ModBackpackBlockEntities;
import com.tortemex.thenorthwildhunt.curios.backpack.registry.ModBackpackBlocks;
import com.tortemex.thenorthwildhunt.curios.cloak.CloakRenderer;
import com.tortemex.thenorthwildhunt.curios.snowshoes.SnowshoeRenderer;
import com.tortemex.thenorthwildhunt.curios.wolffangnecklace.item.WolfFangNecklaceRenderer;
import com.tortemex.thenorthwildhunt.entity.ModEntities;
import com.tortemex.thenorthwildhunt.entity.client.BearRenderer;
import com.tortemex.thenorthwildhunt.entity.client.DeerRenderer;
import com.tortemex.thenorthwildhunt.entity.client.MooseRenderer;
import com.tortemex.thenorthwildhunt.entity.client.OwlRenderer;
import com.tortemex.thenorthwildhunt.entity.client.SquirrelRenderer;
import com.tortemex.thenorthwildhunt.entity.client.TimberWolfRenderer;
import com.tortemex.thenorthwildhunt.entity.client.WolfFangSpearRenderer;
import com.tortemex.thenorthwildhunt.menu.ModMenus;
import com.tortemex.thenorthwildhunt.menu.screen.BackpackScreen;
import com.tortemex.thenorthwildhunt.tent.block.TentBlockBase;
import com.tortemex.thenorthwildhunt.tent.block.TentBlockEntity;
import com.tortemex.thenorthwildhunt.tent.client.renderer.TentRenderer;
import com.tortemex.thenorthwildhunt.tent.registry.ModBlockEntities;
import com.tortemex.thenorthwildhunt.tent.registry.ModBlocks;

import java.util.function.Supplier;

import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.level.block.Block;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.RegisterColorHandlersEvent;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;

import top.theillusivec4.curios.api.client.CuriosRendererRegistry;

/**
 * Dist.CLIENT keeps this class from being loaded on a dedicated server, where renderer and screen
 * classes do not exist.
 */
@EventBusSubscriber(modid = TheNorthWildHuntMod.MODID, value = Dist.CLIENT, bus = EventBusSubscriber.Bus.MOD)
public class ClientEvents {

    /**
     * Registries are already filled when this fires, so the .get() calls below are valid.
     */
    @SubscribeEvent
    public static void onRegisterEntityRenderers(final EntityRenderersEvent.RegisterRenderers event) {
        event.registerEntityRenderer(ModEntities.TIMBER_WOLF.get(), TimberWolfRenderer::new);
        event.registerEntityRenderer(ModEntities.WOLF_FANG_SPEAR.get(), WolfFangSpearRenderer::new);
        event.registerEntityRenderer(ModEntities.BEAR.get(), BearRenderer::new);
        event.registerEntityRenderer(ModEntities.MOOSE.get(), MooseRenderer::new);
        event.registerEntityRenderer(ModEntities.DEER.get(), DeerRenderer::new);
        event.registerEntityRenderer(ModEntities.SQUIRREL.get(), SquirrelRenderer::new);
        event.registerEntityRenderer(ModEntities.OWL.get(), OwlRenderer::new);

        // Backpack block renderer
        BlockEntityRenderers.register(
            ModBackpackBlockEntities.BACKPACK_BE.get(),
            ctx -> new BackpackBlockRenderer()
        );
        // This uses the same vanilla block-entity renderer map as the backpack entry above; here
        // the constructor reference receives the renderer context, while the backpack lambda
        // discards it.
        BlockEntityRenderers.register(
                ModBlockEntities.TENT_BLOCK_ENTITY.get(),
                TentRenderer::new
        );
    }

    @SubscribeEvent
    public static void onClientSetup(FMLClientSetupEvent event) {
        // Client setup runs in parallel with other mods, so the work that touches shared,
        // non-thread-safe maps is queued onto the main thread.
        event.enqueueWork(() -> {
            ModItemProperties.register();
            // Register each item so that Curios finds its renderer:
            CuriosRendererRegistry.register(
                    ModItems.WOLF_FANG_NECKLACE.get(),
                    WolfFangNecklaceRenderer::new
            );

            // Backpack Curio renderers
            CuriosRendererRegistry.register(ModItems.WOLF_BACKPACK.get(), BackpackRenderer::new);
            // All backpack items share the BackpackRenderer class; an item with no entry here can
            // still sit in its curio slot but gets no worn model from Curios.
            CuriosRendererRegistry.register(ModItems.DEER_BACKPACK.get(), BackpackRenderer::new);
            CuriosRendererRegistry.register(ModItems.MOOSE_BACKPACK.get(), BackpackRenderer::new);
            CuriosRendererRegistry.register(ModItems.BEAR_BACKPACK.get(), BackpackRenderer::new);
            CuriosRendererRegistry.register(ModItems.LEATHER_BACKPACK.get(), BackpackRenderer::new);
            CuriosRendererRegistry.register(ModItems.SQUIRREL_BACKPACK.get(), BackpackRenderer::new);

            // Render layers for the placed backpack blocks:
            ItemBlockRenderTypes.setRenderLayer(ModBackpackBlocks.WOLF_BACKPACK_BLOCK.get(), RenderType.cutout());
            // Cutout discards fully transparent texels without blending, so the gaps in the
            // backpack textures show what is behind them.
            ItemBlockRenderTypes.setRenderLayer(ModBackpackBlocks.DEER_BACKPACK_BLOCK.get(), RenderType.cutout());
            ItemBlockRenderTypes.setRenderLayer(ModBackpackBlocks.MOOSE_BACKPACK_BLOCK.get(), RenderType.cutout());
            ItemBlockRenderTypes.setRenderLayer(ModBackpackBlocks.BEAR_BACKPACK_BLOCK.get(), RenderType.cutout());
            ItemBlockRenderTypes.setRenderLayer(ModBackpackBlocks.LEATHER_BACKPACK_BLOCK.get(), RenderType.cutout());
            ItemBlockRenderTypes.setRenderLayer(ModBackpackBlocks.SQUIRREL_BACKPACK_BLOCK.get(), RenderType.cutout());

            // Snowshoes
            CuriosRendererRegistry.register(ModItems.SNOWSHOES.get(), SnowshoeRenderer::new);

            // Cloaks
            CuriosRendererRegistry.register(ModItems.WOLF_CLOAK.get(), CloakRenderer::new);
            CuriosRendererRegistry.register(ModItems.DEER_CLOAK.get(), CloakRenderer::new);
            CuriosRendererRegistry.register(ModItems.MOOSE_CLOAK.get(), CloakRenderer::new);
            CuriosRendererRegistry.register(ModItems.BEAR_CLOAK.get(), CloakRenderer::new);

            // Tents
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.MY_GEO_BLOCK.get(), RenderType.cutout());

            ItemBlockRenderTypes.setRenderLayer(ModBlocks.BEAR_TENT.get(), RenderType.cutout());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.DEER_TENT.get(), RenderType.cutout());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.MOOSE_TENT.get(), RenderType.cutout());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.WOLF_TENT.get(), RenderType.cutout());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.LEATHER_TENT.get(), RenderType.cutout());
        });
    }

    /**
     * When the server opens a BACKPACK menu, the client builds a BackpackScreen from the synced
     * menu, the player inventory and the title.
     */
    @SubscribeEvent
    public static void onRegisterScreens(RegisterMenuScreensEvent event) {
        // Client-only screen registration
        event.register(ModMenus.BACKPACK.get(),
                (menu, playerInv, title) -> new BackpackScreen(menu, playerInv, title));
    }

    /**
     * Tint colors are 0xRRGGBB multipliers on texture pixels, applied only to model faces that
     * declare a tintindex; tintIndex is ignored, so every tinted face of a tent gets one color.
     */
    @SubscribeEvent
    public static void onBlockColorHandlers(RegisterColorHandlersEvent.Block event) {
        // Register a tint handler for our tent blocks.
        var colors = event.getBlockColors();

        // A raw Supplier array is used because generic arrays cannot be created; each of the six
        // tents gets its own copy of the same handler.
        for (Supplier<Block> tent : new Supplier[]{ModBlocks.MY_GEO_BLOCK, ModBlocks.BEAR_TENT, ModBlocks.DEER_TENT, ModBlocks.MOOSE_TENT, ModBlocks.WOLF_TENT, ModBlocks.LEATHER_TENT}) {
            colors.register(
                    (state, level, pos, tintIndex) -> {
                        // prefer the block entity color if present
                        if (level != null && pos != null) {
                            // level and pos are null when a block is tinted without a world
                            // position, which is why both are checked before looking up the block
                            // entity.
                            var be = level.getBlockEntity(pos);
                            if (be instanceof TentBlockEntity tbe) {
                                return tbe.getColor();
                            }
                        }
                        // fallback to the block's base color
                        Block block = state.getBlock();
                        if (block instanceof TentBlockBase tbb) {
                            return tbb.getBaseColor();
                        }
                        // White multiplies each channel by 1, so the texture is drawn unchanged;
                        // for example, with base color 0xFF0000 a white texel renders red, but
                        // with 0xFFFFFF it stays white.
                        return 0xFFFFFF;
                    },
                    tent.get()
            );
        }
    }

    @SubscribeEvent
    public static void onItemColorHandlers(RegisterColorHandlersEvent.Item event) {
        // Register a tint handler for our tent blocks' item form.
        var colors = event.getItemColors();
        // The same six tents are tinted in item form, keyed by the item each block maps to through
        // asItem().
        for (Supplier<Block> tent : new Supplier[]{ModBlocks.MY_GEO_BLOCK, ModBlocks.BEAR_TENT, ModBlocks.DEER_TENT, ModBlocks.MOOSE_TENT, ModBlocks.WOLF_TENT, ModBlocks.LEATHER_TENT}) {
            colors.register(
                    (stack, tintIndex) -> {
                        // copyTag() returns a fresh copy of the stored compound on every call, and
                        // this handler runs whenever the item is drawn.
                        if (stack.has(DataComponents.CUSTOM_DATA)) {
                            var tag = stack.get(DataComponents.CUSTOM_DATA).copyTag();
                            if (tag.contains("TentColor")) {
                                // The stored int is returned as is; for example, TentColor
                                // 0x8B4513 tints the item brown, whatever the block's base color
                                // is.
                                return tag.getInt("TentColor");


                            }

                        }
                        // The cast relies on this handler being registered only for the tents'
                        // block items.
                        Block block = ((BlockItem) stack.getItem()).getBlock();
                        if (block instanceof TentBlockBase tbb) {
                            return tbb.getBaseColor();
                        }
                        return 0xFFFFFF;
                    },
                    tent.get().asItem()
            );
        }

    }


}
