package unnamed;

import com.syvetor.basis.componentprovider.syh.bean.SplashData;

/**
 * 启动页加载监听器
 */
public interface SplashListener {

    /**
     * 广告实际显示时回调
     */
    void onShow();

    /**
     * 启动页加载完成
     */
    void onLoaded(SplashData data);


}
