// Stand-in for Minecraft's LootTable: read in its plainest form from the mod's data, one stack per named item entry.
package net.minecraft.world.level.storage.loot;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;
import javax.annotation.Nullable;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.neoforged.fml.loading.StandInResources;

public class LootTable {
    /**
     * Unlike a real loot table roll, each minecraft:item entry in every pool yields one single
     * stack, and rolls, weights, conditions and functions are ignored.
     */
    public static List<ItemStack> itemsOf(@Nullable ResourceKey<LootTable> key) {
        List<ItemStack> out = new ArrayList<>();
        JsonObject json = key == null ? null : StandInResources.json("data/" + key.location().getNamespace() + "/loot_table/" + key.location().getPath() + ".json");
        if (json == null || !json.has("pools")) return out;
        for (JsonElement pool : json.getAsJsonArray("pools")) {
            for (JsonElement e : pool.getAsJsonObject().getAsJsonArray("entries")) {
                JsonObject entry = e.getAsJsonObject();
                if (!"minecraft:item".equals(entry.get("type").getAsString())) continue;
                Item item = BuiltInRegistries.ITEM.get(ResourceLocation.parse(entry.get("name").getAsString()));
                if (item != null) out.add(new ItemStack(item));
            }
        }
        return out;
    }
}
