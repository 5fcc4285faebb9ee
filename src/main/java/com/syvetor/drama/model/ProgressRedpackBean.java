package com.syvetor.drama.model;

import java.util.List;

/**
 * 进度红包
 */
public class ProgressRedpackBean {
    public int status;
    public Progress progress;
    public int dramaId;
    public double amount;
    public int adPosition;

    public static class Progress {
        public int total;
        public int current;
        public int startSweep;
        /**
         * Elements are plain Objects, so their types depend on the parser.
         */
        public List<Object> keys;
        public List<Double> balances;
    }
}
