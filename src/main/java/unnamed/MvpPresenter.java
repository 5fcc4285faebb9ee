/*
 * Lifecycle callbacks a presenter may override; each one does nothing by default.
 */
package unnamed;

public interface MvpPresenter {

    default void onCreate() {}

    default void onStart() {}

    default void onResume() {}

    default void onPause() {}

    default void onStop() {}

    default void onDestroy() {}

}
