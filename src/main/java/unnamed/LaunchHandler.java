/*
 * Contract for one link in a chain that tries to act on a params string.
 */
package unnamed;

import android.content.Context;

/**
 * 抽象处理类
 * */
public interface LaunchHandler {
    boolean handle(final Context context, final String params);
    void setNext(LaunchHandler handler);
    LaunchHandler getNext();
}
