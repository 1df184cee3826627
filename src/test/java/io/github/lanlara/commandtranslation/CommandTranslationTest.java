/*
 * Runs the client code against the give/time command tree and zh_cn strings that Main.join
 * installs. It checks canonical in-order sending, localized completion ranges and tooltips, and
 * hover documentation in the chat box. ClientConfig is one shared instance, so the test that
 * changes it restores it.
 */
package io.github.lanlara.commandtranslation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.suggestion.Suggestion;

import io.github.lanlara.commandtranslation.client.ClientPlatform;
import io.github.lanlara.commandtranslation.client.command.CommandClient;
import io.github.lanlara.commandtranslation.client.config.ClientConfig;
import io.github.lanlara.commandtranslation.client.screen.tooltip.CommandTooltip;
import io.github.lanlara.commandtranslation.client.screen.tooltip.ResourceTooltip;
import io.github.lanlara.commandtranslation.client.screen.tooltip.TooltipPanels;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.main.Main;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.commands.SharedSuggestionProvider;
import net.minecraft.network.chat.Component;

import org.junit.Test;

public class CommandTranslationTest {
    @Test
    public void sendsCanonicalCommandsInOrder() {
        ClientPacketListener connection = Main.join();
        List<String> sent = new ArrayList<>();
        ClientPlatform.QUEUE.send(connection, "给予 @s 钻石", command -> {
            sent.add(command);
            // Sends made inside a callback are expected to arrive after the outer one, in call
            // order.
            ClientPlatform.QUEUE.send(connection, "给予 @p 苹果", sent::add);
            ClientPlatform.QUEUE.sendChat(connection, "你好", sent::add);
        });
        // This listener has an empty command tree, and the assertion below expects nothing from it
        // in sent.
        ClientPlatform.QUEUE.send(new ClientPacketListener(), "给予 @s 钻石", sent::add);
        assertEquals(List.of("give @s minecraft:diamond", "give @p minecraft:apple", "你好"), sent);
        // outgoing uses the connection that join stored in the game singleton, not the one created
        // above.
        assertEquals("time set day", ClientPlatform.outgoing("时间 设置 白天"));
    }

    private static List<Suggestion> suggest(String text) {
        CommandDispatcher<SharedSuggestionProvider> dispatcher = Main.join().getCommands();
        StringReader reader = new StringReader(text);
        // Cursor 1 skips the slash; the source, edit box and refresh are passed as null.
        reader.setCursor(1);
        CommandClient.Batch<SharedSuggestionProvider> batch = CommandClient.parse(dispatcher, reader, null, null, null, dispatcher::parse);
        assertEquals(ClientConfig.current().localizedInput ? text.replace("给予", "give") : text, batch.displayed().getReader().getString());
        return CommandClient.complete(dispatcher, batch.displayed(), text.length(), batch, dispatcher::getCompletionSuggestions).join().getList();
    }

    @Test
    public void suggestsLocalizedNames() {
        Suggestion item = suggest("/给予 @s 钻").get(0), literal = suggest("/给").get(0);
        // 钻 occupies positions 7 to 8 of the typed text and completes to 钻石; the name for apple
        // does not match.
        assertEquals(List.of("钻石", 7, 8), List.of(item.getText(), item.getRange().getStart(), item.getRange().getEnd()));
        assertEquals("钻石 (minecraft:diamond)", ResourceTooltip.resolve((Component) item.getTooltip()).getString());
        assertEquals(List.of("给予", "给予玩家物品。"), List.of(literal.getText(), literal.getTooltip().getString()));
        // gi is not a prefix of give's localized name, but give itself starts with gi, so the
        // canonical word is offered.
        assertEquals("give", suggest("/gi").get(0).getText());
        ClientConfig.current().localizedInput = false;
        try {
            // With translation off, 给 is not a prefix of any canonical word.
            assertTrue(suggest("/给").isEmpty());
        } finally {
            ClientConfig.current().localizedInput = true;
        }
    }

    @Test
    public void documentsTheCommandWordUnderTheMouse() {
        Main.join();
        EditBox input = new EditBox();
        input.setValue("/给予 @s 钻石");
        // At mouse x 12 the first word is hovered, so the title is its canonical form, give.
        CommandTooltip.Document document = CommandTooltip.read(ClientPlatform.inputTooltip(input, 12, 200, 4));
        TooltipPanels.Panel panel = document.panels().get(0);
        assertEquals(List.of("give", "给予玩家物品。"), List.of(panel.title().getString(), panel.body().getString()));
        TooltipPanels.Placement placement = TooltipPanels.arrange(document, Minecraft.getInstance().font, 320, 240, 12, 200).get(0);
        int height = TooltipPanels.measure(panel, Minecraft.getInstance().font, placement.width()).height();
        // x is mouse x plus 12, and the panel must stay 4 pixels inside the screen and end 12
        // pixels above the mouse.
        assertTrue(placement.x() == 24 && placement.x() + placement.width() <= 316 && placement.y() >= 4 && placement.y() + height <= 188);
        // At x 36 the hovered word is @s, which is expected to have no documentation.
        assertNull(ClientPlatform.inputTooltip(input, 36, 200, 4));
    }
}
