/*
 * Runs the mod's mobs in a server level and checks their behaviour through ticks, played sounds,
 * targets, saved data and drops. lvl builds a solid floor, and mob spawns a mob and finalises it.
 * sexed retries spawns until the wanted sex appears, tough raises an entity's health so it
 * survives long fights, and until ticks the level until a condition holds or a tick budget runs
 * out. Each test builds its own level, so entities and played sounds do not carry over between
 * tests. Many checks count entries in ServerLevel.playedSounds through n.
 */
package com.tortemex.thenorthwildhunt.entity;

import static org.junit.jupiter.api.Assertions.*;

import com.tortemex.thenorthwildhunt.ModItems;
import com.tortemex.thenorthwildhunt.entity.custom.*;
import com.tortemex.thenorthwildhunt.sound.ModSounds;
import java.util.*;
import java.util.function.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.*;
import net.minecraft.sounds.*;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.*;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.animal.Rabbit;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.phys.Vec3;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.loading.*;
import org.junit.jupiter.api.*;
import software.bernie.geckolib.animatable.GeoEntity;
import top.theillusivec4.curios.api.CuriosApi;

class MobsTest {
    /**
     * One plain block shared by every floor tile of every level.
     */
    static final Block SOLID = new Block(BlockBehaviour.Properties.of());
    static final OwlEntity.OwlState FLY = OwlEntity.OwlState.FLYING;

    @BeforeAll static void load() { StandInLoader.load(Dist.DEDICATED_SERVER); }

    static ServerLevel lvl() {
        ServerLevel l = new ServerLevel();
        // The floor spans x and z from -30 to 30 at y = -1, 61 × 61 = 3721 tiles, so mobs placed
        // at y = 0 stand on it.
        for (int x = -30; x <= 30; x++) for (int z = -30; z <= 30; z++) l.setBlock(new BlockPos(x, -1, z), SOLID.defaultBlockState(), Block.UPDATE_ALL);
        return l;
    }

    static <T extends Mob> T mob(ServerLevel l, Supplier<EntityType<T>> t, double x, double y, double z) {
        T m = t.get().create(l);
        m.setPos(x, y, z);
        l.addFreshEntity(m);
        // The mob is finalised as a natural spawn after it joins the level; sexed relies on
        // repeated calls here producing mobs of either sex.
        m.finalizeSpawn(l, null, MobSpawnType.NATURAL, null);
        return m;
    }

    static <T extends Mob> T sexed(ServerLevel l, Supplier<EntityType<T>> t, double x, Predicate<T> want) {
        // Up to 64 tries, and each rejected mob is discarded so it takes no part in later checks;
        // if none matches, fail throws, so its return value is never used.
        for (int i = 0; i < 64; i++) {
            T m = mob(l, t, x, 0, 0);
            if (want.test(m)) return m;
            m.discard();
        }
        return fail("sex not random");
    }

    static <T extends LivingEntity> T tough(T e) {
        // setHealth is capped at the maximum, so the +1000 modifier must be added first for 1024
        // to take effect.
        e.getAttribute(Attributes.MAX_HEALTH).addTransientModifier(new AttributeModifier(ResourceLocation.parse("t:hp"), 1000, AttributeModifier.Operation.ADD_VALUE));
        e.setHealth(1024);
        return e;
    }

    static ServerPlayer player(ServerLevel l, double x, double z) {
        ServerPlayer p = tough(new ServerPlayer(l));
        p.setPos(x, 0, z);
        l.addFreshEntity(p);
        return p;
    }

    /**
     * Counts plays of the sound since the level was made or its list was last cleared.
     */
    static int n(ServerLevel l, Supplier<SoundEvent> s) { return Collections.frequency(l.playedSounds, s.get()); }
    static boolean until(ServerLevel l, int max, BooleanSupplier c) {
        // The condition is checked before each tick and once more after the loop, so a condition
        // that becomes true on the last allowed tick is still reported.
        for (int i = 0; i < max && !c.getAsBoolean(); i++) l.tick();
        return c.getAsBoolean();
    }
    /**
     * With a condition that is never true, until simply runs n ticks.
     */
    static void tick(ServerLevel l, int n) { until(l, n, () -> false); }
    static DamageSource hit(ServerPlayer p) { return p.damageSources().playerAttack(p); }
    static String anim(GeoEntity e) {
        // Name of the animation now playing in the controller called "controller" of the manager
        // for id 0.
        return e.getAnimatableInstanceCache().getManagerForId(0).getAnimationControllers().get("controller").getCurrentAnimation().animation().name();
    }

    // Each mob spawns with the health, damage, speed, range and armor of its createAttributes.
    @Test void attributesOfTheSixMobs() {
        ServerLevel l = lvl();
        Mob[] ms = {mob(l, ModEntities.TIMBER_WOLF, 0, 0, 0), mob(l, ModEntities.BEAR, 0, 0, 0), mob(l, ModEntities.MOOSE, 0, 0, 0),
                mob(l, ModEntities.DEER, 0, 0, 0), mob(l, ModEntities.SQUIRREL, 0, 0, 0), mob(l, ModEntities.OWL, 0, 0, 0)};
        // Rows follow the mob order above and columns the attribute order below: health, damage,
        // speed, follow range, armor; e.g. the bear row means 50 health, 20 damage, 0.25 speed, 32
        // range, 4 armor.
        double[][] v = {{24, 5, .35, 32, 0}, {50, 20, .25, 32, 4}, {40, 12, .3, 24, 2}, {20, 0, .32, 24, 0}, {6, 0, .3, 16, 0}, {20, 6, .25, 32, 0}};
        List<Holder<Attribute>> as = List.of(Attributes.MAX_HEALTH, Attributes.ATTACK_DAMAGE, Attributes.MOVEMENT_SPEED, Attributes.FOLLOW_RANGE, Attributes.ARMOR);
        for (int i = 0; i < 6; i++) {
            // Spawn health must equal the max health in column 0, so each mob starts at full
            // health.
            assertEquals(v[i][0], ms[i].getHealth(), 1e-6);
            for (int j = 0; j < 5; j++) {
                AttributeInstance a = ms[i].getAttribute(as.get(j));
                // A missing attribute reads as 0, so a 0 in the table also passes when the mob
                // lacks that attribute; the message gives the mob and attribute indices.
                assertEquals(v[i][j], a == null ? 0 : a.getValue(), 1e-6, i + "/" + j);
            }
        }
    }

    // Hunts a player at night, growls once, bites; howls with a 2400-tick rest.
    @Test void timberWolfHuntsAndHowls() {
        ServerLevel l = lvl();
        // Time 13000 sets the night hunt up; the player stands 6 blocks from the wolf.
        l.setDayTime(13000);
        ServerPlayer p = player(l, 6, 0);
        TimberWolfEntity w = mob(l, ModEntities.TIMBER_WOLF, 0, 0, 0);
        assertTrue(until(l, 300, () -> n(l, ModSounds.TIMBER_WOLF_BITE) > 0));
        assertSame(p, w.getTarget());
        assertTrue(p.getHealth() < p.getMaxHealth());
        // Sixty ticks later the growl has still played only once, so it does not repeat with each
        // bite.
        tick(l, 60);
        assertEquals(1, n(l, ModSounds.TIMBER_WOLF_GROWL));
        p.discard();
        // With the player gone, h holds the howl count before waiting for the first howl.
        int h = n(l, ModSounds.TIMBER_WOLF_HOWL);
        assertTrue(until(l, 4000, () -> n(l, ModSounds.TIMBER_WOLF_HOWL) > h));
        long t = l.getGameTime();
        assertTrue(w.isHowling());
        assertEquals("animation.timberwolf.howl", anim(w));
        // The second howl must come more than 2400 ticks after the first and still at night,
        // within a further 6000 ticks.
        assertTrue(until(l, 6000, () -> n(l, ModSounds.TIMBER_WOLF_HOWL) > h + 1));
        assertTrue(l.getGameTime() - t > 2400 && l.isNight());
    }

    // By day a wolf-backpack wearer is spared, others not; prey but not kin; no taming; spawns on solid ground only.
    @Test void timberWolfTargetsAndSpawning() {
        ServerLevel l = lvl();
        l.setDayTime(1000);
        ServerPlayer a = player(l, 4, 0);
        // Player a wears the wolf backpack in back slot 0 at distance 4 by day and must stay
        // untargeted for 200 ticks, while b, without one, is targeted.
        CuriosApi.getCuriosInventory(a).get().getStacksHandler("back").get().getStacks().setStackInSlot(0, new ItemStack(ModItems.WOLF_BACKPACK.get()));
        TimberWolfEntity w = mob(l, ModEntities.TIMBER_WOLF, 0, 0, 0);
        tick(l, 200);
        assertNull(w.getTarget());
        ServerPlayer b = player(l, 10, 0);
        assertTrue(until(l, 200, () -> w.getTarget() == b));
        // Interacting with the wolf passes and leaves it untamed.
        assertEquals(InteractionResult.PASS, w.mobInteract(b, InteractionHand.MAIN_HAND));
        assertFalse(w.isTame());
        a.discard();
        b.discard();
        l.tick();
        // A second wolf at x = 3 is closer than the toughened rabbit at x = -14, yet the rabbit
        // must be the target, so kin are not hunted.
        mob(l, ModEntities.TIMBER_WOLF, 3, 0, 0);
        Rabbit r = tough(mob(l, () -> EntityType.RABBIT, -14, 0, 0));
        assertTrue(until(l, 200, () -> w.getTarget() != null));
        assertSame(r, w.getTarget());
        // At y = 5 there is no floor beneath, so a natural spawn is refused; at y = 0 on the floor
        // it is allowed.
        assertFalse(SpawnPlacements.checkSpawnRules(ModEntities.TIMBER_WOLF.get(), l, MobSpawnType.NATURAL, new BlockPos(0, 5, 0), l.random));
        assertTrue(SpawnPlacements.checkSpawnRules(ModEntities.TIMBER_WOLF.get(), l, MobSpawnType.NATURAL, new BlockPos(0, 0, 0), l.random));
    }

    // Roars once, stands 40 ticks, attacks; no roar at that player again within 6000 ticks.
    @Test void bearRoarsThenAttacks() {
        ServerLevel l = lvl();
        ServerPlayer p = player(l, 6, 0);
        BearEntity b = mob(l, ModEntities.BEAR, 0, 0, 0);
        // Once roaring starts, the roar must hold through the next 39 ticks, the bear must not
        // move and the player must stay unhurt; only then does the attack land.
        assertTrue(until(l, 200, () -> b.isRoaring));
        long t = l.getGameTime();
        Vec3 at = b.position();
        for (int i = 1; i < 40; i++) {
            l.tick();
            assertTrue(b.isRoaring);
        }
        assertEquals(0, b.position().distanceToSqr(at));
        assertEquals(p.getMaxHealth(), p.getHealth());
        assertTrue(until(l, 60, () -> p.getHealth() < p.getMaxHealth()));
        // Jumping to 5999 ticks after the roar, one tick plays no new warning and the following
        // tick plays the second one, which pins the rest at 6000 ticks.
        l.setGameTime(t + 5999);
        l.tick();
        assertEquals(1, n(l, () -> SoundEvents.POLAR_BEAR_WARNING));
        l.tick();
        assertEquals(2, n(l, () -> SoundEvents.POLAR_BEAR_WARNING));
    }

    // Females (spawned or loaded) avoid players and scream; a male attacks whoever hurt a female; opposite sexes mate.
    @Test void moose() {
        ServerLevel l = lvl();
        ServerPlayer p = player(l, 12, 0);
        // The female stands 6 blocks from the player at x = 12, male m at 0, and male m2 at -20.
        MooseEntity f = sexed(l, ModEntities.MOOSE, 6, MooseEntity::isFemale), m = sexed(l, ModEntities.MOOSE, 0, x -> !x.isFemale());
        MooseEntity g = ModEntities.MOOSE.get().create(l), m2 = sexed(l, ModEntities.MOOSE, -20, x -> !x.isFemale());
        // g is f copied through saved data and placed at 18, so the check covers a loaded female
        // as well as a spawned one.
        g.load(f.saveWithoutId(new CompoundTag()));
        g.setPos(18, 0, 0);
        l.addFreshEntity(g);
        // Mating needs opposite sexes, and two males or two females cannot mate.
        assertTrue(g.isFemale() && m.canMate(f) && f.canMate(m) && !m.canMate(m2) && !f.canMate(g));
        // A male hurt by a generic source plays no scream; the female hurt by the player below
        // plays one.
        m2.hurt(m2.damageSources().generic(), 1);
        assertEquals(0, n(l, () -> SoundEvents.GOAT_SCREAMING_HURT));
        m2.discard();
        assertTrue(f.hurt(hit(p), 1));
        assertEquals(1, n(l, () -> SoundEvents.GOAT_SCREAMING_HURT));
        assertTrue(until(l, 100, () -> m.getTarget() == p));
        assertTrue(until(l, 100, () -> p.getHealth() < p.getMaxHealth()));
        // Both females stay more than 6 blocks (36 squared) from the player, and the hurt female
        // takes no target.
        assertTrue(f.distanceToSqr(p) > 36 && g.distanceToSqr(p) > 36 && f.getTarget() == null);
    }

    // Deer flee a player; sex saved and loaded; only opposite sexes mate.
    @Test void deer() {
        ServerLevel l = lvl();
        ServerPlayer p = player(l, 4, 0);
        // Both deer start at x = 0, 4 blocks from the player, and after 40 ticks both must be more
        // than 6 blocks away.
        DeerEntity f = sexed(l, ModEntities.DEER, 0, DeerEntity::isFemale), m = sexed(l, ModEntities.DEER, 0, x -> !x.isFemale());
        DeerEntity g = ModEntities.DEER.get().create(l);
        g.load(f.saveWithoutId(new CompoundTag()));
        // g is f reloaded from saved data, so it must still be female and cannot mate with f.
        assertTrue(g.isFemale() && f.canMate(m) && m.canMate(f) && !f.canMate(g));
        tick(l, 40);
        assertTrue(f.distanceToSqr(p) > 36 && m.distanceToSqr(p) > 36);
    }

    // Flies off the ground, walks on it, no fall damage, takes off from the ground to perch on leaves, rests on top of a canopy; state saved.
    @Test void owl() {
        ServerLevel l = lvl();
        // A leaves block is registered and bound to the LEAVES tag; the blocks at y 96 and 97 form
        // a canopy, and the one at y 3 is the low perch for q.
        Block leaves = Registry.register(BuiltInRegistries.BLOCK, ResourceLocation.parse("t:leaves"), new Block(BlockBehaviour.Properties.of()));
        BuiltInRegistries.BLOCK.bindTags(Map.of(BlockTags.LEAVES, List.of(BuiltInRegistries.BLOCK.wrapAsHolder(leaves))));
        l.setBlock(new BlockPos(3, 96, 3), leaves.defaultBlockState(), Block.UPDATE_ALL);
        l.setBlock(new BlockPos(3, 97, 3), leaves.defaultBlockState(), Block.UPDATE_ALL);
        l.setBlock(new BlockPos(3, 3, 3), leaves.defaultBlockState(), Block.UPDATE_ALL);
        // o starts in the air at y 100 beside the canopy, w on the floor, and f just above it; q
        // starts on the floor near the low leaves.
        OwlEntity o = mob(l, ModEntities.OWL, -2.5, 100, 3.5), w = mob(l, ModEntities.OWL, 9, 0, 9), f = mob(l, ModEntities.OWL, -9, .5, -9);
        OwlEntity q = mob(l, ModEntities.OWL, -2, 0, 3.5);
        // f lands with 30 blocks of fall distance and must keep its full 20 health.
        f.fallDistance = 30;
        f.setDeltaMovement(0, -1, 0);
        l.tick();
        assertTrue(f.onGround() && f.getHealth() == 20);
        assertTrue(o.isNoGravity() && o.getOwlState() == FLY && !w.isNoGravity() && w.getOwlState() == OwlEntity.OwlState.WALKING);
        // Lifting w to y 5, off the floor, must switch it to flying with gravity off.
        w.setPos(9, 5, 9);
        l.tick();
        assertTrue(w.isNoGravity() && w.getOwlState() == FLY);
        // q must first take off from the ground and then, flying, perch within 100 ticks.
        assertTrue(q.onGround() && until(l, 2000, () -> !q.onGround()));
        assertTrue(q.isNoGravity() && q.getOwlState() == FLY && until(l, 100, q::isPerched));
        assertTrue(until(l, 2000, o::isPerched));
        tick(l, 40);
        assertTrue(o.isPerched() && o.onGround());
        // Resting on the canopy top: the leaves at y 97 end at y 98.
        assertEquals(98, o.getY(), 1e-6);
        OwlEntity c = ModEntities.OWL.get().create(l);
        c.load(o.saveWithoutId(new CompoundTag()));
        // The loaded copy keeps the perched and flying state but has gravity on.
        assertTrue(c.isPerched() && c.getOwlState() == FLY && !c.isNoGravity());
    }

    // A squirrel flees an owl that takes it as target; rabbits are prey too.
    @Test void squirrelIsOwlPrey() {
        ServerLevel l = lvl();
        OwlEntity o = mob(l, ModEntities.OWL, -20, 0, 0);
        SquirrelEntity s = mob(l, ModEntities.SQUIRREL, 0, 0, 0);
        // The owl at x = -20 must take the squirrel as target, and 40 ticks later the squirrel
        // must be past x = 1, away from the owl.
        assertTrue(until(l, 300, () -> o.getTarget() == s));
        tick(l, 40);
        assertTrue(s.getX() > 1);
        s.discard();
        // A rabbit at the owl's x and 4 blocks off in z must become the next target.
        Rabbit r = mob(l, () -> EntityType.RABBIT, o.getX(), 0, 4);
        assertTrue(until(l, 200, () -> o.getTarget() == r));
    }

    // Each mob's hurt and death sounds and the drops its loot table names.
    @Test void dropsAndSounds() {
        ServerLevel l = lvl();
        ServerPlayer p = player(l, 0, 20);
        Object[][] t = {
                {ModEntities.TIMBER_WOLF, SoundEvents.WOLF_HURT, SoundEvents.WOLF_DEATH, ModItems.WOLF_PELT, ModItems.TIMBER_WOLF_FANG},
                {ModEntities.BEAR, SoundEvents.POLAR_BEAR_HURT, SoundEvents.POLAR_BEAR_DEATH, ModItems.BEAR_HIDE, ModItems.BEAR_CLAW, ModItems.BEAR_MEAT},
                {ModEntities.MOOSE, SoundEvents.COW_HURT, SoundEvents.COW_DEATH, ModItems.MOOSE_HIDE, ModItems.MOOSE_ANTLER, ModItems.MOOSE_MEAT},
                {ModEntities.DEER, SoundEvents.GOAT_SCREAMING_HURT, SoundEvents.COW_DEATH, ModItems.DEER_HIDE, ModItems.DEER_ANTLER, ModItems.DEER_MEAT},
                {ModEntities.OWL, SoundEvents.PARROT_HURT, SoundEvents.PARROT_DEATH, ModItems.OWL_FEATHER, ModItems.OWL_MEAT},
                {ModEntities.SQUIRREL, null, null, ModItems.SQUIRREL_PELT, ModItems.SQUIRREL_MEAT}};
        for (int i = 0; i < 6; i++) {
            // Mobs are spaced 5 blocks apart on x so their drop boxes do not overlap.
            Mob m = mob(l, (Supplier) t[i][0], i * 5, 0, 0);
            l.playedSounds.clear();
            m.hurt(hit(p), 1);
            // A 1-damage hit and then a 100-damage hit are dealt, for the hurt sound and the death
            // sound.
            m.hurt(hit(p), 100);
            // The squirrel has no listed sounds and must play nothing at all.
            assertTrue(t[i][1] == null ? l.playedSounds.isEmpty() : l.playedSounds.containsAll(List.of(t[i][1], t[i][2])), "sounds " + i);
            // Item entities inside the dead mob's box must match the listed drops, in order.
            assertEquals(Arrays.stream(t[i], 3, t[i].length).map(s -> ((Supplier<?>) s).get()).toList(),
                    l.getEntitiesOfClass(ItemEntity.class, m.getBoundingBox()).stream().map(e -> e.getItem().getItem()).toList(), "drops " + i);
        }
        // The three custom wolf sounds must each have an entry in the mod's sounds.json.
        assertTrue(StandInResources.json("assets/thenorthwildhunt/sounds.json").keySet().containsAll(List.of("timber_wolf_howl", "timber_wolf_growl", "timber_wolf_bite")));
    }
}
