/*
 * Starts an in-app payment through the WeChat OpenSDK and turns the SDK's response into a code and
 * message that follow PayEvent.PayCode. It posts results as a PayEvent on the default EventBus.
 * The callback is stored in WxPayManager before any request, so a later response can reach it.
 * payWithWechat clears the callback itself whenever the request cannot be sent.
 */
package unnamed;

import android.app.Activity;
import android.util.Pair;

import com.syvetor.basis.pay.wxpay.WxPayCallback;
import com.syvetor.basis.pay.wxpay.WxPayManager;
import com.syvetor.basis.utils.ToastUtils;
import com.syvetor.vipgift.StringDecoder;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

public class WxPayHelper {

    /**
     * Copies the prepared order fields into a PayReq. Both failure paths report code 3 to the
     * callback and then clear it; after a sent request the callback stays registered for the
     * response.
     */
    public static void payWithWechat(Activity activity, WxPayInfo data, WxPayCallback callback) {
        IWXAPI api = WXAPIFactory.createWXAPI(activity, data.appId, false);
        WxPayManager.getInstance().setCallback(callback);
        // Requests are sent only when the installed app's supported API level is at least this
        // threshold. A lower level gets code 3 and a toast.
        if (api.getWXAppSupportAPI() >= 570425345) {
            PayReq req = new PayReq();
            req.appId = data.appId;
            req.partnerId = data.partnerId;
            req.prepayId = data.prepayId;
            req.packageValue = data.packageValue;
            req.nonceStr = data.nonceStr;
            req.timeStamp = data.timeStamp;
            req.sign = data.sign;
            if (!api.sendReq(req)) {
                WxPayManager.getInstance().getCallback().onResult(Pair.create(3, StringDecoder.decode(new byte[] {}, new byte[] {})));
                WxPayManager.getInstance().setCallback(null);
            }
        } else {
            WxPayManager.getInstance().getCallback().onResult(Pair.create(3, StringDecoder.decode(new byte[] {}, new byte[] {})));
            WxPayManager.getInstance().setCallback(null);
            ToastUtils.showToast(activity, StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

    }

    /**
     * Maps responses of type 5 by errCode: -2 gives 1 (cancel), -1 gives 2 (fail) and 0 gives 0
     * (success). Any other code keeps 3, with errStr when it is non-empty or else a default
     * message. A response of any other type returns 3 and the initial message.
     */
    public static Pair<Integer, String> parseResult(BaseResp resp) {
        int pCode = 3;
        String pMsg = (StringDecoder.decode(new byte[] {}, new byte[] {}));
        if (resp.getType() == 5) {
            switch(resp.errCode) {
                case -2:
                    pMsg = (StringDecoder.decode(new byte[] {}, new byte[] {}));
                    pCode = 1;
                    break;
                case -1:
                    pMsg = (StringDecoder.decode(new byte[] {}, new byte[] {}));
                    pCode = 2;
                    break;
                case 0:
                    pMsg = (StringDecoder.decode(new byte[] {}, new byte[] {}));
                    pCode = 0;
                    break;
                default:
                    if (resp.errStr != null && !"".equals(resp.errStr)) {
                        pMsg = resp.errStr;
                        break;
                    }

                    pMsg = (StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }

        return Pair.create(pCode, pMsg);
    }

    /**
     * Wraps code and message in a PayEvent, leaving data null, and posts it to the default
     * EventBus for its subscribers.
     */
    public static void postPayEvent(int code, String msg) {
        PayEvent event = new PayEvent();
        event.code = code;
        event.message = msg;
        EventBus.getDefault().post(event);
    }
}
