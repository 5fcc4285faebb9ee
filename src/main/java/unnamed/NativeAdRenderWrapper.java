/*
 * Decorates another INativeAdRender so that its root container sits inside a NativeAdContainer.
 * The constructor swaps the two in the view tree. Every getter and setter except getAdContainer is
 * passed straight to the wrapped render. getAdContainer returns the new outer container, so
 * callers that bind views through it see the NativeAdContainer. Each method also times itself and
 * prints only when the elapsed time passes a fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.view.style.INativeAdRender;
import com.qq.e.ads.nativ.widget.NativeAdContainer;

public class NativeAdRenderWrapper implements INativeAdRender {
    /**
     * The delegate for every call except getAdContainer. It keeps its own container, which now
     * sits one level down.
     */
    protected final INativeAdRender wrappedRender;
    /**
     * Created once in the constructor and returned by getAdContainer. Its only child is the
     * wrapped render's container.
     */
    protected final NativeAdContainer nativeContainer;
    public NativeAdRenderWrapper(INativeAdRender render) {
        this.wrappedRender = render;
        // Move the wrapped container into a NativeAdContainer, taking its place in the parent
        ViewGroup container = render.getAdContainer();
        // The new container uses the original container's context, so both share the same theme
        // and activity.
        nativeContainer = new NativeAdContainer(container.getContext());
        if (container.getParent() != null) {
            ViewGroup parent = (ViewGroup) container.getParent();
            // The index is read before removal so that the outer container goes into the same
            // slot, and sibling order in the parent is kept.
            int index = parent.indexOfChild(container);
            parent.removeView(container);
            // The original layout params move to the outer container, which takes over its size
            // and margins in the parent.
            parent.addView(nativeContainer, index, container.getLayoutParams());
            // After the move, the inner container fills the outer one. Its old params would not
            // fit the NativeAdContainer's own layout.
            container.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // Adding a view that still has a parent throws IllegalStateException, so this call comes
        // after the removal above. A container with no parent is just nested and keeps its own
        // layout params.
        nativeContainer.addView(container);
    }

    @Override
    public TextView getAdTitleTV() {
        long startTime12 = System.currentTimeMillis();
        // Plain delegation; the wrapper adds only the timing block around the wrapped render's
        // result.
        TextView result = wrappedRender.getAdTitleTV();
        long endTime12 = System.currentTimeMillis();
        long methodTimeDelta12 = endTime12 - startTime12;
        String methodTimeRef12 = StringDecoder.decode(new byte[]{}, new byte[]{});
        // Only the elapsed milliseconds are compared with the threshold; the decoded string is the
        // suffix of the printed text.
        if (methodTimeDelta12 > 1683285388679L) {
            System.out.println(methodTimeDelta12 + methodTimeRef12);
        }
        return result;
    }

    @Override
    public ImageView getAdTagIV() {
        long startTime42 = System.currentTimeMillis();
        ImageView result = wrappedRender.getAdTagIV();
        long endTime42 = System.currentTimeMillis();
        long methodTimeDelta42 = endTime42 - startTime42;
        String methodTimeRef42 = StringDecoder.decode(new byte[]{}, new byte[]{});
        if (methodTimeDelta42 > 1683285388679L) {
            System.out.println(methodTimeDelta42 + methodTimeRef42);
        }
        return result;
    }

    @Override
    public TextView getBtnTV() {
        long startTime39 = System.currentTimeMillis();
        TextView result = wrappedRender.getBtnTV();
        long endTime39 = System.currentTimeMillis();
        long methodTimeDelta39 = endTime39 - startTime39;
        String methodTimeRef39 = StringDecoder.decode(new byte[]{}, new byte[]{});
        if (methodTimeDelta39 > 1683285388679L) {
            System.out.println(methodTimeDelta39 + methodTimeRef39);
        }
        return result;
    }

    @Override
    public TextView getDesTV() {
        long startTime43 = System.currentTimeMillis();
        TextView result = wrappedRender.getDesTV();
        long endTime43 = System.currentTimeMillis();
        long methodTimeDelta43 = endTime43 - startTime43;
        String methodTimeRef43 = StringDecoder.decode(new byte[]{}, new byte[]{});
        if (methodTimeDelta43 > 1683285388679L) {
            System.out.println(methodTimeDelta43 + methodTimeRef43);
        }
        return result;
    }

    @Override
    public View getClickView() {
        long startTime4 = System.currentTimeMillis();
        // The click view comes from the wrapped render, so it lies inside the inner container and
        // thus inside the outer NativeAdContainer.
        View result = wrappedRender.getClickView();
        long endTime4 = System.currentTimeMillis();
        long methodTimeDelta4 = endTime4 - startTime4;
        String methodTimeRef4 = StringDecoder.decode(new byte[]{}, new byte[]{});
        if (methodTimeDelta4 > 1683285388679L) {
            System.out.println(methodTimeDelta4 + methodTimeRef4);
        }
        return result;
    }

    @Override
    public ImageView getBannerIV() {
        long startTime54 = System.currentTimeMillis();
        ImageView result = wrappedRender.getBannerIV();
        long endTime54 = System.currentTimeMillis();
        long methodTimeDelta54 = endTime54 - startTime54;
        String methodTimeRef54 = StringDecoder.decode(new byte[]{}, new byte[]{});
        if (methodTimeDelta54 > 1683285388679L) {
            System.out.println(methodTimeDelta54 + methodTimeRef54);
        }
        return result;
    }

    @Override
    public int getAdContainerLayout() {
        long startTime40 = System.currentTimeMillis();
        // The layout id still comes from the wrapped render, even though getAdContainer returns a
        // different view.
        int result = wrappedRender.getAdContainerLayout();
        long endTime40 = System.currentTimeMillis();
        long methodTimeDelta40 = endTime40 - startTime40;
        String methodTimeRef40 = StringDecoder.decode(new byte[]{}, new byte[]{});
        if (methodTimeDelta40 > 1683285388679L) {
            System.out.println(methodTimeDelta40 + methodTimeRef40);
        }
        return result;
    }

    @Override
    public void setWrapHeight(boolean wrapHeight) {
        long startTime71 = System.currentTimeMillis();
        // Setters are forwarded unchanged; the wrapper keeps no copy of the flag.
        wrappedRender.setWrapHeight(wrapHeight);
        long endTime71 = System.currentTimeMillis();
        long methodTimeDelta71 = endTime71 - startTime71;
        String methodTimeRef71 = StringDecoder.decode(new byte[]{}, new byte[]{});
        if (methodTimeDelta71 > 1683285388679L) {
            System.out.println(methodTimeDelta71 + methodTimeRef71);
        }
    }

    @Override
    public <T extends ViewGroup> T getAdContainer() {
        long startTime11 = System.currentTimeMillis();
        // The outer container is returned, not the wrapped render's container. This is the only
        // getter that does not delegate.
        NativeAdContainer result = nativeContainer;
        long endTime11 = System.currentTimeMillis();
        long methodTimeDelta11 = endTime11 - startTime11;
        String methodTimeRef11 = StringDecoder.decode(new byte[]{}, new byte[]{});
        if (methodTimeDelta11 > 1683285388679L) {
            System.out.println(methodTimeDelta11 + methodTimeRef11);
        }
        // An unchecked cast: a caller that asks for a ViewGroup type NativeAdContainer cannot be
        // cast to gets a ClassCastException at its call site.
        return (T) result;
    }

    @Override
    public ImageView getIconIV() {
        long startTime35 = System.currentTimeMillis();
        ImageView result = wrappedRender.getIconIV();
        long endTime35 = System.currentTimeMillis();
        long methodTimeDelta35 = endTime35 - startTime35;
        String methodTimeRef35 = StringDecoder.decode(new byte[]{}, new byte[]{});
        if (methodTimeDelta35 > 1683285388679L) {
            System.out.println(methodTimeDelta35 + methodTimeRef35);
        }
        return result;
    }

    @Override
    public Context getContext() {
        long startTime58 = System.currentTimeMillis();
        // The wrapped render supplies the context; the outer container was created from its
        // container's context, not from this value.
        Context result = wrappedRender.getContext();
        long endTime58 = System.currentTimeMillis();
        long methodTimeDelta58 = endTime58 - startTime58;
        String methodTimeRef58 = StringDecoder.decode(new byte[]{}, new byte[]{});
        if (methodTimeDelta58 > 1683285388679L) {
            System.out.println(methodTimeDelta58 + methodTimeRef58);
        }
        return result;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime44 = System.currentTimeMillis();
        // The banner container comes from the wrapped render and stays nested inside the inner
        // container.
        ViewGroup result = wrappedRender.getBannerContainer();
        long endTime44 = System.currentTimeMillis();
        long methodTimeDelta44 = endTime44 - startTime44;
        String methodTimeRef44 = StringDecoder.decode(new byte[]{}, new byte[]{});
        if (methodTimeDelta44 > 1683285388679L) {
            System.out.println(methodTimeDelta44 + methodTimeRef44);
        }
        return result;
    }

    @Override
    public void setEnableDownloadGuide(boolean enable) {
        long startTime41 = System.currentTimeMillis();
        wrappedRender.setEnableDownloadGuide(enable);
        long endTime41 = System.currentTimeMillis();
        long methodTimeDelta41 = endTime41 - startTime41;
        String methodTimeRef41 = StringDecoder.decode(new byte[]{}, new byte[]{});
        if (methodTimeDelta41 > 1683285388679L) {
            System.out.println(methodTimeDelta41 + methodTimeRef41);
        }
    }

    @Override
    public View getCloseBtn() {
        long startTime61 = System.currentTimeMillis();
        View result = wrappedRender.getCloseBtn();
        long endTime61 = System.currentTimeMillis();
        long methodTimeDelta61 = endTime61 - startTime61;
        String methodTimeRef61 = StringDecoder.decode(new byte[]{}, new byte[]{});
        if (methodTimeDelta61 > 1683285388679L) {
            System.out.println(methodTimeDelta61 + methodTimeRef61);
        }
        return result;
    }

    @Override
    public void setDisplayMarquee(boolean display) {
        long startTime45 = System.currentTimeMillis();
        wrappedRender.setDisplayMarquee(display);
        long endTime45 = System.currentTimeMillis();
        long methodTimeDelta45 = endTime45 - startTime45;
        String methodTimeRef45 = StringDecoder.decode(new byte[]{}, new byte[]{});
        if (methodTimeDelta45 > 1683285388679L) {
            System.out.println(methodTimeDelta45 + methodTimeRef45);
        }
    }

    @Override
    public void setNativeDate(BaseNativeAdController<?> ctrAdData) {
        long startTime53 = System.currentTimeMillis();
        // The ad controller goes to the wrapped render, which fills the title, icon and image
        // views reached through this wrapper's getters.
        wrappedRender.setNativeDate(ctrAdData);
        long endTime53 = System.currentTimeMillis();
        long methodTimeDelta53 = endTime53 - startTime53;
        String methodTimeRef53 = StringDecoder.decode(new byte[]{}, new byte[]{});
        if (methodTimeDelta53 > 1683285388679L) {
            System.out.println(methodTimeDelta53 + methodTimeRef53);
        }
    }
}
