// Stand-in for Minecraft's MutableComponent: a literal text or a translation key resolved through assets/*/lang/en_us.json.
package net.minecraft.network.chat;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.ChatFormatting;
import net.neoforged.fml.loading.StandInResources;

public class MutableComponent implements Component {
    private static Map<String, String> lang;
    private final String text;
    private final boolean translate;

    MutableComponent(String text, boolean translate) {
        this.text = text;
        this.translate = translate;
    }

    @Override public String getString() { return translate ? lang().getOrDefault(text, text) : text; }

    /**
     * Formats are ignored; Minecraft's withStyle applies them to this component's style.
     */
    public MutableComponent withStyle(ChatFormatting... formats) { return this; }

    private static synchronized Map<String, String> lang() {
        if (lang == null) {
            lang = new HashMap<>();
            for (String path : StandInResources.list("assets/*/lang/"))
                if (path.endsWith("/en_us.json")) StandInResources.json(path).entrySet().forEach(e -> lang.put(e.getKey(), e.getValue().getAsString()));
        }
        return lang;
    }
}
