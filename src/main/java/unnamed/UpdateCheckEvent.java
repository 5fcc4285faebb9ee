package unnamed;

/** Posted sticky by {@link VipGiftManager} when the VIP gift flow ends; MainActivity receives it. */
public class UpdateCheckEvent {
    public final boolean giftSuccess;

    public UpdateCheckEvent(boolean giftSuccess) {
        this.giftSuccess = giftSuccess;
    }
}
