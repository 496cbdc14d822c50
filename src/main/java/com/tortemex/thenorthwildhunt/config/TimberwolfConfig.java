/*
 * Builds a NeoForge config spec holding one boolean, general.enableTooltips, which defaults to
 * true; the static block assigns SPEC and ENABLE_TOOLTIPS once, when the class loads.
 */
package com.tortemex.thenorthwildhunt.config;

import net.neoforged.neoforge.common.ModConfigSpec;

public class TimberwolfConfig {
    public static final ModConfigSpec SPEC;
    public static final ModConfigSpec.BooleanValue ENABLE_TOOLTIPS;

    static {
        ModConfigSpec.Builder builder = new ModConfigSpec.Builder();

        builder.push("general");
        ENABLE_TOOLTIPS = builder
                .comment("Set to false to disable custom tooltips.")
                .define("enableTooltips", true);
        builder.pop();

        SPEC = builder.build();
    }
}
