// Stand-in for Minecraft's HoverEvent.
package net.minecraft.network.chat;

public class HoverEvent {
    /**
     * Ignores both arguments.
     */
    public <T> HoverEvent(Action<T> action, T value) {
    }

    public static class Action<T> { public static final Action<Component> SHOW_TEXT = new Action<>(); }
}
