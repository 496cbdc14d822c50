// Stand-in for Minecraft's BlockEntityRenderDispatcher: the renderer per block entity type, made from BlockEntityRenderers.
package net.minecraft.client.renderer.blockentity;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;

public class BlockEntityRenderDispatcher {
    private final Map<BlockEntityType<?>, BlockEntityRenderer<?>> renderers = new HashMap<>();

    @SuppressWarnings("unchecked")
    public <E extends BlockEntity> BlockEntityRenderer<E> getRenderer(E blockEntity) {
        BlockEntityRendererProvider<?> p = BlockEntityRenderers.PROVIDERS.get(blockEntity.getType());
        if (p == null) return null;
        // Built lazily with an empty context; Minecraft builds every renderer on resource reload.
        return (BlockEntityRenderer<E>) renderers.computeIfAbsent(blockEntity.getType(),
                t -> p.create(new BlockEntityRendererProvider.Context()));
    }
}
