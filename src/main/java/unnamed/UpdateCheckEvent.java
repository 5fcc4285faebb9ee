package unnamed;

/** Posted sticky by VipGiftManager for MainActivity once the VIP gift check is over: whether the gift was granted. */
public class UpdateCheckEvent {
    /**
     * True only when the VIP gift was granted by the check.
     */
    public final boolean giftSuccess;

    public UpdateCheckEvent(boolean giftSuccess) {
        this.giftSuccess = giftSuccess;
    }
}
