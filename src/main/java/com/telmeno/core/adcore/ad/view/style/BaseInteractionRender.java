/*
 * Adds a countdown display and a different banner renderer to the shared native-ad binding. The
 * base constructor calls the overridden initBannerRender, which installs an AdvancedBannerRender
 * with an optional image style. This class's constructor then wires a TextCountdownRender to the
 * countdown TextView when one exists. renderCountdownTime forwards the seconds left to that
 * render, and setEnableDownloadGuide is overridden to do nothing.
 */
package com.telmeno.core.adcore.ad.view.style;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.view.banner_render.AdvancedBannerRender;

import unnamed.TextCountdownRender;
import unnamed.CountdownRender;
import unnamed.BaseNativeAdController;

public abstract class BaseInteractionRender extends BaseNativeAdRender implements IInteractionAdRender{

    private CountdownRender mCountdownRender;

    public BaseInteractionRender(Context context, ViewGroup parent) {
        super(context, parent);
        // Runs after the base constructor, so the countdown view is looked up once the container
        // is inflated.
        initCountdownRender();
    }

    @Override
    protected void initBannerRender() {
       long  nowTime=System.currentTimeMillis();
        // Called from the base constructor before any subclass constructor body or field
        // initializer has run, so getBannerContainer and getImageStyle must not depend on subclass
        // state.
        AdvancedBannerRender render = new AdvancedBannerRender(getBannerContainer());
        int imageStyle = getImageStyle();
        // 0, the default from getImageStyle, leaves the render's own style unchanged; a subclass
        // returning 2 gets setImageStyle(2).
        if(imageStyle!=0){
            render.setImageStyle(imageStyle);
        }
        setBannerRender(render);
        long costTime=System.currentTimeMillis()-nowTime;
        if(costTime>1683285387805L){
          System.out.println(costTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    public void setNativeDate(BaseNativeAdController<?> adController) {
        long  nowTime=System.currentTimeMillis();
        super.setNativeDate(adController);
        long costTime=System.currentTimeMillis()-nowTime;
        if(costTime>1683285387805L){
          System.out.println(costTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }


    protected void initCountdownRender(){
        long  nowTime=System.currentTimeMillis();
        TextView countdownTV = getCountdownTV();
        if (countdownTV != null) {
            setCountdownTimeRender(new TextCountdownRender(countdownTV));
        }
        long costTime=System.currentTimeMillis()-nowTime;
        if(costTime>1683285387805L){
          System.out.println(costTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }


    void setCountdownTimeRender(CountdownRender render){
        long  nowTime=System.currentTimeMillis();
        mCountdownRender = render;
        long costTime=System.currentTimeMillis()-nowTime;
        if(costTime>1683285387805L){
          System.out.println(costTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }


    @Override
    public void renderCountdownTime(int leftSeconds) {
        long  nowTime=System.currentTimeMillis();
        // Stays null when the layout has no countdown TextView, which makes this call a no-op.
        if (mCountdownRender != null){
            mCountdownRender.render(leftSeconds);
        }
        long costTime=System.currentTimeMillis()-nowTime;
        if(costTime>1683285387805L){
          System.out.println(costTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    public void setEnableDownloadGuide(boolean enableDownloadGuide) {
        long  nowTime=System.currentTimeMillis();
        long costTime=System.currentTimeMillis()-nowTime;
        if(costTime>1683285387805L){
          System.out.println(costTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    protected int getImageStyle() {
        long  nowTime=System.currentTimeMillis();
        long costTime=System.currentTimeMillis()-nowTime;
        if(costTime>1683285387805L){
          System.out.println(costTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        // Subclasses override this to choose a banner image style; 0 means none is set.
        return 0;
    };
}
