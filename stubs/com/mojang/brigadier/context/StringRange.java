// Stand-in for Mojang's Brigadier StringRange.
package com.mojang.brigadier.context;

public class StringRange {
    private final int start;
    private final int end;

    private StringRange(int start, int end) {
        this.start = start;
        this.end = end;
    }

    public static StringRange between(int start, int end) { return new StringRange(start, end); }

    public int getStart() { return start; }

    public int getEnd() { return end; }
}
