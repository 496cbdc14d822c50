// Stand-in for Minecraft's Holder: a value, directly or as a registry entry with its key and tags.
package net.minecraft.core;

import java.util.HashSet;
import java.util.Optional;
import java.util.Set;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;

public interface Holder<T> {
    T value();

    Optional<ResourceKey<T>> unwrapKey();

    default boolean is(ResourceKey<T> key) { return unwrapKey().filter(key::equals).isPresent(); }

    default boolean is(TagKey<T> tag) { return false; }

    static <T> Holder<T> direct(T value) { return new Direct<>(value); }

    record Direct<T>(T value) implements Holder<T> {
        public Optional<ResourceKey<T>> unwrapKey() { return Optional.empty(); }
    }

    final class Reference<T> implements Holder<T> {
        private final ResourceKey<T> key;
        private final T value;
        /**
         * Starts empty, so is(tag) is false before binding; Minecraft throws when tags are
         * unbound.
         */
        final Set<TagKey<T>> tags = new HashSet<>();

        Reference(ResourceKey<T> key, T value) {
            this.key = key;
            this.value = value;
        }

        public ResourceKey<T> key() { return key; }

        public T value() { return value; }

        public Optional<ResourceKey<T>> unwrapKey() { return Optional.of(key); }

        @Override public boolean is(TagKey<T> tag) { return tags.contains(tag); }
    }
}
