package com.syvetor.basis.base.activity;

/**
 * What the title bar of a {@link BaseTitleBarActivity} shows; a screen that returns none has no title bar.
 */
public class TitleBarOptions {
    /**
     * Shown as given; a title bar with options always gets the up arrow too.
     */
    public final CharSequence title;

    public TitleBarOptions(CharSequence title) {
        this.title = title;
    }
}
