/*
 * Stores an optional colour for a tent block, saves it in NBT under TentColor and syncs it to
 * clients through the update tag and packet. setColor marks the entity changed and, on the server,
 * sends a block update so clients get the new colour; getColor falls back to the block's base
 * colour when none is set. A static set holds tents from onLoad until removal or chunk unload, and
 * getAllTents exposes it read-only. GeckoLib state lives in a per-instance cache.
 */
package com.tortemex.thenorthwildhunt.tent.block;

import com.tortemex.thenorthwildhunt.tent.registry.ModBlockEntities;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import software.bernie.geckolib.animatable.GeoBlockEntity;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.util.GeckoLibUtil;

public class TentBlockEntity extends BlockEntity implements GeoBlockEntity {
    public static final String NBT_COLOR = "TentColor";

    // Loaded tents, so that TentOffscreenRender can draw them while they are off screen
    private static final Set<TentBlockEntity> LOADED_TENTS = ConcurrentHashMap.newKeySet();

    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
    /**
     * Null means no colour was set or loaded; only then does getColor use the variant's base
     * colour, and nothing is written to NBT.
     */
    private Integer color;

    public TentBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.TENT_BLOCK_ENTITY.get(), pos, state);
    }

    public static Set<TentBlockEntity> getAllTents() {
        return Collections.unmodifiableSet(LOADED_TENTS);
    }

    public void setColor(int color) {
        this.color = color;
        setChanged();
        // Only the server sends the update, which delivers this entity's update packet with the
        // new colour to clients.
        if (level != null && !level.isClientSide) {
            level.sendBlockUpdated(worldPosition, getBlockState(), getBlockState(), Block.UPDATE_CLIENTS);
        }
    }

    // The saved colour, else the tent variant's base colour
    public int getColor() {
        if (color != null) {
            return color;
        }
        if (getBlockState().getBlock() instanceof TentBlockBase tbb) {
            return tbb.getBaseColor();
        }
        // Example: an unset colour on a plain MyGeoBlock yields 0xFFFFFF.
        return 0xFFFFFF;
    }

    @Override
    public void onLoad() {
        super.onLoad();
        LOADED_TENTS.add(this);
    }

    @Override
    public void setRemoved() {
        // Removed on removal and again on chunk unload, so getAllTents stops listing tents that
        // are gone.
        LOADED_TENTS.remove(this);
        super.setRemoved();
    }

    @Override
    public void onChunkUnloaded() {
        LOADED_TENTS.remove(this);
        super.onChunkUnloaded();
    }

    @Override
    protected void saveAdditional(CompoundTag tag, HolderLookup.Provider provider) {
        super.saveAdditional(tag, provider);
        if (color != null) {
            tag.putInt(NBT_COLOR, color);
        }
    }

    @Override
    protected void loadAdditional(CompoundTag tag, HolderLookup.Provider provider) {
        super.loadAdditional(tag, provider);
        if (tag.contains(NBT_COLOR)) {
            this.color = tag.getInt(NBT_COLOR);
        }
    }

    @Override
    public CompoundTag getUpdateTag(HolderLookup.Provider provider) {
        CompoundTag tag = super.getUpdateTag(provider);
        // Puts the colour in the tag clients receive on chunk load; without it they would show the
        // base colour.
        saveAdditional(tag, provider);
        return tag;
    }

    @Override
    public void handleUpdateTag(CompoundTag tag, HolderLookup.Provider provider) {
        loadAdditional(tag, provider);
    }

    @Override
    public ClientboundBlockEntityDataPacket getUpdatePacket() {
        // The packet is built from getUpdateTag, so the colour reaches clients after each
        // sendBlockUpdated.
        return ClientboundBlockEntityDataPacket.create(this);
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }
}
