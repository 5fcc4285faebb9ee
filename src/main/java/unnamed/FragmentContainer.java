/*
 * A content loader that can also start an activity and expose its Fragment.
 */
package unnamed;

import androidx.fragment.app.Fragment;

public interface FragmentContainer extends com.telmeno.core.contentsdk.base.ContentLoader {
    void startActivity();
    Fragment getFragment();
}
