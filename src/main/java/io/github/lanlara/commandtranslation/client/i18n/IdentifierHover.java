/*
 * Builds a hover event that shows the given component as tooltip text.
 */
package io.github.lanlara.commandtranslation.client.i18n;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.HoverEvent;

public final class IdentifierHover {
    private IdentifierHover() {
    }

    public static HoverEvent text(Component text) {
        return new HoverEvent(HoverEvent.Action.SHOW_TEXT, text);
    }
}
