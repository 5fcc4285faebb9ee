/*
 * Base for ad controllers whose binding needs no work: onBindView only measures its own elapsed
 * time and registers nothing, leaving subclasses to supply the remaining BaseNativeAdController
 * members.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.core.IAdListener;

public abstract class GenericAdWrapper<T> extends BaseNativeAdController<T> {

    public GenericAdWrapper(T ad, IAdListener listener) {
        super(ad,listener);
    }

    @Override
    public void onBindView(ViewGroup group, View view) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1683285387699L)System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }


}
