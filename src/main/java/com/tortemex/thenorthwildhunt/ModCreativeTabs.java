/*
 * Registers one creative inventory tab for the mod and fills it with items taken from ModItems.
 * The deferred register holds the tab until register is called with a mod event bus. Only then
 * does the tab's factory run and build the tab. The items are fetched through their suppliers
 * inside a callback that runs when the tab's contents are built, not when this class loads. An
 * item registered in ModItems shows up here only if it is also accepted in that callback.
 */
package com.tortemex.thenorthwildhunt;

import java.util.function.Supplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModCreativeTabs {
    /**
     * The namespace string must match the one ModItems uses, so that the tab's id sits beside the
     * items under the same mod id.
     */
    public static final DeferredRegister<CreativeModeTab> CREATIVE_TABS =
            DeferredRegister.create(Registries.CREATIVE_MODE_TAB, "thenorthwildhunt");

    /**
     * The id thenorthwildhunt_tab is combined with the register's namespace to form the tab's
     * registry name. The icon is itself a supplier, so the spear is fetched when the icon is
     * needed rather than while the builder runs. The title is a literal component, so it shows the
     * same text in every language instead of going through a translation key.
     */
    public static final Supplier<CreativeModeTab> TNWHUNT_TAB =
            CREATIVE_TABS.register("thenorthwildhunt_tab",
                    () -> CreativeModeTab.builder()
                            .icon(() -> new ItemStack(ModItems.WOLF_FANG_SPEAR.get()))
                            .title(Component.literal("TheNorthWild: Hunt"))
                            .displayItems((parameters, output) -> {
                                // Silahlar
                                output.accept(ModItems.WOLF_FANG_SPEAR.get());
                                // Each accept adds one entry, and the order of these calls is the
                                // order shown in the tab. The spear accepted just above is also
                                // the tab's icon.
                                output.accept(ModItems.BEAR_CLAW_DAGGER.get());

                                // Hammaddeler
                                output.accept(ModItems.TIMBER_WOLF_FANG.get());
                                output.accept(ModItems.WOLF_PELT.get());
                                output.accept(ModItems.BEAR_HIDE.get());
                                output.accept(ModItems.BEAR_CLAW.get());
                                output.accept(ModItems.MOOSE_HIDE.get());
                                output.accept(ModItems.MOOSE_ANTLER.get());
                                output.accept(ModItems.DEER_HIDE.get());
                                output.accept(ModItems.DEER_ANTLER.get());
                                output.accept(ModItems.SQUIRREL_PELT.get());
                                output.accept(ModItems.OWL_FEATHER.get());

                                // Eşyalar (Curios)
                                output.accept(ModItems.WOLF_FANG_NECKLACE.get());
                                // The six backpacks accepted here are the only items that
                                // ModItems.fromId can rebuild from an id string.
                                output.accept(ModItems.DEER_BACKPACK.get());
                                output.accept(ModItems.WOLF_BACKPACK.get());
                                output.accept(ModItems.MOOSE_BACKPACK.get());
                                output.accept(ModItems.BEAR_BACKPACK.get());
                                output.accept(ModItems.LEATHER_BACKPACK.get());
                                output.accept(ModItems.SQUIRREL_BACKPACK.get());
                                output.accept(ModItems.DEER_CLOAK.get());
                                output.accept(ModItems.WOLF_CLOAK.get());
                                output.accept(ModItems.MOOSE_CLOAK.get());
                                output.accept(ModItems.BEAR_CLOAK.get());
                                output.accept(ModItems.SNOWSHOES.get());

                                // Zırhlar — Bear
                                output.accept(ModItems.BEAR_HELMET.get());
                                output.accept(ModItems.BEAR_CHESTPLATE.get());
                                output.accept(ModItems.BEAR_LEGGINGS.get());
                                output.accept(ModItems.BEAR_BOOTS.get());

                                // Zırhlar — Timberwolf
                                output.accept(ModItems.TIMBERWOLF_HELMET.get());
                                output.accept(ModItems.TIMBERWOLF_CHESTPLATE.get());
                                output.accept(ModItems.TIMBERWOLF_LEGGINGS.get());
                                output.accept(ModItems.TIMBERWOLF_BOOTS.get());

                                // Zırhlar — Moose
                                output.accept(ModItems.MOOSE_HELMET.get());
                                output.accept(ModItems.MOOSE_CHESTPLATE.get());
                                output.accept(ModItems.MOOSE_LEGGINGS.get());
                                output.accept(ModItems.MOOSE_BOOTS.get());

                                // Zırhlar — Deer
                                output.accept(ModItems.DEER_HELMET.get());
                                output.accept(ModItems.DEER_CHESTPLATE.get());
                                output.accept(ModItems.DEER_LEGGINGS.get());
                                output.accept(ModItems.DEER_BOOTS.get());

                                // Yiyecekler
                                output.accept(ModItems.BEAR_MEAT.get());
                                // Each raw meat is followed directly by its cooked form, so each
                                // pair sits side by side in the tab.
                                output.accept(ModItems.BEAR_MEAT_COOKED.get());
                                output.accept(ModItems.MOOSE_MEAT.get());
                                output.accept(ModItems.MOOSE_MEAT_COOKED.get());
                                output.accept(ModItems.DEER_MEAT.get());
                                output.accept(ModItems.DEER_MEAT_COOKED.get());
                                output.accept(ModItems.SQUIRREL_MEAT.get());
                                output.accept(ModItems.SQUIRREL_MEAT_COOKED.get());
                                output.accept(ModItems.OWL_MEAT.get());
                                output.accept(ModItems.OWL_MEAT_COOKED.get());

                                // Çadırlar
                                output.accept(ModItems.WOLF_TENT_ITEM.get());
                                // Tents are block items, so these entries are the placeable item
                                // forms of the tent blocks from ModBlocks.
                                output.accept(ModItems.BEAR_TENT_ITEM.get());
                                output.accept(ModItems.DEER_TENT_ITEM.get());
                                output.accept(ModItems.MOOSE_TENT_ITEM.get());
                                output.accept(ModItems.LEATHER_TENT_ITEM.get());
                            })
                            .build()
            );

    /**
     * Attaches the deferred register to the given bus, so the tab is created when the creative tab
     * registry event fires. Until then TNWHUNT_TAB has no tab to supply.
     */
    public static void register(IEventBus eventBus) {
        CREATIVE_TABS.register(eventBus);
    }
}
