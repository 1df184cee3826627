/*
 * Gives access to a tooltip renderer that takes components, a position, a positioner and a style
 * resource; CommandTooltipDrawing casts GuiGraphics to this type to reach it.
 */
package io.github.lanlara.commandtranslation.client.screen.tooltip;

import java.util.List;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.inventory.tooltip.ClientTooltipComponent;
import net.minecraft.client.gui.screens.inventory.tooltip.ClientTooltipPositioner;
import net.minecraft.resources.ResourceLocation;

public interface NativeTooltipAccess {
    void commandTranslation$renderComponents(
            Font font,
            List<ClientTooltipComponent> components,
            int x,
            int y,
            ClientTooltipPositioner positioner,
            ResourceLocation style);
}
