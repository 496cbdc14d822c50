/*
 * Hunger and saturation values for the raw and cooked meat of each of the mod's animals, built
 * through one helper.
 */
package com.tortemex.thenorthwildhunt.food;

import net.minecraft.world.food.FoodProperties;

public class ModFoods {
    public static final FoodProperties BEAR_MEAT = food(4, 0.3F);
    public static final FoodProperties BEAR_MEAT_COOKED = food(9, 0.8F);
    public static final FoodProperties MOOSE_MEAT = food(4, 0.3F);
    public static final FoodProperties MOOSE_MEAT_COOKED = food(8, 0.8F);
    public static final FoodProperties DEER_MEAT = food(3, 0.3F);
    public static final FoodProperties DEER_MEAT_COOKED = food(7, 0.7F);
    public static final FoodProperties SQUIRREL_MEAT = food(1, 0.1F);
    public static final FoodProperties SQUIRREL_MEAT_COOKED = food(3, 0.5F);
    public static final FoodProperties OWL_MEAT = food(2, 0.2F);
    public static final FoodProperties OWL_MEAT_COOKED = food(5, 0.6F);

    /**
     * The second value is a saturation modifier, which the game multiplies by nutrition and by 2.
     * Cooked bear therefore gives 9 × 0.8 × 2 = 14.4 saturation.
     */
    private static FoodProperties food(int nutrition, float saturation) {
        return new FoodProperties.Builder().nutrition(nutrition).saturationModifier(saturation).build();
    }
}
