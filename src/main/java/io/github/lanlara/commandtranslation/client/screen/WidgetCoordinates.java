/*
 * Exposes an edit box's x position.
 */
package io.github.lanlara.commandtranslation.client.screen;

import net.minecraft.client.gui.components.EditBox;

public final class WidgetCoordinates {
    public static int x(EditBox editBox) {
        return editBox.getX();
    }
}
