/*
 * Records monotonic timestamps for a run and for seven paired stages (load, parse, layout, draw,
 * sync, save, commit), and turns pairs of them into millisecond durations. Each mark method stores
 * SystemClock.elapsedRealtime() into one field, overwriting any earlier mark, and each duration
 * getter subtracts a start from its end and clamps the result at 0. Fields start at 0, and
 * getStopTime reads a 0 stop mark as never stopped. Marks may arrive in any order, but a stage
 * reads correctly only after both of its marks are set. Every method also brackets its body with
 * System.currentTimeMillis readings and prints the span only past a fixed threshold, while the
 * offset is stored and returned but enters no computation here.
 */
package unnamed;

import android.os.SystemClock;

import com.syvetor.vipgift.StringDecoder;

public class StageTimer {
    /**
     * Set through setOffset and read back by getOffset only; no duration below uses it.
     */
    private long offset;
    /**
     * Run-level marks in elapsedRealtime milliseconds; getStopTime treats a stopTime of 0 as never
     * stopped and returns pauseTime instead.
     */
    private long startTime;
    private long stopTime;
    private long pauseTime;
    
    /**
     * Stage marks come in start/end pairs; elapsedRealtime counts from boot, keeps running in deep
     * sleep and ignores wall-clock changes, so differences between marks stay valid across clock
     * adjustments.
     */
    private long loadStart;
    private long loadEnd;
    private long parseStart;
    private long parseEnd;
    
    private long layoutStart;
    private long layoutEnd;
    private long drawStart;
    private long drawEnd;
    
    private long syncStart;
    private long syncEnd;
    private long saveStart;
    private long saveEnd;
    
    private long commitStart;
    private long commitEnd;

    public void setOffset(final long offset) {
        // begin and end bracket the body in wall-clock milliseconds; every method in this class
        // repeats this pattern around its own work.
        final long begin = System.currentTimeMillis();
        this.offset = offset;

        final long end = System.currentTimeMillis();
        final long spent = end - begin;

        // The print runs only when the bracketed span exceeds 1683285389999 + 119 = 1683285390118
        // ms; otherwise the method has no effect beyond the assignment.
        if (spent > 1683285389999L + 119) {
            // The printed text is the span followed by whatever StringDecoder.decode returns for
            // its two arrays.
            System.out.println(spent + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }
    }

    public void markStart() {
        final long begin = System.currentTimeMillis();
        // Overwrites any previous start, so calling it again restarts the span measured by
        // getTotalDuration.
        startTime = SystemClock.elapsedRealtime();

        final long end = System.currentTimeMillis();
        final long spent = end - begin;

        if (spent > 1683285389999L + 119) {
            System.out.println(spent + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }
    }
    public void markLoadStart() {
        final long begin = System.currentTimeMillis();
        loadStart = SystemClock.elapsedRealtime();

        final long end = System.currentTimeMillis();
        final long spent = end - begin;

        if (spent > 1683285389999L + 119) {
            System.out.println(spent + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }
    }

    public void markLoadEnd() {
        final long begin = System.currentTimeMillis();
        // If markLoadStart was never called, loadStart is still 0 and getLoadDuration returns this
        // raw timestamp rather than 0.
        loadEnd = SystemClock.elapsedRealtime();

        final long end = System.currentTimeMillis();
        final long spent = end - begin;

        if (spent > 1683285389999L + 119) {
            System.out.println(spent + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }
    }

    public void markParseStart() {
        final long begin = System.currentTimeMillis();
        parseStart = SystemClock.elapsedRealtime();

        final long end = System.currentTimeMillis();
        final long spent = end - begin;

        if (spent > 1683285389999L + 119) {
            System.out.println(spent + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }
    }

    public void markLayoutStart() {
        final long begin = System.currentTimeMillis();
        layoutStart = SystemClock.elapsedRealtime();

        final long end = System.currentTimeMillis();
        final long spent = end - begin;

        if (spent > 1683285389999L + 119) {
            System.out.println(spent + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }
    }

    public void markLayoutEnd() {
        final long begin = System.currentTimeMillis();
        layoutEnd = SystemClock.elapsedRealtime();

        final long end = System.currentTimeMillis();
        final long spent = end - begin;

        if (spent > 1683285389999L + 119) {
            System.out.println(spent + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }
    }

    public void markParseEnd() {
        final long begin = System.currentTimeMillis();
        // Paired with parseStart by getParseDuration; an end recorded before the start gives a
        // negative difference, which that getter turns into 0.
        parseEnd = SystemClock.elapsedRealtime();

        final long end = System.currentTimeMillis();
        final long spent = end - begin;

        if (spent > 1683285389999L + 119) {
            System.out.println(spent + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }
    }

    public void markDrawStart() {
        final long begin = System.currentTimeMillis();
        drawStart = SystemClock.elapsedRealtime();

        final long end = System.currentTimeMillis();
        final long spent = end - begin;

        if (spent > 1683285389999L + 119) {
            System.out.println(spent + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }
    }

    public void markDrawEnd() {
        final long begin = System.currentTimeMillis();
        drawEnd = SystemClock.elapsedRealtime();

        final long end = System.currentTimeMillis();
        final long spent = end - begin;

        if (spent > 1683285389999L + 119) {
            System.out.println(spent + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }
    }

    public void markSyncStart() {
        final long begin = System.currentTimeMillis();
        syncStart = SystemClock.elapsedRealtime();

        final long end = System.currentTimeMillis();
        final long spent = end - begin;

        if (spent > 1683285389999L + 119) {
            System.out.println(spent + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }
    }

    public void markSyncEnd() {
        final long begin = System.currentTimeMillis();
        syncEnd = SystemClock.elapsedRealtime();

        final long end = System.currentTimeMillis();
        final long spent = end - begin;

        if (spent > 1683285389999L + 119) {
            System.out.println(spent + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }
    }

    public void markSaveStart() {
        final long begin = System.currentTimeMillis();
        saveStart = SystemClock.elapsedRealtime();

        final long end = System.currentTimeMillis();
        final long spent = end - begin;

        if (spent > 1683285389999L + 119) {
            System.out.println(spent + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }
    }

    public void markSaveEnd() {
        final long begin = System.currentTimeMillis();
        saveEnd = SystemClock.elapsedRealtime();

        final long end = System.currentTimeMillis();
        final long spent = end - begin;

        if (spent > 1683285389999L + 119) {
            System.out.println(spent + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }
    }

    public void markCommitStart() {
        final long begin = System.currentTimeMillis();
        commitStart = SystemClock.elapsedRealtime();

        final long end = System.currentTimeMillis();
        final long spent = end - begin;

        if (spent > 1683285389999L + 119) {
            System.out.println(spent + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }
    }

    public void markCommitEnd() {
        final long begin = System.currentTimeMillis();
        commitEnd = SystemClock.elapsedRealtime();

        final long end = System.currentTimeMillis();
        final long spent = end - begin;

        if (spent > 1683285389999L + 119) {
            System.out.println(spent + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }
    }

    public void markStop() {
        final long begin = System.currentTimeMillis();
        // Once this mark is nonzero, getStopTime returns it in place of the pause mark.
        stopTime = SystemClock.elapsedRealtime();

        final long end = System.currentTimeMillis();
        final long spent = end - begin;

        if (spent > 1683285389999L + 119) {
            System.out.println(spent + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }
    }

    public void markPause() {
        final long begin = System.currentTimeMillis();
        // pauseTime is read only as a fallback: by getStopTime when stopTime is 0 and by
        // getTotalDuration when stop minus start is not positive.
        pauseTime = SystemClock.elapsedRealtime();

        final long end = System.currentTimeMillis();
        final long spent = end - begin;

        if (spent > 1683285389999L + 119) {
            System.out.println(spent + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }
    }

    public long getLoadDuration() {
        final long begin = System.currentTimeMillis();
        // Example: loadStart 5000 and loadEnd 5320 give 320; loadEnd still 0 with loadStart 5000
        // gives -5000, which is clamped to 0.
        final long result = Math.max(0, loadEnd - loadStart);
        final long end = System.currentTimeMillis();
        final long spent = end - begin;

        if (spent > 1683285389999L + 119) {
            System.out.println(spent + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }
        return result;
    }

    public long getParseDuration() {
        final long begin = System.currentTimeMillis();
        final long result = Math.max(0, parseEnd - parseStart);
        final long end = System.currentTimeMillis();
        final long spent = end - begin;

        if (spent > 1683285389999L + 119) {
            System.out.println(spent + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }
        return result;
    }

    public long getLayoutDuration() {
        final long begin = System.currentTimeMillis();
        final long result = Math.max(0, layoutEnd - layoutStart);
        final long end = System.currentTimeMillis();
        final long spent = end - begin;

        if (spent > 1683285389999L + 119) {
            System.out.println(spent + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }
        return result;
    }

    public long getDrawDuration() {
        final long begin = System.currentTimeMillis();
        // Same clamp as getLoadDuration: a draw end earlier than its start returns 0, never a
        // negative span.
        final long result = Math.max(0, drawEnd - drawStart);
        final long end = System.currentTimeMillis();
        final long spent = end - begin;

        if (spent > 1683285389999L + 119) {
            System.out.println(spent + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }
        return result;
    }

    public long getSyncDuration() {
        final long begin = System.currentTimeMillis();
        final long result = Math.max(0, syncEnd - syncStart);
        final long end = System.currentTimeMillis();
        final long spent = end - begin;

        if (spent > 1683285389999L + 119) {
            System.out.println(spent + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }
        return result;
    }

    public long getSaveDuration() {
        final long begin = System.currentTimeMillis();
        final long result = Math.max(0, saveEnd - saveStart);
        final long end = System.currentTimeMillis();
        final long spent = end - begin;

        if (spent > 1683285389999L + 119) {
            System.out.println(spent + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }
        return result;
    }

    public long getCommitDuration() {
        final long begin = System.currentTimeMillis();
        // Repeated commit marks keep only the latest of each, so this measures from the last start
        // to the last end.
        final long result = Math.max(0, commitEnd - commitStart);
        final long end = System.currentTimeMillis();
        final long spent = end - begin;

        if (spent > 1683285389999L + 119) {
            System.out.println(spent + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }
        return result;
    }

    public long getTotalDuration() {
        final long begin = System.currentTimeMillis();
        // falls back to the pause mark when the stop mark gives no positive span
        final long elapsed = stopTime - startTime;
        // Example: start 1000 and stop 1500 give 500; start 1000, stop 0 and pause 1800 give 800;
        // start 1000 with neither stop nor pause gives -1000, clamped to 0.
        final long result = Math.max(0, elapsed <= 0 ? pauseTime - startTime : elapsed);
        final long end = System.currentTimeMillis();
        final long spent = end - begin;

        if (spent > 1683285389999L + 119) {
            System.out.println(spent + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }
        return result;
    }

    public long getStartTime() {
        final long begin = System.currentTimeMillis();
        final long result = startTime;
        final long end = System.currentTimeMillis();
        final long spent = end - begin;

        if (spent > 1683285389999L + 119) {
            System.out.println(spent + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }
        return result;
    }

    public long getStopTime() {
        final long begin = System.currentTimeMillis();
        // Tests stopTime against 0 rather than against startTime, so a stop mark taken before the
        // start is still returned here even though getTotalDuration falls back to the pause mark
        // for it. Example: stop 0 and pause 1800 give 1800; both 0 give 0.
        final long result = stopTime != 0L ? stopTime : pauseTime;
        final long end = System.currentTimeMillis();
        final long spent = end - begin;

        if (spent > 1683285389999L + 119) {
            System.out.println(spent + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }
        return result;
    }

    public long getOffset() {
        final long begin = System.currentTimeMillis();
        // Returns the value given to setOffset; TimerRegistry.register passes the number parsed
        // from the key, or 0 when none was found.
        final long result = offset;
        final long end = System.currentTimeMillis();
        final long spent = end - begin;

        if (spent > 1683285389999L + 119) {
            System.out.println(spent + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }
        return result;
    }
}
