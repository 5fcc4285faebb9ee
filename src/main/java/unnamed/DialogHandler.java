/*
 * Opens a general dialog when the params' decoded action field equals one expected value. It reads
 * the show type, top title, load id and reply position from the data object, builds a SceneAdPath
 * from the last two, and passes everything to the ISupportService obtained from ServiceManager.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.base.common.ad.SceneAdPath;
import com.telmeno.core.base.services.ISupportService;
import com.telmeno.core.base.services.ServiceManager;

import org.json.JSONObject;

public class DialogHandler extends AbstractHandler {
    @Override
    public boolean handleRequest(Context context, String params) {
        long now = System.currentTimeMillis();
        // Every failure breaks out of this labeled block to the false return so the chain moves
        // on: a wrong action, a missing data object, or any exception. Only a dialog call that
        // completes reaches the true return.
        handled: {
            try {
                JSONObject jsonMsg = new JSONObject(params);
                String action = jsonMsg.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (TextUtils.isEmpty(action) || !action.equals(StringDecoder.decode(new byte[]{}, new byte[]{})))
                    break handled;
                final JSONObject data = jsonMsg.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (data == null) break handled;
                // optInt and optString give 0 and an empty string for absent keys. Missing fields
                // therefore still reach the dialog call rather than stopping it.
                int showType = data.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                String topTitle = data.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                String loadId = data.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                String replyAdPos = data.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                SceneAdPath placementPosition = new SceneAdPath(loadId, replyAdPos);
                ISupportService supportService = ServiceManager.getService(ISupportService.class);
                supportService.LaunchGeneralDialog(context, showType, topTitle, placementPosition);
            }catch (Exception e){
                e.printStackTrace();
                break handled;
            }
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
