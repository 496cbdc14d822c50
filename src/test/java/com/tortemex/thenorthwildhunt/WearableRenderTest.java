/*
 * Loads the client side and checks how worn items are drawn. render builds a humanoid model whose
 * six parts sit at distinct x offsets and calls the item's Curios renderer with a buffer source
 * that records the pose translation at each buffer request into drawn. A test can then tell which
 * body part a draw followed by comparing with x. wornRenderers applies this to the four cloaks, to
 * the snowshoes in a wrong slot and in their own slot, and to the necklace. armorRenderers asks
 * each set's helmet for its GeckoLib armor renderer and draws it once. parts and drawn are
 * per-instance state that render fills and tests clear between cases.
 */
package com.tortemex.thenorthwildhunt;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.tortemex.thenorthwildhunt.curios.cloak.*;
import com.tortemex.thenorthwildhunt.curios.snowshoes.*;
import java.util.*;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.loading.StandInLoader;
import org.joml.Vector3f;
import org.junit.jupiter.api.*;
import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.animatable.client.GeoRenderProvider;
import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.renderer.GeoArmorRenderer;
import software.bernie.geckolib.renderer.layer.GeoRenderLayer;
import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.client.CuriosRendererRegistry;

class WearableRenderTest {
    /**
     * Filled by render; x reads offsets back from it, so x is meaningful only after a render call.
     */
    final Map<String, ModelPart> parts = new HashMap<>();
    final List<Vector3f> drawn = new ArrayList<>();

    @BeforeAll static void load() { StandInLoader.load(Dist.CLIENT); }

    /**
     * Looks an item up by path under the mod id, e.g. "wolf_cloak".
     */
    static Item it(String id) { return BuiltInRegistries.ITEM.get(ResourceLocation.fromNamespaceAndPath(TheNorthWildHuntMod.MODID, id)); }

    // Draws the worn item in the slot on a biped whose parts sit at distinct offsets; records where each draw lands.
    void render(String id, String slot) {
        String[] names = {"head", "body", "right_arm", "left_arm", "right_leg", "left_leg"};
        for (int i = 0; i < 6; i++) {
            parts.put(names[i], new ModelPart(Map.of()));
            // Part i gets x = 16i + 16, so head is 16, body 32, and so on up to left_leg at 96; no
            // two parts share an offset and none is zero.
            parts.get(names[i]).x = 16 * i + 16;
        }
        HumanoidModel<LivingEntity> model = new HumanoidModel<>(new ModelPart(parts));
        RenderLayerParent<LivingEntity, HumanoidModel<LivingEntity>> parent = () -> model;
        PoseStack ps = new PoseStack();
        // The buffer source lambda runs each time the renderer asks for a buffer. It records the
        // current pose translation and returns a VertexConsumer that keeps nothing, so drawn has
        // one entry per buffer request.
        CuriosRendererRegistry.getRenderer(it(id)).get().render(new ItemStack(it(id)), new SlotContext(slot, null, 0, false, true), ps, parent,
                rt -> { drawn.add(ps.last().pose().getTranslation(new Vector3f())); return new VertexConsumer() {}; }, 0, 0, 0, 0, 0, 0, 0);
    }

    /**
     * The translation a draw attached to this part should show: its x over 16, e.g. body 32 / 16 =
     * 2.0.
     */
    float x(String part) { return parts.get(part).x / 16; }

    @Test void wornRenderers() {
        for (String t : new String[]{"wolf", "deer", "moose", "bear"}) {
            var r = (CloakRenderer) CuriosRendererRegistry.getRenderer(it(t + "_cloak")).get();
            var cloak = (CloakItem) it(t + "_cloak");
            assertEquals("thenorthwildhunt:geo/" + t + "_cloak.geo.json", r.getGeoModel().getModelResource(cloak).toString());
            assertEquals("thenorthwildhunt:textures/item/curios/" + t + "_cloak.png", r.getGeoModel().getTextureResource(cloak).toString());
            // Cleared for each cloak so each check sees only that cloak's draws.
            drawn.clear();
            render(t + "_cloak", "back");
            // Exactly one draw, at the body offset: each cloak follows the body part only.
            assertEquals(List.of(new Vector3f(x("body"), 0, 0)), drawn);
        }
        drawn.clear();
        var shoes = (SnowshoeRenderer) CuriosRendererRegistry.getRenderer(it("snowshoes")).get();
        List<Integer> overlays = new ArrayList<>();
        // An extra render layer records the packed overlay it is given, so the snowshoes can be
        // checked for being drawn with no overlay.
        shoes.getRenderLayers().add(new GeoRenderLayer<>(shoes) {
            @Override public void render(PoseStack ps, SnowshoeItem a, BakedGeoModel m, RenderType rt, MultiBufferSource bs, VertexConsumer v, float pt, int li, int ov) {
                overlays.add(ov);
            }
        });
        render("snowshoes", "back");
        // Rendered for the "back" slot, the snowshoes request no buffer at all.
        assertEquals(List.of(), drawn);
        render("snowshoes", "snowshoes");
        // In their own slot they draw twice, left leg first and then right leg, and the added
        // layer runs once per draw with NO_OVERLAY each time.
        assertEquals(List.of(new Vector3f(x("left_leg"), 0, 0), new Vector3f(x("right_leg"), 0, 0)), drawn);
        assertEquals(List.of(OverlayTexture.NO_OVERLAY, OverlayTexture.NO_OVERLAY), overlays);
        drawn.clear();
        // drawn was cleared just above, so only the necklace's single body-offset draw is left.
        render("wolf_fang_necklace", "necklace");
        assertEquals(List.of(new Vector3f(x("body"), 0, 0)), drawn);
    }

    // Each armor set hands GeckoLib its own renderer, which finds its model and animation files when drawn
    @Test void armorRenderers() {
        for (String set : new String[]{"bear", "deer", "moose", "timberwolf"}) {
            ItemStack helmet = new ItemStack(it(set + "_helmet"));
            List<GeoRenderProvider> providers = new ArrayList<>();
            ((GeoItem) helmet.getItem()).createGeoRenderer(providers::add);
            // Only the first provider collected from createGeoRenderer is used, asked for the
            // head-slot renderer with a null entity and a null model.
            var r = (GeoArmorRenderer<?>) providers.get(0).getGeoArmorRenderer(null, helmet, EquipmentSlot.HEAD, null);
            // The class name must match the set name regardless of case, e.g. "timberwolf" +
            // "ArmorRenderer" matches TimberWolfArmorRenderer.
            assertTrue(r.getClass().getSimpleName().equalsIgnoreCase(set + "ArmorRenderer"));
            r.prepForRender(null, helmet, EquipmentSlot.HEAD, null);
            // prepForRender gives the renderer the stack and slot that renderToBuffer then draws
            // with; the check is that drawing completes without throwing, with -1 as the colour.
            r.renderToBuffer(new PoseStack(), null, 0, 0, -1);
        }
    }
}
