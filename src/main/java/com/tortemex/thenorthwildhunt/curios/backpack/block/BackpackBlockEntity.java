/*
 * Holds a placed backpack's contents and identity: a 108-slot item handler, a row count, the
 * source item's registry id and render offsets. initFromItem fills it from a backpack stack.
 * pickupToPlayer and dropAsItem turn it back into a stack whose custom data uses the same tag keys
 * as saveAdditional and loadAdditional. The full state also goes to clients through the update
 * tag, and the GeckoLib model and renderer read it there.
 */
package com.tortemex.thenorthwildhunt.curios.backpack.block;

import com.tortemex.thenorthwildhunt.ModItems;
import com.tortemex.thenorthwildhunt.curios.backpack.item.BackpackOffsets;
import com.tortemex.thenorthwildhunt.curios.backpack.registry.ModBackpackBlockEntities;
import com.tortemex.thenorthwildhunt.menu.BackpackMenu;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.Containers;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.items.ItemStackHandler;

import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.animatable.GeoBlockEntity;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.util.GeckoLibUtil;

public class BackpackBlockEntity extends BlockEntity implements MenuProvider, GeoBlockEntity {
    /**
     * These keys are shared by the block's saved tag and the item stack's custom data, so both
     * layouts match.
     */
    public static final String NBT_INV     = "BackpackInventory";
    public static final String NBT_ROWS    = "Rows";
    public static final String NBT_ITEM    = "BackpackItemId";
    public static final String NBT_OFFSETS = "Offsets";

    /**
     * The handler always has 9 × 12 = 108 slots; rows is stored separately and passed to the menu,
     * and it does not size the handler.
     */
    private final ItemStackHandler handler = new ItemStackHandler(9 * 12); // 108 slots
    private int rows = 12;
    /**
     * Stays empty until initFromItem or loadAdditional sets it; while it is empty,
     * getItemRegistryId substitutes the bear backpack id.
     */
    private String itemRegistryId = "";
    private BackpackOffsets offsets = BackpackOffsets.ZERO;
    private boolean pickedUp = false;

    public int getRows() {
        return rows;
    }

    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    public BackpackBlockEntity(BlockPos pos, BlockState state) {
        super(ModBackpackBlockEntities.BACKPACK_BE.get(), pos, state);
    }

    /**
     * Returns the stored id, or "thenorthwildhunt:bear_backpack" when the stored id is null or
     * empty.
     */
    public String getItemRegistryId() {
        return (itemRegistryId == null || itemRegistryId.isEmpty())
                ? "thenorthwildhunt:bear_backpack"
                : itemRegistryId;
    }

    public BackpackOffsets getOffsets() {
        return offsets;
    }

    @Nullable
    @Override
    public AbstractContainerMenu createMenu(int id, Inventory inv, Player player) {
        // Hands the menu this entity's own handler and row count, together with a fresh stack of
        // the block's item.
        return new BackpackMenu(id, inv, handler, new ItemStack(getBlockState().getBlock()), level, rows);
    }

    @Override
    public Component getDisplayName() {
        // Builds the key from the part after the colon: "thenorthwildhunt:wolf_backpack" gives
        // "container.thenorthwildhunt.wolf_backpack".
        return Component.translatable("container.thenorthwildhunt." + getItemRegistryId().split(":")[1]);
    }

    /**
     * Rows and offsets come from the arguments; only the inventory is read from the stack's custom
     * data. level must already be set, because the deserialize call uses its registry access.
     */
    public void initFromItem(ItemStack sourceStack, String itemId, int rows, BackpackOffsets offs) {
        this.itemRegistryId = itemId;
        this.rows = rows;
        this.offsets = offs;

        if (sourceStack.has(DataComponents.CUSTOM_DATA)) {
            CompoundTag root = sourceStack.get(DataComponents.CUSTOM_DATA).copyTag();
            if (root.contains(NBT_INV)) {
                handler.deserializeNBT(level.registryAccess(), root.getCompound(NBT_INV));
            }
        }

        // Marks the entity dirty and, on the server, sends a block update so clients receive the
        // new id and offsets through getUpdateTag.
        setChanged();
        if (level != null && !level.isClientSide) {
            level.sendBlockUpdated(worldPosition, getBlockState(), getBlockState(), Block.UPDATE_CLIENTS);
        }
    }

    public void pickupToPlayer(Player player) {
        ItemStack stack = ModItems.fromId(getItemRegistryId());
        writeToStack(stack);
        // If the player's inventory cannot take the stack, it is dropped at the block's centre
        // instead.
        if (!player.addItem(stack)) {
            Containers.dropItemStack(level, worldPosition.getX() + 0.5, worldPosition.getY() + 0.5, worldPosition.getZ() + 0.5, stack);
        }
        pickedUp = true;
    }

    public void dropAsItem() {
        if (!(level instanceof ServerLevel)) return;
        ItemStack stack = ModItems.fromId(getItemRegistryId());
        writeToStack(stack);
        Containers.dropItemStack(level, worldPosition.getX() + 0.5, worldPosition.getY() + 0.5, worldPosition.getZ() + 0.5, stack);
    }

    /**
     * Writes the raw itemRegistryId field and not the bear fallback, so an empty id is stored as
     * empty.
     */
    private void writeToStack(ItemStack stack) {
        CompoundTag root = new CompoundTag();
        root.put(NBT_INV, handler.serializeNBT(level.registryAccess()));
        root.putInt(NBT_ROWS, rows);
        root.putString(NBT_ITEM, itemRegistryId);

        CompoundTag off = new CompoundTag();
        offsets.save(off);
        root.put(NBT_OFFSETS, off);

        stack.set(DataComponents.CUSTOM_DATA, CustomData.of(root));
    }

    public boolean wasPickedUp() {
        return pickedUp;
    }

    @Override
    protected void saveAdditional(CompoundTag tag, HolderLookup.Provider provider) {
        tag.put(NBT_INV, handler.serializeNBT(provider));
        tag.putInt(NBT_ROWS, rows);
        tag.putString(NBT_ITEM, itemRegistryId);

        CompoundTag off = new CompoundTag();
        offsets.save(off);
        tag.put(NBT_OFFSETS, off);

        super.saveAdditional(tag, provider);
    }

    @Override
    public void loadAdditional(CompoundTag tag, HolderLookup.Provider provider) {
        if (tag.contains(NBT_INV)) {
            handler.deserializeNBT(provider, tag.getCompound(NBT_INV));
        }
        // getInt returns 0 when the Rows key is absent, so such a tag loads with zero rows.
        this.rows = tag.getInt(NBT_ROWS);
        this.itemRegistryId = tag.contains(NBT_ITEM) ? tag.getString(NBT_ITEM) : "thenorthwildhunt:bear_backpack";

        // Without an Offsets entry, the current offsets are kept.
        if (tag.contains(NBT_OFFSETS)) {
            this.offsets = BackpackOffsets.load(tag.getCompound(NBT_OFFSETS));
        }

        super.loadAdditional(tag, provider);
    }

    @Override
    public CompoundTag getUpdateTag(HolderLookup.Provider provider) {
        CompoundTag tag = super.getUpdateTag(provider);
        // The update tag carries the full saved state, including the whole inventory, so clients
        // get the rows, id and offsets they need for rendering.
        saveAdditional(tag, provider);
        return tag;
    }

    @Override
    public void handleUpdateTag(CompoundTag tag, HolderLookup.Provider provider) {
        loadAdditional(tag, provider);
    }

    @Override
    public ClientboundBlockEntityDataPacket getUpdatePacket() {
        // create(this) builds the packet from getUpdateTag, so block updates carry the same data.
        return ClientboundBlockEntityDataPacket.create(this);
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // none
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }
}
