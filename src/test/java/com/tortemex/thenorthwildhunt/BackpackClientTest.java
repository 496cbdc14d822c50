/*
 * Client-side tests of backpacks: filling the in-hand menu, swapping with the Curios back slot,
 * opening the worn backpack with the B key, placing backpacks as blocks, and scrolling the menu
 * screen. Each test first calls player(), which creates a server player in its own level and
 * mirrors it as the client level and local player, so server menus and client screens can be
 * checked together. Helpers build stacks, prefill backpack contents, use items in the main hand
 * and click slots.
 */
package com.tortemex.thenorthwildhunt;

import static net.minecraft.world.InteractionHand.MAIN_HAND;
import static net.minecraft.world.inventory.ClickType.PICKUP;
import static net.minecraft.world.inventory.ClickType.QUICK_MOVE;
import static net.minecraft.world.level.block.state.properties.BlockStateProperties.ATTACH_FACE;
import static net.minecraft.world.level.block.state.properties.BlockStateProperties.HORIZONTAL_FACING;
import static org.junit.jupiter.api.Assertions.*;

import com.mojang.blaze3d.platform.InputConstants;
import com.tortemex.thenorthwildhunt.curios.backpack.BackpackRenderer;
import com.tortemex.thenorthwildhunt.curios.backpack.item.BackpackItem;
import com.tortemex.thenorthwildhunt.menu.BackpackMenu;
import com.tortemex.thenorthwildhunt.menu.screen.BackpackScreen;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.AttachFace;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.loading.StandInLoader;
import net.neoforged.neoforge.items.ItemStackHandler;
import net.neoforged.neoforge.items.SlotItemHandler;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.client.CuriosRendererRegistry;
import top.theillusivec4.curios.api.type.inventory.IDynamicStackHandler;

class BackpackClientTest {
    static final Minecraft MC = Minecraft.getInstance();
    static final BlockPos O = new BlockPos(0, 0, 0);
    ServerPlayer p;

    @BeforeAll
    static void load() { StandInLoader.load(Dist.CLIENT); }

    /**
     * Must run first in every test; p, MC.level and MC.player are replaced each time, so tests
     * don't share a player.
     */
    void player() {
        p = new ServerPlayer(new ServerLevel());
        p.level().addFreshEntity(p);
        MC.level = new ClientLevel();
        MC.player = new LocalPlayer(MC.level, p);
    }

    static ItemStack st(Supplier<Item> i, int n) { return new ItemStack(i.get(), n); }

    /**
     * Stacks of the player's Curios "back" slot group; get() on the optionals throws if that
     * inventory or group is absent.
     */
    IDynamicStackHandler back() { return CuriosApi.getCuriosInventory(p).get().getStacksHandler("back").get().getStacks(); }

    /**
     * Slot 0 of the backpack's saved contents, read through BackpackItem.getInventory for the
     * player's level.
     */
    ItemStack inv(ItemStack bp) { return ((BackpackItem) bp.getItem()).getInventory(bp, p.level()).getStackInSlot(0); }

    /**
     * Writes the stacks into a 108-slot handler one per row of nine, at slots 0, 9, 18 and so on,
     * then saves that handler onto a fresh single backpack stack.
     */
    ItemStack filled(Supplier<Item> bp, ItemStack... in) {
        ItemStack s = st(bp, 1);
        ItemStackHandler h = new ItemStackHandler(108);
        for (int i = 0; i < in.length; i++) h.setStackInSlot(i * 9, in[i]);
        BackpackItem.saveHandlerToStack(s, h, p.level());
        return s;
    }

    /**
     * Holds the stack in the main hand, uses it and returns whatever menu is open afterwards,
     * possibly null.
     */
    AbstractContainerMenu use(ItemStack s) {
        p.setItemInHand(MAIN_HAND, s);
        s.getItem().use(p.level(), p, MAIN_HAND);
        return p.containerMenu;
    }

    /**
     * Puts s on the cursor, then left-clicks the slot so the carried stack is placed or swapped
     * into it.
     */
    static void put(AbstractContainerMenu m, ServerPlayer p, int slot, ItemStack s) {
        m.setCarried(s);
        m.clicked(slot, 0, PICKUP, p);
    }

    // In hand
    @Test
    void inHandMenuKeepsItemsAndRefusesBackpacks() {
        player();
        ItemStack wolf = st(ModItems.WOLF_BACKPACK, 1);
        AbstractContainerMenu m = use(wolf);
        // Slots 0–53 are backpack slots, and the player's inventory follows them; the quick moves
        // below expect menu slot 54 to be inventory slot 9 and slot 55 inventory slot 10.
        assertEquals(90, m.slots.size());
        put(m, p, 0, st(ModItems.BEAR_CLAW, 3));
        put(m, p, 10, st(ModItems.WOLF_PELT, 5));
        put(m, p, 53, st(ModItems.OWL_FEATHER, 2));
        // A backpack is refused inside a backpack: it stays on the cursor and slot 1 stays empty.
        put(m, p, 1, st(ModItems.DEER_BACKPACK, 1));
        assertTrue(m.getCarried().is(ModItems.DEER_BACKPACK.get()));
        assertFalse(m.slots.get(1).hasItem());
        p.getInventory().setItem(9, st(ModItems.MOOSE_ANTLER, 4));
        p.getInventory().setItem(10, m.getCarried().split(1));
        // The 4 antlers go to the first free backpack slot, 1, since slot 0 holds claws; the deer
        // backpack in menu slot 55 must stay in inventory slot 10.
        m.clicked(54, 0, QUICK_MOVE, p);
        m.clicked(55, 0, QUICK_MOVE, p);
        assertEquals(4, m.slots.get(1).getItem().getCount());
        assertTrue(p.getInventory().getItem(10).is(ModItems.DEER_BACKPACK.get()));
        // Shift-clicking backpack slot 10 sends all 5 pelts to inventory slot 8.
        m.clicked(10, 0, QUICK_MOVE, p);
        assertEquals(5, p.getInventory().getItem(8).getCount());
        p.closeContainer();
        // Reopening the same stack shows what was stored when the menu closed.
        m = use(wolf);
        assertEquals(3, m.slots.get(0).getItem().getCount());
        assertEquals(4, m.slots.get(1).getItem().getCount());
        assertTrue(m.slots.get(53).getItem().is(ModItems.OWL_FEATHER.get()));
        assertFalse(m.slots.get(10).hasItem());
        m = use(st(ModItems.BEAR_BACKPACK, 1));
        // The bear backpack's menu has 54 item-handler slots, six rows of nine, though its
        // contents can span 12 rows.
        assertEquals(54, m.slots.stream().filter(s -> s instanceof SlotItemHandler).count());
    }

    // Worn
    @Test
    void crouchUseSwapsWithTheBackSlot() {
        player();
        ItemStack bear = st(ModItems.BEAR_BACKPACK, 1);
        back().setStackInSlot(0, bear);
        p.setShiftKeyDown(true);
        // Crouch-using a wolf backpack holding 2 claws swaps it with the worn bear backpack
        // instead of opening a menu.
        use(filled(ModItems.WOLF_BACKPACK, st(ModItems.BEAR_CLAW, 2)));
        assertSame(bear, p.getMainHandItem());
        assertEquals(2, inv(back().getStackInSlot(0)).getCount());
        assertNull(p.containerMenu);
        // A Curios renderer must be registered for the wolf backpack; get() throws if none is.
        assertInstanceOf(BackpackRenderer.class, CuriosRendererRegistry.getRenderer(ModItems.WOLF_BACKPACK.get()).get());
    }

    // The B key
    @Test
    void keyOpensTheWornBackpack() {
        player();
        InputConstants.Key b = InputConstants.Type.KEYSYM.getOrCreate(InputConstants.KEY_B);
        // Pressing B with nothing worn opens no menu.
        KeyMapping.click(b);
        assertNull(p.containerMenu);
        ItemStack moose = st(ModItems.MOOSE_BACKPACK, 1);
        back().setStackInSlot(0, moose);
        KeyMapping.click(b);
        // The worn moose backpack opens with 9 rows on both the server menu and the client
        // screen's menu.
        assertEquals(9, ((BackpackMenu) p.containerMenu).getRows());
        assertEquals(9, ((BackpackScreen) MC.screen).getMenu().getRows());
        put(p.containerMenu, p, 0, st(ModItems.DEER_ANTLER, 2));
        p.closeContainer();
        // Items put in through the key-opened menu are saved back into the worn stack on close.
        assertEquals(2, inv(moose).getCount());
    }

    /**
     * Uses s on the given face of the origin block and returns the neighbour where the placed
     * block appears, for example EAST gives (1, 0, 0).
     */
    BlockPos place(ItemStack s, Direction face) {
        p.setItemInHand(MAIN_HAND, s);
        s.useOn(new UseOnContext(p, MAIN_HAND, hit(O, face)));
        return O.relative(face);
    }

    static BlockHitResult hit(BlockPos pos, Direction face) { return new BlockHitResult(Vec3.ZERO, face, pos, false); }

    void check(BlockPos pos, Direction facing, AttachFace face) {
        BlockState s = p.level().getBlockState(pos);
        assertEquals(facing, s.getValue(HORIZONTAL_FACING));
        assertEquals(face, s.getValue(ATTACH_FACE));
    }

    // Placed
    @Test
    void placedBackpackFacesOpensGivesBackAndDropsOnce() {
        player();
        p.setShiftKeyDown(true);
        // Crouching makes using a backpack place it; with yaw 180 the floor and ceiling placements
        // are expected to face SOUTH.
        p.setYRot(180);
        BlockPos wall = place(filled(ModItems.WOLF_BACKPACK, st(ModItems.BEAR_CLAW, 3)), Direction.EAST);
        BlockPos floor = place(filled(ModItems.WOLF_BACKPACK, st(ModItems.WOLF_PELT, 4)), Direction.UP);
        BlockPos ceil = place(filled(ModItems.DEER_BACKPACK, st(ModItems.OWL_FEATHER, 5)), Direction.DOWN);
        // The last placement used up the held single stack.
        assertTrue(p.getMainHandItem().isEmpty());
        ItemStack more = st(ModItems.BEAR_BACKPACK, 1);
        // The east position is already taken by the wall backpack, so this placement fails; with
        // building disabled the north one fails too, and the stack keeps its count of 1.
        place(more, Direction.EAST);
        p.getAbilities().mayBuild = false;
        BlockPos north = place(more, Direction.NORTH);
        p.getAbilities().mayBuild = true;
        assertEquals(1, more.getCount());
        assertTrue(p.level().getBlockState(north).isAir());
        p.setItemInHand(MAIN_HAND, ItemStack.EMPTY);
        check(wall, Direction.EAST, AttachFace.WALL);
        check(floor, Direction.SOUTH, AttachFace.FLOOR);
        check(ceil, Direction.SOUTH, AttachFace.CEILING);
        AABB box = p.level().getBlockState(wall).getShape(p.level(), wall).bounds();
        // Expected minX, maxX, minZ and maxY of the east-facing wall backpack's shape.
        assertArrayEquals(new double[] {-0.15, 0.35, 0.25, 0.85}, new double[] {box.minX, box.maxX, box.minZ, box.maxY}, 1e-9);
        p.setShiftKeyDown(false);
        // Without crouching, using the placed deer backpack opens its menu, with the 5 feathers in
        // slot 0 and 3 rows on the client.
        p.level().getBlockState(ceil).useWithoutItem(p.level(), p, hit(ceil, Direction.DOWN));
        assertEquals(5, p.containerMenu.slots.get(0).getItem().getCount());
        assertEquals(3, ((BackpackMenu) MC.player.containerMenu).getRows());
        p.closeContainer();
        p.setShiftKeyDown(true);
        // Crouch-using the wall backpack picks it up: the block turns to air and the held stack
        // keeps its 3 claws.
        p.level().getBlockState(wall).useWithoutItem(p.level(), p, hit(wall, Direction.EAST));
        assertTrue(p.level().getBlockState(wall).isAir());
        assertEquals(3, inv(p.getMainHandItem()).getCount());
        // Breaking the floor backpack with drops must give exactly one item entity, still holding
        // its 4 pelts.
        p.level().destroyBlock(floor, true, p);
        List<ItemEntity> drops = p.level().getEntitiesOfClass(ItemEntity.class, new AABB(O).inflate(9));
        assertEquals(1, drops.size());
        assertEquals(4, inv(drops.get(0).getItem()).getCount());
    }

    // The screen scrolls and the server follows
    @Test
    void screenScrollsBetweenBoundsAndServerSlotsFollow() {
        player();
        // Row i holds i + 1 claws in its first slot, so each count tells which row a slot shows.
        ItemStack[] rows = new ItemStack[12];
        for (int i = 0; i < 12; i++) rows[i] = st(ModItems.BEAR_CLAW, i + 1);
        AbstractContainerMenu m = use(filled(ModItems.BEAR_BACKPACK, rows));
        BackpackScreen s = (BackpackScreen) MC.screen;
        BackpackMenu c = s.getMenu();
        assertSame(MC.player.containerMenu, c);
        assertEquals(12, c.getRows());
        List<ItemStack> tips = new ArrayList<>();
        GuiGraphics g = new GuiGraphics() {
            @Override public void renderTooltip(Font font, ItemStack stack, int x, int y) { tips.add(stack); }
        };
        MC.player.getInventory().setItem(9, st(ModItems.OWL_FEATHER, 2));
        // Two renders at different mouse positions must produce exactly one tooltip, for the
        // feathers placed in inventory slot 9.
        s.render(g, 135, 151, 0);
        s.render(g, 153, 151, 0);
        assertEquals(1, tips.size());
        assertTrue(tips.get(0).is(ModItems.OWL_FEATHER.get()));
        // Nine scroll-downs clamp at offset 6, the 12 stored rows minus the 6 shown.
        for (int i = 0; i < 9; i++) s.mouseScrolled(0, 0, 0, -1);
        assertEquals(6, c.getScrollOffset());
        // The button click sends the client's scroll to the server, whose menu m must end at the
        // same offset 6.
        MC.gameMode.handleInventoryButtonClick(c.containerId, 7);
        assertEquals(6, ((BackpackMenu) m).getScrollOffset());
        // At offset 6, slot 45 in the sixth visible row shows row 11 with 12 claws, and slot 0
        // shows row 6 with 7.
        assertEquals(12, m.slots.get(45).getItem().getCount());
        m.clicked(0, 0, PICKUP, p);
        assertEquals(7, m.getCarried().getCount());
        // Backpacks are refused here too, so slot 0 stays empty after its 7 claws were taken.
        put(m, p, 0, st(ModItems.DEER_BACKPACK, 1));
        assertFalse(m.slots.get(0).hasItem());
        // Slot 9 now shows row 7, so its 8 claws go to inventory slot 8.
        m.clicked(9, 0, QUICK_MOVE, p);
        assertEquals(8, p.getInventory().getItem(8).getCount());
        // Scrolling up nine times clamps at 0, where slot 0 shows row 0 with its one claw.
        for (int i = 0; i < 9; i++) s.mouseScrolled(0, 0, 0, 1);
        assertEquals(0, ((BackpackMenu) m).getScrollOffset());
        assertEquals(1, m.slots.get(0).getItem().getCount());
    }
}
