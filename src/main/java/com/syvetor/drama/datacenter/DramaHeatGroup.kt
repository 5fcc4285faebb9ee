package com.syvetor.drama.datacenter

/**
 * 一个分类（热度分组）下的短剧：groupType 为 0 时包含全部短剧
 */
data class DramaHeatGroup(
    var groupType: Int = 0,
    var typeName: String = "",
    var dramaList: List<DramaProgress>? = null
)
