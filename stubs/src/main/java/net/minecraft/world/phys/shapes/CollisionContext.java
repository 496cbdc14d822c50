// Stand-in for Minecraft's CollisionContext: who asks for a shape (here nobody in particular).
package net.minecraft.world.phys.shapes;

public interface CollisionContext {
    static CollisionContext empty() { return new CollisionContext() {}; }
}
