/*
 * Base link of a chain of launch handlers. handle first asks the subclass's handleRequest to act
 * on the params string; only when that returns false does it pass the same context and params to
 * the next handler and return that handler's answer. The next link is the only shared state,
 * written by setNext and read by getNext, so links must be joined with setNext before handle is
 * called. Each method also times itself and prints the duration once it passes a fixed threshold.
 */
package unnamed;

import android.content.Context;

import com.syvetor.vipgift.StringDecoder;

public abstract class AbstractHandler implements LaunchHandler{

    /**
     * The following link in the chain. Null marks the end of the chain, where an unhandled request
     * makes handle return false.
     */
    protected LaunchHandler next;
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
        // Forwarding happens only after this link declined, so earlier links take priority over
        // later ones for the same params.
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
    public void setNext(LaunchHandler handler) {
        long now = System.currentTimeMillis();
        this.next = handler;
        long elapsed = System.currentTimeMillis() - now;
        if (elapsed > 1683285387870L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public LaunchHandler getNext() {
        long now = System.currentTimeMillis();
        LaunchHandler handler = next;
        long elapsed = System.currentTimeMillis() - now;
        if (elapsed > 1683285387870L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return handler;
    }
}
