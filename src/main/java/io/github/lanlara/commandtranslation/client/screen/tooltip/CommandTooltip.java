/*
 * Keeps only the latest document, keyed by reference to its first panel's title. A later of()
 * makes older titles unreadable, and an empty panel list throws.
 */
package io.github.lanlara.commandtranslation.client.screen.tooltip;

import java.util.List;

import net.minecraft.network.chat.Component;

public final class CommandTooltip {
    public record Document(List<TooltipPanels.Panel> panels) {
    }

    private static Component title;
    private static Document document;

    public static Component of(Document document) {
        CommandTooltip.document = document;
        return title = document.panels().get(0).title();
    }

    public static Document read(Component component) {
        return component == title ? document : null;
    }
}
