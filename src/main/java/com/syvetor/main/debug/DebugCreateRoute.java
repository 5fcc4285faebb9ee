package com.syvetor.main.debug;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.telmeno.core.debugtools.model.DebugModel;
import com.telmeno.core.debugtools.model.subitem.DebugModelItem;
import com.telmeno.core.debugtools.model.subitem.DebugModelItemEditFac;

/**
 * Opens the ARouter route typed in.
 */
class DebugCreateRoute {

    /**
     * A one-item debug page. The typed text is used as an ARouter path and opened from the given
     * activity.
     */
    DebugModel getDebugModel(Activity activity) {
        DebugModelItem routeItem = new DebugModelItemEditFac().createItem(new DebugModelItemEditFac.DebugModelItemEdit.ISettingEditAdapter() {
            @Override
            public String showTitle() {
                return "";
            }

            @Override
            public String defaultValue() {
                return "";
            }

            @Override
            public boolean onChangeValue(Context context, String path) {
                // Empty input is rejected before ARouter sees it.
                if (TextUtils.isEmpty(path)) {
                    return false;
                }
                try {
                    ARouter.getInstance().build(path).navigation(activity);
                    return true;
                } catch (RuntimeException e) {
                    return false;
                }
            }
        });
        return DebugModel.newDebugModel(activity, "").appendItem(routeItem);
    }
}
