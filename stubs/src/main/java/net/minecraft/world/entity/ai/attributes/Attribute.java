// Stand-in for Minecraft's Attribute: a named entity value with a default.
package net.minecraft.world.entity.ai.attributes;

public abstract class Attribute {
    private final String descriptionId;
    private final double defaultValue;

    protected Attribute(String descriptionId, double defaultValue) {
        this.descriptionId = descriptionId; this.defaultValue = defaultValue;
    }

    public String getDescriptionId() { return descriptionId; }
    public double getDefaultValue() { return defaultValue; }
    /**
     * Ignores the flag; the real Attribute stores it.
     */
    public Attribute setSyncable(boolean syncable) { return this; }
    public double sanitizeValue(double value) { return value; }
}
