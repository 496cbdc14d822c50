// Stand-in for Curios' CuriosCapability: the item capability that exposes a stack as a curio.
package top.theillusivec4.curios.api;

import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.capabilities.ItemCapability;
import top.theillusivec4.curios.api.type.capability.ICurio;

public final class CuriosCapability {
    public static final ItemCapability<ICurio, Void> ITEM =
            ItemCapability.createVoid(ResourceLocation.fromNamespaceAndPath("curios", "item"), ICurio.class);
}
