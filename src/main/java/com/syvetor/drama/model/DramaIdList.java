package com.syvetor.drama.model;

import java.util.List;

/**
 * 推荐剧的两组短剧ID（服务端按观看记录给出）
 */
public class DramaIdList {
    /**
     * Unset lists stay null, not empty.
     */
    public List<String> firstIds;
    public List<String> secondIds;
}
