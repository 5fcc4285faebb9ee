/*
 * Starts a web view activity when the params carry a matching decoded action and a data object. It
 * copies data fields into Intent extras, each string or boolean falling back to a default when
 * absent, and adds a copy of the url with a SceneAdPath from the load id and reply position
 * appended. AdLaunchDispatcher then copies more fields from the JSON and stores the url under one
 * more key. The layout id chooses one of two activity classes before startActivity; any exception
 * sends the request down the chain.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.core.launch.AdLaunchDispatcher;
import com.telmeno.core.adcore.web.CommonWebViewActivity;
import com.telmeno.core.adcore.web.CommonWebViewStyle1Activity;
import com.telmeno.core.base.common.ad.SceneAdPath;
import com.telmeno.core.statistics.StatisticsUrlHelper;

import org.json.JSONObject;

public class WebLaunchHandler extends AbstractHandler{
    @Override
    public boolean handleRequest(Context context, String params) {
        long now = System.currentTimeMillis();
        handled: {
            try{
                JSONObject jsonMsg = new JSONObject(params);
                String action = jsonMsg.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                final JSONObject data = jsonMsg.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The action and data checks are combined, so a request without a data object is
                // rejected before any extra is written. Rejection falls to the false return after
                // the labeled block.
                if (TextUtils.isEmpty(action) || ! action.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) || data == null) break handled;
                // The layout id defaults to 0 when absent, which later selects
                // CommonWebViewActivity. Only exactly 1 selects the style-one activity.
                int layoutId = data.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                Intent intent = new Intent();
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), layoutId);
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), data.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
                String url = data.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),url);
                // Each boolean extra takes optBoolean's second argument whenever the key is
                // missing or not usable as a boolean. This one is therefore true, and the next two
                // are false, unless data says otherwise.
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), data.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), data.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), data.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        false));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), data.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), data.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), data.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), data.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), data.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), data.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), data.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), data.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), data.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), data.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), data.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), data.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), data.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), data.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), data.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true));
                String loadId = data.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                String replyAdPos = data.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), loadId);
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), replyAdPos);
                // The url with the scene path appended goes under a separate key, so the plain url
                // extra written above keeps its original value.
                String scenePath = StatisticsUrlHelper.appendSceneAdPath(url, new SceneAdPath(loadId, replyAdPos));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), scenePath);
                // startActivity from a context that is not an Activity needs this flag. If that
                // call throws, the catch turns it into a false return.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // With no default argument, optBoolean yields false when the key is absent.
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), data.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{})));

                // Runs after the explicit extras and before the activity class is set, receiving
                // the whole data object and then the plain url.
                AdLaunchDispatcher.putExtraFromJson(intent, data);
                AdLaunchDispatcher.putExtras(intent, StringDecoder.decode(new byte[]{}, new byte[]{}), url);
                // The style-one layout also sets two more boolean extras to false, whatever data
                // contains.
                if (layoutId == 1){
                    intent.setClass(context, CommonWebViewStyle1Activity.class);
                    intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
                    intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
                }else{
                    data.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    intent.setClass(context, CommonWebViewActivity.class);
                }
                // An exception here, for example when no matching activity can be found, is caught
                // below. In that case this handler returns false and the next link gets the
                // request.
                context.startActivity(intent);
            }catch (Exception e){
                e.printStackTrace();
                break handled;
            }
            // Reached only after startActivity returned, so true means the launch request was
            // issued.
            long durTime = System.currentTimeMillis() - now;
            if (durTime > 1683285387871L) {
                System.out.println(durTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        long durTime = System.currentTimeMillis() - now;
        if (durTime > 1683285387871L) {
            System.out.println(durTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }
}
