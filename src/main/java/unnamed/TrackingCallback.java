/*
 * Declares begin, report, end, pause, resume and flush steps for tracking.
 */
package unnamed;

public interface TrackingCallback {
    void begin();

    void report(int code, String extra);

    void end();

    void pause();

    void resume();

    void flush();
}
