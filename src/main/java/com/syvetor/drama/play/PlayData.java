/*
 * Plain mutable holder pairing an index and title with a code and message.
 */
package com.syvetor.drama.play;

public class PlayData {
        public int index;
        public String title;
        public int code;
        public String msg;
    }
