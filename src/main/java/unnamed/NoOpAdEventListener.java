/*
 * Implements AdEventListener with no behaviour. It reports an empty session id and ignores stored
 * ids and every ad lifecycle callback. Subclasses can override only the callbacks they need. Each
 * method still runs the timing finally block, whose threshold here is two lower than in the other
 * helpers but which likewise prints only when elapsed milliseconds exceed it.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.contentsdk.base.ContentAdType;

public class NoOpAdEventListener implements AdEventListener {
    /**
     * Always returns the empty string, never null, and setSessionId does not change it, so callers
     * can use the result without a null check.
     */
    @Override
    public String getSessionId() {
        long millis = System.currentTimeMillis();
        try {
            return "";
        } finally {
            millis = System.currentTimeMillis() - millis;
            if (millis > 1683285391754L) {
                System.out.println(millis + StringDecoder.a(new byte[]{
                }, new byte[]{
                }));
            }
        }
    }

    /**
     * The id is discarded, so a later getSessionId still returns the empty string.
     */
    @Override
    public void setSessionId(String sessionId) {
        long millis = System.currentTimeMillis();
        try {

        } finally {
            millis = System.currentTimeMillis() - millis;
            if (millis > 1683285391754L) {
                System.out.println(millis + StringDecoder.a(new byte[]{
                }, new byte[]{
                }));
            }
        }
    }

    /**
     * Nothing is recorded, so load progress cannot be read back from this listener.
     */
    @Override
    public void onAdLoad() {
        long millis = System.currentTimeMillis();
        try {

        } finally {
            millis = System.currentTimeMillis() - millis;
            if (millis > 1683285391754L) {
                System.out.println(millis + StringDecoder.a(new byte[]{
                }, new byte[]{
                }));
            }
        }
    }

    /**
     * Show events are ignored whatever the ad type.
     */
    @Override
    public void onAdShow(ContentAdType type) {
        long millis = System.currentTimeMillis();
        try {

        } finally {
            millis = System.currentTimeMillis() - millis;
            if (millis > 1683285391754L) {
                System.out.println(millis + StringDecoder.a(new byte[]{
                }, new byte[]{
                }));
            }
        }
    }

    /**
     * Click events are ignored regardless of type.
     */
    @Override
    public void onAdClick(ContentAdType type) {
        long millis = System.currentTimeMillis();
        try {

        } finally {
            millis = System.currentTimeMillis() - millis;
            if (millis > 1683285391754L) {
                System.out.println(millis + StringDecoder.a(new byte[]{
                }, new byte[]{
                }));
            }
        }
    }

    /**
     * Ready notifications have no effect here.
     */
    @Override
    public void onAdReady(ContentAdType type) {
        long millis = System.currentTimeMillis();
        try {

        } finally {
            millis = System.currentTimeMillis() - millis;
            if (millis > 1683285391754L) {
                System.out.println(millis + StringDecoder.a(new byte[]{
                }, new byte[]{
                }));
            }
        }
    }

    /**
     * Both the type and the error text are dropped, so failures reported to this listener leave no
     * log or state behind.
     */
    @Override
    public void onAdError(ContentAdType type, String error) {
        long millis = System.currentTimeMillis();
        try {

        } finally {
            millis = System.currentTimeMillis() - millis;
            if (millis > 1683285391754L) {
                System.out.println(millis + StringDecoder.a(new byte[]{
                }, new byte[]{
                }));
            }
        }
    }

    /**
     * Close events are ignored, and the finally block only measures the empty body.
     */
    @Override
    public void onAdClose() {
        long millis = System.currentTimeMillis();
        try {

        } finally {
            millis = System.currentTimeMillis() - millis;
            if (millis > 1683285391754L) {
                System.out.println(millis + StringDecoder.a(new byte[]{
                }, new byte[]{
                }));
            }
        }
    }
}
