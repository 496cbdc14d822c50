// Stand-in for Curios' CuriosApi: each player's curio slots, as the mod's data/*/curios files give them, kept per entity.
package top.theillusivec4.curios.api;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.WeakHashMap;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.neoforged.fml.loading.StandInResources;
import net.neoforged.neoforge.items.ItemStackHandler;
import top.theillusivec4.curios.api.type.capability.ICuriosItemHandler;
import top.theillusivec4.curios.api.type.inventory.ICurioStacksHandler;
import top.theillusivec4.curios.api.type.inventory.IDynamicStackHandler;

public final class CuriosApi {
    private static final Map<LivingEntity, ICuriosItemHandler> INVENTORIES = new WeakHashMap<>();

    public static Optional<ICuriosItemHandler> getCuriosInventory(LivingEntity livingEntity) {
        // A non-player entity always gets an empty Optional in this stub, while Curios gives a
        // curio inventory to any living entity that its data files assign slots to.
        if (!(livingEntity instanceof Player)) return Optional.empty();
        return Optional.of(INVENTORIES.computeIfAbsent(livingEntity, e -> playerSlots()));
    }

    private static ICuriosItemHandler playerSlots() {
        Map<String, ICurioStacksHandler> curios = new LinkedHashMap<>();
        for (String path : StandInResources.list("data/*/curios/entities/")) {
            JsonObject json = StandInResources.json(path);
            if (json == null || !json.has("slots") || !json.has("entities")) continue;
            boolean players = false;
            for (JsonElement e : json.getAsJsonArray("entities"))
                players |= e.getAsString().equals("player") || e.getAsString().equals("minecraft:player");
            if (!players) continue;
            for (JsonElement s : json.getAsJsonArray("slots")) curios.computeIfAbsent(s.getAsString(), id -> {
                Stacks stacks = new Stacks(size(id));
                return () -> stacks;
            });
        }
        return () -> curios;
    }

    private static int size(String id) {
        for (String path : StandInResources.list("data/*/curios/slots/")) {
            if (!path.endsWith("/" + id + ".json")) continue;
            JsonObject json = StandInResources.json(path);
            if (json != null && json.has("size")) return json.get("size").getAsInt();
        }
        return 1;
    }

    private static final class Stacks extends ItemStackHandler implements IDynamicStackHandler {
        Stacks(int size) { super(size); }
    }
}
