/*
 * Wraps an InfoItem and forwards each of its InfoItem methods to it, timing every call with
 * System.currentTimeMillis. Each method records a start time, calls the delegate, subtracts, and
 * prints the elapsed milliseconds followed by a decoded string only when they exceed one shared
 * constant. Values returned by the delegate pass back unchanged. clickView additionally reports
 * the click to SensorsDataAutoTrackHelper after the delegate has handled it.
 */
package unnamed;

import android.view.View;

import com.telmeno.core.contentsdk.base.ContentType;
import com.telmeno.core.contentsdk.base.info.InfoItem;
import com.telmeno.core.contentsdk.base.info.InfoType;
import com.syvetor.vipgift.StringDecoder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

public class TimedInfoProxy implements ValueSource, InfoItem {
    /**
     * Set once in the constructor; every method dereferences it, so it must be non-null before any
     * call.
     */
    private final InfoItem delegate;

    public TimedInfoProxy(InfoItem delegate) {
        this.delegate = delegate;
    }

    @Override
    public InfoType getInfoType() {
        // Taken immediately before the delegate call so that only the delegated work is timed.
        long start = System.currentTimeMillis();
        InfoType result = delegate.getInfoType();
        // For example, a start of 1000 and an end of 1003 give an elapsed time of 3 milliseconds.
        long time = System.currentTimeMillis() - start;
        // Every method in this class compares against this same constant, so changing the
        // threshold means editing each method.
        if (time > 1683285388099L) {
            // A long plus a String concatenates, so the printed text is the elapsed number
            // followed by the decoded string.
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The result is returned after the timing check, so any print happens before the caller
        // sees the value.
        return result;
    }

    @Override
    public void attachView(View parentView) {
        // attachView returns nothing, so only the duration of the delegate's work on the parent
        // view is measured.
        long start = System.currentTimeMillis();
        delegate.attachView(parentView);
        long time = System.currentTimeMillis() - start;
        if (time > 1683285388099L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void clickView(View view) {
        // Timing starts before both the delegate's click handling and the analytics call, so the
        // measured time covers both.
        long start = System.currentTimeMillis();
        delegate.clickView(view);
        // Runs only after the delegate returns normally; if the delegate throws, the click is not
        // tracked and nothing is printed.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        long time = System.currentTimeMillis() - start;
        if (time > 1683285388099L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ContentType getType() {
        long start = System.currentTimeMillis();
        // The ContentType comes straight from the delegate with no default applied if it is null.
        ContentType result = delegate.getType();
        long time = System.currentTimeMillis() - start;
        if (time > 1683285388099L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String getTitle() {
        long start = System.currentTimeMillis();
        // The title is forwarded unchanged; null or empty values from the delegate reach the
        // caller as they are.
        String result = delegate.getTitle();
        long time = System.currentTimeMillis() - start;
        if (time > 1683285388099L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String getSubtitle() {
        long start = System.currentTimeMillis();
        // The subtitle is forwarded unchanged, with no fallback to the title.
        String result = delegate.getSubtitle();
        long time = System.currentTimeMillis() - start;
        if (time > 1683285388099L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String getIconUrl() {
        long start = System.currentTimeMillis();
        // The URL string is passed through without validation or rewriting.
        String result = delegate.getIconUrl();
        long time = System.currentTimeMillis() - start;
        if (time > 1683285388099L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public int getPriority() {
        long start = System.currentTimeMillis();
        // The priority passes through as the delegate's int, with no bounds or default applied.
        int result = delegate.getPriority();
        long time = System.currentTimeMillis() - start;
        if (time > 1683285388099L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String getCategory() {
        long start = System.currentTimeMillis();
        // The category is forwarded as is.
        String result = delegate.getCategory();
        long time = System.currentTimeMillis() - start;
        if (time > 1683285388099L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public List<String> getTags() {
        long start = System.currentTimeMillis();
        // No copy is made here, so the caller receives the same List object the delegate returned.
        List<String> result = delegate.getTags();
        long time = System.currentTimeMillis() - start;
        if (time > 1683285388099L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public List<String> getKeywords() {
        long start = System.currentTimeMillis();
        // Like getTags, this returns the delegate's list object itself.
        List<String> result = delegate.getKeywords();
        long time = System.currentTimeMillis() - start;
        if (time > 1683285388099L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String getSourceUrl() {
        long start = System.currentTimeMillis();
        // The source URL is forwarded without checks.
        String result = delegate.getSourceUrl();
        long time = System.currentTimeMillis() - start;
        if (time > 1683285388099L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public int getMinVersion() {
        long start = System.currentTimeMillis();
        // This value is forwarded independently; the proxy does not compare it with getMaxVersion.
        int result = delegate.getMinVersion();
        long time = System.currentTimeMillis() - start;
        if (time > 1683285388099L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public int getMaxVersion() {
        long start = System.currentTimeMillis();
        // Forwarded independently of getMinVersion, so any ordering between the two is up to the
        // delegate.
        int result = delegate.getMaxVersion();
        long time = System.currentTimeMillis() - start;
        if (time > 1683285388099L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String getLabel() {
        long start = System.currentTimeMillis();
        // The label is forwarded unchanged.
        String result = delegate.getLabel();
        long time = System.currentTimeMillis() - start;
        if (time > 1683285388099L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String getDescription() {
        long start = System.currentTimeMillis();
        // The description is forwarded unchanged.
        String result = delegate.getDescription();
        long time = System.currentTimeMillis() - start;
        if (time > 1683285388099L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public boolean isEnabled() {
        long start = System.currentTimeMillis();
        // The proxy adds no conditions of its own; the flag is exactly the delegate's.
        boolean result = delegate.isEnabled();
        long time = System.currentTimeMillis() - start;
        if (time > 1683285388099L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String getAuthor() {
        long start = System.currentTimeMillis();
        // The author is forwarded unchanged.
        String result = delegate.getAuthor();
        long time = System.currentTimeMillis() - start;
        if (time > 1683285388099L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String getCoverUrl() {
        long start = System.currentTimeMillis();
        // The cover URL is forwarded without checks.
        String result = delegate.getCoverUrl();
        long time = System.currentTimeMillis() - start;
        if (time > 1683285388099L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String getDetailUrl() {
        long start = System.currentTimeMillis();
        // The detail URL is forwarded without checks.
        String result = delegate.getDetailUrl();
        long time = System.currentTimeMillis() - start;
        if (time > 1683285388099L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String getPackageName() {
        long start = System.currentTimeMillis();
        // The package name string is passed through unchanged.
        String result = delegate.getPackageName();
        long time = System.currentTimeMillis() - start;
        if (time > 1683285388099L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String getVersionName() {
        long start = System.currentTimeMillis();
        // The version name is passed through unchanged; it is not related to getMinVersion or
        // getMaxVersion here.
        String result = delegate.getVersionName();
        long time = System.currentTimeMillis() - start;
        if (time > 1683285388099L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String getStartTarget() {
        long start = System.currentTimeMillis();
        // The start target is returned exactly as the delegate reports it.
        String result = delegate.getStartTarget();
        long time = System.currentTimeMillis() - start;
        if (time > 1683285388099L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public long getStartTime() {
        long start = System.currentTimeMillis();
        // This is the delegate's own long value and is unrelated to the local start timestamp used
        // for timing.
        long result = delegate.getStartTime();
        long time = System.currentTimeMillis() - start;
        if (time > 1683285388099L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
