/*
 * Builds a bid request from app, screen, network and device details, sends it as a JSON POST and
 * passes the parsed reply or the error message to a caller's callback. requestBid fills a
 * BidRequest and serializes it with fastjson. It then parses that text into an org.json object for
 * the network layer and sends it. The Volley success and error listeners hand off to handleSuccess
 * and handleError. A single instance is created lazily through a holder class and bound to the
 * application from AdCoreContext, so that application must be set before the first call to
 * getInstance.
 */
package unnamed;

import android.os.Build;

import com.alibaba.fastjson.JSON;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.core.AdCoreContext;
import com.telmeno.core.base.net.BaseNetController;
import com.telmeno.core.base.net.NetRequest;
import com.telmeno.core.base.net.NetUtils;
import com.telmeno.core.base.net.RequestCallback;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends the shared network controller, which supplies the mContext used when the request is
 * built.
 */
public final class BidRequester extends BaseNetController {
    private BidRequester() {
        super(AdCoreContext.getApplication());
    }

    /**
     * The holder-class pattern defers creating the instance until this first call, and JVM class
     * initialization makes that creation thread-safe.
     */
    public static BidRequester getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Returns right away. The callback runs later, when Volley delivers a response or an error. If
     * building the JSON fails, no request is sent and the callback is never called.
     */
    public final void requestBid(final String appId, final String tagId, final String buyerId, final RequestCallback<BidResponse> callback) {
        String path = StringDecoder.decode(new byte[]{}, new byte[]{});
        // The URL is assembled from the shared host, a decoded path and a third decoded argument
        // passed to NetUtils.buildUrl.
        final String url = NetUtils.buildUrl(NetUtils.getHost(), path, StringDecoder.decode(new byte[]{}, new byte[]{}));

        BidRequest bidRequest = new BidRequest();

        // impression
        BidRequest.Impression imp = new BidRequest.Impression();
        imp.bidFloorCur = StringDecoder.decode(new byte[]{}, new byte[]{});
        BidRequest.Impression.VideoInfo video = new BidRequest.Impression.VideoInfo();
        // The video size comes from the app's usable screen area, not the full physical screen.
        video.height = ScreenUtils.getAppScreenHeight();
        video.width = ScreenUtils.getAppScreenWidth();
        imp.video = video;
        imp.tagId = tagId;  // 广告位
        List<BidRequest.Impression> impList = new ArrayList<>();
        impList.add(imp);
        bidRequest.imp = impList;

        // app
        BidRequest.AppInfo app = new BidRequest.AppInfo();
        app.appId = appId;
        app.bundle = AppUtils.getAppPackageName();
        app.appName = AppUtils.getAppName();
        bidRequest.app = app;

        //device
        BidRequest.DeviceInfo device = new BidRequest.DeviceInfo();
        device.ua = DeviceInfo.getWebUserAgent();
        device.height = ScreenUtils.getScreenHeight();
        device.width = ScreenUtils.getAppScreenWidth();
        NetworkUtils.NetworkType netType = NetworkUtils.getNetworkType();
        // Maps the library's network type to the numeric codes in DeviceInfo.connectionType. For
        // example, WIFI gives 2 and 4G gives 6, while any other type, including an unknown one,
        // gives 0.
        if (netType == NetworkUtils.NetworkType.NETWORK_ETHERNET) {
            device.connectionType = 1;
        } else if (netType == NetworkUtils.NetworkType.NETWORK_WIFI) {
            device.connectionType = 2;
        } else if (netType == NetworkUtils.NetworkType.NETWORK_2G) {
            device.connectionType = 4;
        } else if (netType == NetworkUtils.NetworkType.NETWORK_3G) {
            device.connectionType = 5;
        } else if (netType == NetworkUtils.NetworkType.NETWORK_4G) {
            device.connectionType = 6;
        } else{
            device.connectionType =0;
        }
        // The ifa field is filled from DeviceInfo.getImei, a helper separate from the
        // BidRequest.DeviceInfo model being filled here.
        device.ifa = DeviceInfo.getImei(AdCoreContext.getApplication());
        BidRequest.DeviceInfo.GeoInfo geoInfo = new BidRequest.DeviceInfo.GeoInfo();
        geoInfo.country = StringDecoder.decode(new byte[]{}, new byte[]{});
        device.geo = geoInfo;
        device.make = Build.MANUFACTURER;
        device.model = Build.MODEL;
        device.os = StringDecoder.decode(new byte[]{}, new byte[]{});
        device.osVersion = Build.VERSION.RELEASE;
        device.deviceType = StringDecoder.decode(new byte[]{}, new byte[]{});
        device.language = StringDecoder.decode(new byte[]{}, new byte[]{});
        BidRequest.DeviceInfo.DeviceExt deviceExt = new BidRequest.DeviceInfo.DeviceExt();
        deviceExt.oaid = AdCoreContext.getParams().getOaid();
        deviceExt.androidId = NetUtils.getAndroidId(AdCoreContext.getApplication());
        device.ext = deviceExt;
        bidRequest.device = device;

        // ext
        BidRequest.BidExt bidExt = new BidRequest.BidExt();
        bidExt.buyerId = buyerId;
        bidRequest.ext = bidExt;

        // fastjson writes the object to text, and the next step re-parses it because the request
        // builder takes an org.json JSONObject.
        final String jsonStr = JSON.toJSONString(bidRequest);

        try {
            // Only this parse can throw JSONException. If it does, the catch below skips sending
            // entirely.
            JSONObject params = new JSONObject(jsonStr);

            NetRequest request = NetRequest.builder(mContext)
                    .url(url)
                    .json(params)
                    .method(Request.Method.POST)
                    .success(new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            handleSuccess(callback, response);
                        }
                    })
                    .fail(new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            handleError(callback, error);
                        }
                    }).build();
            // Queues the request. The listeners above run once it completes.
            request.request();
        } catch (JSONException e) {
            // 请求参数无法转为 JSON 时不发送请求
        }
    }

    private static void handleSuccess(RequestCallback<BidResponse> callback, JSONObject response) {
        // Converts the org.json reply back to text so fastjson can bind it to BidResponse. If the
        // JSON lacks a key, the matching field stays null.
        BidResponse data = JSON.parseObject(response.toString(), BidResponse.class);
        callback.onSuccess(data);
    }

    private static void handleError(final RequestCallback<BidResponse> callback, VolleyError error) {
        // Throwable.getMessage can return null, so onFail may receive null instead of text.
        String msg = error.getMessage();
        callback.onFail(msg);
    }

    /**
     * Loaded only when getInstance first reads INSTANCE, which is what makes the creation lazy.
     */
    private static class InstanceHolder {
        private static final BidRequester INSTANCE = new BidRequester();
    }

    @Override
    protected String getFunName() {
        // Returns null instead of a function name.
        return null;
    }


}
