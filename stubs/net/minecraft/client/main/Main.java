// Stand-in for Minecraft's Main.
package net.minecraft.client.main;

import com.mojang.brigadier.tree.CommandNode;
import com.mojang.brigadier.tree.LiteralCommandNode;

import io.github.lanlara.commandtranslation.client.ClientPlatform;

import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.commands.SharedSuggestionProvider;
import net.minecraft.locale.Language;

public class Main {
    /**
     * Not in Minecraft: selects zh_cn and registers give and time commands.
     */
    public static ClientPacketListener join() {
        Language.select("zh_cn", Map.of("item.minecraft.diamond", "钻石", "item.minecraft.apple", "苹果"));
        ClientPacketListener connection = new ClientPacketListener();
        connection.getCommands().getRoot()
                .then(new LiteralCommandNode<SharedSuggestionProvider>("give").then(new CommandNode<SharedSuggestionProvider>(List.of("@s", "@p")).then(new CommandNode<>(List.of("minecraft:diamond", "minecraft:apple")))))
                .then(new LiteralCommandNode<SharedSuggestionProvider>("time").then(new LiteralCommandNode<SharedSuggestionProvider>("set").then(new LiteralCommandNode<>("day"))));
        return Minecraft.getInstance().connection = connection;
    }

    /**
     * Sends the joined arguments as a command or chat instead of starting the game.
     */
    public static void main(String[] args) {
        ClientPacketListener connection = join();
        String line = String.join(" ", args);
        if (line.startsWith("/")) ClientPlatform.QUEUE.send(connection, line.substring(1), command -> System.out.println("sent: /" + command));
        else ClientPlatform.QUEUE.sendChat(connection, line, message -> System.out.println("sent: " + message));
    }
}
