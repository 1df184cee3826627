// Stand-in for Minecraft's Gui.
package net.minecraft.client.gui;

import net.minecraft.network.chat.Component;

public class Gui {
    public Gui getChat() { return this; }

    /**
     * Prints instead of adding to chat.
     */
    public void addMessage(Component message) { System.out.println("chat: " + message.getString()); }
}
