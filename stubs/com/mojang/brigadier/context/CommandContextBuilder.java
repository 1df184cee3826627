// Stand-in for Mojang's Brigadier CommandContextBuilder.
package com.mojang.brigadier.context;

public class CommandContextBuilder<S> {
    private final S source;
    private final StringRange range;

    public CommandContextBuilder(S source, StringRange range) {
        this.source = source;
        this.range = range;
    }

    public S getSource() { return source; }

    public StringRange getRange() { return range; }
}
