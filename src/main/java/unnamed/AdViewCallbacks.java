package unnamed;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;
import java.util.Map;

/**
 * 广告视图回调接口
 */
public interface AdViewCallbacks {
    /**
     * 创建广告视图
     *
     * @param parent 父容器
     * @return 广告视图
     */
    View createView(ViewGroup parent);

    /**
     * 广告准备完成
     */
    void onAdReady();

    /**
     * 广告加载失败
     *
     * @param code  错误码
     * @param error 错误信息
     */
    void onAdFailed(int code, Map<String, Object> error);

    /**
     * 注册点击视图
     *
     * @param view      视图
     * @param tags      标签
     * @param extra1    额外参数1
     * @param extra2    额外参数2
     * @param reporter  结果上报
     * @param extra3    额外参数3
     */
    void registerClickViews(View view, List<String> tags, int extra1, int extra2, ResultReporter reporter, Map<String, Object> extra3);

    /**
     * 广告展示回调
     *
     * @param extras 额外参数
     */
    void onAdShow(Map<String, Object> extras);

    /**
     * 广告点击回调
     *
     * @param extras 额外参数
     */
    void onAdClick(Map<String, Object> extras);

    /**
     * 广告关闭回调
     *
     * @param extras 额外参数
     */
    void onAdClose(Map<String, Object> extras);

    /**
     * 结果上报接口
     */
    interface ResultReporter {
        void reportResult(int code);
    }

    /**
     * 广告生命周期监听器
     */
    interface AdLifecycleListener {
        /**
         * 广告加载完成
         */
        void onAdLoaded();

        /**
         * 广告被点击
         */
        void onAdClicked();

        /**
         * 广告被关闭
         */
        void onAdClosed();

        /**
         * 广告被跳过
         */
        void onAdSkipped();
    }
}
