// Stand-in for NeoForge's ModConfigSpec: config values by path, starting at their defaults.
package net.neoforged.neoforge.common;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

public class ModConfigSpec {
    private final Map<String, ConfigValue<?>> values;

    private ModConfigSpec(Map<String, ConfigValue<?>> values) { this.values = Collections.unmodifiableMap(values); }

    // Stand-in: the values by dotted path, e.g. "general.enableTooltips".
    public Map<String, ConfigValue<?>> getValues() { return values; }

    public static class Builder {
        private final List<String> path = new ArrayList<>();
        private final Map<String, ConfigValue<?>> values = new LinkedHashMap<>();

        /**
         * The comment is ignored here, while NeoForge writes it into the config file.
         */
        public Builder comment(String comment) { return this; }

        public Builder push(String name) { path.add(name); return this; }

        public Builder pop() { path.remove(path.size() - 1); return this; }

        public BooleanValue define(String name, boolean defaultValue) {
            BooleanValue v = new BooleanValue(defaultValue);
            values.put(path.isEmpty() ? name : String.join(".", path) + "." + name, v);
            return v;
        }

        public ModConfigSpec build() { return new ModConfigSpec(values); }
    }

    public static class ConfigValue<T> implements Supplier<T> {
        private T value;

        ConfigValue(T defaultValue) { this.value = defaultValue; }

        /**
         * This gives the default even before any config has loaded, where NeoForge throws instead.
         */
        public T get() { return value; }

        public void set(T value) { this.value = value; }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(boolean defaultValue) { super(defaultValue); }
    }
}
