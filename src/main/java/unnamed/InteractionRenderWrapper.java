/*
 * Wraps an IInteractionAdRender. The same object goes to NativeAdRenderWrapper and is also kept in
 * the render field. Both countdown methods forward straight to it, and every other render member
 * is inherited from the parent wrapper. getCountdownTV returns the wrapped render's text view, and
 * renderCountdownTime passes the time value through unchanged.
 */
package unnamed;

import android.widget.TextView;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.view.style.IInteractionAdRender;

public class InteractionRenderWrapper extends NativeAdRenderWrapper implements IInteractionAdRender {

    protected final IInteractionAdRender render;

    public InteractionRenderWrapper(IInteractionAdRender render) {
        super(render);
        this.render=render;
    }

    @Override
    public TextView getCountdownTV() {
        long startTime = System.currentTimeMillis();
        TextView countdownTV = render.getCountdownTV(); 
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1683285388678L)System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        return countdownTV;
    }

    @Override
    public void renderCountdownTime(int time) {
        long startTime = System.currentTimeMillis();
        render.renderCountdownTime(time);
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1683285388678L)System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
