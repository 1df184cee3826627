// Stand-in for Mojang's Brigadier CommandDispatcher.
package com.mojang.brigadier;

import com.mojang.brigadier.context.CommandContextBuilder;
import com.mojang.brigadier.context.StringRange;
import com.mojang.brigadier.suggestion.Suggestion;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.tree.CommandNode;

import java.util.List;
import java.util.concurrent.CompletableFuture;

public class CommandDispatcher<S> {
    private final CommandNode<S> root = new CommandNode<>(List.of());

    public CommandNode<S> getRoot() { return root; }

    public ParseResults<S> parse(StringReader reader, S source) {
        String text = reader.getString();
        int start = reader.getCursor();
        CommandNode<S> node = root;
        while (reader.canRead()) {
            int end = text.indexOf(' ', reader.getCursor());
            String word = text.substring(reader.getCursor(), end < 0 ? text.length() : end);
            // Matches whole words against child word lists, unlike Brigadier's per-node argument
            // parsing.
            CommandNode<S> next = node.getChildren().stream().filter(child -> child.words.contains(word)).findFirst().orElse(null);
            if (next == null) break;
            node = next;
            reader.setCursor(end < 0 ? text.length() : end + 1);
        }
        return new ParseResults<>(new CommandContextBuilder<>(source, StringRange.between(start, reader.getCursor())), reader, node);
    }

    public CompletableFuture<Suggestions> getCompletionSuggestions(ParseResults<S> parse, int cursor) {
        StringRange range = StringRange.between(parse.getReader().getCursor(), cursor);
        String typed = parse.getReader().getString().substring(range.getStart(), cursor);
        // Completes at once with prefix-matching child words, unlike Brigadier, which asks each
        // node.
        return CompletableFuture.completedFuture(new Suggestions(range, parse.node.getChildren().stream().flatMap(child -> child.words.stream())
                .filter(word -> word.startsWith(typed)).map(word -> new Suggestion(range, word, null)).toList()));
    }
}
