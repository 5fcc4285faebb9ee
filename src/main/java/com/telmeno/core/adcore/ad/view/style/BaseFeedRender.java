/*
 * Adds a close button to the shared native-ad binding. setNativeDate lets the base class bind the
 * ad first, then shows the close button and wires its click. A click detaches the ad container,
 * and also its parent when that parent's class name matches one of the decoded names. It then
 * calls the controller listener's onAdClosed and reports the click to Sensors Data tracking.
 */
package com.telmeno.core.adcore.ad.view.style;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.core.IAdListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.ViewVisibilityUtils;
import unnamed.BaseNativeAdController;

public abstract class BaseFeedRender extends BaseNativeAdRender {

    public BaseFeedRender(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public void setNativeDate(final BaseNativeAdController<?> adController) {
        long nowTime=System.currentTimeMillis();
        // Runs before the close button is wired, so the base binding, including its early return
        // on a null controller, happens first.
        super.setNativeDate(adController);
        View closeBtn = getCloseBtn();
        // Without a controller or a close view, the button keeps its layout visibility and gets no
        // handler.
        if (adController != null && closeBtn != null) {
            closeBtn.setVisibility(View.VISIBLE);

            closeBtn.setOnClickListener((View view) -> {
                long closeTime=System.currentTimeMillis();
                // 父容器是指定的几种容器类时，连同父容器一起移除，再移除广告容器本身
                ViewGroup parent = (ViewGroup) mAdContainer.getParent();
                if (parent != null) {
                    // Failures here are swallowed, so the ad container is still removed and the
                    // listener is still notified.
                    try {
                        String className = parent.getClass().getName();
                        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(className) ||
                                StringDecoder.decode(new byte[]{}, new byte[]{}).equals(className) ||
                                StringDecoder.decode(new byte[]{}, new byte[]{}).equals(className) ||
                                StringDecoder.decode(new byte[]{}, new byte[]{}).equals(className)) {

                            ViewVisibilityUtils.removeFromParent(parent);
                        }
                    }catch (Exception e){}
                }
                try {
                    ViewVisibilityUtils.removeFromParent(mAdContainer);
                }catch (Exception e){}

                // The listener is read at click time, so a listener set after binding is the one
                // notified.
                IAdListener listener = adController.getAdListener();
                if (listener != null) {
                    listener.onAdClosed();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                long closeCostTime=System.currentTimeMillis()-closeTime;
                if(closeCostTime>1683285387805L){
                  System.out.println(closeCostTime+StringDecoder.decode(new byte[]{},new byte[]{}));
                }
            });
        }
        long costTime=System.currentTimeMillis()-nowTime;
        if(costTime>1683285387805L){
          System.out.println(costTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }
}
