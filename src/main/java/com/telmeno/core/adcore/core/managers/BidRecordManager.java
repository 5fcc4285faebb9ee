package com.telmeno.core.adcore.core.managers;

import android.util.ArrayMap;

import java.util.HashMap;
import java.util.Map;

/**
 * Remembers the prices the loaders of each position type reached, bid and not bid, so that a new request
 * can tell the platform the price it last met ({@link #getRecord}).
 */
public class BidRecordManager {

    public static final String KEY_LAST_ECPM = "last_ecpm";
    public static final String KEY_MAX_ECPM = "max_ecpm";
    public static final String KEY_COUNT = "count";

    private static final BidRecordManager INSTANCE = new BidRecordManager();

    /**
     * Key is "positionType:bidding"; value is {last ecpm, highest ecpm, count}.
     */
    private final Map<String, double[]> records = new HashMap<>();

    public static BidRecordManager getInstance() {
        return INSTANCE;
    }

    public synchronized void record(int positionType, boolean bidding, double ecpm) {
        String key = positionType + ":" + bidding;
        double[] record = records.get(key);
        if (record == null) {
            // A first record is both last and highest, count 1. After 2.0 then 1.5: last 1.5,
            // highest 2.0, count 2.
            records.put(key, new double[]{ecpm, ecpm, 1});
        } else {
            record[0] = ecpm;
            record[1] = Math.max(record[1], ecpm);
            // The count is kept as a double and cut to an int in getRecord.
            record[2]++;
        }
    }

    public synchronized ArrayMap<String, String> getRecord(int positionType, boolean bidding) {
        double[] record = records.get(positionType + ":" + bidding);
        if (record == null) {
            // null, not an empty map, for a type and bidding flag never recorded.
            return null;
        }
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put(KEY_LAST_ECPM, String.valueOf(record[0]));
        map.put(KEY_MAX_ECPM, String.valueOf(record[1]));
        map.put(KEY_COUNT, String.valueOf((int) record[2]));
        return map;
    }
}
