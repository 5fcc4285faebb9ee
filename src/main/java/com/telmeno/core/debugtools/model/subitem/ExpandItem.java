package com.telmeno.core.debugtools.model.subitem;

/** One choice of a {@link DebugModelItemChangeFac.DebugModelItemChange}. */
public interface ExpandItem<T> {

    /**
     * The text listed in the choice dialog.
     */
    String showTitle();

    /**
     * Handed back only through the picked item; the dialog never reads it.
     */
    T data();
}
