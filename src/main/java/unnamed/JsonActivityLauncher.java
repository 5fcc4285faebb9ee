/*
 * Handles a JSON request whose action field matches a decoded value by starting the launcher
 * activity registered with AdCoreContext. It returns true whenever the action matches, even if no
 * launcher activity is registered. A different action, malformed JSON or any exception returns
 * false.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.telmeno.core.adcore.core.AdCoreContext;

import org.json.JSONObject;

public class JsonActivityLauncher extends AbstractHandler {

    @Override
    public boolean handleRequest(Context context, String requestData) {
        long mtdStartTime = System.currentTimeMillis();
        boolean handled = false;
        try {
            JSONObject json = new JSONObject(requestData);
            // optString returns an empty string for a missing key, which the isEmpty check then
            // rejects.
            String action = json.optString(com.syvetor.vipgift.StringDecoder.a(new byte[]{}, new byte[]{}));
            if (!TextUtils.isEmpty(action)
                    && action.equals(com.syvetor.vipgift.StringDecoder.a(new byte[]{}, new byte[]{}))) {

                if (AdCoreContext.getInstance() != null
                        && AdCoreContext.getInstance().getLauncherActivity() != null) {
                    Intent activityIntent = new Intent(
                            context,
                            AdCoreContext.getInstance().getLauncherActivity()
                    );
                    // Required when starting an activity from a Context that is not an Activity,
                    // such as an application or service context.
                    activityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(activityIntent);
                }
                handled = true;
            }
        } catch (Exception e) {
            // any failure counts as not handled
        }
        long mtdEndTime = System.currentTimeMillis();
        if (mtdEndTime-mtdStartTime>1683285387872L){
            System.out.println((mtdEndTime-mtdStartTime)+com.syvetor.vipgift.StringDecoder.a(new byte[]{}, new byte[]{}));
        }
        return handled;
    }
}
