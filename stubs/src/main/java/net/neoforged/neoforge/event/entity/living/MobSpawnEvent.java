// Stand-in for NeoForge's MobSpawnEvent; SpawnPlacementCheck is posted by SpawnPlacements.checkSpawnRules.
package net.neoforged.neoforge.event.entity.living;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.level.ServerLevelAccessor;
import net.neoforged.bus.api.Event;

public abstract class MobSpawnEvent extends Event {
    public static class SpawnPlacementCheck extends Event {
        public enum Result { SUCCEED, DEFAULT, FAIL }
        private final EntityType<?> type;
        private final ServerLevelAccessor level;
        private final BlockPos pos;
        private final boolean defaultResult;
        private Result result = Result.DEFAULT;

        public SpawnPlacementCheck(EntityType<?> type, ServerLevelAccessor level, MobSpawnType spawnType, BlockPos pos,
                                   RandomSource random, boolean defaultResult) {
            // This stub ignores the spawn type and random source, which NeoForge's event keeps and
            // returns.
            this.type = type; this.level = level; this.pos = pos; this.defaultResult = defaultResult;
        }

        public EntityType<?> getEntityType() { return type; }
        public ServerLevelAccessor getLevel() { return level; }
        public BlockPos getPos() { return pos; }
        public void setResult(Result result) { this.result = result; }
        public boolean getPlacementCheckResult() { return result == Result.DEFAULT ? defaultResult : result == Result.SUCCEED; }
    }
}
