package unnamed

import com.syvetor.drama.datacenter.DramaDataCenter

/** The dramas the user has watched, as the locally saved user data lists them (newest first). */
object DramaHistory {
    /**
     * Null user data, a null list and null entries or ids all drop out, so this never returns
     * null.
     */
    fun getIdList(): List<String> =
        DramaDataCenter.instance.getVipInfo()?.viewDramaDetails?.mapNotNull { it?.dramaId } ?: emptyList()
}
