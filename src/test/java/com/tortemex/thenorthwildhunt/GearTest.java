/*
 * Server-side tests of the mod's gear: creative tab contents, the wolf fang spear in melee, thrown
 * and enchanted, the bear claw dagger, four armour sets, meats, the wolf fang necklace and item
 * tooltips. Each test gets a fresh level and player from the instance fields. mob spawns
 * gravity-free mobs on the z axis in the spear's path, and release charges and throws the held
 * spear.
 */
package com.tortemex.thenorthwildhunt;

import static org.junit.jupiter.api.Assertions.*;

import com.tortemex.thenorthwildhunt.config.TimberwolfConfig;
import com.tortemex.thenorthwildhunt.entity.ModEntities;
import com.tortemex.thenorthwildhunt.entity.custom.WolfFangSpearEntity;
import com.tortemex.thenorthwildhunt.item.WolfFangDataComponents;
import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.*;
import net.minecraft.world.item.enchantment.*;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.phys.AABB;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.loading.StandInLoader;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.ItemTooltipEvent;
import org.junit.jupiter.api.*;
import top.theillusivec4.curios.api.CuriosApi;
import static net.minecraft.world.entity.ai.attributes.Attributes.*;

class GearTest {
    /**
     * Query box for every entity lookup, large enough to hold every spawn in these tests.
     */
    static final AABB ALL = new AABB(-99, -99, -99, 99, 99, 99);
    static final InteractionHand MH = InteractionHand.MAIN_HAND;
    final ServerLevel lv = new ServerLevel();
    final ServerPlayer p = new ServerPlayer(lv);

    @BeforeAll static void load() { StandInLoader.load(Dist.DEDICATED_SERVER); }

    /**
     * Item registered under the mod's id with this path.
     */
    static Item it(String id) { return BuiltInRegistries.ITEM.get(ResourceLocation.fromNamespaceAndPath(TheNorthWildHuntMod.MODID, id)); }

    <T extends LivingEntity> T mob(EntityType<T> t, double z) {
        T m = t.create(lv);
        m.setPos(0, 1, z);
        // No gravity keeps each mob at y = 1, in the thrown spear's line.
        m.setNoGravity(true);
        lv.addFreshEntity(m);
        return m;
    }

    ItemStack hold(String id) {
        ItemStack s = new ItemStack(it(id));
        p.setItemInHand(MH, s);
        return s;
    }

    void ench(ItemStack s, ResourceKey<Enchantment> k) {
        // Sets level 1 of enchantment k, looked up in the level's enchantment registry.
        EnchantmentHelper.updateEnchantments(s, m -> m.set(lv.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).get(k).get(), 1));
    }

    /**
     * Starts using the held spear, ticks the player to charge it and releases it; returns the last
     * listed spear entity, or null when nothing was thrown.
     */
    WolfFangSpearEntity release(int ticks) {
        p.getMainHandItem().getItem().use(lv, p, MH);
        for (int i = 0; i < ticks; i++) p.tick();
        p.releaseUsingItem();
        List<WolfFangSpearEntity> l = lv.getEntitiesOfClass(WolfFangSpearEntity.class, ALL);
        return l.isEmpty() ? null : l.get(l.size() - 1);
    }

    <T extends Entity> List<T> all(Class<T> c) { return lv.getEntitiesOfClass(c, ALL); }

    void tick(int n) { for (int i = 0; i < n; i++) lv.tick(); }

    @Test void creativeTab() {
        CreativeModeTab tab = ModCreativeTabs.TNWHUNT_TAB.get();
        tab.buildContents(new CreativeModeTab.ItemDisplayParameters(false, lv.registryAccess()));
        // Exact order of the creative tab's display items, by registry path.
        assertEquals(List.of(("wolf_fang_spear bear_claw_dagger timber_wolf_fang timber_wolf_pelt grizzly_bear_hide bear_claw moose_hide "
                + "moose_antler deer_hide deer_antler squirrel_pelt owl_feather wolf_fang_necklace deer_backpack wolf_backpack moose_backpack "
                + "bear_backpack leather_backpack squirrel_backpack deer_cloak wolf_cloak moose_cloak bear_cloak snowshoes bear_helmet "
                + "bear_chestplate bear_leggings bear_boots timberwolf_helmet timberwolf_chestplate timberwolf_leggings timberwolf_boots "
                + "moose_helmet moose_chestplate moose_leggings moose_boots deer_helmet deer_chestplate deer_leggings deer_boots bear_meat "
                + "bear_meat_cooked moose_meat moose_meat_cooked deer_meat deer_meat_cooked squirrel_meat squirrel_meat_cooked owl_meat "
                + "owl_meat_cooked wolf_tent bear_tent deer_tent moose_tent leather_tent").split(" ")),
                tab.getDisplayItems().stream().map(s -> BuiltInRegistries.ITEM.getKey(s.getItem()).getPath()).toList());
        assertEquals("TheNorthWild: Hunt", tab.getDisplayName().getString());
        assertSame(it("wolf_fang_spear"), tab.getIconItem().getItem());
    }

    @Test void spearMelee() {
        ItemStack s = hold("wolf_fang_spear");
        LivingEntity w = mob(EntityType.WOLF, 1);
        p.attack(w);
        // While the spear is held the player has 7 attack damage, 5.1 attack speed and 4
        // interaction range.
        assertEquals(7, p.getAttributeValue(ATTACK_DAMAGE));
        assertEquals(5.1, p.getAttributeValue(ATTACK_SPEED), 1e-9);
        assertEquals(4, p.getAttributeValue(ENTITY_INTERACTION_RANGE));
        assertEquals(1, w.getHealth());
        // Each hit costs one durability point.
        assertEquals(1, s.getDamageValue());
        tick(10);
        // The second hit, after ten level ticks, kills the wolf and records one kill on the stack.
        p.attack(w);
        assertEquals(1, s.get(WolfFangDataComponents.WOLF_KILLS.get()));
        // One point from breaking: the next hit breaks the spear, and after the player's tick
        // attack damage drops back to 1.
        s.setDamageValue(s.getMaxDamage() - 1);
        p.attack(mob(EntityType.WOLF, 2));
        p.tick();
        assertTrue(s.isEmpty());
        assertEquals(1, p.getAttributeValue(ATTACK_DAMAGE));
    }

    // Only wolves count; the 25th kill gives Wolf Slayer and resets the count; Wolf Slayer hurts wolves only.
    @Test void wolfSlayer() {
        var kills = WolfFangDataComponents.WOLF_KILLS.get();
        ItemStack s = hold("wolf_fang_spear");
        s.set(kills, 24);
        LivingEntity d = mob(ModEntities.DEER.get(), 1), w = mob(EntityType.WOLF, 2);
        d.setHealth(1);
        // Killing a deer leaves the count at 24, since only wolves count.
        p.attack(d);
        assertEquals(24, s.get(kills));
        p.attack(w);
        tick(10);
        p.attack(w);
        // The wolf's death is kill 25, so the count resets to 0 and Wolf Slayer level 1 appears.
        assertEquals(0, s.get(kills));
        var slayer = ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.fromNamespaceAndPath(TheNorthWildHuntMod.MODID, "wolf_slayer"));
        assertEquals(1, EnchantmentHelper.getItemEnchantmentLevel(lv.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).get(slayer).get(), s));
        LivingEntity tw = mob(ModEntities.TIMBER_WOLF.get(), 3), d2 = mob(ModEntities.DEER.get(), 4);
        p.attack(tw);
        p.attack(d2);
        // Timber wolf: 24 health minus 7 base and 12 from Wolf Slayer; the deer loses only the 7.
        assertEquals(24 - 7 - 12, tw.getHealth());
        assertEquals(20 - 7, d2.getHealth());
    }

    @Test void spearThrown() {
        p.setNoGravity(true);
        ItemStack s = hold("wolf_fang_spear");
        // Two ticks of charge throw nothing and leave the same stack in hand.
        assertNull(release(2));
        assertSame(s, p.getMainHandItem());
        // Ten ticks throw at about 1.25 blocks per tick.
        assertEquals(1.25, release(10).getDeltaMovement().length(), 0.1);
        all(WolfFangSpearEntity.class).forEach(Entity::discard);
        hold("wolf_fang_spear");
        // Thirty ticks throw the spear out of the hand at about 3 along z.
        WolfFangSpearEntity e = release(30);
        assertTrue(p.getMainHandItem().isEmpty());
        assertEquals(3, e.getDeltaMovement().z, 0.1);
        LivingEntity w = mob(EntityType.WOLF, 5);
        tick(3);
        // Within three ticks the spear hits the wolf at z = 5, leaves it at 2 health and drops as
        // an item with 1 damage.
        assertEquals(2, w.getHealth());
        assertTrue(e.isRemoved());
        assertEquals(1, all(ItemEntity.class).get(0).getItem().getDamageValue());
        all(Entity.class).forEach(Entity::discard);
        // A block at z = 6 stops the Loyalty spear, which must come back into the inventory with 1
        // damage.
        lv.setBlock(new BlockPos(0, 1, 6), new Block(BlockBehaviour.Properties.of()).defaultBlockState(), Block.UPDATE_ALL);
        ench(hold("wolf_fang_spear"), Enchantments.LOYALTY);
        release(30);
        tick(100);
        assertTrue(all(WolfFangSpearEntity.class).isEmpty());
        assertEquals(1, p.getInventory().items.stream().filter(x -> x.is(it("wolf_fang_spear")) && x.getDamageValue() == 1).count());
        ItemStack worn = hold("wolf_fang_spear");
        ench(worn, Enchantments.LOYALTY);
        // A Loyalty spear one point from breaking must leave no spear entity, inventory copy or
        // dropped item.
        worn.setDamageValue(worn.getMaxDamage() - 1);
        release(30);
        tick(100);
        assertTrue(all(WolfFangSpearEntity.class).isEmpty());
        assertTrue(p.getInventory().items.stream().noneMatch(x -> x.is(it("wolf_fang_spear"))));
        assertTrue(all(ItemEntity.class).isEmpty());
    }

    // Piercing goes through the first mob; Loyalty brings the spear home; creative players' spears don't wear.
    @Test void spearEnchantsAndCreative() {
        p.setNoGravity(true);
        ench(hold("wolf_fang_spear"), Enchantments.PIERCING);
        release(30);
        // Piercing: wolves at z = 4 and 6 both end at 2 health, and only one spear item drops.
        LivingEntity a = mob(EntityType.WOLF, 4), b = mob(EntityType.WOLF, 6);
        tick(4);
        assertEquals(2, a.getHealth());
        assertEquals(2, b.getHealth());
        assertEquals(1, all(ItemEntity.class).size());
        all(Entity.class).forEach(Entity::discard);
        ench(hold("wolf_fang_spear"), Enchantments.LOYALTY);
        release(30);
        mob(EntityType.WOLF, 4);
        // 400 ticks give the Loyalty spear time to hit the wolf and fly back; it ends in the
        // inventory with 1 damage.
        tick(400);
        assertTrue(all(WolfFangSpearEntity.class).isEmpty());
        assertEquals(1, p.getInventory().items.stream().filter(x -> x.is(it("wolf_fang_spear")) && x.getDamageValue() == 1).count());
        all(Entity.class).forEach(Entity::discard);
        // In creative the same stack stays in hand after the throw, and the dropped spear has no
        // wear.
        p.getAbilities().instabuild = true;
        ItemStack c = hold("wolf_fang_spear");
        release(30);
        mob(EntityType.WOLF, 4);
        tick(3);
        assertSame(c, p.getMainHandItem());
        assertEquals(0, all(ItemEntity.class).get(0).getItem().getDamageValue());
    }

    @Test void dagger() {
        ItemStack s = hold("bear_claw_dagger");
        LivingEntity w = mob(EntityType.WOLF, 1);
        p.attack(w);
        // One dagger hit leaves the wolf at 2 health and costs one durability point.
        assertEquals(2, w.getHealth());
        assertEquals(1, s.getDamageValue());
    }

    @Test void armor() {
        String[] sets = {"timberwolf", "bear", "moose", "deer"}, hide = {"timber_wolf_pelt", "grizzly_bear_hide", "moose_hide", "deer_hide"};
        String[] piece = {"helmet", "chestplate", "leggings", "boots"};
        EquipmentSlot[] slot = {EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET};
        int[][] def = {{2, 6, 5, 2}, {3, 7, 5, 3}, {3, 6, 5, 3}, {2, 5, 4, 2}};
        int[] factor = {15, 37, 20, 7}, base = {11, 16, 15, 13};
        double[] tough = {2, 3, 2.5, 2}, kb = {.1, .2, .15, .1};
        // Each of the 16 pieces is worn alone, so armour comes from that piece only, while
        // toughness and knockback resistance match the set's value.
        for (int i = 0; i < 4; i++)
            for (int j = 0; j < 4; j++) {
                ItemStack s = new ItemStack(it(sets[i] + "_" + piece[j]));
                p.setItemSlot(slot[j], s);
                // A player tick applies the worn piece's attributes before they are read.
                p.tick();
                assertEquals(def[i][j], p.getAttributeValue(ARMOR), sets[i] + piece[j]);
                assertEquals(tough[i], p.getAttributeValue(ARMOR_TOUGHNESS), 1e-6);
                assertEquals(kb[i], p.getAttributeValue(KNOCKBACK_RESISTANCE), 1e-6);
                // Durability is the slot base times the set factor, for example bear chestplate 16
                // × 37 = 592.
                assertEquals(base[j] * factor[i], s.getMaxDamage());
                assertTrue(s.getItem().isValidRepairItem(s, new ItemStack(it(hide[i]))));
                // The next set's hide, wrapping from deer back to timber wolf, must not repair it.
                assertFalse(s.getItem().isValidRepairItem(s, new ItemStack(it(hide[(i + 1) % 4]))));
                p.setItemSlot(slot[j], ItemStack.EMPTY);
            }
    }

    @Test void foods() {
        String[] meat = {"bear", "moose", "deer", "squirrel", "owl"};
        // Raw then cooked for each meat: nutrition n and saturation modifier sat, for example
        // cooked bear gives 9 and 0.8.
        int[] n = {4, 9, 4, 8, 3, 7, 1, 3, 2, 5};
        float[] sat = {.3f, .8f, .3f, .8f, .3f, .7f, .1f, .5f, .2f, .6f};
        for (int i = 0; i < 10; i++) {
            ServerPlayer q = new ServerPlayer(lv);
            // Food starts exactly n short of 20, so one meal fills it.
            q.getFoodData().setFoodLevel(20 - n[i]);
            ItemStack s = new ItemStack(it(meat[i / 2] + (i % 2 == 0 ? "_meat" : "_meat_cooked")), 2);
            q.setItemInHand(MH, s);
            s.getItem().use(lv, q, MH);
            // 32 ticks finish eating one item, so one of the two is used.
            for (int t = 0; t < 32; t++) q.tick();
            assertEquals(20, q.getFoodData().getFoodLevel());
            // Saturation starts at 5 and gains 2 × n × sat; for cooked bear 5 + 2 × 9 × 0.8 =
            // 19.4.
            assertEquals(5 + 2 * n[i] * sat[i], q.getFoodData().getSaturationLevel(), 1e-4);
            assertEquals(1, s.getCount());
        }
    }

    @Test void necklace() {
        var st = CuriosApi.getCuriosInventory(p).get().getStacksHandler("necklace").get().getStacks();
        st.setStackInSlot(0, new ItemStack(it("wolf_fang_necklace")));
        for (int i = 0; i < 300; i++) p.tick();
        assertEquals(2, p.getEffect(MobEffects.DIG_SPEED).getAmplifier());
        // Base 1 plus 2 at full health; at 10 of 20 health the bonus is 4, giving 5, and removing
        // the necklace returns 1.
        assertEquals(3, p.getAttributeValue(ATTACK_DAMAGE));
        p.setHealth(10);
        p.tick();
        assertEquals(5, p.getAttributeValue(ATTACK_DAMAGE));
        st.setStackInSlot(0, ItemStack.EMPTY);
        p.tick();
        assertEquals(1, p.getAttributeValue(ATTACK_DAMAGE));
    }

    /**
     * Posts a tooltip event for a fresh stack with no player and returns the added lines as plain
     * strings.
     */
    static List<String> tip(String id) {
        List<Component> l = new ArrayList<>();
        NeoForge.EVENT_BUS.post(new ItemTooltipEvent(new ItemStack(it(id)), null, l));
        return l.stream().map(Component::getString).toList();
    }

    @Test void tooltips() {
        assertEquals(List.of("Predator's Instinct: +2 Attack Damage, +4 when below 50% health"), tip("wolf_fang_necklace"));
        assertEquals(List.of("Hold to charge, release to throw. Slay 25 wolves with it to earn Wolf Slayer."), tip("wolf_fang_spear"));
        // Triples of backpack name, effect line and hunger value.
        String[] bp = {"wolf", "Timberwolves ignore you during the day", "+10%", "bear", "Rear damage reduction", "+20%",
                "moose", "Knockback resistance", "+15%", "deer", "Sprint speed bonus", "+5%",
                "squirrel", "Ultralight: no stamina penalty", "-10%", "leather", "Basic backpack", "neutral"};
        for (int i = 0; i < bp.length; i += 3)
            assertEquals(List.of(bp[i + 1], "Hunger: " + bp[i + 2]), tip(bp[i] + "_backpack"));
        // With tooltips disabled no lines are added; the flag is set back to true so later tests
        // see it on.
        TimberwolfConfig.ENABLE_TOOLTIPS.set(false);
        assertEquals(List.of(), tip("wolf_fang_necklace"));
        assertEquals(List.of(), tip("wolf_fang_spear"));
        TimberwolfConfig.ENABLE_TOOLTIPS.set(true);
    }
}
