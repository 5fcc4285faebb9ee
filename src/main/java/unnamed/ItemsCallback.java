package unnamed;

import java.util.ListIterator;

interface ItemsCallback {
    void onItems(ListIterator<AdItem> items);
}
