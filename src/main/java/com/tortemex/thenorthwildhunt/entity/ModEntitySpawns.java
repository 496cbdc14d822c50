/*
 * Vetoes timber wolf spawn placements whose block below is not solid, and leaves every other
 * entity type's check untouched.
 */
package com.tortemex.thenorthwildhunt.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.ServerLevelAccessor;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.MobSpawnEvent;

@EventBusSubscriber(modid = "thenorthwildhunt")
public class ModEntitySpawns {

    @SubscribeEvent
    public static void onSpawnPlacementCheck(MobSpawnEvent.SpawnPlacementCheck event) {
        if (event.getEntityType() == ModEntities.TIMBER_WOLF.get()) {
            ServerLevelAccessor level = event.getLevel();
            BlockPos pos = event.getPos();

            // only allow on solid ground
            if (!level.getBlockState(pos.below()).isSolid()) {
                // Only the failing case sets a result. On solid ground the event keeps its
                // default, so the usual placement rules still decide.
                event.setResult(MobSpawnEvent.SpawnPlacementCheck.Result.FAIL);
            }
        }
    }
}
