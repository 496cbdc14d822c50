// Stand-in for Minecraft's ItemStack: a counted item with data components, durability and use forwarding.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;
import javax.annotation.Nullable;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.ItemLike;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(Items.AIR, 0);
    private final Item item;
    private int count;
    private final Map<DataComponentType<?>, Object> components = new HashMap<>();

    public ItemStack(ItemLike item) { this(item, 1); }

    public ItemStack(ItemLike item, int count) {
        this.item = item == null ? Items.AIR : item.asItem();
        this.count = count;
        components.putAll(this.item.components);
    }

    public boolean isEmpty() { return this == EMPTY || item == Items.AIR || count <= 0; }
    public Item getItem() { return isEmpty() ? Items.AIR : item; }
    public boolean is(Item other) { return getItem() == other; }
    public int getCount() { return isEmpty() ? 0 : count; }
    public void setCount(int count) { this.count = count; }
    public void grow(int n) { setCount(count + n); }
    public void shrink(int n) { grow(-n); }
    public ItemStack split(int n) { int k = Math.min(n, getCount()); ItemStack s = copyWithCount(k); shrink(k); return s; }
    public ItemStack copy() { return copyWithCount(getCount()); }

    public ItemStack copyWithCount(int n) {
        if (isEmpty()) return EMPTY;
        ItemStack s = new ItemStack(item, n);
        s.components.clear();
        s.components.putAll(components);
        return s;
    }

    public static boolean isSameItemSameComponents(ItemStack a, ItemStack b) {
        return a.is(b.getItem()) && (a.isEmpty() && b.isEmpty() || a.components.equals(b.components));
    }

    public static boolean matches(ItemStack a, ItemStack b) { return a.getCount() == b.getCount() && isSameItemSameComponents(a, b); }

    @SuppressWarnings("unchecked") @Nullable public <T> T get(DataComponentType<? extends T> type) { return (T) components.get(type); }
    public boolean has(DataComponentType<?> type) { return components.containsKey(type); }
    public <T> T getOrDefault(DataComponentType<? extends T> type, T fallback) { T v = get(type); return v == null ? fallback : v; }
    public <T> T getOrDefault(Supplier<? extends DataComponentType<? extends T>> type, T fallback) { return getOrDefault(type.get(), fallback); }
    @Nullable public <T> T set(Supplier<? extends DataComponentType<? super T>> type, @Nullable T value) { return set(type.get(), value); }

    @SuppressWarnings("unchecked") @Nullable public <T> T set(DataComponentType<? super T> type, @Nullable T value) {
        return (T) (value == null ? components.remove(type) : components.put(type, value));
    }

    public int getMaxStackSize() { return getOrDefault(DataComponents.MAX_STACK_SIZE, 1); }
    /**
     * Damageable items never stack here, unlike Minecraft, where an undamaged damageable item may
     * stack when its maximum size exceeds one.
     */
    public boolean isStackable() { return getMaxStackSize() > 1 && !isDamageableItem(); }
    /**
     * Ignores the unbreakable component, unlike Minecraft, where it makes an item not damageable.
     */
    public boolean isDamageableItem() { return has(DataComponents.MAX_DAMAGE) && has(DataComponents.DAMAGE); }
    public int getMaxDamage() { return getOrDefault(DataComponents.MAX_DAMAGE, 0); }
    public int getDamageValue() { return getOrDefault(DataComponents.DAMAGE, 0); }
    /**
     * Clamps only at zero, unlike Minecraft, which also caps damage at the maximum.
     */
    public void setDamageValue(int damage) { set(DataComponents.DAMAGE, Math.max(0, damage)); }

    public void hurtAndBreak(int amount, LivingEntity entity, EquipmentSlot slot) {
        if (entity.level().isClientSide || !isDamageableItem() || entity instanceof Player p && p.getAbilities().instabuild) return;
        // Takes the full amount with no Unbreaking reduction, unlike Minecraft, which lets
        // enchantments reduce it first.
        int damage = getDamageValue() + amount;
        setDamageValue(damage);
        if (damage >= getMaxDamage()) shrink(1);
    }

    public Component getHoverName() { return getItem().getName(this); }
    public InteractionResult useOn(UseOnContext context) { return getItem().useOn(context); }
}
