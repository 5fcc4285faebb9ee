/*
 * When the params' decoded action field equals one expected value, asks the ISupportService from
 * ServiceManager to open the withdraw screen. Unlike the other handlers, it reads no data object.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.base.services.ISupportService;
import com.telmeno.core.base.services.ServiceManager;

import org.json.JSONObject;

public class WithdrawHandler extends AbstractHandler{
    @Override
    public boolean handleRequest(Context context, String params) {
        long now = System.currentTimeMillis();
        // Any of these breaks out to the false return and passes the request down the chain: a
        // missing or different action, unparsable JSON, or an exception from the service lookup or
        // the launch. True follows only a completed launch call.
        handled: {
            try{
                JSONObject jsonMsg = new JSONObject(params);
                String action = jsonMsg.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (TextUtils.isEmpty(action) || ! action.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) break handled;
                ISupportService supportService = ServiceManager.getService(ISupportService.class);
                supportService.launchWithdrawActivity(context);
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
