/*
 * Changes GuiGraphics's single-component renderTooltip. On entry the component passes through
 * ResourceTooltip.resolve. A component that CommandTooltip.read recognises as a document is drawn
 * as custom panels and vanilla drawing is cancelled. For documentation components, the one-line
 * list vanilla builds is swapped for lines wrapped to the screen size. The mixin also exposes the
 * private renderTooltipInternal through NativeTooltipAccess, so other code can draw prepared
 * component lists through the vanilla path.
 */
package io.github.lanlara.commandtranslation.client.mixin;

import com.llamalad7.mixinextras.injector.ModifyExpressionValue;
import com.llamalad7.mixinextras.sugar.Local;

import io.github.lanlara.commandtranslation.client.command.suggestion.DocumentationTooltip;
import io.github.lanlara.commandtranslation.client.screen.tooltip.CommandTooltip;
import io.github.lanlara.commandtranslation.client.screen.tooltip.CommandTooltipDrawing;
import io.github.lanlara.commandtranslation.client.screen.tooltip.NativeTooltipAccess;
import io.github.lanlara.commandtranslation.client.screen.tooltip.ResourceTooltip;

import java.util.List;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.tooltip.ClientTooltipComponent;
import net.minecraft.client.gui.screens.inventory.tooltip.ClientTooltipPositioner;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.FormattedCharSequence;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyVariable;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(GuiGraphics.class)
public abstract class TooltipLayoutMixin implements NativeTooltipAccess {
    /**
     * Swaps the component argument at method entry, so the rest of renderTooltip works on the
     * value ResourceTooltip returns.
     */
    @ModifyVariable(method = "renderTooltip(Lnet/minecraft/client/gui/Font;Lnet/minecraft/network/chat/Component;IILnet/minecraft/resources/ResourceLocation;)V", at = @At("HEAD"), argsOnly = true)
    private Component commandTranslation$itemDetails(Component component) {
        return ResourceTooltip.resolve(component);
    }

    /**
     * Mixin generates the body, which calls GuiGraphics's private renderTooltipInternal with the
     * given components, positioner and style.
     */
    @Override
    @Invoker("renderTooltipInternal")
    public abstract void commandTranslation$renderComponents(Font font, List<ClientTooltipComponent> components,
                                                             int mouseX, int mouseY, ClientTooltipPositioner positioner, ResourceLocation style);

    @Inject(method = "renderTooltip(Lnet/minecraft/client/gui/Font;Lnet/minecraft/network/chat/Component;IILnet/minecraft/resources/ResourceLocation;)V", at = @At("HEAD"), cancellable = true)
    private void commandTranslation$panels(Font font, Component component, int mouseX, int mouseY, ResourceLocation style, CallbackInfo callback) {
        CommandTooltip.Document document = CommandTooltip.read(component);
        // A null result means the component is not a command tooltip document, so vanilla
        // rendering continues.
        if (document == null) return;
        CommandTooltipDrawing.render((GuiGraphics) (Object) this, font, document, mouseX, mouseY, style);
        // Cancelling skips vanilla's drawing, so the tooltip is not drawn a second time over the
        // panels.
        callback.cancel();
    }

    @ModifyExpressionValue(method = "renderTooltip(Lnet/minecraft/client/gui/Font;Lnet/minecraft/network/chat/Component;IILnet/minecraft/resources/ResourceLocation;)V", at = @At(value = "INVOKE", target = "Ljava/util/List;of(Ljava/lang/Object;)Ljava/util/List;", remap = false))
    private List<FormattedCharSequence> commandTranslation$wrap(List<FormattedCharSequence> original, @Local(argsOnly = true) Font font, @Local(argsOnly = true) Component component) {
        // Components without documentation keep vanilla's unwrapped single line.
        if (!DocumentationTooltip.containsDocumentation(component)) return original;
        GuiGraphics graphics = (GuiGraphics) (Object) this;
        // The scaled GUI width and height give the wrapper the screen bounds to fit the lines
        // into.
        return DocumentationTooltip.wrap(font, component, graphics.guiWidth(), graphics.guiHeight());
    }
}
