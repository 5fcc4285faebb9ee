/*
 * Abstract RemoteViews for a drama notification that holds the title, content and jump address
 * filled in by subclasses, with a subscribe method that reports a Boolean result through a
 * callback.
 */
package com.syvetor.drama.notification;

import android.widget.RemoteViews;

import unnamed.ResultCallback;

/**
 * 剧本通知抽象类型
 */
public abstract class IDramaNotificationRemoteViews extends RemoteViews {

    protected String title; //标题

    protected String content; //内容

    protected String jumpUrl; //跳转地址

    public IDramaNotificationRemoteViews(String packageName, int layoutId) {
        super(packageName, layoutId);
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public abstract void subscribe(ResultCallback<Boolean> resultCallback);
}
