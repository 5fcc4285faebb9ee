/*
 * Four start and stop style calls; AdSessionManager implements them.
 */
package unnamed;

public interface UsageTracker {

    void resume();

    void start();

    void pause();

    void stop();

}
