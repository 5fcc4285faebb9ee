/*
 * Mutable holder for one int offset, set by the constructor and writable afterwards.
 */
package com.syvetor.drama.play;

public class PlayOffset {
    public int offset;

    public PlayOffset(int offset) {
        this.offset = offset;
    }
}
