package unnamed;

import android.content.Context;

import com.syvetor.vipgift.StringDecoder;

public abstract class AbstractHandler implements Handler2{

    protected Handler2 next;
    @Override
    public boolean handle(Context context, String params) {
        long now = System.currentTimeMillis();
        if (handleRequest(context, params)) {
            long elapsed = System.currentTimeMillis() - now;
            if (elapsed > 1683285387870L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        if (next != null) {
            boolean handled = next.handle( context, params);
            long elapsed = System.currentTimeMillis() - now;
            if (elapsed > 1683285387870L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return handled;
        }else {
            long elapsed = System.currentTimeMillis() - now;
            if (elapsed > 1683285387870L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
    }

    /**
     * 返回是否处理
     * */
    public abstract boolean handleRequest(final Context context, final String params);

    @Override
    public void setNext(Handler2 handler) {
        long now = System.currentTimeMillis();
        this.next = handler;
        long elapsed = System.currentTimeMillis() - now;
        if (elapsed > 1683285387870L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Handler2 getNext() {
        long now = System.currentTimeMillis();
        Handler2 handler = next;
        long elapsed = System.currentTimeMillis() - now;
        if (elapsed > 1683285387870L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return handler;
    }
}
