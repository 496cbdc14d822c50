// Stand-in for Minecraft's Registry (as a mapped registry): entries by id in registration order, with holders and tags.
package net.minecraft.core;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import javax.annotation.Nullable;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;

public class Registry<T> implements Iterable<T> {
    private final ResourceKey<? extends Registry<T>> key;
    private final Map<ResourceLocation, Holder.Reference<T>> byId = new LinkedHashMap<>();
    private final Map<T, Holder.Reference<T>> byValue = new IdentityHashMap<>();

    public Registry(ResourceKey<? extends Registry<T>> key) { this.key = key; }

    public ResourceKey<? extends Registry<T>> key() { return key; }

    public static <V, T extends V> T register(Registry<V> registry, ResourceLocation id, T value) {
        registerForHolder(registry, id, value);
        return value;
    }

    /**
     * Only a duplicate id throws here; Minecraft's mapped registry also rejects a duplicate value
     * and any write once frozen.
     */
    public static <T> Holder.Reference<T> registerForHolder(Registry<T> registry, ResourceLocation id, T value) {
        if (registry.byId.containsKey(id))
            throw new IllegalStateException("Adding duplicate key '" + id + "' to registry " + registry.key.location());
        Holder.Reference<T> holder = new Holder.Reference<>(ResourceKey.create(registry.key, id), value);
        registry.byId.put(id, holder);
        registry.byValue.put(value, holder);
        return holder;
    }

    @Nullable public ResourceLocation getKey(T value) {
        Holder.Reference<T> h = byValue.get(value);
        return h == null ? null : h.key().location();
    }

    @Nullable public T get(ResourceLocation id) {
        Holder.Reference<T> h = byId.get(id);
        return h == null ? null : h.value();
    }

    public Optional<Holder.Reference<T>> getHolder(ResourceKey<T> key) { return Optional.ofNullable(byId.get(key.location())); }

    public Holder<T> wrapAsHolder(T value) {
        Holder.Reference<T> h = byValue.get(value);
        return h != null ? h : Holder.direct(value);
    }

    public Set<ResourceLocation> keySet() { return Collections.unmodifiableSet(byId.keySet()); }

    public HolderLookup.RegistryLookup<T> asLookup() { return this::getHolder; }

    public void bindTags(Map<TagKey<T>, List<Holder<T>>> tags) {
        // Adds to any tags already bound; Minecraft replaces each entry's tags with the new
        // binding.
        tags.forEach((tag, holders) -> holders.forEach(h -> h.unwrapKey().map(k -> byId.get(k.location())).ifPresent(r -> r.tags.add(tag))));
    }

    @Override public Iterator<T> iterator() { return byId.values().stream().map(Holder.Reference::value).iterator(); }
}
