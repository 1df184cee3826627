/*
 * Looks up documentation for a command word and remembers each component it hands out, so
 * containsDocumentation can recognize it later; wrap fits that text to the screen.
 */
package io.github.lanlara.commandtranslation.client.command.suggestion;

import com.google.common.collect.MapMaker;

import java.util.Collections;
import java.util.List;
import java.util.Set;

import net.minecraft.client.gui.Font;
import net.minecraft.locale.Language;
import net.minecraft.network.chat.Component;
import net.minecraft.util.FormattedCharSequence;

public final class DocumentationTooltip {
    /**
     * Guava weak keys compare by identity and drop unreferenced components, so only the exact
     * instance returned by of matches.
     */
    private static final Set<Component> DOCUMENTATION = Collections.newSetFromMap(new MapMaker().weakKeys().makeMap());

    public static Component of(String literal) {
        String key = "command_translation.documentation." + literal;
        if (!Language.getInstance().has(key)) return null;
        Component documentation = Component.translatable(key);
        DOCUMENTATION.add(documentation);
        return documentation;
    }

    public static boolean containsDocumentation(Component component) {
        return DOCUMENTATION.contains(component);
    }

    public static List<FormattedCharSequence> wrap(Font font, Component component, int screenWidth, int screenHeight) {
        List<FormattedCharSequence> lines = font.split(component, screenWidth / 2);
        // Wraps at half the screen width and keeps at most half the screen height in lines, e.g.
        // 240/2/9 = 13 lines.
        return lines.subList(0, Math.min(lines.size(), screenHeight / 2 / font.lineHeight));
    }
}
