package com.telmeno.core.contentsdk.base.info;

import android.view.View;

import com.telmeno.core.contentsdk.base.ContentType;

import java.util.List;

/**
 * One item of an info feed: an article, image set, video or ad. The names are the ones its callers use
 * ({@link unnamed.TimedInfoProxy}, the Baidu item view); {@code BaiduCpuDataInfo} maps the Baidu data onto them.
 */
public interface InfoItem {
    /**
     * The kind of item. getType below is the kind of content.
     */
    InfoType getInfoType();

    /** The item is shown in this view. */
    void attachView(View parentView);

    /** The item's view was tapped. */
    void clickView(View view);

    ContentType getType();

    String getTitle();

    String getSubtitle();

    String getIconUrl();

    int getPriority();

    String getCategory();

    List<String> getTags();

    List<String> getKeywords();

    String getSourceUrl();

    int getMinVersion();

    int getMaxVersion();

    String getLabel();

    String getDescription();

    boolean isEnabled();

    String getAuthor();

    String getCoverUrl();

    String getDetailUrl();

    String getPackageName();

    String getVersionName();

    String getStartTarget();

    long getStartTime();
}
