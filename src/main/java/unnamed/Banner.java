/*
 * Holds banner data bound from JSON by fastjson and can warm Glide's caches with its three image
 * URLs.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.syvetor.basis.utils.AppContextHolder;

public class Banner {

    @JSONField(name = "img")
    public String img;

    @JSONField(name = "subImg")
    public String subImg;

    @JSONField(name = "movieImg")
    public String movieImg;

    @JSONField(name = "action")
    public String action;

    /**
     * fastjson binds this field by the annotation name, not by the field name.
     */
    @JSONField(name = "erlouImgDispalyCondition")
    public int erlouImgDisplayCondition;

    /**
     * runOnMainThread always posts, so preloading starts on a later main-loop pass even when
     * called from the main thread.
     */
    public void preloadAsync(){
        TaskScheduler.runOnMainThread(()->preloadImages());
    }

    private void preloadImages() {
        RequestOptions requestOptions = new RequestOptions().priority(Priority.IMMEDIATE)
                .diskCacheStrategy(DiskCacheStrategy.DATA);
        Glide.with(AppContextHolder.getContext()).load(img).apply(requestOptions).preload();
        Glide.with(AppContextHolder.getContext()).load(subImg).apply(requestOptions).preload();
        Glide.with(AppContextHolder.getContext()).load(movieImg).apply(requestOptions).preload();
    }

    public static class BannerEntry extends BaseEntity {}

}
