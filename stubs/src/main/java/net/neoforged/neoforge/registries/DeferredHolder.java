// Stand-in for NeoForge's DeferredHolder: a registry entry by key, looked up once its RegisterEvent has run.
package net.neoforged.neoforge.registries;

import java.util.Optional;
import java.util.function.Supplier;
import net.minecraft.core.Holder;
import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class DeferredHolder<R, T extends R> implements Holder<R>, Supplier<T> {
    private final ResourceKey<R> key;

    protected DeferredHolder(ResourceKey<R> key) { this.key = key; }

    @Override public R value() {
        // The entry is looked up again on every call, while NeoForge binds the holder once and
        // then reuses it.
        R v = RegistryAccess.STANDIN.registryOrThrow(key.registryKey()).get(key.location());
        if (v == null) throw new NullPointerException("Trying to access unbound value: " + key);
        return v;
    }

    @SuppressWarnings("unchecked")
    @Override public T get() { return (T) value(); }

    @Override public Optional<ResourceKey<R>> unwrapKey() { return Optional.of(key); }

    public ResourceLocation getId() { return key.location(); }
}
