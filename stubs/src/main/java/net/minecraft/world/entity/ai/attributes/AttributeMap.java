// Stand-in for Minecraft's AttributeMap: an entity's attribute instances, made from its type's supplier.
package net.minecraft.world.entity.ai.attributes;

import java.util.HashMap;
import java.util.Map;
import javax.annotation.Nullable;
import net.minecraft.core.Holder;

public class AttributeMap {
    private final Map<Holder<Attribute>, AttributeInstance> instances = new HashMap<>();

    public AttributeMap(AttributeSupplier supplier) {
        supplier.values.forEach((a, v) -> instances.put(a, new AttributeInstance(a, v)));
    }

    @Nullable public AttributeInstance getInstance(Holder<Attribute> attribute) { return instances.get(attribute); }

    public double getValue(Holder<Attribute> attribute) {
        AttributeInstance i = instances.get(attribute);
        if (i == null) throw new IllegalArgumentException("Can't find attribute " + attribute.value().getDescriptionId());
        return i.getValue();
    }
}
