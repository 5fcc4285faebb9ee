package com.syvetor.drama.play;

/** Posted when the drama-over dialog shows (0) and when it is closed (1). */
public class DramaOverDialogEvent {
    /**
     * Only 0 (shown) and 1 (closed) are defined.
     */
    public int status;

    public DramaOverDialogEvent(int status) {
        this.status = status;
    }
}
