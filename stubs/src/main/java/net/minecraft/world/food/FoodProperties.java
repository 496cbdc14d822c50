// Stand-in for Minecraft's FoodProperties: what eating an item gives.
package net.minecraft.world.food;

public record FoodProperties(int nutrition, float saturation, boolean canAlwaysEat, float eatSeconds) {
    public int eatDurationTicks() { return (int) (eatSeconds * 20); }

    public static class Builder {
        private int nutrition;
        private float saturationModifier;

        public Builder nutrition(int nutrition) { this.nutrition = nutrition; return this; }
        public Builder saturationModifier(float modifier) { saturationModifier = modifier; return this; }
        /**
         * canAlwaysEat is always false in this stub, while Minecraft's builder can set it with
         * alwaysEdible.
         */
        public FoodProperties build() { return new FoodProperties(nutrition, nutrition * saturationModifier * 2, false, 1.6F); }
    }
}
