package unnamed;

import android.text.TextUtils;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.loader.config.ContentConstants;
import com.telmeno.core.adcore.ad.statistics.bean.StatisticsAdBean;
import com.telmeno.core.adcore.core.AdCoreContext;
import com.telmeno.core.base.beans.wx.WxUserLoginResult;
import com.telmeno.core.base.services.IUserService;
import com.telmeno.core.base.services.ServiceManager;

import org.json.JSONException;
import org.json.JSONObject;

public class AdStatisticsReporter {

    private static class SingletonHolder {
        private static final AdStatisticsReporter INSTANCE = new AdStatisticsReporter();
    }

    public static void reportAdInfo(StatisticsAdBean bean) {
        long t1 = System.currentTimeMillis();
        if (bean == null) {
            long t2 = System.currentTimeMillis();
            if(t2-t1> 1683285387774L) System.out.println((t2-t1)+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            fillBeanJson(bean, jsonObject);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getUnitRequestNum());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getUnitRequestType());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getStartRequestTime());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getFinishRequestTime());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getAdCloseTake());
            if(bean.getIsCilckSame() != null) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getIsCilckSame());
            }
            fillBeanExtras(jsonObject, bean);
            AdStatisticsReporter.getInstance().reportAndUpload(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        long t2 = System.currentTimeMillis();
        if(t2-t1> 1683285387774L) System.out.println((t2-t1)+ StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private static void fillPositionFields(StatisticsAdBean positionBean, JSONObject jsonObject) {
         long t1 = System.currentTimeMillis();
        try {
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), positionBean.getPositionId());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), positionBean.getAdPosId());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), positionBean.getAdPosDbId());
            // Fall back to the real position id and name when no virtual position id is set
            String secondTestId = positionBean.getvAdPosId();
            if(TextUtils.isEmpty(secondTestId)) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), positionBean.getAdPosId());
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), positionBean.getAdPosName());
            } else {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), secondTestId);
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), positionBean.getvAdPosName());
            }
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), positionBean.getAdPosName());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), positionBean.getAdPositionType());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), positionBean.getAdPositionTypeName());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), positionBean.getShowLimit());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), positionBean.getEcpmLimit());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ContentConstants.getInstance().getConfigValue());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdCoreContext.getInstance().getCoreValue());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), positionBean.getLoadMode());
            if (!TextUtils.isEmpty(positionBean.getCsjRequestId())) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), positionBean.getCsjRequestId());
            }
            if (!TextUtils.isEmpty(positionBean.getPlacementRequestId())) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}),positionBean.getPlacementRequestId());
            }
            IUserService service = ServiceManager.getByInterface(IUserService.class);
            if(service != null) {
                WxUserLoginResult result = service.getWxUserInfo();
                if(result != null) {
                    String ip = result.getCurrentIp();
                    String city = result.getCurrentCity();
                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ip);
                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), city);
                }
            }
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), positionBean.getTargetAdWorkerHashCode());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long t2 = System.currentTimeMillis();
        if(t2-t1> 1683285387774L) System.out.println((t2-t1)+ StringDecoder.decode(new byte[]{}, new byte[]{}));

    }

}
