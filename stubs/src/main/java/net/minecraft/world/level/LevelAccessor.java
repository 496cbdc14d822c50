// Stand-in for Minecraft's LevelAccessor: a level as seen by spawning code.
package net.minecraft.world.level;

public interface LevelAccessor extends BlockAndTintGetter {
}
