/*
 * Declares the deferred entity-type register for the thenorthwildhunt namespace and seven entity
 * types in it. Six are in the creature category and the spear is in the misc category. Each
 * builder runs inside a supplier, so a holder's get() works only after registration; the spawn
 * check comparing against TIMBER_WOLF depends on this. In every entry, the string given to build
 * matches the registry name.
 */
package com.tortemex.thenorthwildhunt.entity;

import com.tortemex.thenorthwildhunt.entity.custom.BearEntity;
import com.tortemex.thenorthwildhunt.entity.custom.DeerEntity;
import com.tortemex.thenorthwildhunt.entity.custom.MooseEntity;
import com.tortemex.thenorthwildhunt.entity.custom.OwlEntity;
import com.tortemex.thenorthwildhunt.entity.custom.SquirrelEntity;
import com.tortemex.thenorthwildhunt.entity.custom.TimberWolfEntity;
import com.tortemex.thenorthwildhunt.entity.custom.WolfFangSpearEntity;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModEntities {
    public static final DeferredRegister<EntityType<?>> ENTITIES =
            DeferredRegister.create(Registries.ENTITY_TYPE, "thenorthwildhunt");

    //animals
    public static final DeferredHolder<EntityType<?>, EntityType<TimberWolfEntity>> TIMBER_WOLF =
            ENTITIES.register("timber_wolf", () -> EntityType.Builder.of(
                            TimberWolfEntity::new, MobCategory.CREATURE)
                    .sized(2.0f, 2.0f)
                    .build("timber_wolf"));

    /**
     * The explicit type argument fixes the builder's generic type for the constructor reference.
     * Clients track the spear within 4 chunks and it sends updates every 20 ticks, once a second.
     * Its registry name is wolffangspear, without underscores.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<WolfFangSpearEntity>> WOLF_FANG_SPEAR =
            ENTITIES.register("wolffangspear", () -> EntityType.Builder.<WolfFangSpearEntity>of(WolfFangSpearEntity::new, MobCategory.MISC)
                    .sized(0.5f, 0.5f)
                    .clientTrackingRange(4)
                    .updateInterval(20)
                    .build("wolffangspear"));

    /**
     * sized takes width then height in blocks, so the bear gets a 3 by 3 hitbox, and the moose
     * below is the tallest at 4.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<BearEntity>> BEAR =
            ENTITIES.register("bear", () -> EntityType.Builder.of(
                            BearEntity::new, MobCategory.CREATURE)
                    .sized(3.0f, 3.0f)
                    .build("bear"));

    public static final DeferredHolder<EntityType<?>, EntityType<MooseEntity>> MOOSE =
            ENTITIES.register("moose", () -> EntityType.Builder.of(
                            MooseEntity::new, MobCategory.CREATURE)
                    .sized(3.0f, 4.0f)
                    .build("moose"));

    /**
     * The deer's box is 1.2 wide and 1.8 tall, and the squirrel's below is a 0.6 cube.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<DeerEntity>> DEER =
            ENTITIES.register("deer", () -> EntityType.Builder.of(
                            DeerEntity::new, MobCategory.CREATURE)
                    .sized(1.2f, 1.8f)
                    .build("deer"));

    public static final DeferredHolder<EntityType<?>, EntityType<SquirrelEntity>> SQUIRREL =
            ENTITIES.register("squirrel", () -> EntityType.Builder.of(
                            SquirrelEntity::new, MobCategory.CREATURE)
                    .sized(0.6f, 0.6f)
                    .build("squirrel"));


    //bird
    public static final DeferredHolder<EntityType<?>, EntityType<OwlEntity>> OWL =
            ENTITIES.register("owl", () -> EntityType.Builder.of(
                    OwlEntity::new, MobCategory.CREATURE)
                    .sized(0.8f, 1.0f)
                    .build("owl")
    );
}
