// Stand-in for Minecraft's ClientPacketListener.
package net.minecraft.client.multiplayer;

import com.mojang.brigadier.CommandDispatcher;

import net.minecraft.commands.SharedSuggestionProvider;

public class ClientPacketListener {
    /**
     * Starts empty; Minecraft fills it from the server's command tree.
     */
    private final CommandDispatcher<SharedSuggestionProvider> commands = new CommandDispatcher<>();
    private final ClientSuggestionProvider suggestionsProvider = new ClientSuggestionProvider();

    public CommandDispatcher<SharedSuggestionProvider> getCommands() { return commands; }

    public ClientSuggestionProvider getSuggestionsProvider() { return suggestionsProvider; }
}
