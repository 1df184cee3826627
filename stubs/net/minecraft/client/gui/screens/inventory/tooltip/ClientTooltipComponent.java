// Stand-in for Minecraft's ClientTooltipComponent.
package net.minecraft.client.gui.screens.inventory.tooltip;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;

public interface ClientTooltipComponent {
    int getWidth(Font font);

    int getHeight(Font font);

    void renderImage(Font font, int x, int y, int width, int height, GuiGraphics graphics);
}
