/*
 * Server-side tests of what a backpack worn in the Curios back slot changes: damage from a wolf's
 * attack depending on which side it stands, and hunger exhaustion built up over ten ticks. Each
 * helper builds a fresh level and player, so the checks share no state.
 */
package com.tortemex.thenorthwildhunt;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.function.Supplier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.Wolf;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.loading.StandInLoader;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import top.theillusivec4.curios.api.CuriosApi;

class BackpackEffectsServerTest {
    @BeforeAll
    static void load() { StandInLoader.load(Dist.DEDICATED_SERVER); }

    /**
     * Fresh player at the origin wearing bp in back slot 0.
     */
    static ServerPlayer wearing(Supplier<Item> bp) {
        ServerLevel level = new ServerLevel();
        ServerPlayer p = new ServerPlayer(level);
        level.addFreshEntity(p);
        CuriosApi.getCuriosInventory(p).get().getStacksHandler("back").get().getStacks().setStackInSlot(0, new ItemStack(bp.get()));
        return p;
    }

    /**
     * A wolf at z = -2 attacks from behind, at z = 2 from the front; the result is damage taken as
     * 20 minus remaining health, for example 10 less 30% gives 7.
     */
    static float hit(Supplier<Item> bp, double z) {
        ServerPlayer p = wearing(bp);
        Wolf wolf = EntityType.WOLF.create(p.level());
        wolf.setPos(0, 0, z);
        p.hurt(p.damageSources().mobAttack(wolf), 10);
        return 20 - p.getHealth();
    }

    static float drain(Supplier<Item> bp, boolean creative) {
        ServerPlayer p = wearing(bp);
        p.getAbilities().instabuild = creative;
        for (int i = 0; i < 10; i++) p.tick();
        // Exhaustion gained over ten ticks; creative abilities are expected to keep it at 0.
        return p.getFoodData().getExhaustionLevel();
    }

    // The bear backpack takes 30% off a hit from behind; hunger drain follows the worn backpack
    @Test
    void bearBackpackShieldsTheBackAndDrainFollowsBackpack() {
        assertEquals(7, hit(ModItems.BEAR_BACKPACK, -2), 1e-4);
        assertEquals(10, hit(ModItems.BEAR_BACKPACK, 2), 1e-4);
        assertEquals(10, hit(ModItems.WOLF_BACKPACK, -2), 1e-4);
        assertEquals(0.002f, drain(ModItems.BEAR_BACKPACK, false), 1e-6);
        assertEquals(0.001f, drain(ModItems.WOLF_BACKPACK, false), 1e-6);
        assertEquals(0, drain(ModItems.LEATHER_BACKPACK, false), 1e-6);
        assertEquals(0, drain(ModItems.BEAR_BACKPACK, true), 1e-6);
    }
}
