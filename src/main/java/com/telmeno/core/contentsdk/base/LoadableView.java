package com.telmeno.core.contentsdk.base;

/** A content view that reports its loading and error states to its host. */
public interface LoadableView {
    /**
     * Gives the view the host that shows its loading and error states.
     */
    void setLoading(HostProvider host);
}
