package com.telmeno.core.support.functions;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.base.net.NetUtils;

/** Opens the pages of the privacy settings (each a web page of the SDK server) in the browser. */
public final class PrivacyPages {

    private PrivacyPages() {
    }

    /** Feedback. */
    public static void openFeedbackPage(Context context) {
        open(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /** Privacy policy. */
    public static void openPrivacyPolicyPage(Context context) {
        open(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /** User terms. */
    public static void openUserTermsPage(Context context) {
        open(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /** Permission list. */
    public static void openPermissionListPage(Context context) {
        open(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /** Third-party SDK list. */
    public static void openSdkListPage(Context context) {
        open(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /** Personal data list. */
    public static void openUserDataListPage(Context context) {
        open(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private static void open(Context context, String path) {
        // Each path is joined onto the SDK host.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(NetUtils.buildUrl(NetUtils.getHost(), path)));
        // NEW_TASK lets a non-Activity context start the page.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // With no app to show the url, startActivity() throws ActivityNotFoundException to the
        // caller.
        context.startActivity(intent);
    }
}
