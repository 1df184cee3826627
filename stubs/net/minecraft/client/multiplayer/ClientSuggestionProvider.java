// Stand-in for Minecraft's ClientSuggestionProvider.
package net.minecraft.client.multiplayer;

import net.minecraft.commands.SharedSuggestionProvider;

public class ClientSuggestionProvider implements SharedSuggestionProvider {
}
