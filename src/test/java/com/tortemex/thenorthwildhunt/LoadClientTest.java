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
    void clientSubscribersAnswerAndServerOnesDoNot() {
        assertTrue(java.util.List.of(Minecraft.getInstance().options.keyMappings).contains(BackpackKeybinds.OPEN_BACKPACK));
        assertTrue(StandInLoader.events().contains("FMLClientSetupEvent"));
        assertEquals(17.0f, LoadServerTest.hitFromBehindByWolf(), 0.001f);
    }
}
