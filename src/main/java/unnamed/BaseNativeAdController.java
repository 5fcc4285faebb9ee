/*
 * Base class for a native ad wrapped around platform-specific ad data of type T: subclasses supply
 * the content getters, rendering and the binding hooks. Show, click and show-failure events enter
 * through the notify methods, which hand a dispatch call to ThreadUtils2.runOnUiThread; the
 * dispatch methods then forward to whatever listener is set at that moment. View binding goes
 * bindView, then a 200 ms delayed prepareViews on the main-looper handler, then bindViews.
 * bindViews lets onBindViews run at most once per controller and drops any binding still waiting
 * on that handler.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.R;
import com.telmeno.core.adcore.ad.view.style.INativeAdRender;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.core.IAdListener2;
import com.telmeno.core.adcore.core.bean.ErrorInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * T is left open so each subclass can keep its own ad object in adData without casts.
 */
public abstract class BaseNativeAdController<T> {

    protected T adData;
    /**
     * May be null; every dispatch method checks before calling it, so events with no listener are
     * dropped quietly.
     */
    protected IAdListener adListener;

    protected static final String defaultTag = StringDecoder.decode(new byte[0], new byte[0]);
    /**
     * Bound to the main looper, so the delayed prepareViews runs on the main thread. bindViews
     * clears everything pending on this handler.
     */
    protected Handler mainHandler;
    protected List<String>keywords;

    /**
     * Set true by the first bindViews call and never reset, so onBindViews runs at most once per
     * instance.
     */
    private boolean hasRendered;
    protected INativeAdRender adRender;

    /**
     * The listener goes through setAdListener, so a subclass that overrides it also sees the first
     * assignment.
     */
    public BaseNativeAdController(T adData, IAdListener adListener) {
        this.adData = adData;
        this.setAdListener(adListener);
        mainHandler = new Handler(Looper.getMainLooper());
        hasRendered = false;
    }

    public void setAdRender(INativeAdRender adRender) {
        long start = System.currentTimeMillis();
        this.adRender = adRender;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed> 1683285387700L)
            System.out.println(elapsed+StringDecoder.decode(new byte[0], new byte[0]));
    }

    public void notifyAdShowed(){
        long start = System.currentTimeMillis();
        // The lambda reads adListener only when it runs, so a listener set between this call and
        // the dispatch is the one notified.
        ThreadUtils2.runOnUiThread(()->dispatchAdShowed(), false);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed> 1683285387700L)
            System.out.println(elapsed+StringDecoder.decode(new byte[0], new byte[0]));
    }

    private void dispatchAdShowed(){
        long start = System.currentTimeMillis();
        // With no listener the event is dropped, and nothing is queued for later.
        if (adListener != null) {
            adListener.onAdShowed();
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed> 1683285387700L)
            System.out.println(elapsed+StringDecoder.decode(new byte[0], new byte[0]));
    }

    public void notifyAdClicked(){
        long start = System.currentTimeMillis();
        ThreadUtils2.runOnUiThread(()->dispatchAdClicked(), false);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed> 1683285387700L)
            System.out.println(elapsed+StringDecoder.decode(new byte[0], new byte[0]));
    }

    private void dispatchAdClicked(){
        long start = System.currentTimeMillis();
        if (adListener != null) {
            adListener.onAdClicked();
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed> 1683285387700L)
            System.out.println(elapsed+StringDecoder.decode(new byte[0], new byte[0]));
    }


    public void notifyAdShowFailed(ErrorInfo error){
        long start = System.currentTimeMillis();
        ThreadUtils2.runOnUiThread(()->dispatchAdShowFailed(error), false);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed> 1683285387700L)
            System.out.println(elapsed+StringDecoder.decode(new byte[0], new byte[0]));
    }

    private void dispatchAdShowFailed(ErrorInfo error){
        long start = System.currentTimeMillis();
        if (adListener != null) {
            // Listeners that implement IAdListener2 receive the ErrorInfo. Plain IAdListener only
            // gets the no-argument callback, so the error detail is lost for them.
            if(adListener instanceof IAdListener2){
                ((IAdListener2)adListener).onAdShowFailed(error);
            }else
                adListener.onAdShowFailed();
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed> 1683285387700L)
            System.out.println(elapsed+StringDecoder.decode(new byte[0], new byte[0]));
    }

    /**
     * For example, bindView(c, t) runs onBindView(c, t) at once and then, 200 ms later,
     * bindViews(c, [t]).
     */
    public void bindView(ViewGroup container, View trigger) {
        long start = System.currentTimeMillis();
        onBindView(container, trigger);
        // If bindViews is called directly within the 200 ms, its removeCallbacksAndMessages(null)
        // drops this post. Only the caller's views are then bound, and prepareViews never runs.
        mainHandler.postDelayed(()->prepareViews(trigger, container), 200);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed> 1683285387700L)
            System.out.println(elapsed+StringDecoder.decode(new byte[0], new byte[0]));
    }

    private void prepareViews(View trigger, ViewGroup container){
        long start = System.currentTimeMillis();
        // The trigger view becomes the sole click view passed on to bindViews.
        List<View> childViews = new ArrayList<View>();
        childViews.add(trigger);
        bindViews(container, childViews);
        AppLog.warn(null, StringDecoder.decode(new byte[0], new byte[0]));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed> 1683285387700L)
            System.out.println(elapsed+StringDecoder.decode(new byte[0], new byte[0]));
    }

    /**
     * May be called directly with several click views, or by prepareViews with one.
     */
    public void bindViews(ViewGroup container, List<View> clickViews) {
        long start = System.currentTimeMillis();
        // Clearing with a null token removes every pending callback and message on mainHandler,
        // not only the delayed prepareViews. Any other posts made to it would be lost too.
        mainHandler.removeCallbacksAndMessages(null);
        // Views are bound only once per controller
        if (!hasRendered) {
            hasRendered = true;
            onBindViews(container, clickViews);
        }else {
            // A repeated call does not rebind; it only logs a warning, even with a different
            // container or click list.
            AppLog.warn(null, StringDecoder.decode(new byte[0], new byte[0]));
        }

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed> 1683285387700L)
            System.out.println(elapsed+StringDecoder.decode(new byte[0], new byte[0]));
    }


    public IAdListener getAdListener() {
        long start = System.currentTimeMillis();
        IAdListener listener = adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed> 1683285387700L)
            System.out.println(elapsed+StringDecoder.decode(new byte[0], new byte[0]));
        return listener;
    }

    /**
     * Replacing the listener affects events already handed to runOnUiThread but not yet
     * dispatched.
     */
    public void setAdListener(IAdListener adListener) {
        long start = System.currentTimeMillis();
        this.adListener = adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed> 1683285387700L)
            System.out.println(elapsed+StringDecoder.decode(new byte[0], new byte[0]));
    }

    public abstract void onRender();

    public abstract int getLayoutId();


    /**
     * Runs synchronously inside bindView, before the delayed binding. The default does nothing.
     */
    protected void onBindView(ViewGroup container, View trigger) {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed> 1683285387700L)
            System.out.println(elapsed+StringDecoder.decode(new byte[0], new byte[0]));
    }

    /**
     * Subclasses do their actual click and view registration here. It is reached only through
     * bindViews and at most once.
     */
    protected void onBindViews(ViewGroup container, List<View> clickViews) {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed> 1683285387700L)
            System.out.println(elapsed+StringDecoder.decode(new byte[0], new byte[0]));
    }

    public abstract String getTitle();

    public abstract String getDescription();

    public abstract String getIconUrl();

    public abstract List<String> getImageUrls();

    public abstract String getCallToAction();

    public abstract boolean hasVideo();

    public abstract View getAdView();

    public abstract String getAdvertiser();

    public abstract String getAdSource();

    /**
     * This default and the two getters below return null unless a subclass overrides them.
     */
    public String getPlatform(){
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed> 1683285387700L)
            System.out.println(elapsed+StringDecoder.decode(new byte[0], new byte[0]));
        return null;
    }
    public String getAdPosition(){
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed> 1683285387700L)
            System.out.println(elapsed+StringDecoder.decode(new byte[0], new byte[0]));
        return null;
    }
    public String getAdSourceName(){
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed> 1683285387700L)
            System.out.println(elapsed+StringDecoder.decode(new byte[0], new byte[0]));
        return null;
    }

    /**
     * Serializes only the title, description, icon URL, image URLs and call to action, under fixed
     * keys. Platform and source details are not included.
     */
    public JSONObject toJson() {
        long start = System.currentTimeMillis();
        JSONObject obj = new JSONObject();
        try {
            // org.json drops a key whose value is null, so a getter that returns null leaves its
            // key out rather than storing null.
            obj.put(StringDecoder.decode(new byte[0], new byte[0]), getTitle());
            obj.put(StringDecoder.decode(new byte[0], new byte[0]), getDescription());
            obj.put(StringDecoder.decode(new byte[0], new byte[0]), getIconUrl());
            obj.put(StringDecoder.decode(new byte[0], new byte[0]), getImageUrls());
            obj.put(StringDecoder.decode(new byte[0], new byte[0]), getCallToAction());
        } catch (JSONException e) {
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed> 1683285387700L)
            System.out.println(elapsed+StringDecoder.decode(new byte[0], new byte[0]));
        return obj;
    }

    protected int getRenderTagId() {
        long start = System.currentTimeMillis();
        // A view-tag resource id from the core R class, which subclasses can override to tag views
        // with a different key.
        int tagId = R.id.tag_native_render;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed> 1683285387700L)
            System.out.println(elapsed+StringDecoder.decode(new byte[0], new byte[0]));
        return tagId;
    }

    /**
     * The default finds nothing and returns null. Callers that use it without an override get null
     * and must handle it.
     */
    protected ViewGroup findAdContainer(ViewGroup container) {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed> 1683285387700L)
            System.out.println(elapsed+StringDecoder.decode(new byte[0], new byte[0]));
        return null;
    }
}
