// Stand-in for Minecraft's BuiltInRegistries: the static registries, kept in REGISTRY in the order their RegisterEvents are posted.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;

public class BuiltInRegistries {
    private static final Registry<Registry<?>> ROOT = new Registry<>(ResourceKey.createRegistryKey(ResourceLocation.withDefaultNamespace("root")));
    public static final Registry<? extends Registry<?>> REGISTRY = ROOT;
    public static final Registry<SoundEvent> SOUND_EVENT = make(Registries.SOUND_EVENT);
    public static final Registry<DataComponentType<?>> DATA_COMPONENT_TYPE = make(Registries.DATA_COMPONENT_TYPE);
    public static final Registry<ArmorMaterial> ARMOR_MATERIAL = make(Registries.ARMOR_MATERIAL);
    public static final Registry<Attribute> ATTRIBUTE = make(Registries.ATTRIBUTE);
    /**
     * Plain registries, so an unknown id gives null; Minecraft's block and item registries default
     * to air, entity types to pig.
     */
    public static final Registry<Block> BLOCK = make(Registries.BLOCK);
    public static final Registry<EntityType<?>> ENTITY_TYPE = make(Registries.ENTITY_TYPE);
    public static final Registry<Item> ITEM = make(Registries.ITEM);
    public static final Registry<BlockEntityType<?>> BLOCK_ENTITY_TYPE = make(Registries.BLOCK_ENTITY_TYPE);
    public static final Registry<MenuType<?>> MENU = make(Registries.MENU);
    public static final Registry<CreativeModeTab> CREATIVE_MODE_TAB = make(Registries.CREATIVE_MODE_TAB);

    private static <T> Registry<T> make(ResourceKey<Registry<T>> key) {
        return Registry.register(ROOT, key.location(), new Registry<>(key));
    }
}
