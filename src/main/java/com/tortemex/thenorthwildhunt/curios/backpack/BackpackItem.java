/*
 * Defines a backpack item that stacks to one and whose size is a row count fixed at construction,
 * with nine slots per row. Its contents live only in the stack's custom data component, under one
 * key. getInventory builds a fresh handler from that tag. saveInventory and saveHandlerToStack
 * write a handler back and replace whatever custom data the stack held. Right-clicking on the
 * server opens a BackpackMenu over a handler loaded when the menu is created, and sends the row
 * count to the client. The Curios tick and GeckoLib controller hooks do nothing; only the
 * animatable cache is kept.
 */
package com.tortemex.thenorthwildhunt.curios.backpack;

import com.tortemex.thenorthwildhunt.menu.BackpackMenu;

import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.items.ItemStackHandler;

import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.util.GeckoLibUtil;

import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.type.capability.ICurioItem;

/**
 * Base backpack item.  Opened from the hand (right-click) and wearable as a Curios accessory.
 * Inventory is persisted as NBT on the ItemStack via DataComponents.CUSTOM_DATA.
 */
public class BackpackItem extends Item implements ICurioItem, GeoItem {

    /**
     * Tag key that holds the serialized handler inside the custom data; every read and write here
     * uses this same key.
     */
    private static final String NBT_KEY = "BackpackInventory";

    /**
     * Rows of nine slots, fixed per subclass; it sizes the handler and is passed to the menu and
     * the client.
     */
    private final int rows;
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    public BackpackItem(Properties properties, int rows) {
        // Limiting the stack to one means each stack carries exactly one inventory tag.
        super(properties.stacksTo(1));
        this.rows = rows;
        GeoItem.registerSyncedAnimatable(this);
    }

    public int getRows() { return rows; }
    /**
     * Example: a six-row backpack gives 6 * 9 = 54 slots.
     */
    public int getSlotCount() { return rows * 9; }

    // -------------------------------------------------------------------------
    // Inventory helpers
    // -------------------------------------------------------------------------

    /**
     * Returns an ItemStackHandler pre-populated from the items NBT.
     * Always the correct size for this tier.
     */
    public ItemStackHandler getInventory(ItemStack stack, Level level) {
        // The handler starts at getSlotCount() slots. A stack with no custom data, or with data
        // lacking the key, therefore yields an empty handler of that size.
        ItemStackHandler handler = new ItemStackHandler(getSlotCount());
        if (stack.has(DataComponents.CUSTOM_DATA)) {
            // copyTag returns a copy, so reading here never alters the stack's component.
            CompoundTag tag = stack.get(DataComponents.CUSTOM_DATA).copyTag();
            if (tag.contains(NBT_KEY)) {
                // Registry access is needed to decode item stacks stored with data components.
                handler.deserializeNBT(level.registryAccess(), tag.getCompound(NBT_KEY));
            }
        }
        return handler;
    }

    /**
     * Persists an inventory handler back into the stack's NBT.
     */
    public void saveInventory(ItemStack stack, ItemStackHandler handler, Level level) {
        CompoundTag combined = new CompoundTag();
        // The new tag holds only this key, so any other custom data on the stack is dropped on
        // save.
        combined.put(NBT_KEY, handler.serializeNBT(level.registryAccess()));
        stack.set(DataComponents.CUSTOM_DATA, CustomData.of(combined));
    }

    /**
     * Static variant of saveInventory, usable without an item instance.
     */
    public static void saveHandlerToStack(ItemStack stack, ItemStackHandler handler, Level level) {
        // Same body as saveInventory but static, so it works with just the stack, handler and
        // level.
        CompoundTag combined = new CompoundTag();
        combined.put(NBT_KEY, handler.serializeNBT(level.registryAccess()));
        stack.set(DataComponents.CUSTOM_DATA, CustomData.of(combined));
    }

    // -------------------------------------------------------------------------
    // Open the backpack from the hand (right-click)
    // -------------------------------------------------------------------------

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        // The menu is opened only on the server; the client just reports the sided result.
        if (!level.isClientSide) {
            MenuProvider provider = new MenuProvider() {
                @Override public Component getDisplayName() { return stack.getHoverName(); }
                @Override public AbstractContainerMenu createMenu(int containerId, Inventory inv, Player p) {
                    // The handler is read from the held stack each time a menu is created, and the
                    // menu also receives that stack and the level.
                    ItemStackHandler handler = getInventory(stack, level);
                    return new BackpackMenu(containerId, inv, handler, stack, level, rows);
                }
            };
            player.openMenu(provider, buf -> {
                // Write the row count so the client menu knows the size
                buf.writeVarInt(rows);
            });
        }
        // On the client this yields SUCCESS, on the server CONSUME, for the same stack.
        return InteractionResultHolder.sidedSuccess(stack, level.isClientSide());
    }

    // -------------------------------------------------------------------------
    // ICurioItem
    // -------------------------------------------------------------------------

    @Override
    public void curioTick(SlotContext slotContext, ItemStack stack) {
        // No per-tick effect for basic backpacks
    }

    // -------------------------------------------------------------------------
    // GeckoLib
    // -------------------------------------------------------------------------

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() { return cache; }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // No animation controllers registered.
    }
}
