package unnamed

import com.syvetor.basis.utils.SpUtils
import com.syvetor.drama.datacenter.DramaProgress

/**
 * Where the play screen left each drama: the position (ms) reached in the episode it was on, so that playing that
 * episode again starts there.
 */
object PlayRecordHelper {
    /**
     * The key holds both the drama id and the current episode, so each episode keeps its own
     * position. For drama 7 on episode 3 the key is "play_record_7_3".
     */
    private fun key(item: DramaProgress) = "play_record_" + item.drama.dramaId + "_" + item.drama.current

    @JvmStatic
    fun getRecordPosition(item: DramaProgress): Long = SpUtils.getInstance().getLong(key(item), 0L)

    @JvmStatic
    fun report(item: DramaProgress, position: Long) {
        SpUtils.getInstance().putLong(key(item), position)
    }
}

/** Reports the time watched of the current episode: it is the position the play screen resumes at. */
typealias ViewTimeReporter = PlayRecordHelper
