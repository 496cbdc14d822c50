// Stand-in for Minecraft's Level: blocks, block entities, entities, time, seeded random, sounds played (fills the enchantment registry).
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Containers;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.phys.AABB;

public abstract class Level implements LevelAccessor {
    public final boolean isClientSide;
    /**
     * Seeded with zero, so rolls repeat from run to run, unlike Minecraft's level, whose random is
     * freshly seeded.
     */
    public final RandomSource random = RandomSource.create(0L);
    public final List<SoundEvent> playedSounds = new ArrayList<>();
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
    private final List<Entity> entities = new ArrayList<>();
    private long gameTime;
    private long dayTime;

    static { Enchantments.bootstrap(RegistryAccess.STANDIN.registryOrThrow(Registries.ENCHANTMENT)); }

    protected Level(boolean isClientSide) { this.isClientSide = isClientSide; }

    public boolean isClientSide() { return isClientSide; }
    public RegistryAccess registryAccess() { return RegistryAccess.STANDIN; }
    public int getSeaLevel() { return 63; }
    public long getGameTime() { return gameTime; }
    public void setGameTime(long time) { gameTime = time; }
    public void setDayTime(long time) { dayTime = time; }
    /**
     * Day is the first 13000 ticks of each 24000 here, unlike Minecraft, which checks sky darkness
     * and never counts fixed-time dimensions as day.
     */
    public boolean isDay() { return dayTime % 24000 < 13000; }
    public boolean isNight() { return !isDay(); }

    public void tick() {
        gameTime++;
        dayTime++;
        for (Entity e : getAllEntities()) if (!e.isRemoved()) e.tick();
    }

    public void playSound(@Nullable Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) { playedSounds.add(sound); }
    public void playSound(@Nullable Player player, double x, double y, double z, Holder<SoundEvent> sound, SoundSource source, float volume, float pitch) { playSound(player, x, y, z, sound.value(), source, volume, pitch); }

    @Override public BlockState getBlockState(BlockPos pos) {
        BlockState state = blocks.get(pos);
        return state == null ? Blocks.AIR.defaultBlockState() : state;
    }

    @Override @Nullable public BlockEntity getBlockEntity(BlockPos pos) { return blockEntities.get(pos); }

    /**
     * Ignores flags and calls no onPlace or neighbor updates, unlike Minecraft, which uses the
     * flags to notify neighbors and clients and calls the new state's onPlace.
     */
    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        pos = pos.immutable();
        BlockState old = getBlockState(pos);
        if (old == state) return false;
        if (state.isAir()) blocks.remove(pos); else blocks.put(pos, state);
        if (!isClientSide) old.onRemove(this, pos, state, false);
        else if (!old.is(state.getBlock())) removeBlockEntity(pos);
        if (state.hasBlockEntity()) {
            BlockEntity be = getBlockEntity(pos);
            if (be != null) be.setBlockState(state);
            else if ((be = ((EntityBlock) state.getBlock()).newBlockEntity(pos, state)) != null) setBlockEntity(be);
        }
        return true;
    }

    /**
     * Always leaves air, unlike Minecraft, which leaves the fluid's block where the position holds
     * a fluid and passes isMoving on.
     */
    public boolean removeBlock(BlockPos pos, boolean isMoving) { return setBlock(pos, Blocks.AIR.defaultBlockState(), Block.UPDATE_ALL); }

    public boolean destroyBlock(BlockPos pos, boolean dropBlock, @Nullable Entity entity) {
        BlockState state = getBlockState(pos);
        if (state.isAir()) return false;
        if (dropBlock && !isClientSide)
            for (ItemStack stack : LootTable.itemsOf(state.getBlock().getLootTable()))
                Containers.dropItemStack(this, pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5, stack);
        return setBlock(pos, Blocks.AIR.defaultBlockState(), Block.UPDATE_ALL);
    }

    public void setBlockEntity(BlockEntity be) {
        BlockEntity old = blockEntities.put(be.getBlockPos(), be);
        if (old != null && old != be) old.setRemoved();
        be.setLevel(this);
        be.onLoad();
    }

    public void removeBlockEntity(BlockPos pos) {
        BlockEntity be = blockEntities.remove(pos);
        if (be != null) be.setRemoved();
    }

    public void sendBlockUpdated(BlockPos pos, BlockState oldState, BlockState newState, int flags) {}

    public boolean addFreshEntity(Entity entity) { return entities.add(entity); }

    public List<Entity> getAllEntities() {
        entities.removeIf(Entity::isRemoved);
        return new ArrayList<>(entities);
    }

    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> clazz, AABB area) { return getEntitiesOfClass(clazz, area, e -> true); }

    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> clazz, AABB area, Predicate<? super T> filter) {
        List<T> out = new ArrayList<>();
        for (Entity e : getAllEntities())
            if (clazz.isInstance(e) && e.getBoundingBox().intersects(area) && filter.test(clazz.cast(e))) out.add(clazz.cast(e));
        return out;
    }
}
