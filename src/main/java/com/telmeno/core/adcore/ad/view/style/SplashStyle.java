/*
 * Renders a full-screen splash ad from layout ssdk_splash_style_layout_1, finding each view by id
 * inside mAdContainer. setNativeDate builds a 3-second ValueAnimator that fills the ring around
 * the close button and clicks that button when it ends. It then hands off to the base class and
 * calls loading(). loading posts loadSuccess, which shows the blurred backdrop only for tall
 * containers and starts the countdown. The banner render's tryAndShow fills that backdrop with a
 * blurred copy of each image it shows, and destroy detaches and cancels the animator.
 */
package com.telmeno.core.adcore.ad.view.style;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.R;
import com.telmeno.core.adcore.ad.view.CircleProgressView2;
import com.telmeno.core.adcore.ad.view.banner_render.AdvancedBannerRender;

import java.util.concurrent.TimeUnit;

import unnamed.BaseNativeAdController;
import unnamed.ViewVisibilityUtils;

public class SplashStyle extends BaseFeedRender {
    /**
     * Ring drawn around the close button; its progress follows the animator from 0 to 1.
     */
    private CircleProgressView2 mProgress;
    private View mClose;
    /**
     * Full-bleed backdrop behind the creative, holding the blurred image; loadSuccess decides
     * whether it is visible.
     */
    private ImageView mBg;
    /**
     * Countdown animator created in setNativeDate, started in loadSuccess and set to null by
     * destroy; null means there is nothing to start or cancel.
     */
    private ValueAnimator mAnimator;

    public SplashStyle(Context context, ViewGroup adContainer) {
        super(context, adContainer);
    }

    @Override
    protected void initBannerRender() {
        long startTime = System.currentTimeMillis();
        // Anonymous subclass so every image the render shows also gets a blurred copy into mBg; it
        // reads mBg, which setNativeDate assigns, so it relies on that lookup having run first.
        AdvancedBannerRender render = new AdvancedBannerRender(getBannerContainer()){
            @Override
            protected void tryAndShow(Bitmap src, ImageView desIv) {
                long startTime = System.currentTimeMillis();
                // The normal display runs first, so the ad image still appears even if the blur
                // below fails.
                super.tryAndShow(src, desIv);
                Bitmap blur = blurBitmap(desIv.getContext(), src);
                // blurBitmap returns null on any failure, so the backdrop is hidden rather than
                // left showing a stale or empty image.
                if(blur != null){
                    mBg.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    mBg.setImageBitmap(blur);
                }else{
                    ViewVisibilityUtils.hide(mBg);
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if(elapsed > 1683285387830L){
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        // Style 1 selects the render's image mode for this layout; VideoDrawStyle passes 2 through
        // getDrawStyle.
        render.setImageStyle(1);
        setBannerRender(render);
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1683285387831L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setNativeDate(BaseNativeAdController<?> adController) {
        long startTime = System.currentTimeMillis();
        // Views are looked up before super.setNativeDate so that base-class work calling
        // getCloseBtn sees mClose already assigned.
        mProgress = mAdContainer.findViewById(R.id.sceneadsdk_splash_ad_close_progress);
        mClose = mAdContainer.findViewById(R.id.close_btn);
        mBg = mAdContainer.findViewById(R.id.sceneadsdk_splash_ad_iv_bg);
        Context context = mProgress.getContext();
        int width = context.getResources().getDimensionPixelOffset(R.dimen.ssdk_splash_style_close_progress_width);
        mProgress.setProgressColor(ContextCompat.getColor(context, R.color.ssdk_splash_style_close_progress_color));
        mProgress.setProgressWidth((float) width);
        ViewGroup.LayoutParams params = mClose.getLayoutParams();
        if (params instanceof ViewGroup.MarginLayoutParams) {
            // Insets the close button by half the ring's stroke width on each side; for a stroke
            // of 6 px every margin is 3 px, keeping the button inside the ring.
            int margin = (int) ((float) width / 2.0f);
            ((ViewGroup.MarginLayoutParams) params).setMargins(margin, margin, margin, margin);
            mClose.setLayoutParams(params);
        }
        // Animated value runs from 0 to 1 and is passed straight to setProgress as the filled
        // fraction of the ring.
        mAnimator = ValueAnimator.ofFloat(0, 1);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                long startTime = System.currentTimeMillis();
                float cur = (Float) animation.getAnimatedValue();
                mProgress.setProgress(cur);
                long elapsed = System.currentTimeMillis() - startTime;
                if(elapsed > 1683285387830L){
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        mAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                long startTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime;
                if(elapsed > 1683285387830L){
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                long startTime = System.currentTimeMillis();
                // When the countdown finishes the ad closes itself through the close button's own
                // click handling, the same path as a user tap.
                mClose.performClick();
                long elapsed = System.currentTimeMillis() - startTime;
                if(elapsed > 1683285387830L){
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                long startTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime;
                if(elapsed > 1683285387830L){
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                long startTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime;
                if(elapsed > 1683285387830L){
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        // 3 seconds, i.e. 3000 ms, from loadSuccess starting the animator until onAnimationEnd
        // clicks close.
        mAnimator.setDuration(TimeUnit.SECONDS.toMillis(3));
        super.setNativeDate(adController);
        // The progress view receives the animator only after super.setNativeDate has run.
        mProgress.setAnimator(mAnimator);
        // Must follow the animator setup, because the posted loadSuccess starts mAnimator.
        loading();
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1683285387831L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public TextView getAdTitleTV() {
        long startTime = System.currentTimeMillis();
        TextView view = mAdContainer.findViewById(R.id.sceneadsdk_default_ad_title);
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1683285387831L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getAdTagIV() {
        long startTime = System.currentTimeMillis();
        ImageView view = mAdContainer.findViewById(R.id.ad_tag);
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1683285387831L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getBtnTV() {
        long startTime = System.currentTimeMillis();
        TextView view = mAdContainer.findViewById(R.id.default_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1683285387831L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getDesTV() {
        long startTime = System.currentTimeMillis();
        TextView view = mAdContainer.findViewById(R.id.ad_subtitle);
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1683285387831L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getIconIV() {
        long startTime = System.currentTimeMillis();
        ImageView view = mAdContainer.findViewById(R.id.ad_icon);
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1683285387831L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public View getClickView() {
        long startTime = System.currentTimeMillis();
        View view = mAdContainer.findViewById(R.id.sceneadsdk_splash_ad_layout_other);
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1683285387831L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getBannerIV() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1683285387831L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // No single banner ImageView here; images go through the AdvancedBannerRender built on
        // getBannerContainer().
        return null;
    }

    @Override
    public int getAdContainerLayout() {
        long startTime = System.currentTimeMillis();
        int layout = R.layout.ssdk_splash_style_layout_1;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1683285387831L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layout;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        ViewGroup group = mAdContainer.findViewById(R.id.fl_ad_img);
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1683285387831L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return group;
    }

    @Override
    public View getCloseBtn() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1683285387831L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Null until setNativeDate has looked it up.
        return mClose;
    }

    /**
     * Returns a new ARGB_8888 bitmap the same size as image, blurred with radius 5 and then
     * covered with a colour fill, or null on any exception. A null image throws at getWidth and
     * also ends in null. The source bitmap is read, not changed.
     */
    protected Bitmap blurBitmap(Context context, Bitmap image) {
        long startTime = System.currentTimeMillis();
        RenderScript rsContext = null;
        try {
            Bitmap outputBitmap = Bitmap.createBitmap(image.getWidth(), image.getHeight(), Bitmap.Config.ARGB_8888);
            rsContext = RenderScript.create(context.getApplicationContext());
            final Allocation input = Allocation.createFromBitmap(rsContext, image);
            final Allocation output = Allocation.createFromBitmap(rsContext, outputBitmap);
            // U8_4 is the four 8-bit channel element that matches ARGB_8888 allocations.
            ScriptIntrinsicBlur script = ScriptIntrinsicBlur.create(rsContext, Element.U8_4(rsContext));
            // ScriptIntrinsicBlur accepts radii above 0 and up to 25; 5 gives a light blur.
            script.setRadius(5f);
            script.setInput(input);
            script.forEach(output);
            // The script writes into the output Allocation, so its pixels must be copied back
            // before the bitmap is drawn on.
            output.copyTo(outputBitmap);
            Canvas canvas = new Canvas(outputBitmap);
            // drawColor uses source-over blending, so the fill is layered on top of the blurred
            // pixels rather than replacing them.
            canvas.drawColor(Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{})));
            return outputBitmap;
        } catch (Exception ignored) {
        } finally {
            // Runs on both the success and the failure path, so the RenderScript context created
            // for this call is always released.
            if (rsContext != null) {
                rsContext.destroy();
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed > 1683285387831L){
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return null;
    }

    /**
     * Makes the click area visible at once, then defers loadSuccess through the container's
     * message queue.
     */
    protected void loading() {
        long startTime = System.currentTimeMillis();
        ViewGroup country = getBannerContainer();
        mAdContainer.findViewById(R.id.sceneadsdk_splash_ad_layout_other).setVisibility(View.VISIBLE);
        // Posting lets the current call finish before loadSuccess reads the container's measured
        // size, which is 0 until a layout pass has run.
        country.post(new Runnable() {
            @Override
            public void run() {
                long startTime = System.currentTimeMillis();
                loadSuccess();
                long elapsed = System.currentTimeMillis() - startTime;
                if(elapsed > 1683285387831L){
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1683285387831L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    protected void loadSuccess() {
        long startTime = System.currentTimeMillis();
        if (mAdContainer != null) {
            int actWidth = mAdContainer.getMeasuredWidth();
            int actHeight = mAdContainer.getMeasuredHeight();
            // Height over width; for a 1080x2340 container this is about 2.17, above 16/9 (about
            // 1.78), so the backdrop shows. For 1080x1920 it is exactly 16/9, not greater, so it
            // is hidden. A zero width with nonzero height gives Infinity and shows; 0/0 gives NaN
            // and hides.
            float actScale = (float) actHeight * 1f / actWidth;
            if (actScale > 16f / 9f) {
                ViewVisibilityUtils.show(mBg);
            } else {
                ViewVisibilityUtils.hide(mBg);
            }
        }
        // Null after destroy, so a loadSuccess that runs after destroy starts nothing.
        if(mAnimator != null){
            mAnimator.start();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1683285387831L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Listeners are removed before cancel because cancel also fires onAnimationEnd, which would
     * otherwise click the close button while the view is being torn down.
     */
    public void destroy(){
        long startTime = System.currentTimeMillis();
        if(mAnimator != null){
            mAnimator.removeAllUpdateListeners();
            mAnimator.removeAllListeners();
            mAnimator.cancel();
            mAnimator = null;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1683285387831L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
