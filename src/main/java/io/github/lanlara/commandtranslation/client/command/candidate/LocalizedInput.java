/*
 * Turns localized words back into canonical command text. name finds a candidate's display name
 * from the mod's literal key or the item and block keys. resolve parses the text and takes the
 * first word the parser could not consume. It swaps that word for the suggestion whose name equals
 * it and recurses until no word matches.
 */
package io.github.lanlara.commandtranslation.client.command.candidate;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.ParseResults;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.suggestion.Suggestions;

import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.function.BiFunction;
import java.util.function.BooleanSupplier;

import net.minecraft.locale.Language;

public record LocalizedInput(String canonical) {
    public static String name(String candidate) {
        // A bare id gets minecraft. in front, and minecraft:diamond becomes minecraft.diamond, so
        // item.minecraft.diamond is checked after the literal key.
        String id = (candidate.contains(":") ? "" : "minecraft.") + candidate.replace(':', '.');
        for (String key : List.of("command_translation.literal." + candidate, "item." + id, "block." + id)) {
            if (Language.getInstance().has(key)) return Language.getInstance().getOrDefault(key, candidate);
        }
        return null;
    }

    public static <S> CompletableFuture<LocalizedInput> resolve(CommandDispatcher<S> dispatcher, String text, int start, S source, BiFunction<ParseResults<S>, Integer, CompletableFuture<Suggestions>> suggestions, boolean complete, BooleanSupplier valid) {
        StringReader reader = new StringReader(text);
        reader.setCursor(start);
        ParseResults<S> parse = dispatcher.parse(reader, source);
        int from = parse.getReader().getCursor(), to = text.indexOf(' ', from);
        String word = text.substring(from, to < 0 ? text.length() : to);
        CompletableFuture<LocalizedInput> done = CompletableFuture.completedFuture(new LocalizedInput(text));
        // Stops when no word is left, at the last, unfinished word when complete is false, or when
        // valid reports false.
        if (word.isEmpty() || !complete && to < 0 || !valid.getAsBoolean()) return done;
        return suggestions.apply(parse, from).thenCompose(found -> found.getList().stream().filter(suggestion -> word.equals(name(suggestion.getText()))).findFirst()
                .map(suggestion -> resolve(dispatcher, text.substring(0, from) + suggestion.getText() + text.substring(from + word.length()), start, source, suggestions, complete, valid)).orElse(done));
    }
}
