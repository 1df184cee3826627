/*
 * Lays out documentation panels. measure turns a panel into text runs: a full-size white title
 * above grey body lines at three-quarter scale. arrange places the panels to the right of and
 * above the mouse, each stacked over the one before.
 */
package io.github.lanlara.commandtranslation.client.screen.tooltip;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.Font;
import net.minecraft.network.chat.Component;
import net.minecraft.util.FormattedCharSequence;

public final class TooltipPanels {
    public record Panel(Component title, Component body) {
    }

    public record Run(FormattedCharSequence text, int x, int y, float scale, int color) {
    }

    public record Layout(int width, int height, List<Run> runs) {
    }

    public record Placement(Panel panel, int width, int x, int y) {
    }

    public static Layout measure(Panel panel, Font font, int width) {
        List<Run> runs = new ArrayList<>(List.of(new Run(panel.title().getVisualOrderText(), 0, 0, 1.0F, 0xFFFFFF)));
        int y = font.lineHeight + 1, widest = font.width(runs.get(0).text());
        // Splitting at width/0.75 lets the scaled lines fit width. After the title's 10 pixels,
        // each line adds ceil(9*0.75)=7 with a 9-pixel font.
        for (FormattedCharSequence line : font.split(panel.body(), (int) (width / 0.75F))) {
            runs.add(new Run(line, 0, y, 0.75F, 0xAAAAAA));
            widest = Math.max(widest, (int) Math.ceil(font.width(line) * 0.75F));
            y += (int) Math.ceil(font.lineHeight * 0.75F);
        }
        return new Layout(Math.min(widest, width), y, runs);
    }

    public static List<Placement> arrange(CommandTooltip.Document document, Font font, int screenWidth, int screenHeight, int mouseX, int mouseY) {
        // For a 320x240 screen and a mouse at (12,200), width is 160, x is 24 and bottom is 188; x
        // and bottom are clamped to 4-pixel screen margins.
        int width = Math.min(200, screenWidth / 2), x = Math.max(4, Math.min(mouseX + 12, screenWidth - width - 4)), bottom = Math.min(mouseY - 12, screenHeight - 4);
        List<Placement> placements = new ArrayList<>();
        for (Panel panel : document.panels()) {
            int y = Math.max(4, bottom - measure(panel, font, width).height());
            placements.add(new Placement(panel, width, x, y));
            // Leaves an 8-pixel gap before the next panel above.
            bottom = y - 8;
        }
        return placements;
    }
}
