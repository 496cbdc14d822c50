/*
 * A wearable backpack item that holds one per stack and keeps its contents in the stack's custom
 * data, which is rebuilt into a fresh handler each time a menu opens. A plain use opens a
 * server-side menu sized by the row count. A crouching use on a block places the matching backpack
 * block, oriented by the clicked face, and passes it the stack, rows and per-face shape offsets
 * before the item is consumed. A crouching use in the air swaps the item with the first Curios
 * "back" slot. Subclasses set only the rows, the offsets and the registry id that picks the placed
 * block.
 */
package com.tortemex.thenorthwildhunt.curios.backpack.item;

import com.tortemex.thenorthwildhunt.curios.backpack.block.BackpackBlockEntity;
import com.tortemex.thenorthwildhunt.curios.backpack.registry.ModBackpackBlocks;
import com.tortemex.thenorthwildhunt.menu.BackpackMenu;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.AttachFace;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.neoforged.neoforge.items.ItemStackHandler;

import org.jetbrains.annotations.NotNull;

import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.util.GeckoLibUtil;

import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.type.capability.ICurioItem;

public class BackpackItem extends Item implements ICurioItem, GeoItem {

    /**
     * The single custom-data key under which the serialized slot handler is stored. The saves
     * replace only this entry and keep any other keys.
     */
    private static final String NBT_KEY = "BackpackInventory";
    public static final String NBT_ROWS = "Rows";

    /**
     * The GeckoLib cache that getAnimatableInstanceCache hands back.
     */
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
    /**
     * Each row holds nine slots.
     */
    private final int rows;
    private final BackpackOffsets floorOffsets;
    private final BackpackOffsets wallOffsets;
    private final BackpackOffsets ceilingOffsets;
    /**
     * Compared against literal ids in useOn to choose which backpack block is placed.
     */
    private final String registryId;

    public BackpackItem(Properties props, int rows,
                        BackpackOffsets floorOffsets,
                        BackpackOffsets wallOffsets,
                        BackpackOffsets ceilingOffsets,
                        String registryId) {
        // Forces a stack size of one, so each stack carries exactly one inventory in its custom
        // data.
        super(props.stacksTo(1));
        this.rows = rows;
        // A null offset becomes ZERO, which is a full block: centred, with a width, height and
        // depth of 1.
        this.floorOffsets   = floorOffsets   != null ? floorOffsets   : BackpackOffsets.ZERO;
        this.wallOffsets    = wallOffsets    != null ? wallOffsets    : BackpackOffsets.ZERO;
        this.ceilingOffsets = ceilingOffsets != null ? ceilingOffsets : BackpackOffsets.ZERO;
        this.registryId = registryId;
        // Registers this item with GeckoLib as a synced animatable.
        GeoItem.registerSyncedAnimatable(this);
    }

    public int getRows() { return rows; }
    /**
     * For example, 12 rows give 12 × 9 = 108 slots.
     */
    public int getSlotCount() { return rows * 9; }

    /**
     * The switch covers all three AttachFace constants, so it returns the offset stored for each
     * face.
     */
    public BackpackOffsets getOffsetsForFace(AttachFace face) {
        return switch (face) {
            case FLOOR   -> floorOffsets;
            case CEILING -> ceilingOffsets;
            case WALL    -> wallOffsets;
        };
    }

    public String getRegistryId() { return registryId; }

    // ── Crouch + right-click on a block places it; otherwise opens the menu ──

    @Override
    public @NotNull InteractionResult useOn(UseOnContext ctx) {
        Player  player = ctx.getPlayer();
        Level   level  = ctx.getLevel();
        ItemStack stack = ctx.getItemInHand();

        // The crouch branch returns CONSUME on both sides, but only the server places the block.
        // The client does not fall through to open a menu.
        if (player != null && player.isCrouching()) {
            if (!level.isClientSide) {
                BlockPos clickedPos = ctx.getClickedPos();
                Direction face      = ctx.getClickedFace();
                // The block goes into the neighbour on the clicked side, not into the clicked
                // block.
                BlockPos placePos   = clickedPos.relative(face);
                // Fails if that space holds a block that can't be replaced, or if the player may
                // not use the item there.
                if (!level.getBlockState(placePos).canBeReplaced() || !player.mayUseItemAt(placePos, face, stack)) {
                    return InteractionResult.FAIL;
                }

                // For floor and ceiling placement, the block faces back toward the player. For
                // wall placement this is replaced by the clicked face, so the block points away
                // from the wall.
                Direction horizFacing = ctx.getHorizontalDirection().getOpposite();
                AttachFace attachFace;
                // Clicking the underside of a block hangs the backpack from the ceiling. Clicking
                // the top puts it on the floor. Clicking any side puts it on a wall.
                if (face == Direction.DOWN)       { attachFace = AttachFace.CEILING; }
                else if (face == Direction.UP)    { attachFace = AttachFace.FLOOR;   }
                else                              { attachFace = AttachFace.WALL;    horizFacing = face; }

                // Any registry id not listed here falls back to the bear backpack block.
                BlockState state = switch (registryId) {
                    case "thenorthwildhunt:wolf_backpack"    -> ModBackpackBlocks.WOLF_BACKPACK_BLOCK.get().defaultBlockState();
                    case "thenorthwildhunt:deer_backpack"    -> ModBackpackBlocks.DEER_BACKPACK_BLOCK.get().defaultBlockState();
                    case "thenorthwildhunt:moose_backpack"   -> ModBackpackBlocks.MOOSE_BACKPACK_BLOCK.get().defaultBlockState();
                    case "thenorthwildhunt:bear_backpack"    -> ModBackpackBlocks.BEAR_BACKPACK_BLOCK.get().defaultBlockState();
                    case "thenorthwildhunt:leather_backpack" -> ModBackpackBlocks.LEATHER_BACKPACK_BLOCK.get().defaultBlockState();
                    case "thenorthwildhunt:squirrel_backpack"-> ModBackpackBlocks.SQUIRREL_BACKPACK_BLOCK.get().defaultBlockState();
                    default                                  -> ModBackpackBlocks.BEAR_BACKPACK_BLOCK.get().defaultBlockState();
                };
                state = state.setValue(BlockStateProperties.HORIZONTAL_FACING, horizFacing)
                        .setValue(BlockStateProperties.ATTACH_FACE, attachFace);

                level.setBlock(placePos, state, Block.UPDATE_ALL);

                // The block entity only exists after setBlock, so it is initialised afterwards. It
                // gets the offsets for the chosen face, for example the wall offsets when a side
                // was clicked.
                if (level.getBlockEntity(placePos) instanceof BackpackBlockEntity be) {
                    BackpackOffsets offsets = getOffsetsForFace(attachFace);
                    be.initFromItem(stack, registryId, rows, offsets);
                }

                // Shrinking comes after initFromItem, so the block entity reads the stack while it
                // still holds the backpack.
                stack.shrink(1);
            }
            return InteractionResult.CONSUME;
        }

        // Not crouching — open the menu as normal backpack
        if (!level.isClientSide && player != null) {
            // Each menu rebuilds its handler from the stack's current custom data, so it shows
            // whatever was last saved.
            MenuProvider provider = new MenuProvider() {
                @Override
                public Component getDisplayName() { return stack.getHoverName(); }

                @Override
                public AbstractContainerMenu createMenu(int id, Inventory inv, Player p) {
                    ItemStackHandler handler = getInventory(stack, level);
                    return new BackpackMenu(id, inv, handler, stack, level, rows);
                }
            };
            // The row count is written into the open-menu buffer, which goes to the client with
            // the open request so its menu can be sized the same way.
            player.openMenu(provider, buf -> buf.writeVarInt(rows));
        }
        return InteractionResult.SUCCESS;
    }

    // ── Right-click in air opens the menu; crouching swaps with the back slot ─

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        // The swap runs only on the server. On the client a crouching use skips the menu block as
        // well and just returns sidedSuccess.
        if (player.isCrouching() && !level.isClientSide) {
            // If the player has no Curios inventory or no "back" slot type, nothing changes, but
            // the use still reports success.
            CuriosApi.getCuriosInventory(player).ifPresent(inv ->
                    inv.getStacksHandler("back").ifPresent(handler -> {
                        if (handler.getSlots() > 0) {
                            ItemStack equipped = handler.getStacks().getStackInSlot(0);
                            // A copy of the held backpack goes into slot 0. The hand then receives
                            // whatever was equipped there, which may be an empty stack.
                            handler.getStacks().setStackInSlot(0, stack.copy());
                            player.setItemInHand(hand, equipped);
                        }
                    })
            );
            return InteractionResultHolder.sidedSuccess(stack, level.isClientSide);
        }

        if (!level.isClientSide) {
            MenuProvider provider = new MenuProvider() {
                @Override public Component getDisplayName() { return stack.getHoverName(); }

                @Override
                public AbstractContainerMenu createMenu(int id, Inventory inv, Player p) {
                    ItemStackHandler handler = getInventory(stack, level);
                    return new BackpackMenu(id, inv, handler, stack, level, rows);
                }
            };
            player.openMenu(provider, buf -> buf.writeVarInt(rows));
        }
        return InteractionResultHolder.sidedSuccess(stack, level.isClientSide);
    }

    // ── Inventory NBT ────────────────────────────────────────────────────────

    public ItemStackHandler getInventory(ItemStack stack, Level level) {
        // The handler always starts at the full slot count. With no custom data, or no stored key,
        // every slot stays empty.
        ItemStackHandler handler = new ItemStackHandler(getSlotCount());
        if (stack.has(DataComponents.CUSTOM_DATA)) {
            // The tag is copied, so changes to the handler do not reach the stack until a save
            // writes them back.
            CompoundTag tag = stack.get(DataComponents.CUSTOM_DATA).copyTag();
            if (tag.contains(NBT_KEY)) {
                handler.deserializeNBT(level.registryAccess(), tag.getCompound(NBT_KEY));
            }
        }
        return handler;
    }

    public void saveInventory(ItemStack stack, ItemStackHandler handler, Level level) {
        // Existing custom data is copied first, so entries other than the inventory key survive
        // the rewrite.
        CompoundTag tag = stack.has(DataComponents.CUSTOM_DATA)
                ? stack.get(DataComponents.CUSTOM_DATA).copyTag()
                : new CompoundTag();
        tag.put(NBT_KEY, handler.serializeNBT(level.registryAccess()));
        // The rebuilt tag is stored back as a fresh CustomData component.
        stack.set(DataComponents.CUSTOM_DATA, CustomData.of(tag));
    }

    /**
     * Does the same write as saveInventory, but needs no BackpackItem instance.
     */
    public static void saveHandlerToStack(ItemStack stack, ItemStackHandler handler, Level level) {
        CompoundTag tag = stack.has(DataComponents.CUSTOM_DATA)
                ? stack.get(DataComponents.CUSTOM_DATA).copyTag()
                : new CompoundTag();
        tag.put(NBT_KEY, handler.serializeNBT(level.registryAccess()));
        stack.set(DataComponents.CUSTOM_DATA, CustomData.of(tag));
    }

    // ── ICurioItem / GeoItem overrides ────────────────────────────────────────

    @Override
    public void curioTick(SlotContext ctx, ItemStack stack) {
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() { return cache; }

    /**
     * Nothing is registered, so GeckoLib only renders the model.
     */
    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar c) {
        // No animation controllers — just the model
    }
}
