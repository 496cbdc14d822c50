/*
 * Mod entry point: the loader calls the constructor with the mod's container and mod event bus,
 * and the constructor does all of the mod's common wiring. It registers the client config and
 * attaches each deferred registry (entities, attributes, sounds, items, armor, data components,
 * creative tabs, backpack and tent blocks and block entities, and menus) to the mod bus. It then
 * hooks two mod-bus listeners and two game-bus handlers. When the buses later fire,
 * registerAttributes gives the living entity types their attribute sets, and registerCapabilities
 * makes the listed wearables Curios items.
 */
package com.tortemex.thenorthwildhunt;

import com.tortemex.thenorthwildhunt.config.TimberwolfConfig;
import com.tortemex.thenorthwildhunt.curios.backpack.registry.ModBackpackBlockEntities;
import com.tortemex.thenorthwildhunt.curios.backpack.registry.ModBackpackBlocks;
import com.tortemex.thenorthwildhunt.curios.wolffangnecklace.WolfFangNecklaceTicker;
import com.tortemex.thenorthwildhunt.entity.ModAttributes;
import com.tortemex.thenorthwildhunt.entity.ModEntities;
import com.tortemex.thenorthwildhunt.entity.custom.BearEntity;
import com.tortemex.thenorthwildhunt.entity.custom.DeerEntity;
import com.tortemex.thenorthwildhunt.entity.custom.MooseEntity;
import com.tortemex.thenorthwildhunt.entity.custom.OwlEntity;
import com.tortemex.thenorthwildhunt.entity.custom.SquirrelEntity;
import com.tortemex.thenorthwildhunt.entity.custom.TimberWolfEntity;
import com.tortemex.thenorthwildhunt.event.ModTooltipEvents;
import com.tortemex.thenorthwildhunt.item.ModArmorMaterials;
import com.tortemex.thenorthwildhunt.item.WolfFangDataComponents;
import com.tortemex.thenorthwildhunt.menu.ModMenus;
import com.tortemex.thenorthwildhunt.sound.ModSounds;
import com.tortemex.thenorthwildhunt.tent.registry.ModBlockEntities;
import com.tortemex.thenorthwildhunt.tent.registry.ModBlocks;

import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;

import top.theillusivec4.curios.api.CuriosCapability;
import top.theillusivec4.curios.api.type.capability.ICurio;

@Mod(TheNorthWildHuntMod.MODID)
public class TheNorthWildHuntMod {

    public static final String MODID = "thenorthwildhunt";

    public TheNorthWildHuntMod(ModContainer container, IEventBus modEventBus) {

        // A CLIENT config is read only on the physical client and is not synced from the server.
        container.registerConfig(ModConfig.Type.CLIENT, TimberwolfConfig.SPEC);

        // register(bus) only hooks the registry into the mod bus; entries are created when the
        // registry events fire, so calling .get() on them any earlier fails.
        ModEntities.ENTITIES.register(modEventBus);
        ModAttributes.ATTRIBUTES.register(modEventBus);

        ModSounds.SOUND_EVENTS.register(modEventBus);

        ModItems.ITEMS.register(modEventBus);

        ModArmorMaterials.ARMOR_MATERIALS.register(modEventBus);
        WolfFangDataComponents.COMPONENTS.register(modEventBus);

        ModCreativeTabs.register(modEventBus);

        // Backpack
        ModBackpackBlocks.BLOCKS.register(modEventBus);
        ModBackpackBlockEntities.BLOCK_ENTITIES.register(modEventBus);

        // Tent
        ModBlocks.BLOCKS.register(modEventBus);
        ModBlockEntities.BLOCK_ENTITIES.register(modEventBus);

        ModMenus.MENUS.register(modEventBus);

        // The method reference's parameter type decides which event this listener receives.
        modEventBus.addListener(this::registerAttributes);

        modEventBus.addListener(this::registerCapabilities);

        // Registering an instance subscribes its non-static @SubscribeEvent methods, while
        // registering a class (next line) subscribes only its static ones.
        NeoForge.EVENT_BUS.register(new ModTooltipEvents());
        NeoForge.EVENT_BUS.register(WolfFangNecklaceTicker.class);

    }

    /**
     * Every custom living entity type needs an attribute set put here, or creating that entity
     * fails; each createAttributes() builder is built into an immutable supplier.
     */
    private void registerAttributes(EntityAttributeCreationEvent event) {
        event.put(ModEntities.TIMBER_WOLF.get(), TimberWolfEntity.createAttributes().build());
        event.put(ModEntities.BEAR.get(), BearEntity.createAttributes().build());
        event.put(ModEntities.MOOSE.get(), MooseEntity.createAttributes().build());
        event.put(ModEntities.DEER.get(), DeerEntity.createAttributes().build());
        event.put(ModEntities.SQUIRREL.get(), SquirrelEntity.createAttributes().build());
        event.put(ModEntities.OWL.get(), OwlEntity.createAttributes().build());
    }

    /**
     * The lambda runs once per stack of a listed item, so each curio wraps the exact stack it was
     * asked for; because the anonymous ICurio overrides only getStack, every other curio behaviour
     * falls back to the interface defaults.
     */
    private void registerCapabilities(final RegisterCapabilitiesEvent evt) {
        // Expose each wearable item as a curio backed by its own stack.
        evt.registerItem(CuriosCapability.ITEM, (stack, context) -> new ICurio() {

            @Override
            public ItemStack getStack() {
                return stack;
            }

        }, ModItems.WOLF_FANG_NECKLACE.get(), ModItems.DEER_BACKPACK.get(), ModItems.BEAR_BACKPACK.get(), ModItems.MOOSE_BACKPACK.get(), ModItems.WOLF_BACKPACK.get(), ModItems.LEATHER_BACKPACK.get(), ModItems.SNOWSHOES.get(),
                ModItems.DEER_CLOAK.get(), ModItems.BEAR_CLOAK.get(), ModItems.MOOSE_CLOAK.get(), ModItems.WOLF_CLOAK.get());

    }
}
