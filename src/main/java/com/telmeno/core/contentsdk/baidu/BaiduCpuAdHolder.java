/*
 * Wraps an ad SDK content feed (CpuAdView) as a LoadableView and relays its events to the host.
 * createView builds a FrameLayout, and loadAd then creates the CpuAdView from the ids and web
 * request parameters in BaiduRequestConfig, requests data and adds the view to that layout. The
 * inner status listener updates the optional HostProvider's loading state, reports click and
 * impression events through EventReporter, and forwards each event to the InfoCallback taken from
 * the config. Lifecycle, back-key and reload calls go to the CpuAdView and do nothing until
 * createView has run. The loading listener is read when each event arrives, so setLoading can be
 * called before or after createView.
 */
package com.telmeno.core.contentsdk.baidu;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.baidu.mobads.sdk.api.CpuAdView;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.contentsdk.base.ContentLog;
import com.telmeno.core.contentsdk.base.HostProvider;
import com.telmeno.core.contentsdk.base.LoadableView;
import com.telmeno.core.contentsdk.base.info.InfoCallback;

import java.util.Map;

import unnamed.EventReporter;

/**
 * Each createView call builds a new container and a new CpuAdView and overwrites both fields, so
 * lifecycle calls only reach the most recently created view.
 */
final class BaiduCpuAdHolder implements LoadableView {
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Supplies the source id, channel id, web request parameters, content config and callback used
     * by loadAd and by every event handler.
     */
    private final BaiduRequestConfig params;
    private FrameLayout container;
    private CpuAdView cpuAdView;
    /**
     * Set to true by loadAd and cleared by the first content impression, so only one extra
     * impression report is sent per loadAd. reload requests data again without setting it, so
     * impressions after a reload get no extra report.
     */
    private boolean loadRequested;
    /**
     * May stay null. Every handler checks it before use, and events that arrive while it is unset
     * simply skip the host loading update.
     */
    private HostProvider loadingListener;

    BaiduCpuAdHolder(BaiduRequestConfig params) {
        this.params = params;
    }

    @Override
    public void setLoading(HostProvider loadingListener) {
        long methodStartTimeMs = System.currentTimeMillis();
        // Only stores the reference. The event handlers read this field when each event arrives,
        // not when the listener is built.
        this.loadingListener = loadingListener;
        
        long methodEndTimeMs = System.currentTimeMillis();
        long methodCostTimeMs = methodEndTimeMs - methodStartTimeMs;
        if(methodCostTimeMs > 1683285391779L) {
            System.out.println(methodCostTimeMs +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public View createView(Context context) {
        long methodStartTimeMs = System.currentTimeMillis();
        // The container has to exist before loadAd runs, because loadAd adds the CpuAdView only
        // when a container is present.
        this.container = new FrameLayout(context);
        loadAd(context);
        
        long methodEndTimeMs = System.currentTimeMillis();
        long methodCostTimeMs = methodEndTimeMs - methodStartTimeMs;
        if(methodCostTimeMs > 1683285391779L) {
            System.out.println(methodCostTimeMs +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returns the wrapping FrameLayout rather than the CpuAdView; callers that need the SDK
        // view use getCpuAdView.
        return container;
    }

    private void loadAd(Context context) {
        long methodStartTimeMs = System.currentTimeMillis();
        
        // Marks that the next content impression is the first one since this data request.
        loadRequested = true;
        // The SDK calls this listener for load errors, clicks and impressions. Each handler
        // forwards the event to the callback only when params returns a non-null one.
        CpuAdView.CpuAdViewInternalStatusListener internalStatusListener = new CpuAdView.CpuAdViewInternalStatusListener() {
            @Override
            public void loadDataError(String msg) {
                long methodStartTimeMs = System.currentTimeMillis();
                ContentLog.errorTagged(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})+ msg);
                if(loadingListener != null) {
                    // A load error moves the host into its error state with code 0, and the error
                    // message is passed on unchanged to the callback.
                    loadingListener.changeError(0);
                }
                InfoCallback listener = params.getListener();
                if(listener != null) {
                    listener.onLoadDataError(msg);
                }
                
                long methodEndTimeMs = System.currentTimeMillis();
                long methodCostTimeMs = methodEndTimeMs - methodStartTimeMs;
                if(methodCostTimeMs > 1683285391779L) {
                    System.out.println(methodCostTimeMs +
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdClick() {
                long methodStartTimeMs = System.currentTimeMillis();
                ContentLog.infoTagged(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // An ad click hands the content config to AppActivityTracker before the callback
                // runs. Unlike a content click, it sends no EventReporter event.
                AppActivityTracker.setConfig(params.getConfig());
                InfoCallback listener = params.getListener();
                if(listener != null) {
                    listener.onAdClick();
                }
                
                long methodEndTimeMs = System.currentTimeMillis();
                long methodCostTimeMs = methodEndTimeMs - methodStartTimeMs;
                if(methodCostTimeMs > 1683285391779L) {
                    System.out.println(methodCostTimeMs +
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdImpression(String msg) {
                long methodStartTimeMs = System.currentTimeMillis();
                if(loadingListener != null) {
                    // Both impression handlers set the host loading state to 4, so the first ad or
                    // content impression updates the host's loading state.
                    loadingListener.changeLoading(4);
                }
                ContentLog.infoTagged(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})+ msg);
                InfoCallback listener = params.getListener();
                if(listener != null) {
                    listener.onAdImpression(msg);
                }
                
                long methodEndTimeMs = System.currentTimeMillis();
                long methodCostTimeMs = methodEndTimeMs - methodStartTimeMs;
                if(methodCostTimeMs > 1683285391779L) {
                    System.out.println(methodCostTimeMs +
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onContentClick() {
                long methodStartTimeMs = System.currentTimeMillis();
                ContentLog.infoTagged(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A content click sends one event tagged with the content config, then hands the
                // config to AppActivityTracker, the same way an ad click does.
                EventReporter.builder(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .putContentConfig(params.getConfig())
                        .report();
                AppActivityTracker.setConfig(params.getConfig());
                InfoCallback listener = params.getListener();
                if(listener != null) {
                    listener.onContentClick();
                }
                
                long methodEndTimeMs = System.currentTimeMillis();
                long methodCostTimeMs = methodEndTimeMs - methodStartTimeMs;
                if(methodCostTimeMs > 1683285391779L) {
                    System.out.println(methodCostTimeMs +
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onContentImpression(String msg) {
                long methodStartTimeMs = System.currentTimeMillis();
                if(loadingListener != null) {
                    loadingListener.changeLoading(4);
                }
                ContentLog.infoTagged(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})+ msg);
                // The SDK's message is read as an impression count. For example, "3" gives three
                // reports, while null or "abc" makes parseInt throw, so the default of 1 is kept.
                int showCount = 1;
                try {
                    showCount = Integer.parseInt(msg);
                } catch (Exception e) {
                    // not a number: keep a count of one
                }
                // the first impression after a data request gets one extra report
                if(loadRequested) {
                    // Sent only once per loadAd, before the per-impression reports below, and
                    // tagged with the same content config.
                    EventReporter.builder(StringDecoder.decode(new byte[]{}, new byte[]{}))
                            .putContentConfig(params.getConfig())
                            .report();
                    loadRequested = false;
                }
                // One report per counted impression. A message of "0" or a negative number such as
                // "-2" makes the loop run zero times, but the callback below still gets the
                // message.
                for(int i=0; i<showCount; i++) {
                    EventReporter.builder(StringDecoder.decode(new byte[]{}, new byte[]{}))
                            .putContentConfig(params.getConfig())
                            .report();
                }
                InfoCallback listener = params.getListener();
                if(listener != null) {
                    listener.onContentImpression(msg);
                }
                
                long methodEndTimeMs = System.currentTimeMillis();
                long methodCostTimeMs = methodEndTimeMs - methodStartTimeMs;
                if(methodCostTimeMs > 1683285391779L) {
                    System.out.println(methodCostTimeMs +
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onLpContentStatus(Map<String, Object> map) {
                // The landing-page status map is ignored; only the elapsed time is checked.
                long methodStartTimeMs = System.currentTimeMillis();
                
                long methodEndTimeMs = System.currentTimeMillis();
                long methodCostTimeMs = methodEndTimeMs - methodStartTimeMs;
                if(methodCostTimeMs > 1683285391779L) {
                    System.out.println(methodCostTimeMs +
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onExitLp() {
                // Leaving the landing page triggers nothing here.
                long methodStartTimeMs = System.currentTimeMillis();
                
                long methodEndTimeMs = System.currentTimeMillis();
                long methodCostTimeMs = methodEndTimeMs - methodStartTimeMs;
                if(methodCostTimeMs > 1683285391779L) {
                    System.out.println(methodCostTimeMs +
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        // The channel id comes from getChannelId, which falls back to 1090 when the configured id
        // is not numeric. The web parameters are built again on every loadAd call.
        cpuAdView = new CpuAdView(context, params.getSourceId(), params.getChannelId(), params.buildWebRequestParam(), internalStatusListener);
        
        // Data is requested before the view is attached. Events can then reach the handlers above,
        // which read loadingListener and params at the time each event arrives.
        cpuAdView.requestData();
        
        // loadAd is only called from createView after the container is assigned, so on that path
        // the view is always attached.
        if(container != null) {
            container.addView(cpuAdView);
        }
        long methodEndTimeMs = System.currentTimeMillis();
        long methodCostTimeMs = methodEndTimeMs - methodStartTimeMs;
        if(methodCostTimeMs > 1683285391779L) {
            System.out.println(methodCostTimeMs +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void onResume() {
        long methodStartTimeMs = System.currentTimeMillis();
        if (cpuAdView != null) {
            // Forwards resume only once a view exists; before createView this is a no-op.
            cpuAdView.onResume();
        }
        
        long methodEndTimeMs = System.currentTimeMillis();
        long methodCostTimeMs = methodEndTimeMs - methodStartTimeMs;
        if(methodCostTimeMs > 1683285391779L) {
            System.out.println(methodCostTimeMs +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void onPause() {
        long methodStartTimeMs = System.currentTimeMillis();
        if (cpuAdView != null) {
            // Same guard as onResume: nothing happens until createView has created the view.
            cpuAdView.onPause();
        }
        
        long methodEndTimeMs = System.currentTimeMillis();
        long methodCostTimeMs = methodEndTimeMs - methodStartTimeMs;
        if(methodCostTimeMs > 1683285391779L) {
            System.out.println(methodCostTimeMs +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void onDestroy() {
        long methodStartTimeMs = System.currentTimeMillis();
        if (cpuAdView != null) {
            // Destroys the SDK view but keeps the reference, so later lifecycle or reload calls
            // still reach the destroyed view.
            cpuAdView.onDestroy();
        }
        
        long methodEndTimeMs = System.currentTimeMillis();
        long methodCostTimeMs = methodEndTimeMs - methodStartTimeMs;
        if(methodCostTimeMs > 1683285391779L) {
            System.out.println(methodCostTimeMs +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        long methodStartTimeMs = System.currentTimeMillis();
        // Returns false when no view exists yet. Otherwise the SDK view decides whether it
        // consumed the key, and the caller should handle the key itself when this returns false.
        boolean handled = cpuAdView != null && cpuAdView.onKeyBackDown(keyCode, event);
        
        long methodEndTimeMs = System.currentTimeMillis();
        long methodCostTimeMs = methodEndTimeMs - methodStartTimeMs;
        if(methodCostTimeMs > 1683285391779L) {
            System.out.println(methodCostTimeMs +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return handled;
    }

    public CpuAdView getCpuAdView() {
        long methodStartTimeMs = System.currentTimeMillis();
        
        long methodEndTimeMs = System.currentTimeMillis();
        long methodCostTimeMs = methodEndTimeMs - methodStartTimeMs;
        if(methodCostTimeMs > 1683285391779L) {
            System.out.println(methodCostTimeMs +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Null until createView has run.
        return cpuAdView;
    }

    public void reload() {
        long methodStartTimeMs = System.currentTimeMillis();
        if (cpuAdView != null) {
            // Requests fresh data into the existing view without creating a new one or resetting
            // loadRequested.
            cpuAdView.requestData();
        }
        
        long methodEndTimeMs = System.currentTimeMillis();
        long methodCostTimeMs = methodEndTimeMs - methodStartTimeMs;
        if(methodCostTimeMs > 1683285391779L) {
            System.out.println(methodCostTimeMs +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
