// Stand-in for Mojang's Brigadier LiteralCommandNode.
package com.mojang.brigadier.tree;

import java.util.List;

public class LiteralCommandNode<S> extends CommandNode<S> {
    public LiteralCommandNode(String literal) { super(List.of(literal)); }
}
