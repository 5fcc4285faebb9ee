/*
 * Declares a single-method callback that receives Lottie animation content items.
 */
package unnamed;

import java.util.ListIterator;

interface ItemsCallback {
    /**
     * A ListIterator lets implementations walk backward or change the list.
     */
    void onItems(ListIterator<com.airbnb.lottie.animation.content.Content> items);
}
