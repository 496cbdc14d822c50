// Stand-in for Minecraft's RegistryAccess: the built-in registries plus the dynamic ones (enchantment), shared by all levels.
package net.minecraft.core;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;

public interface RegistryAccess extends HolderLookup.Provider {
    <E> Optional<Registry<E>> registry(ResourceKey<? extends Registry<? extends E>> key);

    default <E> Registry<E> registryOrThrow(ResourceKey<? extends Registry<? extends E>> key) {
        return this.<E>registry(key).orElseThrow(() -> new IllegalStateException("Missing registry: " + key));
    }

    default <T> HolderLookup.RegistryLookup<T> lookupOrThrow(ResourceKey<? extends Registry<? extends T>> key) {
        return this.<T>registryOrThrow(key).asLookup();
    }

    RegistryAccess STANDIN = new RegistryAccess() {
        private final Map<ResourceKey<?>, Registry<?>> dynamic = new HashMap<>();

        @SuppressWarnings({"unchecked", "rawtypes"})
        public synchronized <E> Optional<Registry<E>> registry(ResourceKey<? extends Registry<? extends E>> key) {
            Registry<?> r = BuiltInRegistries.REGISTRY.get(key.location());
            // Never empty: an unknown key gets a new empty registry, where Minecraft returns an
            // empty Optional and registryOrThrow throws.
            return Optional.of((Registry<E>) (r != null ? r : dynamic.computeIfAbsent(key, k -> new Registry((ResourceKey) k))));
        }
    };
}
