// Stand-in for Minecraft's Enchantments: the keys of the vanilla enchantments the mod names, and the registry's content.
package net.minecraft.world.item.enchantment;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.fml.loading.StandInResources;

public class Enchantments {
    public static final ResourceKey<Enchantment> SHARPNESS = key("sharpness");
    public static final ResourceKey<Enchantment> UNBREAKING = key("unbreaking");
    public static final ResourceKey<Enchantment> PIERCING = key("piercing");
    public static final ResourceKey<Enchantment> LOYALTY = key("loyalty");
    public static final ResourceKey<Enchantment> MENDING = key("mending");

    private static ResourceKey<Enchantment> key(String name) { return ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.withDefaultNamespace(name)); }

    /**
     * Registers blank entries with no effects, for five vanilla keys plus each enchantment json
     * listed under data, unlike Minecraft, whose entries carry their definitions.
     */
    public static void bootstrap(Registry<Enchantment> registry) {
        List<ResourceLocation> ids = new ArrayList<>();
        for (ResourceKey<Enchantment> k : List.of(SHARPNESS, UNBREAKING, PIERCING, LOYALTY, MENDING)) ids.add(k.location());
        for (String path : StandInResources.list("data/*/enchantment/")) {
            String[] p = path.split("/", 4);
            if (path.endsWith(".json")) ids.add(ResourceLocation.fromNamespaceAndPath(p[1], p[3].substring(0, p[3].length() - 5)));
        }
        for (ResourceLocation id : ids)
            Registry.register(registry, id, new Enchantment());
    }
}
