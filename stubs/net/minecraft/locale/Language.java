// Stand-in for Minecraft's Language.
package net.minecraft.locale;

import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Language {
    private static Language instance;
    private final Map<String, String> strings;

    private Language(Map<String, String> strings) {
        this.strings = strings;
    }

    public static Language getInstance() { return instance; }

    /**
     * Not in Minecraft: merges the given entries, then this mod's en_us and chosen lang files,
     * with later ones overriding.
     */
    public static void select(String code, Map<String, String> game) {
        Map<String, String> strings = new HashMap<>(game);
        for (String file : List.of("en_us", code)) {
            strings.putAll(new Gson().fromJson(new InputStreamReader(Language.class.getResourceAsStream("/assets/command_translation/lang/" + file + ".json"), StandardCharsets.UTF_8), Map.class));
        }
        instance = new Language(strings);
    }

    public String getOrDefault(String key, String fallback) { return strings.getOrDefault(key, fallback); }

    public boolean has(String key) { return strings.containsKey(key); }
}
