package unnamed

/**
 * What the drama player widget tells its host while it plays a drama: episode changes, play, pause, resume, seek and
 * completion, and, before a locked episode, whether to block it and how to unlock it. Every report does nothing
 * until the host overrides it; the map holds what the player knows of the episode.
 */
abstract class DramaPlayListener : DramaListener {
    /** Told once a blocked episode may play (its ad was watched or it was unlocked otherwise). */
    interface ShowAdCallback {
        /**
         * Called at most by the player's unlock flow; the host decides when an episode counts as
         * unlocked.
         */
        fun onUnlock()
    }

    open fun onSeekTo(index: Int, time: Long) {}

    open fun onPageChange(index: Int, map: Map<String, Any>?) {}

    open fun onVideoPlay(map: Map<String, Any>?) {}

    open fun onVideoContinue(map: Map<String, Any>?) {}

    open fun onVideoPause(map: Map<String, Any>?) {}

    open fun onVideoCompletion(map: Map<String, Any>?) {}

    /**
     * Defaults to false, so no episode is blocked until a host overrides this.
     */
    open fun isNeedBlock(drama: DramaInfo?, index: Int, map: Map<String, Any>?): Boolean = false

    /**
     * The default never calls back onUnlock, so nothing is unlocked through it unless a host
     * overrides it.
     */
    open fun showAdIfNeeded(drama: DramaInfo?, callback: ShowAdCallback?, map: Map<String, Any>?) {}
}
