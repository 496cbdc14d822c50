// Stand-in for Minecraft's EntityType: an entity kind with its factory and size.
package net.minecraft.world.entity;

import javax.annotation.Nullable;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.animal.Rabbit;
import net.minecraft.world.entity.animal.Wolf;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class EntityType<T extends Entity> {
    public static final EntityType<ItemEntity> ITEM = Builder.<ItemEntity>of(ItemEntity::new, MobCategory.MISC).sized(0.25F, 0.25F).build("item");
    public static final EntityType<Player> PLAYER = Builder.<Player>of((t, l) -> null, MobCategory.MISC).sized(0.6F, 1.8F).build("player");
    public static final EntityType<Rabbit> RABBIT = Builder.of(Rabbit::new, MobCategory.CREATURE).sized(0.4F, 0.5F).build("rabbit");
    public static final EntityType<Wolf> WOLF = Builder.of(Wolf::new, MobCategory.CREATURE).sized(0.6F, 0.85F).build("wolf");

    private final EntityFactory<T> factory;
    private final float width, height;
    private final String name;

    private EntityType(EntityFactory<T> factory, float width, float height, String name) {
        this.factory = factory; this.width = width; this.height = height; this.name = name;
    }

    @Nullable public T create(Level level) { return factory.create(this, level); }
    public float getWidth() { return width; }
    public float getHeight() { return height; }

    @Override public String toString() {
        ResourceLocation id = BuiltInRegistries.ENTITY_TYPE.getKey(this);
        return id == null ? "entity.minecraft." + name : "entity." + id.getNamespace() + "." + id.getPath();
    }

    public interface EntityFactory<T extends Entity> {
        T create(EntityType<T> type, Level level);
    }

    public static class Builder<T extends Entity> {
        private final EntityFactory<T> factory;
        private float width = 0.6F, height = 1.8F;

        private Builder(EntityFactory<T> factory) { this.factory = factory; }

        /**
         * The category is dropped here, while Minecraft's builder stores it on the type.
         */
        public static <T extends Entity> Builder<T> of(EntityFactory<T> factory, MobCategory category) { return new Builder<>(factory); }
        public Builder<T> sized(float width, float height) { this.width = width; this.height = height; return this; }
        /**
         * The tracking range and update interval are ignored here, though Minecraft's builder
         * records both.
         */
        public Builder<T> clientTrackingRange(int range) { return this; }
        public Builder<T> updateInterval(int interval) { return this; }
        public EntityType<T> build(String name) { return new EntityType<>(factory, width, height, name); }
    }
}
