/*
 * A load error listener that also accepts a FragmentContainer to attach.
 */
package unnamed;

import com.telmeno.core.contentsdk.base.LoadErrorListener;

public interface FragmentHost extends LoadErrorListener {
    void attach(FragmentContainer container);
}
