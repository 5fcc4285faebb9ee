package com.syvetor.drama.play;

public class PlayData {
        public int index;
        public String title;
    }
