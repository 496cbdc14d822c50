// Stand-in for Minecraft's ResourceKey: an id within a named registry.
package net.minecraft.resources;

import net.minecraft.core.Registry;

public class ResourceKey<T> {
    private static final ResourceLocation ROOT = ResourceLocation.withDefaultNamespace("root");
    private final ResourceLocation registryName;
    private final ResourceLocation location;

    private ResourceKey(ResourceLocation registryName, ResourceLocation location) {
        this.registryName = registryName;
        this.location = location;
    }

    public static <T> ResourceKey<T> create(ResourceKey<? extends Registry<T>> registryKey, ResourceLocation location) {
        return new ResourceKey<>(registryKey.location, location);
    }

    public static <T> ResourceKey<Registry<T>> createRegistryKey(ResourceLocation location) { return new ResourceKey<>(ROOT, location); }

    public ResourceLocation location() { return location; }

    public ResourceKey<Registry<T>> registryKey() { return createRegistryKey(registryName); }

    @Override public String toString() { return "ResourceKey[" + registryName + " / " + location + "]"; }

    /**
     * Keys here compare by registry name and location, while Minecraft interns each key so that
     * equal keys are the same object.
     */
    @Override public boolean equals(Object o) {
        return o instanceof ResourceKey<?> k && k.registryName.equals(registryName) && k.location.equals(location);
    }

    @Override public int hashCode() { return 31 * registryName.hashCode() + location.hashCode(); }
}
