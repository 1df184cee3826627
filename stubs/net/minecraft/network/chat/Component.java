// Stand-in for Minecraft's Component.
package net.minecraft.network.chat;

import com.mojang.brigadier.Message;

import net.minecraft.locale.Language;
import net.minecraft.util.FormattedCharSequence;

public class Component implements Message {
    private final String text;

    private Component(String text) {
        this.text = text;
    }

    public static Component literal(String text) { return new Component(text); }

    /**
     * Resolved now; Minecraft resolves translatable text on each use.
     */
    public static Component translatable(String key) { return new Component(Language.getInstance().getOrDefault(key, key)); }

    @Override
    public String getString() { return text; }

    public FormattedCharSequence getVisualOrderText() { return new FormattedCharSequence(text); }
}
