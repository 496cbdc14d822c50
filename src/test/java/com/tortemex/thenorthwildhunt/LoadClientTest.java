/*
 * Loads the mod once for the client side and checks that client subscribers ran. The backpack key
 * mapping must be in the game options, client setup must have fired, and the backpack damage
 * effect must still hold, reusing the scenario from LoadServerTest.
 */
package com.tortemex.thenorthwildhunt;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.tortemex.thenorthwildhunt.curios.backpack.client.BackpackKeybinds;

import net.minecraft.client.Minecraft;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.loading.StandInLoader;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class LoadClientTest {

    @BeforeAll
    static void load() {
        StandInLoader.load(Dist.CLIENT);
    }

    @Test
    void clientSubscribersAnswer() {
        // options.keyMappings is an array, so it is wrapped in a List only to test membership.
        assertTrue(java.util.List.of(Minecraft.getInstance().options.keyMappings).contains(BackpackKeybinds.OPEN_BACKPACK));
        assertTrue(StandInLoader.events().contains("FMLClientSetupEvent"));
        // the integrated server of a single-player game applies the backpack effects too
        assertEquals(17.9f, LoadServerTest.hitFromBehindByWolf(), 0.001f);
    }
}
