/*
 * Lets code reach a command input's edit box and trigger a refresh.
 */
package io.github.lanlara.commandtranslation.client.command.suggestion;

import net.minecraft.client.gui.components.EditBox;

public interface CommandInput {
    EditBox commandTranslation$input();

    void commandTranslation$refresh();
}
