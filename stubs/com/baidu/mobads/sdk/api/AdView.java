// Stand-in for the Baidu Mobile Ads SDK's banner view AdView: a plain layout the app adds to its container.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.widget.RelativeLayout;

public class AdView extends RelativeLayout {
    public AdView(Context context) {
        super(context);
    }
}
