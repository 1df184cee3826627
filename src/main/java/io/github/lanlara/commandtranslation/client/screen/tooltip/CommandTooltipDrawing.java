/*
 * Draws a command tooltip document as one or more panels on top of the normal tooltip renderer.
 * TooltipPanels.arrange picks a position and width for each panel from the GUI size and mouse
 * position. Each panel is wrapped in a Content component, which holds a layout measured by
 * TooltipPanels.measure. That component is then handed to the native tooltip renderer with the
 * chosen style.
 */
package io.github.lanlara.commandtranslation.client.screen.tooltip;

import java.util.List;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.tooltip.ClientTooltipComponent;
import net.minecraft.resources.ResourceLocation;

import org.joml.Vector2i;

public final class CommandTooltipDrawing {
    private CommandTooltipDrawing() {
    }

    public static void render(
            GuiGraphics graphics,
            Font font,
            CommandTooltip.Document document,
            int mouseX,
            int mouseY,
            ResourceLocation style) {
        for (TooltipPanels.Placement placement : TooltipPanels.arrange(
                document, font, graphics.guiWidth(), graphics.guiHeight(), mouseX, mouseY)) {
            // The cast below requires the GuiGraphics instance to implement NativeTooltipAccess,
            // or it throws ClassCastException.
            Content content = new Content(placement.panel(), placement.width(), font);
            // Panels are already placed, so the positioner keeps the given coordinates unchanged.
            ((NativeTooltipAccess) graphics).commandTranslation$renderComponents(
                    font,
                    List.of(content),
                    placement.x(),
                    placement.y(),
                    (screenWidth, screenHeight, x, y, width, height) -> new Vector2i(x, y),
                    style);
        }
    }

    private static final class Content implements ClientTooltipComponent {
        private final TooltipPanels.Panel panel;
        private final int width;
        /**
         * Mutable because getWidth re-measures it, and getHeight and renderImage read whatever
         * measurement was stored last.
         */
        private TooltipPanels.Layout layout;

        private Content(TooltipPanels.Panel panel, int width, Font font) {
            this.panel = panel;
            this.width = width;
            this.layout = TooltipPanels.measure(panel, font, width);
        }

        @Override
        public int getWidth(Font font) {
            // Re-measures with the font the renderer passes in, so the cached layout matches the
            // font used for drawing.
            this.layout = TooltipPanels.measure(panel, font, width);
            return this.layout.width();
        }

        @Override
        public int getHeight(Font font) {
            // Adds two pixels to the measured height; a 20-pixel layout reports 22.
            return this.layout.height() + 2;
        }

        @Override
        public void renderImage(Font font, int x, int y, int width, int height, GuiGraphics graphics) {
            // The width and height arguments are ignored; each run is placed from the stored
            // layout.
            for (TooltipPanels.Run run : this.layout.runs()) {
                // Each push is popped in finally, so the pose stack stays balanced even if
                // drawString throws.
                graphics.pose().pushPose();
                try {
                    // Translating before scaling keeps the run offset unscaled; a run at (4, 10)
                    // with scale 0.5 starts 4 and 10 pixels in and is drawn at half size.
                    graphics.pose().translate(x + run.x(), y + run.y(), 0.0F);
                    graphics.pose().scale(run.scale(), run.scale(), 1.0F);
                    graphics.drawString(font, run.text(), 0, 0, run.color(), true);
                } finally {
                    graphics.pose().popPose();
                }
            }
        }
    }
}
