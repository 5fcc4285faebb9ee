// Stand-in for GDT's (Tencent ads SDK) MediaView, the video view of a feed ad: a plain layout (no video here).
package com.qq.e.ads.nativ;

import android.content.Context;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {
    public MediaView(Context context) {
        super(context);
    }
}
