/*
 * Declares the mod's items and queues each one in a deferred item register under the
 * thenorthwildhunt namespace. Each field is a supplier whose factory runs only once the register
 * is attached to the mod bus and the item registry event fires, so get() is usable only after
 * that. Armor durability comes from a shared helper that scales a per-set factor by the armor
 * slot. Weapons, food, accessories and tents set their properties inline. fromId turns a
 * namespaced backpack id back into a fresh stack using the same suppliers.
 */
package com.tortemex.thenorthwildhunt;

import com.tortemex.thenorthwildhunt.curios.backpack.item.BearBackpackItem;
import com.tortemex.thenorthwildhunt.curios.backpack.item.DeerBackpackItem;
import com.tortemex.thenorthwildhunt.curios.backpack.item.LeatherBackpackItem;
import com.tortemex.thenorthwildhunt.curios.backpack.item.MooseBackpackItem;
import com.tortemex.thenorthwildhunt.curios.backpack.item.SquirrelBackpackItem;
import com.tortemex.thenorthwildhunt.curios.backpack.item.WolfBackpackItem;
import com.tortemex.thenorthwildhunt.curios.cloak.CloakItem;
import com.tortemex.thenorthwildhunt.curios.snowshoes.SnowshoeItem;
import com.tortemex.thenorthwildhunt.curios.wolffangnecklace.item.WolfFangNecklaceItem;
import com.tortemex.thenorthwildhunt.food.ModFoods;
import com.tortemex.thenorthwildhunt.item.BearArmorItem;
import com.tortemex.thenorthwildhunt.item.BearClawDaggerItem;
import com.tortemex.thenorthwildhunt.item.DeerArmorItem;
import com.tortemex.thenorthwildhunt.item.ModArmorMaterials;
import com.tortemex.thenorthwildhunt.item.MooseArmorItem;
import com.tortemex.thenorthwildhunt.item.TimberwolfArmorItem;
import com.tortemex.thenorthwildhunt.item.WolfFangSpearItem;
import com.tortemex.thenorthwildhunt.tent.block.TentBlockItem;
import com.tortemex.thenorthwildhunt.tent.registry.ModBlocks;

import java.util.function.Supplier;

import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModItems {
    /**
     * Every id registered here gets this namespace as its prefix, giving for example
     * thenorthwildhunt:bear_claw. fromId matches against these full prefixed strings.
     */
    public static final DeferredRegister.Items ITEMS =
            DeferredRegister.createItems("thenorthwildhunt");

    // --- Basit Itemlar ---

    public static final Supplier<Item> TIMBER_WOLF_FANG = ITEMS.registerSimpleItem("timber_wolf_fang");
    /**
     * The registry id, not the field name, is what saves and data files refer to. This field is
     * WOLF_PELT but its id is timber_wolf_pelt, and BEAR_HIDE below is grizzly_bear_hide. Changing
     * the string changes the item's id.
     */
    public static final Supplier<Item> WOLF_PELT = ITEMS.registerSimpleItem("timber_wolf_pelt");
    public static final Supplier<Item> BEAR_HIDE = ITEMS.registerSimpleItem("grizzly_bear_hide");
    public static final Supplier<Item> BEAR_CLAW = ITEMS.registerSimpleItem("bear_claw");
    public static final Supplier<Item> DEER_HIDE = ITEMS.registerSimpleItem("deer_hide");
    public static final Supplier<Item> DEER_ANTLER = ITEMS.registerSimpleItem("deer_antler");
    public static final Supplier<Item> MOOSE_HIDE = ITEMS.registerSimpleItem("moose_hide");
    public static final Supplier<Item> MOOSE_ANTLER = ITEMS.registerSimpleItem("moose_antler");
    public static final Supplier<Item> SQUIRREL_PELT = ITEMS.registerSimpleItem("squirrel_pelt");
    public static final Supplier<Item> OWL_FEATHER = ITEMS.registerSimpleItem("owl_feather");

    // --- Zırh Yardımcı Metodu ---
    // Dayanıklılık: ArmorItem.Type temel değeri × verilen çarpan

    private static Item.Properties armorProps(ArmorItem.Type type, int baseDurability) {
        // type.getDurability multiplies the slot's unit durability by the given factor. Vanilla
        // uses 11 for helmets, 16 for chestplates, 15 for leggings and 13 for boots, so a factor
        // of 15 gives 165 for a helmet and 240 for a chestplate. The slot passed here must match
        // the slot given to the armor constructor, or the piece gets another slot's durability.
        // Items built from these properties don't stack.
        return new Item.Properties().stacksTo(1).durability(type.getDurability(baseDurability));
    }

    // --- Timberwolf Zırh ---
    public static final Supplier<Item> TIMBERWOLF_HELMET = ITEMS.register("timberwolf_helmet",
            () -> new TimberwolfArmorItem(ModArmorMaterials.TIMBERWOLF, ArmorItem.Type.HELMET, armorProps(ArmorItem.Type.HELMET, 15)));
    /**
     * Timberwolf pieces all use factor 15: the chestplate gets 16×15=240, the leggings 15×15=225
     * and the boots 13×15=195. The factor is set here, separately from the ModArmorMaterials entry
     * passed alongside it.
     */
    public static final Supplier<Item> TIMBERWOLF_CHESTPLATE = ITEMS.register("timberwolf_chestplate",
            () -> new TimberwolfArmorItem(ModArmorMaterials.TIMBERWOLF, ArmorItem.Type.CHESTPLATE, armorProps(ArmorItem.Type.CHESTPLATE, 15)));
    public static final Supplier<Item> TIMBERWOLF_LEGGINGS = ITEMS.register("timberwolf_leggings",
            () -> new TimberwolfArmorItem(ModArmorMaterials.TIMBERWOLF, ArmorItem.Type.LEGGINGS, armorProps(ArmorItem.Type.LEGGINGS, 15)));
    public static final Supplier<Item> TIMBERWOLF_BOOTS = ITEMS.register("timberwolf_boots",
            () -> new TimberwolfArmorItem(ModArmorMaterials.TIMBERWOLF, ArmorItem.Type.BOOTS, armorProps(ArmorItem.Type.BOOTS, 15)));

    // --- Bear Zırh ---
    public static final Supplier<Item> BEAR_HELMET = ITEMS.register("bear_helmet",
            () -> new BearArmorItem(ModArmorMaterials.BEAR, ArmorItem.Type.HELMET, armorProps(ArmorItem.Type.HELMET, 37)));
    /**
     * Bear uses the largest factor in this file, 37: the chestplate gets 16×37=592, the leggings
     * 555 and the boots 13×37=481.
     */
    public static final Supplier<Item> BEAR_CHESTPLATE = ITEMS.register("bear_chestplate",
            () -> new BearArmorItem(ModArmorMaterials.BEAR, ArmorItem.Type.CHESTPLATE, armorProps(ArmorItem.Type.CHESTPLATE, 37)));
    public static final Supplier<Item> BEAR_LEGGINGS = ITEMS.register("bear_leggings",
            () -> new BearArmorItem(ModArmorMaterials.BEAR, ArmorItem.Type.LEGGINGS, armorProps(ArmorItem.Type.LEGGINGS, 37)));
    public static final Supplier<Item> BEAR_BOOTS = ITEMS.register("bear_boots",
            () -> new BearArmorItem(ModArmorMaterials.BEAR, ArmorItem.Type.BOOTS, armorProps(ArmorItem.Type.BOOTS, 37)));

    // --- Moose Zırh ---
    public static final Supplier<Item> MOOSE_HELMET = ITEMS.register("moose_helmet",
            () -> new MooseArmorItem(ModArmorMaterials.MOOSE, ArmorItem.Type.HELMET, armorProps(ArmorItem.Type.HELMET, 20)));
    /**
     * With factor 20, the moose chestplate gets 16×20=320, the leggings 300 and the boots 260.
     */
    public static final Supplier<Item> MOOSE_CHESTPLATE = ITEMS.register("moose_chestplate",
            () -> new MooseArmorItem(ModArmorMaterials.MOOSE, ArmorItem.Type.CHESTPLATE, armorProps(ArmorItem.Type.CHESTPLATE, 20)));
    public static final Supplier<Item> MOOSE_LEGGINGS = ITEMS.register("moose_leggings",
            () -> new MooseArmorItem(ModArmorMaterials.MOOSE, ArmorItem.Type.LEGGINGS, armorProps(ArmorItem.Type.LEGGINGS, 20)));
    public static final Supplier<Item> MOOSE_BOOTS = ITEMS.register("moose_boots",
            () -> new MooseArmorItem(ModArmorMaterials.MOOSE, ArmorItem.Type.BOOTS, armorProps(ArmorItem.Type.BOOTS, 20)));

    // --- Deer Zırh ---
    public static final Supplier<Item> DEER_HELMET = ITEMS.register("deer_helmet",
            () -> new DeerArmorItem(ModArmorMaterials.DEER, ArmorItem.Type.HELMET, armorProps(ArmorItem.Type.HELMET, 7)));
    /**
     * Deer uses the smallest factor, 7: the chestplate gets 16×7=112, the leggings 105 and the
     * boots 13×7=91.
     */
    public static final Supplier<Item> DEER_CHESTPLATE = ITEMS.register("deer_chestplate",
            () -> new DeerArmorItem(ModArmorMaterials.DEER, ArmorItem.Type.CHESTPLATE, armorProps(ArmorItem.Type.CHESTPLATE, 7)));
    public static final Supplier<Item> DEER_LEGGINGS = ITEMS.register("deer_leggings",
            () -> new DeerArmorItem(ModArmorMaterials.DEER, ArmorItem.Type.LEGGINGS, armorProps(ArmorItem.Type.LEGGINGS, 7)));
    public static final Supplier<Item> DEER_BOOTS = ITEMS.register("deer_boots",
            () -> new DeerArmorItem(ModArmorMaterials.DEER, ArmorItem.Type.BOOTS, armorProps(ArmorItem.Type.BOOTS, 7)));

    // --- Silahlar ---
    public static final Supplier<Item> WOLF_FANG_SPEAR = ITEMS.register("wolf_fang_spear",
            () -> new WolfFangSpearItem(new Item.Properties().stacksTo(1).durability(250)));
    /**
     * Weapons set their durability directly instead of through armorProps: 250 for the spear above
     * and 150 for this dagger, one per stack.
     */
    public static final Supplier<Item> BEAR_CLAW_DAGGER = ITEMS.register("bear_claw_dagger",
            () -> new BearClawDaggerItem(new Item.Properties().stacksTo(1).durability(150)));

    // --- Yiyecekler ---
    public static final Supplier<Item> BEAR_MEAT = ITEMS.register("bear_meat",
            () -> new Item(new Item.Properties().food(ModFoods.BEAR_MEAT)));
    /**
     * Each raw and cooked meat is a separate plain Item. The only difference between them is the
     * ModFoods entry that defines what eating the item gives.
     */
    public static final Supplier<Item> BEAR_MEAT_COOKED = ITEMS.register("bear_meat_cooked",
            () -> new Item(new Item.Properties().food(ModFoods.BEAR_MEAT_COOKED)));
    public static final Supplier<Item> MOOSE_MEAT = ITEMS.register("moose_meat",
            () -> new Item(new Item.Properties().food(ModFoods.MOOSE_MEAT)));
    public static final Supplier<Item> MOOSE_MEAT_COOKED = ITEMS.register("moose_meat_cooked",
            () -> new Item(new Item.Properties().food(ModFoods.MOOSE_MEAT_COOKED)));
    public static final Supplier<Item> DEER_MEAT = ITEMS.register("deer_meat",
            () -> new Item(new Item.Properties().food(ModFoods.DEER_MEAT)));
    public static final Supplier<Item> DEER_MEAT_COOKED = ITEMS.register("deer_meat_cooked",
            () -> new Item(new Item.Properties().food(ModFoods.DEER_MEAT_COOKED)));
    public static final Supplier<Item> SQUIRREL_MEAT = ITEMS.register("squirrel_meat",
            () -> new Item(new Item.Properties().food(ModFoods.SQUIRREL_MEAT)));
    public static final Supplier<Item> SQUIRREL_MEAT_COOKED = ITEMS.register("squirrel_meat_cooked",
            () -> new Item(new Item.Properties().food(ModFoods.SQUIRREL_MEAT_COOKED)));
    public static final Supplier<Item> OWL_MEAT = ITEMS.register("owl_meat",
            () -> new Item(new Item.Properties().food(ModFoods.OWL_MEAT)));
    public static final Supplier<Item> OWL_MEAT_COOKED = ITEMS.register("owl_meat_cooked",
            () -> new Item(new Item.Properties().food(ModFoods.OWL_MEAT_COOKED)));

    // --- Curios Eşyaları (aksesuar) ---
    public static final Supplier<Item> WOLF_FANG_NECKLACE = ITEMS.register("wolf_fang_necklace", WolfFangNecklaceItem::new);
    /**
     * The necklace above uses a no-argument constructor reference, so its properties come from
     * WolfFangNecklaceItem itself. Each backpack instead receives default properties here.
     */
    public static final Supplier<Item> WOLF_BACKPACK = ITEMS.register("wolf_backpack", () -> new WolfBackpackItem(new Item.Properties()));
    public static final Supplier<Item> DEER_BACKPACK = ITEMS.register("deer_backpack", () -> new DeerBackpackItem(new Item.Properties()));
    public static final Supplier<Item> MOOSE_BACKPACK = ITEMS.register("moose_backpack", () -> new MooseBackpackItem(new Item.Properties()));
    public static final Supplier<Item> BEAR_BACKPACK = ITEMS.register("bear_backpack", () -> new BearBackpackItem(new Item.Properties()));
    public static final Supplier<Item> LEATHER_BACKPACK = ITEMS.register("leather_backpack", () -> new LeatherBackpackItem(new Item.Properties()));
    public static final Supplier<Item> SQUIRREL_BACKPACK = ITEMS.register("squirrel_backpack", () -> new SquirrelBackpackItem(new Item.Properties()));

    /**
     * Snowshoes get default properties, with no stack size or durability set in this class.
     */
    public static final Supplier<Item> SNOWSHOES = ITEMS.register("snowshoes", () -> new SnowshoeItem(new Item.Properties()));

    // --- Pelerinler ---
    public static final Supplier<Item> WOLF_CLOAK = ITEMS.register("wolf_cloak",
            () -> new CloakItem(new Item.Properties(), "wolf"));
    /**
     * All four cloaks share the CloakItem class, and each passes its own string alongside default
     * properties, as wolf does for the cloak above.
     */
    public static final Supplier<Item> DEER_CLOAK = ITEMS.register("deer_cloak",
            () -> new CloakItem(new Item.Properties(), "deer"));
    public static final Supplier<Item> MOOSE_CLOAK = ITEMS.register("moose_cloak",
            () -> new CloakItem(new Item.Properties(), "moose"));
    public static final Supplier<Item> BEAR_CLOAK = ITEMS.register("bear_cloak",
            () -> new CloakItem(new Item.Properties(), "bear"));

    // --- Çadırlar ---
    public static final Supplier<Item> WOLF_TENT_ITEM = ITEMS.register("wolf_tent",
            () -> new TentBlockItem(ModBlocks.WOLF_TENT.get(), new Item.Properties().stacksTo(1)));
    /**
     * Each tent factory calls ModBlocks get() inside the lambda, so the block is looked up during
     * item registration, after blocks have been registered. Each item is tied to its block and
     * stacks to one.
     */
    public static final Supplier<Item> BEAR_TENT_ITEM = ITEMS.register("bear_tent",
            () -> new TentBlockItem(ModBlocks.BEAR_TENT.get(), new Item.Properties().stacksTo(1)));
    public static final Supplier<Item> DEER_TENT_ITEM = ITEMS.register("deer_tent",
            () -> new TentBlockItem(ModBlocks.DEER_TENT.get(), new Item.Properties().stacksTo(1)));
    public static final Supplier<Item> MOOSE_TENT_ITEM = ITEMS.register("moose_tent",
            () -> new TentBlockItem(ModBlocks.MOOSE_TENT.get(), new Item.Properties().stacksTo(1)));
    public static final Supplier<Item> LEATHER_TENT_ITEM = ITEMS.register("leather_tent",
            () -> new TentBlockItem(ModBlocks.LEATHER_TENT.get(), new Item.Properties().stacksTo(1)));

    /**
     * Maps a full namespaced id to a new one-item stack of the matching backpack; only the six
     * backpack ids are recognised. For example, thenorthwildhunt:wolf_backpack gives a wolf
     * backpack stack, while the bare wolf_backpack or any other item's id gives ItemStack.EMPTY.
     * The item suppliers must already be registered when this is called.
     */
    public static ItemStack fromId(String id) {
        // A string switch compares with equals, so the case and the namespace prefix must match
        // exactly. A null id throws a NullPointerException here.
        return switch (id) {
            case "thenorthwildhunt:bear_backpack" -> new ItemStack(BEAR_BACKPACK.get());
            case "thenorthwildhunt:wolf_backpack" -> new ItemStack(WOLF_BACKPACK.get());
            case "thenorthwildhunt:moose_backpack" -> new ItemStack(MOOSE_BACKPACK.get());
            case "thenorthwildhunt:deer_backpack" -> new ItemStack(DEER_BACKPACK.get());
            case "thenorthwildhunt:leather_backpack" -> new ItemStack(LEATHER_BACKPACK.get());
            case "thenorthwildhunt:squirrel_backpack" -> new ItemStack(SQUIRREL_BACKPACK.get());
            // Unknown ids yield the shared empty stack rather than null, so callers should check
            // the result with isEmpty.
            default -> ItemStack.EMPTY;
        };
    }
}
