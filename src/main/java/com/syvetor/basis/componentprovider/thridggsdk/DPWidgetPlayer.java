package com.syvetor.basis.componentprovider.thridggsdk;

/**
 * The drama player widget that {@link IDramaService#openWidget} hands back.
 */
public interface DPWidgetPlayer {
    int getCurrentEpisode();

    /**
     * Unlike setCurrentIndex, this also takes a time, as a long.
     */
    void seekTo(int index, long timeMs);

    void setCurrentIndex(int index);

    void pause();

    void resume();
}
