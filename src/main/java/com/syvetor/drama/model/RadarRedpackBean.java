package com.syvetor.drama.model;

/**
 * 雷达红包
 */
public class RadarRedpackBean {
    public int status;
    public RedPackInfo info;
    public int id;
    public int adPosition;

    /**
     * An unset info stays null; its counts default to 0.
     */
    public static class RedPackInfo {
        public int total;
        public int current;
        public int duration;
    }
}
