/*
 * Handles a JSON request string by checking one field against an expected decoded value, then
 * parsing a second field, itself a JSON string, into content parameters and opening the content
 * activity with them. It returns false when the field differs or parsing throws. It returns true
 * once the parameters are parsed, even if they come out null or the launch fails. Every exit path
 * measures the time since entry and prints it when it passes a fixed threshold.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.contentsdk.base.ContentLog;
import com.telmeno.core.contentsdk.content.ContentActivity;

import org.json.JSONObject;

public final class DeepLinkHandler extends AbstractHandler {

    @Override
    public boolean handleRequest(Context context, String params) {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            // Malformed input throws here and lands in the outer catch, which returns false.
            JSONObject jsonObject = new JSONObject(params);
            // optString gives an empty string rather than null for a missing key, so the
            // comparison below never sees null.
            String value = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // A mismatch returns false, and nothing is parsed or launched.
            if(!StringDecoder.decode(new byte[]{}, new byte[]{}).equals(value)) {
                long currentTimeMillis2 = System.currentTimeMillis();
                if (currentTimeMillis2 - currentTimeMillis > 1683285388104L) {
                    System.out.println(currentTimeMillis2 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            // The parameters arrive as a string nested inside the outer JSON and are parsed
            // separately with fastjson.
            com.telmeno.core.contentsdk.base.model.ContentParams contentParams = JSON.parseObject(jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{})), com.telmeno.core.contentsdk.base.model.ContentParams.class);
            // A null result still counts as handled and returns true, unlike the mismatch above.
            if(contentParams == null) {
                long currentTimeMillis3 = System.currentTimeMillis();
                if (currentTimeMillis3 - currentTimeMillis > 1683285388104L) {
                    System.out.println(currentTimeMillis3 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
            try {
                Intent intent = new Intent(context, ContentActivity.class);
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), contentParams.type);
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), contentParams.id);
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), contentParams.title);
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), contentParams.extra);
                // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a
                // non-Activity context such as an application or service.
                if(!(context instanceof Activity)) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                context.startActivity(intent);
            } catch(Exception e) {
                ContentLog.errorThrowable(e);
            }
            long currentTimeMillis4 = System.currentTimeMillis();
            if (currentTimeMillis4 - currentTimeMillis > 1683285388104L) {
                System.out.println(currentTimeMillis4 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        } catch (Exception parseError) {
            ContentLog.errorThrowable(parseError);
            long currentTimeMillis5 = System.currentTimeMillis();
            if (currentTimeMillis5 - currentTimeMillis > 1683285388104L) {
                System.out.println(currentTimeMillis5 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
    }
}
