package com.syvetor.basis.componentprovider.syh.bean;

/**
 * A cache that is still valid. Kept in sorted sets: the highest ecpm comes first, the id breaks ties.
 */
public class ValidCache implements Comparable<ValidCache> {
    private final String id;
    private final double ecpm;
    private final Object value;
    private final String detail;

    public ValidCache(String id, double ecpm, Object value, String detail) {
        this.id = id;
        this.ecpm = ecpm;
        this.value = value;
        this.detail = detail;
    }

    public String getId() {
        return id;
    }

    public double getEcpm() {
        return ecpm;
    }

    public Object getValue() {
        return value;
    }

    public String getDetail() {
        return detail;
    }

    @Override
    public int compareTo(ValidCache other) {
        // The arguments are reversed so that the higher ecpm sorts first: 2.5 comes before 1.0.
        int byEcpm = Double.compare(other.ecpm, ecpm);
        // With equal ecpm the id decides, so a sorted set treats two caches as equal only when
        // both match.
        return byEcpm != 0 ? byEcpm : id.compareTo(other.id);
    }
}
