package unnamed

import com.syvetor.basis.utils.SpUtils

/** The app's stored numbers, read by key (0 when none was stored). */
object LocalStore {
    @JvmStatic
    fun getLong(key: String): Long = SpUtils.getInstance().getLong(key, 0L)
}
