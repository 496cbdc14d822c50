/*
 * Exercises tent placement, colour, rendering and TentBlockEntity's static getAllTents list
 * through client and server levels. The place helper uses a tent item as a server player with a
 * chosen yaw, optionally adding a "TentColor" int to the stack's custom data, and returns the
 * block entity left at the position. The tests share the Minecraft singleton, its colour handlers
 * and its renderer dispatcher. State set in one test, such as MC.level or a renderer's extra
 * layer, stays for later ones.
 */
package com.tortemex.thenorthwildhunt.tent;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.blaze3d.vertex.*;
import com.tortemex.thenorthwildhunt.ModItems;
import com.tortemex.thenorthwildhunt.tent.block.*;
import com.tortemex.thenorthwildhunt.tent.client.renderer.TentRenderer;
import java.util.*;
import net.minecraft.client.*;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.*;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.culling.Frustum;
import net.minecraft.core.*;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.*;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.*;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.*;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.loading.StandInLoader;
import org.joml.Vector3f;
import org.junit.jupiter.api.*;
import software.bernie.geckolib.cache.object.*;
import software.bernie.geckolib.renderer.layer.GeoRenderLayer;

class TentTest {
    static final Minecraft MC = Minecraft.getInstance();

    @BeforeAll static void load() { StandInLoader.load(Dist.CLIENT); }

    /**
     * The hit targets pos itself on its UP face, and the helper requires a TentBlockEntity at pos
     * afterwards, not above it. A null colour leaves the stack without custom data.
     */
    static TentBlockEntity place(Level l, Item item, float yRot, BlockPos pos, Integer colour) {
        ServerPlayer p = new ServerPlayer(new ServerLevel());
        p.setYRot(yRot);
        ItemStack s = new ItemStack(item);
        if (colour != null) { CompoundTag t = new CompoundTag(); t.putInt("TentColor", colour); s.set(DataComponents.CUSTOM_DATA, CustomData.of(t)); }
        item.useOn(new UseOnContext(l, p, InteractionHand.MAIN_HAND, s, new BlockHitResult(Vec3.ZERO, Direction.UP, pos, false)));
        return assertInstanceOf(TentBlockEntity.class, l.getBlockEntity(pos));
    }

    // Place facing the player, colour (also on a client that loads the chunk), tints, fabric layer, getAllTents, breaking gives it back
    @Test void placedTentFacesPlayerTakesColourAndBreaksBackToItem() {
        int n = 0;
        // The colour array is built once per tent item, so n rises once per item. Each item gets a
        // coloured run (0x123456 plus the items seen before it) and an uncoloured run, both at x =
        // n. Five items end with n = 5.
        for (Item item : BuiltInRegistries.ITEM) if (item instanceof TentBlockItem) for (Integer c : new Integer[]{0x123456 + n++, null}) {
            ServerLevel l = new ServerLevel();
            BlockPos pos = new BlockPos(n, 64, 0);
            // Coloured runs use the east yaw and uncoloured runs the north yaw, so both facings
            // are covered. The placed block must face the opposite way, toward the player.
            Direction d = c == null ? Direction.NORTH : Direction.EAST;
            TentBlockEntity be = place(l, item, d.toYRot(), pos, c);
            var st = l.getBlockState(pos);
            assertSame(((BlockItem) item).getBlock(), st.getBlock());
            assertEquals(d.getOpposite(), st.getValue(MyGeoBlock.FACING));
            int want = c != null ? c : ((TentBlockBase) st.getBlock()).getBaseColor();
            assertEquals(want, be.getColor());
            assertEquals(want, MC.getBlockColors().getColor(st, l, pos, 0));
            ClientLevel cl = new ClientLevel();
            cl.setBlock(pos, st, Block.UPDATE_ALL);
            // The client block entity starts from setBlock alone, so the colour checked next on
            // the client can only arrive through the update tag.
            cl.getBlockEntity(pos).handleUpdateTag(be.getUpdateTag(null), null);
            assertEquals(want, MC.getBlockColors().getColor(st, cl, pos, 0));
            ItemStack s = new ItemStack(item);
            // Coloured runs give the stack the block entity's saved tag as custom data. Uncoloured
            // runs use a bare stack, which must still tint to the base colour.
            if (c != null) s.set(DataComponents.CUSTOM_DATA, CustomData.of(be.saveWithoutMetadata(null)));
            assertEquals(want, MC.getItemColors().getColor(s, 0));
            List<String> tints = new ArrayList<>();
            // The renderer subclass records the bone name and colour of each recursive call whose
            // re flag is set. Exactly one entry is expected: fabric, with the colour forced to
            // full alpha, for example 0xFF123456 for 0x123456.
            new TentRenderer(new BlockEntityRendererProvider.Context()) {
                @Override public void renderRecursively(PoseStack ps, TentBlockEntity a, GeoBone b, RenderType rt, MultiBufferSource bs, VertexConsumer v, boolean re, float pt, int li, int ov, int col) {
                    if (re) tints.add(b.getName() + col);
                }
            }.render(be, 0, new PoseStack(), MC.renderBuffers().bufferSource(), 0, 0);
            assertEquals(List.of("fabric" + (0xFF000000 | want)), tints);
            assertTrue(TentBlockEntity.getAllTents().contains(be));
            assertTrue(l.destroyBlock(pos, true, null));
            assertFalse(TentBlockEntity.getAllTents().contains(be));
            // Drops are searched within one block of pos on every side. Breaking must leave
            // exactly one item entity, holding the same tent item.
            List<ItemEntity> drops = l.getEntitiesOfClass(ItemEntity.class, new AABB(pos).inflate(1));
            assertEquals(1, drops.size());
            assertSame(item, drops.get(0).getItem().getItem());
        }
        assertEquals(5, n);
    }

    // Only client tents outside the frustum are drawn by TentOffscreenRender, at their place
    @Test void offScreenTentsAreDrawnByTentOffscreenRender() {
        // MC.level is replaced for this test and stays set afterwards.
        MC.level = new ClientLevel();
        Item item = ModItems.WOLF_TENT_ITEM.get();
        BlockPos in = new BlockPos(2, 0, 0), out = new BlockPos(40, 0, 0);
        TentBlockEntity shown = place(MC.level, item, 0, in, null), hidden = place(MC.level, item, 90, out, null);
        // A server-level tent at the same off-screen spot must not be drawn, since only client
        // tents count.
        place(new ServerLevel(), item, 0, out, null);
        List<Vector3f> drawn = new ArrayList<>();
        TentRenderer r = assertInstanceOf(TentRenderer.class, MC.getBlockEntityRenderDispatcher().getRenderer(shown));
        r.addRenderLayer(new GeoRenderLayer<>(r) {
            @Override public void render(PoseStack ps, TentBlockEntity a, BakedGeoModel m, RenderType rt, MultiBufferSource bs, VertexConsumer v, float pt, int li, int ov) {
                assertSame(hidden, a);
                drawn.add(ps.last().pose().getTranslation(new Vector3f()));
            }
        });
        Camera camera = new Camera();
        camera.setPosition(new Vec3(10, 2, 0));
        MC.renderFrame(camera, new Frustum(new AABB(in)), 0);
        // The frustum covers only the near tent, so only the one at (40,0,0) is drawn, translated
        // relative to the camera at (10,2,0). That gives 40.5 - 10 = 30.5, 0 - 2 = -2 and 0.5 - 0
        // = 0.5, the block's bottom centre.
        assertEquals(List.of(new Vector3f(30.5f, -2, 0.5f)), drawn);
    }

    // A placed tent's colour survives saving; an unloaded tent leaves getAllTents
    @Test void colourIsSavedAndUnloadedTentsLeave() {
        ServerLevel l = new ServerLevel();
        BlockPos o = new BlockPos(0, 0, 0);
        Item item = ModItems.BEAR_TENT_ITEM.get();
        TentBlockEntity be = place(l, item, 0, o, 0xABCDEF);
        TentBlockEntity copy = new TentBlockEntity(o, be.getBlockState());
        // The copy is built from the saved tag alone and never enters a level; null registry
        // access is passed both ways.
        copy.loadWithComponents(be.saveWithoutMetadata(null), null);
        assertEquals(0xABCDEF, copy.getColor());
        // Here the tent leaves getAllTents by chunk unload rather than by being broken.
        be.onChunkUnloaded();
        assertFalse(TentBlockEntity.getAllTents().contains(be));
    }
}
