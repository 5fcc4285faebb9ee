/*
 * Gives every AdStateListener method an empty body, so a subclass overrides only the callbacks it
 * needs.
 */
package unnamed;

public abstract class AdStateAdapter implements AdStateListener{


    @Override
    public void onStart() {

    }

    @Override
    public void onError(String msg) {

    }

    @Override
    public void onStateChanged(AuthUser user) {

    }
}
