/*
 * Resolves GeckoLib resources for a placed backpack from the registry id its block entity reports.
 * Model and texture come from two fixed maps keyed by that id. Unknown ids are logged to standard
 * error and fall back to the bear backpack entries. Every backpack shares one animation file.
 */
package com.tortemex.thenorthwildhunt.curios.backpack.block;

import java.util.Map;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class BackpackBlockModel extends GeoModel<BackpackBlockEntity> {
    /**
     * Block geometry lives under geo/block/, apart from the item geometry, while TEXTURE_MAP
     * reuses the item textures; Map.of rejects duplicate keys, so a repeated id would fail when
     * the class loads.
     */
    private static final Map<String, ResourceLocation> MODEL_MAP = Map.of(
            "thenorthwildhunt:wolf_backpack", rl("geo/block/wolf_backpack.geo.json"),
            "thenorthwildhunt:deer_backpack", rl("geo/block/deer_backpack.geo.json"),
            "thenorthwildhunt:moose_backpack", rl("geo/block/moose_backpack.geo.json"),
            "thenorthwildhunt:bear_backpack", rl("geo/block/bear_backpack.geo.json"),
            "thenorthwildhunt:leather_backpack", rl("geo/block/leather_backpack.geo.json"),
            "thenorthwildhunt:squirrel_backpack", rl("geo/block/squirrel_backpack.geo.json")
    );

    private static final Map<String, ResourceLocation> TEXTURE_MAP = Map.of(
            "thenorthwildhunt:wolf_backpack", rl("textures/item/curios/wolf_backpack.png"),
            "thenorthwildhunt:deer_backpack", rl("textures/item/curios/deer_backpack.png"),
            "thenorthwildhunt:moose_backpack", rl("textures/item/curios/moose_backpack.png"),
            "thenorthwildhunt:bear_backpack", rl("textures/item/curios/bear_backpack.png"),
            "thenorthwildhunt:leather_backpack", rl("textures/item/curios/leather_backpack.png"),
            "thenorthwildhunt:squirrel_backpack", rl("textures/item/curios/squirrel_backpack.png")
    );

    private static ResourceLocation rl(String path) {
        return ResourceLocation.fromNamespaceAndPath("thenorthwildhunt", path);
    }

    @Override
    public ResourceLocation getModelResource(BackpackBlockEntity animatable) {
        // getItemRegistryId already swaps an empty stored id for the bear id, so a lookup misses
        // only for a non-empty id that is absent from the map, such as a backpack type not added
        // here.
        String id = animatable.getItemRegistryId();
        ResourceLocation model = MODEL_MAP.get(id);
        if (model == null) {
            System.err.println("[TheNorthWildHunt] Missing model for backpack id=" + id + ", falling back to bear.");
            model = MODEL_MAP.get("thenorthwildhunt:bear_backpack");
        }
        return model;
    }

    @Override
    public ResourceLocation getTextureResource(BackpackBlockEntity animatable) {
        String id = animatable.getItemRegistryId();
        ResourceLocation tex = TEXTURE_MAP.get(id);
        // Both maps share the same keys, so for a given id the model and the texture fall back
        // together to the bear entries.
        if (tex == null) {
            System.err.println("[TheNorthWildHunt] Missing texture for backpack id=" + id + ", falling back to bear.");
            tex = TEXTURE_MAP.get("thenorthwildhunt:bear_backpack");
        }
        return tex;
    }

    @Override
    public ResourceLocation getAnimationResource(BackpackBlockEntity animatable) {
        // Shared animation file
        return rl("animations/backpack.animation.json");
    }
}
