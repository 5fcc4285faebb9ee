// Stand-in for the Baidu Mobile Ads SDK's IBasicCPUData, one item of a content feed: every field is empty here.
package com.baidu.mobads.sdk.api;

import java.util.ArrayList;
import java.util.List;

public interface IBasicCPUData {
    default String getTitle() {
        return "";
    }

    default List<String> getImageUrls() {
        return new ArrayList<>();
    }

    default List<String> getSmallImageUrls() {
        return new ArrayList<>();
    }

    default String getThumbUrl() {
        return "";
    }

    default int getPlayCounts() {
        return 0;
    }

    default int getDuration() {
        return 0;
    }

    default String getAppPackageName() {
        return "";
    }

    default String getBrandName() {
        return "";
    }

    default boolean isNeedDownloadApp() {
        return false;
    }

    default String getAppPublisher() {
        return "";
    }

    default String getAppVersion() {
        return "";
    }

    default String getAppPrivacyUrl() {
        return "";
    }

    default String getAppPermissionUrl() {
        return "";
    }

    default String getHotWord() {
        return "";
    }

    default double getScore() {
        return 0;
    }

    default String getImage() {
        return "";
    }

    default String getType() {
        return "";
    }

    default String getAuthor() {
        return "";
    }

    default String getLabel() {
        return "";
    }

    default int getCommentCounts() {
        return 0;
    }

    default String getUpdateTime() {
        return "";
    }
}
