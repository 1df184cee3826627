// Stand-in for Minecraft's Minecraft.
package net.minecraft.client;

import java.util.concurrent.Executor;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.multiplayer.ClientPacketListener;

public class Minecraft implements Executor {
    private static final Minecraft INSTANCE = new Minecraft();
    public final Font font = new Font();
    public final Gui gui = new Gui();
    public ClientPacketListener connection;

    public static Minecraft getInstance() { return INSTANCE; }

    public ClientPacketListener getConnection() { return connection; }

    /**
     * Runs the task at once; Minecraft may queue it for its own thread.
     */
    @Override
    public void execute(Runnable task) { task.run(); }
}
