/*
 * A tooltip whose text has a colon and a localized name becomes name (id), such as 钻石
 * (minecraft:diamond); anything else is returned unchanged.
 */
package io.github.lanlara.commandtranslation.client.screen.tooltip;

import io.github.lanlara.commandtranslation.client.command.candidate.LocalizedInput;

import net.minecraft.network.chat.Component;

public final class ResourceTooltip {
    public static Component resolve(Component component) {
        String text = component.getString(), name = text.contains(":") ? LocalizedInput.name(text) : null;
        return name == null ? component : Component.literal(name + " (" + text + ")");
    }
}
