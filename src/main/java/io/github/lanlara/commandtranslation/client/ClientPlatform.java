/*
 * Entry points from game screens: outgoing rewrites a command before it is sent, and inputTooltip
 * documents the chat-box command word under the mouse. Both read the live connection and the
 * shared ClientConfig on each call. They return the input unchanged, or null, when there is no
 * connection or a switch is off.
 */
package io.github.lanlara.commandtranslation.client;

import io.github.lanlara.commandtranslation.client.command.CommandClient;
import io.github.lanlara.commandtranslation.client.command.CommandSendQueue;
import io.github.lanlara.commandtranslation.client.command.suggestion.DocumentationTooltip;
import io.github.lanlara.commandtranslation.client.config.ClientConfig;
import io.github.lanlara.commandtranslation.client.screen.tooltip.CommandTooltip;
import io.github.lanlara.commandtranslation.client.screen.tooltip.TooltipPanels;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.network.chat.Component;

public final class ClientPlatform {
    public static final CommandSendQueue QUEUE = new CommandSendQueue();

    public static String outgoing(String command) {
        ClientPacketListener connection = Minecraft.getInstance().getConnection();
        ClientConfig config = ClientConfig.current();
        // Translation starts at index 0, so a leading slash would count as part of the first word.
        return connection == null || !config.enabled || !config.localizedInput ? command : CommandClient.translate(connection.getCommands(), command, 0, connection.getSuggestionsProvider());
    }

    public static Component inputTooltip(EditBox input, int mouseX, int mouseY, int textX) {
        ClientPacketListener connection = Minecraft.getInstance().getConnection();
        String value = input.getValue();
        if (connection == null || !ClientConfig.current().enabled || !value.startsWith("/")) return null;
        Font font = Minecraft.getInstance().font;
        // Finds the first space whose prefix reaches mouseX. With 6-pixel glyphs and textX 4, /给予
        // ends at 22, so mouseX 12 stops at index 3; if no space qualifies, end is -1 and the
        // whole value is used.
        int end = value.indexOf(' ');
        while (end >= 0 && textX + font.width(value.substring(0, end)) < mouseX) end = value.indexOf(' ', end + 1);
        String canonical = CommandClient.translate(connection.getCommands(), end < 0 ? value : value.substring(0, end), 1, connection.getSuggestionsProvider());
        // Without a space, lastIndexOf's -1 is clamped to 0, so the +1 drops the leading slash.
        String word = canonical.substring(Math.max(canonical.lastIndexOf(' '), 0) + 1);
        Component documentation = DocumentationTooltip.of(word);
        return documentation == null ? null : CommandTooltip.of(new CommandTooltip.Document(List.of(new TooltipPanels.Panel(Component.literal(word), documentation))));
    }
}
