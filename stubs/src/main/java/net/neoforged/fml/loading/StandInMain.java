// Stand-in start: loads the mod for the Dist given (client|server) and prints what it registered and the events posted.
package net.neoforged.fml.loading;

import java.util.List;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.neoforged.api.distmarker.Dist;

public final class StandInMain {
    public static void main(String[] args) {
        String side = args.length > 0 ? args[0] : "";
        if (!side.equals("client") && !side.equals("server")) throw new IllegalArgumentException("usage: StandInMain client|server");
        StandInLoader.load(side.equals("client") ? Dist.CLIENT : Dist.DEDICATED_SERVER);
        String ns = StandInLoader.container().getModId() + ":";
        for (Registry<?> r : BuiltInRegistries.REGISTRY) {
            List<String> ids = r.keySet().stream().map(Object::toString).filter(id -> id.startsWith(ns)).toList();
            if (!ids.isEmpty()) System.out.println(r.key().location() + " (" + ids.size() + "): " + String.join(", ", ids));
        }
        System.out.println("events: " + String.join(", ", StandInLoader.events()));
    }
}
