/*
 * Decides whether an install counts as a nature channel and reports the answer through a callback.
 * A cached static flag that is true wins; otherwise the prejudge bean's value is passed on.
 * loadNatureFlag reads the flag from storage when the runtime is ready, or else polls for up to
 * about a second for it to be set elsewhere.
 */
package unnamed;

import com.syvetor.basis.utils.AppContextHolder;
import com.syvetor.basis.utils.AppRuntime;
import com.syvetor.basis.utils.CacheManager;
import com.syvetor.basis.utils.LogUtils;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.deviceActivate.PrejudgeNatureBean;

public class NatureChannelChecker implements PrejudgeCallback {
    /**
     * 判断是否为自然量
     * 1. 先获取自然量标识
     * 2. 标识为true时直接上报自然量
     * 3. 否则以预判断接口返回的结果为准
     */
    @Override
    public void onPrejudgeResult(PrejudgeNatureBean prejudgeNatureBean, final ResultCallback resultCallback) {
        //获取自然量标识
        loadNatureFlag();
        // A null or false cache falls through to the prejudge result, so only an explicit true
        // overrides it.
        if (natureChannelCache != null && natureChannelCache) {
            LogUtils.log(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            resultCallback.onResult(true);
            return;
        }
        //没有自然量标识时，以预判断结果为准
        LogUtils.log(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + prejudgeNatureBean.isNatureChannel);
            resultCallback.onResult(prejudgeNatureBean.isNatureChannel);
    }

    /**
     * Public and static, so any code can set it. Storage is read only while it is null, so a value
     * once set is kept for later calls.
     */
    public static Boolean natureChannelCache;

    /**
     * 就绪时从缓存读取1次标识，否则等待标识被设置
     */
    public void loadNatureFlag() {
        if (AppRuntime.getInstance().isReady()) {
            if (natureChannelCache == null) {
                natureChannelCache = CacheManager.getInstance(AppContextHolder.getContext()).getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
            }
            LogUtils.log(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + natureChannelCache);
        } else {
            /**
             * 最多等待1秒钟来获取自然量标识，只要标识被设置，就继续运行
             * 等待1秒钟如果没有获取到标识，则根据预判断结果来判断
             */
            for (int i = 0; natureChannelCache == null && i < 20; i++) {
                try {
                    LogUtils.log(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + i);
                    //每50ms检查1次标识
                    Thread.sleep(50);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
