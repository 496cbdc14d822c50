// Stand-in for Minecraft's EntityRenderDispatcher: the renderer per entity type, made from the registered providers.
package net.minecraft.client.renderer.entity;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;

public class EntityRenderDispatcher {
    private final Map<EntityType<?>, EntityRendererProvider<?>> providers = new HashMap<>();
    private final Map<EntityType<?>, EntityRenderer<?>> renderers = new HashMap<>();

    public <T extends Entity> void register(EntityType<? extends T> type, EntityRendererProvider<T> provider) {
        providers.put(type, provider);
    }

    @SuppressWarnings("unchecked")
    public <T extends Entity> EntityRenderer<? super T> getRenderer(T entity) {
        EntityRendererProvider<?> p = providers.get(entity.getType());
        if (p == null) return null;
        // Made lazily with an empty context; Minecraft builds every renderer on resource reload.
        return (EntityRenderer<? super T>) renderers.computeIfAbsent(entity.getType(),
                t -> p.create(new EntityRendererProvider.Context()));
    }
}
