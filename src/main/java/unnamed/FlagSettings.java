package unnamed;

/**
 * Persistent feature flag interface.
 */
public interface FlagSettings {

    /** Persist the given state and return the result of saving it. */
    boolean setEnabled(boolean newState);

    /** Read the current persisted state (defaults to false when no prior data exists). */
    boolean isEnabled();
}
