// Stand-in for Minecraft's CreativeModeTab: a titled tab with an icon and generated display items.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.function.Supplier;
import net.minecraft.core.HolderLookup;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.ItemLike;

public class CreativeModeTab {
    private final Component displayName;
    private final Supplier<ItemStack> iconGenerator;
    private final DisplayItemsGenerator displayItemsGenerator;
    private ItemStack iconItemStack;
    private Collection<ItemStack> displayItems = List.of();

    private CreativeModeTab(Builder b) { displayName = b.title; iconGenerator = b.icon; displayItemsGenerator = b.generator; }

    public static Builder builder() { return new Builder(); }
    public Component getDisplayName() { return displayName; }
    public Collection<ItemStack> getDisplayItems() { return displayItems; }

    public ItemStack getIconItem() {
        if (iconItemStack == null) iconItemStack = iconGenerator.get();
        return iconItemStack;
    }

    public void buildContents(ItemDisplayParameters parameters) {
        List<ItemStack> items = new ArrayList<>();
        // Takes stacks unchecked, unlike Minecraft, which throws when a stack's count is not one
        // or the same stack is added twice.
        displayItemsGenerator.accept(parameters, items::add);
        displayItems = items;
    }

    public record ItemDisplayParameters(boolean hasPermissions, HolderLookup.Provider holders) {}

    @FunctionalInterface
    public interface DisplayItemsGenerator {
        void accept(ItemDisplayParameters parameters, Output output);
    }

    @FunctionalInterface
    public interface Output {
        void accept(ItemStack stack);
        default void accept(ItemLike item) { accept(new ItemStack(item)); }
    }

    public static class Builder {
        private Component title = Component.empty();
        private Supplier<ItemStack> icon = () -> ItemStack.EMPTY;
        private DisplayItemsGenerator generator = (p, o) -> {};

        public Builder title(Component title) { this.title = title; return this; }
        public Builder icon(Supplier<ItemStack> icon) { this.icon = icon; return this; }
        public Builder displayItems(DisplayItemsGenerator generator) { this.generator = generator; return this; }
        public CreativeModeTab build() { return new CreativeModeTab(this); }
    }
}
