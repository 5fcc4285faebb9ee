package unnamed;

/**
 * Told once the device id SDK has started: whether it gave a device id (cdid), and the cdid the ad core holds.
 */
public interface InitCallback {
    void onResult(boolean success, String cdid);
}
