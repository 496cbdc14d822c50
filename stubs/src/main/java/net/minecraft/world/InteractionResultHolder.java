// Stand-in for Minecraft's InteractionResultHolder: a use outcome.
package net.minecraft.world;

public class InteractionResultHolder<T> {
    /**
     * These factories drop the result and the object, both of which Minecraft's holder keeps.
     */
    public static <T> InteractionResultHolder<T> success(T o) { return new InteractionResultHolder<>(); }
    public static <T> InteractionResultHolder<T> consume(T o) { return new InteractionResultHolder<>(); }
    public static <T> InteractionResultHolder<T> pass(T o) { return new InteractionResultHolder<>(); }
    public static <T> InteractionResultHolder<T> fail(T o) { return new InteractionResultHolder<>(); }
    public static <T> InteractionResultHolder<T> sidedSuccess(T o, boolean isClientSide) { return isClientSide ? success(o) : consume(o); }
}
