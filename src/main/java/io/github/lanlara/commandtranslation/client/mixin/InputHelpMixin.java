/*
 * Adds two render hooks to the command suggestion box. At the start of each frame it asks the box
 * to re-check language, dispatcher and config and reparse on a change. At the end it draws a
 * tooltip for the part of the input under the mouse, if ClientPlatform supplies one.
 */
package io.github.lanlara.commandtranslation.client.mixin;

import io.github.lanlara.commandtranslation.client.ClientPlatform;
import io.github.lanlara.commandtranslation.client.command.suggestion.CommandInput;
import io.github.lanlara.commandtranslation.client.screen.WidgetCoordinates;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.CommandSuggestions;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.network.chat.Component;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(CommandSuggestions.class)
public abstract class InputHelpMixin {
    @Shadow @Final private EditBox input;

    /**
     * The cast to CommandInput works because CommandSuggestionsMixin targets the same class and
     * implements that interface.
     */
    @Inject(method = "render", at = @At("HEAD"))
    private void commandTranslation$refresh(GuiGraphics graphics, int mouseX, int mouseY, CallbackInfo callback) {
        ((CommandInput) this).commandTranslation$refresh();
    }

    @Inject(method = "render", at = @At("TAIL"))
    private void commandTranslation$hover(GuiGraphics graphics, int mouseX, int mouseY, CallbackInfo callback) {
        // The text start is the widget's left edge plus half the gap between full and inner width,
        // which assumes equal padding on both sides; for example, width 200 and inner width 192
        // put the text 4 pixels in.
        int textX = WidgetCoordinates.x(this.input) + (this.input.getWidth() - this.input.getInnerWidth()) / 2;
        Component tooltip = ClientPlatform.inputTooltip(this.input, mouseX, mouseY, textX);
        // A null tooltip means nothing under the cursor has one, so the frame is left as vanilla
        // drew it.
        if (tooltip == null) return;
        graphics.renderTooltip(Minecraft.getInstance().font, tooltip, mouseX, mouseY);
    }
}
