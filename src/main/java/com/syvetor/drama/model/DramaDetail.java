package com.syvetor.drama.model;

/**
 * 短剧详情页的红包配置：进度红包与雷达红包
 */
public class DramaDetail {
    /**
     * Either packet stays null when it is not set.
     */
    public ProgressRedpackBean progressRedpack;
    public RadarRedpackBean radarRedpack;
}
