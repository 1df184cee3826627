/*
 * Sends outgoing commands and chat messages one at a time, in the order they were queued. send and
 * sendChat append a Pending entry that snapshots the current language and config, and start
 * advance only when no entry is in flight. advance looks at the head entry and drops it if its
 * snapshot is stale. Otherwise it either sends the text as typed or, for commands with localized
 * input on, translates and resolves them asynchronously and sends the canonical text on the client
 * thread. The head stays queued until it finishes, then it is removed and advance moves on to the
 * next entry.
 */
package io.github.lanlara.commandtranslation.client.command;

import com.mojang.brigadier.CommandDispatcher;

import io.github.lanlara.commandtranslation.CommandTranslation;
import io.github.lanlara.commandtranslation.client.command.candidate.LocalizedInput;
import io.github.lanlara.commandtranslation.client.config.ClientConfig;
import io.github.lanlara.commandtranslation.client.i18n.MinecraftText;
import io.github.lanlara.commandtranslation.client.screen.ClientScreenAccess;

import java.util.ArrayDeque;
import java.util.concurrent.CompletableFuture;
import java.util.function.Consumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.multiplayer.ClientSuggestionProvider;
import net.minecraft.commands.SharedSuggestionProvider;
import net.minecraft.locale.Language;

public final class CommandSendQueue {
    /**
     * Language and config are later compared by identity, so replacing either instance, not just
     * editing it, makes a queued command stale; command is false for chat, which ignores those two
     * checks.
     */
    private record Pending(String text, Consumer<String> send, Language language, ClientConfig config, boolean command) {
    }

    private final ArrayDeque<Pending> commands = new ArrayDeque<>();
    /**
     * Set true when advance starts on an entry and false only when it finds the deque empty, so at
     * most one processing chain runs.
     */
    private boolean running;

    public void send(ClientPacketListener owner, String command, Consumer<String> original) {
        commands.addLast(new Pending(command, original, Language.getInstance(), ClientConfig.current(), true));
        // While an entry is being processed, the new one just waits; the running chain reaches it
        // after the entries ahead of it finish.
        if (!running) advance(owner);
    }

    public void sendChat(ClientPacketListener owner, String message, Consumer<String> original) {
        commands.addLast(new Pending(message, original, Language.getInstance(), ClientConfig.current(), false));
        if (!running) advance(owner);
    }

    private void advance(ClientPacketListener owner) {
        // Peeked rather than removed, because removal happens only once the entry has been sent or
        // dropped.
        Pending pending = commands.peekFirst();
        if (pending == null) {
            running = false;
            return;
        }
        running = true;
        Minecraft minecraft = Minecraft.getInstance();
        // Drop the entry if the connection changed, or, for commands, the language or config changed since queuing
        if (minecraft.getConnection() != owner || (pending.command() && (pending.language() != Language.getInstance() || pending.config() != ClientConfig.current()))) {
            commands.removeFirst();
            ClientScreenAccess.message(MinecraftText.translatable("command_translation.input.cancelled"));
            advance(owner);
            return;
        }
        // Chat, a disabled config or localizedInput switched off all send the text unchanged
        // through the wrapped original.
        if (!pending.command() || !pending.config().enabled || !pending.config().localizedInput) {
            try {
                pending.send().accept(pending.text());
            } finally {
                commands.removeFirst();
                advance(owner);
            }
            return;
        }
        CommandDispatcher<SharedSuggestionProvider> dispatcher = owner.getCommands();
        ClientSuggestionProvider source = owner.getSuggestionsProvider();
        // The command is first translated from offset 0, then resolved with the dispatcher's
        // completion suggestions; the supplier repeats the staleness test so resolve can check
        // whether the snapshot still holds. The completion handler runs on the Minecraft executor,
        // so sending and queue changes happen on the client thread.
        CompletableFuture.completedFuture(pending.text()).thenApply(command -> CommandClient.translate(dispatcher, command, 0, source)).thenCompose(fixed -> LocalizedInput.resolve(dispatcher, fixed, 0, source, dispatcher::getCompletionSuggestions, true, () -> minecraft.getConnection() == owner && pending.language() == Language.getInstance() && pending.config() == ClientConfig.current())).whenCompleteAsync((text, error) -> {
            try {
                if (error != null) {
                    CommandTranslation.LOGGER.error("Could not resolve localized command arguments", error);
                    ClientScreenAccess.message(MinecraftText.translatable("command_translation.input.failed"));
                } else if (minecraft.getConnection() == owner && pending.language() == Language.getInstance() && pending.config() == ClientConfig.current()) {
                    // Only the canonical form of the resolved input goes to the server.
                    pending.send().accept(text.canonical());
                } else {
                    ClientScreenAccess.message(MinecraftText.translatable("command_translation.input.cancelled"));
                }
            } finally {
                commands.removeFirst();
                advance(owner);
            }
        }, minecraft);
    }
}
