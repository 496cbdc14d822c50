/*
 * Defines four armor materials (deer, timberwolf, bear and moose) and queues them in a deferred
 * register under the mod namespace. They are created when the armor material registry is filled.
 * Each entry gives, in ArmorMaterial constructor order: per-slot defense, enchantability, equip
 * sound, repair ingredient supplier, texture layers, toughness and knockback resistance.
 * ARMOR_MATERIALS must be registered on the mod event bus for the holders to resolve.
 */
package com.tortemex.thenorthwildhunt.item;

import com.tortemex.thenorthwildhunt.ModItems;

import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.registries.Registries;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.ItemLike;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class ModArmorMaterials {

    private ModArmorMaterials() {}

    /**
     * Each material below is built inside its register supplier, not when the class loads, so the
     * registry controls when it is created.
     */
    public static final DeferredRegister<ArmorMaterial> ARMOR_MATERIALS =
            DeferredRegister.create(Registries.ARMOR_MATERIAL, "thenorthwildhunt");

    /**
     * Deer gives 2+5+4+2 = 13 armor points for a full set, with enchantability 15, toughness 2.0
     * and knockback resistance 0.1.
     */
    public static final DeferredHolder<ArmorMaterial, ArmorMaterial> DEER =
            ARMOR_MATERIALS.register("deer",
                    () -> new ArmorMaterial(
                            new EnumMap<>(Map.of(
                                    ArmorItem.Type.HELMET,     2,
                                    ArmorItem.Type.CHESTPLATE, 5,
                                    ArmorItem.Type.LEGGINGS,   4,
                                    ArmorItem.Type.BOOTS,      2
                            )),
                            15,
                            SoundEvents.ARMOR_EQUIP_LEATHER,
                            () -> Ingredient.of(new ItemLike[]{ModItems.DEER_HIDE.get()}),
                            List.of(),
                            2.0F,
                            0.1F
                    )
            );

    /**
     * Timberwolf matches deer except for one more point on the chestplate and on the leggings, 15
     * in total.
     */
    public static final DeferredHolder<ArmorMaterial, ArmorMaterial> TIMBERWOLF =
            ARMOR_MATERIALS.register("timberwolf",
                    () -> new ArmorMaterial(
                            new EnumMap<>(Map.of(
                                    ArmorItem.Type.HELMET,     2,
                                    ArmorItem.Type.CHESTPLATE, 6,
                                    ArmorItem.Type.LEGGINGS,   5,
                                    ArmorItem.Type.BOOTS,      2
                            )),
                            15,
                            SoundEvents.ARMOR_EQUIP_LEATHER,
                            () -> Ingredient.of(new ItemLike[]{ModItems.WOLF_PELT.get()}),
                            List.of(),
                            2.0F,
                            0.1F
                    )
            );

    /**
     * Bear is the strongest set at 18 points, with toughness 3.0 and knockback resistance 0.2, but
     * it has the lowest enchantability, 10.
     */
    public static final DeferredHolder<ArmorMaterial, ArmorMaterial> BEAR =
            ARMOR_MATERIALS.register("bear",
                    () -> new ArmorMaterial(
                            new EnumMap<>(Map.of(
                                    ArmorItem.Type.HELMET,     3,
                                    ArmorItem.Type.CHESTPLATE, 7,
                                    ArmorItem.Type.LEGGINGS,   5,
                                    ArmorItem.Type.BOOTS,      3
                            )),
                            10,
                            SoundEvents.ARMOR_EQUIP_LEATHER,
                            () -> Ingredient.of(new ItemLike[]{ModItems.BEAR_HIDE.get()}),
                            List.of(),
                            3.0F,
                            0.2F
                    )
            );

    /**
     * Moose sits between them: 17 points, enchantability 12, toughness 2.5, knockback resistance
     * 0.15.
     */
    public static final DeferredHolder<ArmorMaterial, ArmorMaterial> MOOSE =
            ARMOR_MATERIALS.register("moose",
                    () -> new ArmorMaterial(
                            new EnumMap<>(Map.of(
                                    ArmorItem.Type.HELMET, 3,
                                    ArmorItem.Type.CHESTPLATE, 6,
                                    ArmorItem.Type.LEGGINGS, 5,
                                    ArmorItem.Type.BOOTS, 3
                            )),
                            12,
                            SoundEvents.ARMOR_EQUIP_LEATHER,
                            () -> Ingredient.of(new ItemLike[]{ModItems.MOOSE_HIDE.get()}),
                            List.of(),
                            2.5F,
                            0.15F
                    )
            );
}
