/*
 * Wraps Umeng's UMShareAPI WeChat calls and turns their callbacks into AdStateListener events.
 * loginWeChat requests platform info; on completion it copies the returned map entries into a new
 * AuthUser and passes that on. logoutWeChat deletes the stored authorization and reports
 * completion with a null user. Failures become a message string. The listener may be null, and
 * each callback checks for that.
 */
package unnamed;

import android.app.Activity;

import com.syvetor.vipgift.StringDecoder;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public class WeChatAuthHelper {

    public static void loginWeChat(Activity activity, final AdStateListener listener) {
        // The result comes back asynchronously through the listener below, not from this call.
        UMShareAPI.get(activity).getPlatformInfo(activity, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            // 获取授权完成
            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                if (listener != null) {
                    // The map is read without a null check. Any key missing from it leaves that
                    // AuthUser field null.
                    AuthUser bean = new AuthUser();
                    bean.uid = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    bean.openId = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    bean.unionId = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    bean.accessToken = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    bean.refreshToken = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    bean.expiration = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    bean.name = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    bean.iconUrl = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    bean.gender = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    bean.province = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    bean.city = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    listener.onStateChanged(bean);
                }
            }

            // 获取授权失败
            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                if (listener != null) {
                    // The message joins a label, the SDK's integer code, a separator and the
                    // throwable's message, or an empty string when the throwable is null. Example:
                    // code 7 with no throwable gives the label, "7", then the separator.
                    listener.onError(StringDecoder.decode(new byte[]{}, new byte[]{}) + i + StringDecoder.decode(new byte[]{}, new byte[]{}) + (throwable != null ? throwable.getMessage() : ""));
                }
            }

            // 获取授权取消
            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                if (listener != null) {
                    listener.onStart();
                }
            }
        });
    }

    public static void logoutWeChat(Activity activity, final AdStateListener listener) {
        UMShareAPI.get(activity).deleteOauth(activity, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            // 删除授权完成
            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                if (listener != null) {
                    // A null user marks a completed removal, so listeners passed here must accept
                    // null in onStateChanged.
                    listener.onStateChanged(null);
                }
            }

            // 删除授权失败
            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                if (listener != null) {
                    // The SDK code and throwable are dropped, and a fixed message is reported
                    // instead.
                    listener.onError(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // 删除授权取消
            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                if (listener != null) {
                    listener.onStart();
                }
            }
        });
    }

}
