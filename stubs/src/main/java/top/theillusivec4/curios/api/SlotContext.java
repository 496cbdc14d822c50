// Stand-in for Curios' SlotContext: which curio slot of which entity a stack sits in (entity typed Entity so the mod's Java 21 pattern compiles on Java 17).
package top.theillusivec4.curios.api;

import net.minecraft.world.entity.Entity;

public record SlotContext(String identifier, Entity entity, int index, boolean cosmetic, boolean visible) {
}
