package unnamed;

/**
 * Receives an int value (the countdown's tick).
 */
public interface ValueConsumer {
    /**
     * Called once per tick with that tick's value.
     */
    void accept(int value);
}
