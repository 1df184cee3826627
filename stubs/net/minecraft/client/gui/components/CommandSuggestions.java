// Stand-in for Minecraft's CommandSuggestions.
package net.minecraft.client.gui.components;

public class CommandSuggestions {
}
