/*
 * Levels that callers pass to scheduleFlush to ask for a delayed flush.
 */
package unnamed;

interface FlushLevel {

    int LEVEL_LOW = 1;
    int LEVEL_MEDIUM = 2;
    int LEVEL_HIGH = 3;

    void scheduleFlush(int level);
}
