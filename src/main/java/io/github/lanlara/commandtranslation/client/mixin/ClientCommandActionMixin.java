/*
 * Redirects the client packet listener's outgoing paths. Unsigned commands are rewritten in place
 * by ClientPlatform.outgoing, while commands and chat messages go to the shared send queue along
 * with the original method, which the queue calls to do the real send.
 */
package io.github.lanlara.commandtranslation.client.mixin;

import com.llamalad7.mixinextras.injector.wrapmethod.WrapMethod;
import com.llamalad7.mixinextras.injector.wrapoperation.Operation;

import io.github.lanlara.commandtranslation.client.ClientPlatform;

import net.minecraft.client.multiplayer.ClientPacketListener;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

@Mixin(ClientPacketListener.class)
public abstract class ClientCommandActionMixin {
    /**
     * Replaces the first String argument on entry, so the rest of sendUnsignedCommand only sees
     * the rewritten command.
     */
    @ModifyVariable(method = "sendUnsignedCommand", at = @At("HEAD"), argsOnly = true, ordinal = 0)
    private String commandTranslation$unsigned(String command) {
        return ClientPlatform.outgoing(command);
    }

    @WrapMethod(method = "sendCommand")
    private void commandTranslation$command(String command, Operation<Void> original) {
        // The original is not called here; the queue may call it later, after asynchronous
        // resolution finishes on the client thread.
        ClientPlatform.QUEUE.send((ClientPacketListener) (Object) this, command, original::call);
    }

    @WrapMethod(method = "sendChat")
    private void commandTranslation$chat(String message, Operation<Void> original) {
        ClientPlatform.QUEUE.sendChat((ClientPacketListener) (Object) this, message, original::call);
    }
}
