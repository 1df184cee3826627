// Stand-in for Minecraft's GuiGraphics.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.network.chat.Component;
import net.minecraft.util.FormattedCharSequence;

public abstract class GuiGraphics {
    public abstract int guiWidth();

    public abstract int guiHeight();

    public abstract PoseStack pose();

    public abstract int drawString(Font font, FormattedCharSequence text, int x, int y, int color, boolean shadow);

    public abstract void renderTooltip(Font font, Component text, int mouseX, int mouseY);
}
