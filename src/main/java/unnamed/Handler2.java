package unnamed;

import android.content.Context;

/**
 * 抽象处理类
 * */
public interface Handler2 {
    boolean handle(final Context context, final String params);
    void setNext(Handler2 handler);
    Handler2 getNext();
}
