/*
 * Lets the chat box parse and complete commands typed with localized words. parse hands the
 * translated text to the original parser and keeps the typed and canonical strings in a Batch.
 * complete uses that Batch to fetch canonical suggestions and relabel them with localized names.
 * With the feature off, or with no Batch, both fall through to the original function.
 */
package io.github.lanlara.commandtranslation.client.command;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.ParseResults;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.context.StringRange;
import com.mojang.brigadier.suggestion.Suggestion;
import com.mojang.brigadier.suggestion.Suggestions;

import io.github.lanlara.commandtranslation.client.command.candidate.LocalizedInput;
import io.github.lanlara.commandtranslation.client.command.suggestion.DocumentationTooltip;
import io.github.lanlara.commandtranslation.client.config.ClientConfig;

import java.util.Objects;
import java.util.concurrent.CompletableFuture;
import java.util.function.BiFunction;

import net.minecraft.client.gui.components.EditBox;
import net.minecraft.network.chat.Component;

public final class CommandClient {
    /**
     * text is what the player typed and canonical is its translation; displayed is the parse of
     * canonical.
     */
    public record Batch<S>(ParseResults<S> displayed, String text, String canonical) {
    }

    public static <S> String translate(CommandDispatcher<S> dispatcher, String command, int start, S source) {
        // getNow gives back the input unchanged if any suggestion lookup is still pending, so this
        // does not wait.
        return LocalizedInput.resolve(dispatcher, command, start, source, dispatcher::getCompletionSuggestions, true, () -> true).thenApply(LocalizedInput::canonical).getNow(command);
    }

    public static <S> Batch<S> parse(CommandDispatcher<S> dispatcher, StringReader reader, S source, EditBox input, Runnable refresh, BiFunction<StringReader, S, ParseResults<S>> original) {
        ClientConfig config = ClientConfig.current();
        if (!config.enabled || !config.localizedInput) return new Batch<>(original.apply(reader, source), reader.getString(), reader.getString());
        StringReader canonical = new StringReader(translate(dispatcher, reader.getString(), reader.getCursor(), source));
        canonical.setCursor(reader.getCursor());
        return new Batch<>(original.apply(canonical, source), reader.getString(), canonical.getString());
    }

    public static <S> CompletableFuture<Suggestions> complete(CommandDispatcher<S> dispatcher, ParseResults<S> parse, int cursor, Batch<?> batch, BiFunction<ParseResults<S>, Integer, CompletableFuture<Suggestions>> original) {
        ClientConfig config = ClientConfig.current();
        if (batch == null || !config.enabled || !config.localizedInput) return original.apply(parse, cursor);
        // from is where the word under the cursor begins, never before the parse start. For /给予 @s
        // 钻 at cursor 8 the last space is at 6, so from is 7 and typed is 钻.
        int start = parse.getContext().getRange().getStart(), from = Math.max(batch.text().lastIndexOf(' ', cursor - 1) + 1, start);
        String typed = batch.text().substring(from, cursor);
        // Only the text before from is translated, and completion is asked at its end, so the
        // partial word stays as typed for matching against names.
        StringReader reader = new StringReader(translate(dispatcher, batch.text().substring(0, from), start, parse.getContext().getSource()));
        reader.setCursor(start);
        StringRange range = StringRange.between(from, cursor);
        return original.apply(dispatcher.parse(reader, parse.getContext().getSource()), reader.getString().length()).thenApply(found -> new Suggestions(range, found.getList().stream().map(suggestion -> {
            String candidate = suggestion.getText(), name = LocalizedInput.name(candidate);
            // A suggestion is kept if its localized name or its canonical text starts with typed.
            // A renamed entry shows the name and, when it lacks documentation, uses the canonical
            // text as its tooltip.
            boolean renamed = name != null && name.startsWith(typed);
            if (!renamed && !candidate.startsWith(typed)) return null;
            Component documentation = DocumentationTooltip.of(candidate);
            return new Suggestion(range, renamed ? name : candidate, documentation == null && renamed ? Component.literal(candidate) : documentation);
        }).filter(Objects::nonNull).toList()));
    }
}
