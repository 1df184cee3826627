/*
 * Routes the suggestion box's parsing and completion through CommandClient, which builds a batch
 * from the typed input. Vanilla is handed the batch's displayed parse, and completions are mapped
 * back through the same batch. The mixin caches the language, dispatcher and config it last worked
 * with, comparing each by identity. When any of them differs, the HEAD hook on updateCommandInfo
 * clears the parse, the keep-suggestions flag and the batch, so nothing stale is reused. The
 * public commandTranslation$refresh, exposed through CommandInput, runs that check on demand and
 * calls updateCommandInfo only when something changed.
 */
package io.github.lanlara.commandtranslation.client.mixin;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.ParseResults;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.suggestion.Suggestions;

import io.github.lanlara.commandtranslation.client.command.CommandClient;
import io.github.lanlara.commandtranslation.client.command.suggestion.CommandInput;
import io.github.lanlara.commandtranslation.client.config.ClientConfig;

import java.util.concurrent.CompletableFuture;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.CommandSuggestions;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.commands.SharedSuggestionProvider;
import net.minecraft.locale.Language;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(CommandSuggestions.class)
public abstract class CommandSuggestionsMixin implements CommandInput {
    @Shadow @Final private EditBox input;
    @Shadow private ParseResults<?> currentParse;
    @Shadow private boolean keepSuggestions;
    @Shadow public abstract void updateCommandInfo();

    /**
     * Written by the parse wrapper and read by the completion wrapper within the same
     * updateCommandInfo; reset to null whenever the cached state is discarded.
     */
    @Unique private CommandClient.Batch<?> commandTranslation$batch;
    /**
     * These three fields start null, so the first update records the current values unless all
     * three are themselves null.
     */
    @Unique private Language commandTranslation$language;
    @Unique private CommandDispatcher<?> commandTranslation$dispatcher;
    @Unique private ClientConfig commandTranslation$config;

    @Override
    public EditBox commandTranslation$input() {
        return this.input;
    }

    @Override
    public void commandTranslation$refresh() {
        // A missing connection counts as a null dispatcher, matching the HEAD hook, so leaving a
        // server also triggers a refresh.
        ClientPacketListener connection = Minecraft.getInstance().getConnection();
        // Calls updateCommandInfo only on a change, so it can run every frame without reparsing
        // unchanged input.
        if (this.commandTranslation$language != Language.getInstance()
                || this.commandTranslation$dispatcher != (connection == null ? null : connection.getCommands())
                || this.commandTranslation$config != ClientConfig.current()) this.updateCommandInfo();
    }

    // Discard cached parse state when the language, dispatcher or config changed
    @Inject(method = "updateCommandInfo", at = @At("HEAD"))
    private void commandTranslation$refresh(CallbackInfo callback) {
        ClientPacketListener connection = Minecraft.getInstance().getConnection();
        CommandDispatcher<SharedSuggestionProvider> dispatcher = connection == null ? null : connection.getCommands();
        if (this.commandTranslation$language != Language.getInstance() || this.commandTranslation$dispatcher != dispatcher || this.commandTranslation$config != ClientConfig.current()) {
            // Dropping the cached parse and keepSuggestions makes the text be parsed and suggested
            // again under the new language, dispatcher or config.
            this.currentParse = null;
            this.keepSuggestions = false;
            this.commandTranslation$batch = null;
            this.commandTranslation$language = Language.getInstance();
            this.commandTranslation$dispatcher = dispatcher;
            this.commandTranslation$config = ClientConfig.current();
        }
    }

    @WrapOperation(method = "updateCommandInfo", at = @At(value = "INVOKE", target = "Lcom/mojang/brigadier/CommandDispatcher;parse(Lcom/mojang/brigadier/StringReader;Ljava/lang/Object;)Lcom/mojang/brigadier/ParseResults;", remap = false))
    private <S> ParseResults<S> commandTranslation$parse(CommandDispatcher<S> dispatcher, StringReader reader, S source, Operation<ParseResults<S>> original) {
        // The callback clears parse state and reruns the update, which lets CommandClient ask for
        // a reparse later; the last lambda gives it vanilla's parse for the canonical text with a
        // given source.
        CommandClient.Batch<S> batch = CommandClient.parse(dispatcher, reader, source, this.input, () -> {
            this.currentParse = null;
            this.keepSuggestions = false;
            this.updateCommandInfo();
        }, (canonical, provider) -> original.call(dispatcher, canonical, provider));
        // Kept so the completion wrapper, called later in the same update, works on the batch this
        // parse produced.
        this.commandTranslation$batch = batch;
        return batch.displayed();
    }

    @WrapOperation(method = "updateCommandInfo", at = @At(value = "INVOKE", target = "Lcom/mojang/brigadier/CommandDispatcher;getCompletionSuggestions(Lcom/mojang/brigadier/ParseResults;I)Ljava/util/concurrent/CompletableFuture;", remap = false))
    private <S> CompletableFuture<Suggestions> commandTranslation$complete(CommandDispatcher<S> dispatcher, ParseResults<S> parse, int cursor, Operation<CompletableFuture<Suggestions>> original) {
        // Vanilla completion runs on the canonical parse and position supplied by CommandClient,
        // using the stored batch.
        return CommandClient.complete(dispatcher, parse, cursor, this.commandTranslation$batch, (canonical, position) -> original.call(dispatcher, canonical, position));
    }
}
