package unnamed

import com.alibaba.fastjson.JSON
import com.syvetor.basis.utils.AppContextHolder
import com.syvetor.basis.utils.CacheManager

/** Local store of the drama module: session and device ids, and the search history. */
object DramaStorage {
    private const val KEY_SESSION_ID = "drama_session_id"
    private const val KEY_DEVICE_ID = "drama_device_id"
    private const val KEY_SEARCH_RECORDS = "drama_search_records"

    /**
     * Looked up on every call, from the context AppContextHolder holds.
     */
    private fun cache(): CacheManager = CacheManager.getInstance(AppContextHolder.getContext())

    fun setSessionId(id: String) = cache().putString(KEY_SESSION_ID, id)

    fun getSessionId(): String? = cache().getString(KEY_SESSION_ID, null)

    fun setDeviceId(id: String) = cache().putString(KEY_DEVICE_ID, id)

    fun getDeviceId(): String? = cache().getString(KEY_DEVICE_ID, null)

    /**
     * The whole list is stored as one JSON array string; order and length are kept as the caller
     * gives them.
     */
    fun saveRecords(list: List<String>) = cache().putString(KEY_SEARCH_RECORDS, JSON.toJSONString(list))

    fun loadRecords(): List<String> {
        // Nothing saved yet gives an empty list, and so does a parse result of null.
        val json = cache().getString(KEY_SEARCH_RECORDS, null) ?: return emptyList()
        return JSON.parseArray(json, String::class.java) ?: emptyList()
    }
}
