// Stand-in for Minecraft's EntityModel: a model an entity renderer draws.
package net.minecraft.client.model;

import net.minecraft.world.entity.Entity;

public abstract class EntityModel<T extends Entity> {
}
