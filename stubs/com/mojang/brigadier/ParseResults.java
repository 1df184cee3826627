// Stand-in for Mojang's Brigadier ParseResults.
package com.mojang.brigadier;

import com.mojang.brigadier.context.CommandContextBuilder;
import com.mojang.brigadier.tree.CommandNode;

public class ParseResults<S> {
    private final CommandContextBuilder<S> context;
    private final StringReader reader;
    /**
     * Not in Brigadier; the deepest node this stub's parser matched.
     */
    final CommandNode<S> node;

    ParseResults(CommandContextBuilder<S> context, StringReader reader, CommandNode<S> node) {
        this.context = context;
        this.reader = reader;
        this.node = node;
    }

    public CommandContextBuilder<S> getContext() { return context; }

    public StringReader getReader() { return reader; }
}
