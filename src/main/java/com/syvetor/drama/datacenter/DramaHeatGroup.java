package com.syvetor.drama.datacenter;

import java.util.List;

/**
 * 一个分类（热度分组）下的短剧：groupType 为 0 时包含全部短剧
 */
public class DramaHeatGroup {
    /**
     * Unset fields keep Java defaults: groupType 0, which means every drama, and null lists.
     */
    public int groupType;
    public String typeName;
    public List<DramaProgress> dramaList;
}
