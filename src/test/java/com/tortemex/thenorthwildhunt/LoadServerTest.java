/*
 * Loads the mod once as a dedicated server while capturing standard output, then checks what
 * registration and setup left behind. One test counts the entries under the mod id in each listed
 * registry, looks the spear up by id, and finds the common-setup line in the captured output. It
 * also reads a client config default and expects the game event bus to reject a lifecycle-event
 * listener. The other test runs hitFromBehindByWolf, which LoadClientTest also calls, so the same
 * health figure is checked on both sides.
 */
package com.tortemex.thenorthwildhunt;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Map;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.Wolf;
import net.minecraft.world.item.ItemStack;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.fml.loading.StandInLoader;
import net.neoforged.neoforge.common.NeoForge;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import top.theillusivec4.curios.api.CuriosApi;

class LoadServerTest {
    private static final ByteArrayOutputStream OUT = new ByteArrayOutputStream();

    @BeforeAll
    static void load() {
        PrintStream stdout = System.out;
        // System.out is swapped only around the load and restored in finally, so a load that
        // throws still leaves printing going to the console.
        System.setOut(new PrintStream(OUT, true));
        try {
            StandInLoader.load(Dist.DEDICATED_SERVER);
        } finally {
            System.setOut(stdout);
        }
    }

    @Test
    void registersEverythingUnderTheModIdAndSetsUp() {
        Map<Registry<?>, Integer> expected = Map.of(BuiltInRegistries.ITEM, 55, BuiltInRegistries.BLOCK, 14,
                BuiltInRegistries.ENTITY_TYPE, 7, BuiltInRegistries.BLOCK_ENTITY_TYPE, 2, BuiltInRegistries.MENU, 1,
                BuiltInRegistries.SOUND_EVENT, 3, BuiltInRegistries.ARMOR_MATERIAL, 4,
                BuiltInRegistries.DATA_COMPONENT_TYPE, 1, BuiltInRegistries.ATTRIBUTE, 1, BuiltInRegistries.CREATIVE_MODE_TAB, 1);
        // An id counts only if its namespace equals the mod id, so vanilla and other mods' entries
        // are ignored; the registry's key is the failure message, naming the registry whose count
        // is off.
        expected.forEach((registry, count) -> assertEquals((long) count,
                registry.keySet().stream().filter(id -> id.getNamespace().equals(TheNorthWildHuntMod.MODID)).count(),
                registry.key().location().toString()));
        assertEquals(ModItems.WOLF_FANG_SPEAR.get(), BuiltInRegistries.ITEM.get(ResourceLocation.fromNamespaceAndPath("thenorthwildhunt", "wolf_fang_spear")));
        assertTrue(OUT.toString().contains("thenorthwildhunt common setup initialized!"));
        // The value is a nested config path read from the CLIENT config, so a dedicated-server
        // load must still register that config with its default.
        assertEquals(true, StandInLoader.container().getConfig(ModConfig.Type.CLIENT).getValues().get("general.enableTooltips").get());
        assertThrows(IllegalArgumentException.class, () -> NeoForge.EVENT_BUS.addListener(FMLCommonSetupEvent.class, event -> { }));
    }

    @Test
    void backpackEffectsAnswerOnTheDedicatedServer() {
        assertEquals(17.9f, hitFromBehindByWolf(), 0.001f);
    }

    // A player wearing the bear backpack is bitten from behind for 7: the health left
    static float hitFromBehindByWolf() {
        ServerLevel level = new ServerLevel();
        ServerPlayer player = new ServerPlayer(level);
        level.addFreshEntity(player);
        // The bear backpack goes into slot 0 of the player's "back" curios slot after the player
        // has been added to the level.
        CuriosApi.getCuriosInventory(player).get().getStacksHandler("back").get().getStacks()
                .setStackInSlot(0, new ItemStack(ModItems.BEAR_BACKPACK.get()));
        // The wolf is never added to the level; it serves only as the attacker in the damage
        // source, at z = -2 from the player at the origin.
        Wolf wolf = EntityType.WOLF.create(level);
        wolf.setPos(0, 0, -2);
        player.hurt(player.damageSources().mobAttack(wolf), 3.0f);
        // The expected 17.9 in both tests is the health left after this single 3.0 hit.
        return player.getHealth();
    }
}
