/*
 * Appends a component to the client's chat log through the game singleton.
 */
package io.github.lanlara.commandtranslation.client.screen;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;

public final class ClientScreenAccess {
    public static void message(Component component) {
        Minecraft.getInstance().gui.getChat().addMessage(component);
    }
}
