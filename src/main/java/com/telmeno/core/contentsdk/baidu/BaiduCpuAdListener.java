/*
 * Gives default bodies for five callbacks of the Baidu NativeCPUManager.CPUAdListener, so a
 * subclass overrides only the ones it needs. onAdLoaded and onAdError do nothing beyond a timing
 * check, which leaves the loaded data and errors to subclasses. The video download and dislike
 * callbacks only write tagged info entries through ContentLog.
 */
package com.telmeno.core.contentsdk.baidu;

import com.baidu.mobads.sdk.api.IBasicCPUData;
import com.baidu.mobads.sdk.api.NativeCPUManager;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.contentsdk.base.ContentLog;

import java.util.List;

/**
 * Being abstract, it can only be instantiated through a subclass.
 */
abstract class BaiduCpuAdListener implements NativeCPUManager.CPUAdListener {

    /**
     * Ignores the loaded list; a subclass must override this to use the data.
     */
    @Override
    public void onAdLoaded(List<IBasicCPUData> list) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1683285391781L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Drops the error message and code unless overridden.
     */
    @Override
    public void onAdError(String msg, int code) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1683285391781L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Only logs; no retry or state change follows a video download result.
     */
    @Override
    public void onVideoDownloadSuccess() {
        long startTime = System.currentTimeMillis();
        ContentLog.infoTagged(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1683285391781L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onVideoDownloadFailed() {
        long startTime = System.currentTimeMillis();
        ContentLog.infoTagged(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1683285391781L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * pos is unused; only msg is appended to the logged text.
     */
    @Override
    public void onDisLikeAdClick(int pos, String msg) {
        long startTime = System.currentTimeMillis();
        ContentLog.infoTagged(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})
                + msg);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1683285391781L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
