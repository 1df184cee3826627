// Stand-in for Mojang's Brigadier CommandNode.
package com.mojang.brigadier.tree;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class CommandNode<S> {
    /**
     * Not in Brigadier; stub parsing matches input words against it.
     */
    public final List<String> words;
    private final List<CommandNode<S>> children = new ArrayList<>();

    public CommandNode(List<String> words) { this.words = words; }

    public Collection<CommandNode<S>> getChildren() { return children; }

    public CommandNode<S> then(CommandNode<S> child) {
        children.add(child);
        return this;
    }
}
