// Stand-in for Minecraft's BlockAndTintGetter: a BlockGetter handed to tint handlers.
package net.minecraft.world.level;

public interface BlockAndTintGetter extends BlockGetter {
}
