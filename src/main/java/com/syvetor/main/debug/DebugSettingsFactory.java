/*
 * Builds a debug-tools menu around the Syh provider from ComponentHub. One button loads a request
 * config with a fixed code and shows it once it has loaded. An edit item does the same for a code
 * the user types, with toasts for start, load and failure. Another button calls the provider's
 * launch, and the last starts an activity whose Intent comes from a static method looked up by
 * reflection. The model lists the edit item first, then the config button, the reflection button
 * and the launch button, which differs from the order they are built in.
 */
package com.syvetor.main.debug;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.blankj.utilcode.util.ActivityUtils;
import com.syvetor.basis.componentprovider.ComponentHub;
import com.syvetor.basis.componentprovider.syh.SyhTask;
import com.syvetor.basis.componentprovider.syh.RequestCallback;
import com.syvetor.basis.componentprovider.syh.bean.RequestConfig;
import com.syvetor.basis.utils.AppContextHolder;
import com.syvetor.basis.utils.ToastUtils;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.debugtools.model.DebugModel;
import com.telmeno.core.debugtools.model.subitem.DebugModelItem;
import com.telmeno.core.debugtools.model.subitem.DebugModelItemButtonFac;
import com.telmeno.core.debugtools.model.subitem.DebugModelItemEditFac;

import java.lang.reflect.Method;

public class DebugSettingsFactory {

    public DebugModel createDebugModel(Activity activity) {
        //构建一个debugModel
        DebugModelItem requestConfigItem = new DebugModelItemButtonFac()
                .createItem(new DebugModelItemButtonFac.MISettingButton(StringDecoder.decode(new byte[]{}, new byte[]{})) {
                    @Override
                    public void onClick(Context context) {
                        // A new config and task are made on each click, tied to the activity given
                        // to createDebugModel.
                        RequestConfig requestConfig = new RequestConfig();
                        requestConfig.setActivity(activity);
                        requestConfig.setCode(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        SyhTask configRequest = ComponentHub.ApiProvider.getInstance().getSyhProvider().createTask(requestConfig);
                        // The callback is attached before load() is called; once loading finishes,
                        // onLoaded shows that same task instance in the activity.
                        configRequest.setCallback(new RequestCallback() {
                            @Override
                            public void onLoaded() {
                                super.onLoaded();
                                configRequest.show(activity);
                            }
                        });
                        configRequest.load();
                    }
                });

        // Edit item with four label strings and a default value; onChangeValue receives the text
        // the user enters.
        DebugModelItem jumpTestItem = DebugModelItemEditFac.createJumpItem(new DebugModelItemEditFac.DebugModelItemEdit.JumpTestISettingEdit(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{})) {
            @Override
            public String defaultValue() {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public boolean onChangeValue(Context context, String newValue) {

                // Null or empty input shows a toast and returns false without creating a task.
                if(TextUtils.isEmpty(newValue)) {
                    ToastUtils.makeText(AppContextHolder.getContext(), StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
                    return false;
                }

                // This local activity is resolved from the edit's context and shadows the
                // factory's activity parameter, so every toast and show call below uses it.
                Activity activity = ActivityUtils.getActivityByContext(context);
                RequestConfig requestConfig = new RequestConfig();
                requestConfig.setActivity(activity);
                requestConfig.setCode(newValue);
                SyhTask configRequest = ComponentHub.ApiProvider.getInstance().getSyhProvider().createTask(requestConfig);
                // This toast appears as soon as the task is set up, before any result.
                ToastUtils.makeText(activity, StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
                configRequest.setCallback(new RequestCallback() {
                    @Override
                    public void onLoaded() {
                        super.onLoaded();
                        ToastUtils.makeText(activity, StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
                        configRequest.show(activity);
                    }

                    @Override
                    public void onFailed(String s) {
                        // On failure, the provider's message s is shown as a toast through the
                        // application context.
                        super.onFailed(s);
                        ToastUtils.makeText(AppContextHolder.getContext(), s, Toast.LENGTH_SHORT).show();
                    }
                });
                // Returns true once loading has started, whether or not it later fails.
                configRequest.load();
                return true;
            }
        });

        DebugModelItem launchItem = new DebugModelItemButtonFac()
                .createItem(new DebugModelItemButtonFac.MISettingButton(StringDecoder.decode(new byte[]{}, new byte[]{})) {
                    @Override
                    public void onClick(Context context) {
                        // Hands the factory's activity straight to the provider's launch.
                        ComponentHub.ApiProvider.getInstance().getSyhProvider().launch(activity);
                    }

                });
        DebugModelItem reflectActivityItem = new DebugModelItemButtonFac()
                .createItem(new DebugModelItemButtonFac.MISettingButton(StringDecoder.decode(new byte[]{}, new byte[]{})) {
                    @Override
                    public void onClick(Context context) {
                        try {
                            // 通过反射获取启动 Intent
                            Class<?> activityClass = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            Method method = activityClass.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}),Context.class);
                            // For a static method the first argument of invoke is ignored, so
                            // passing the class object has no effect; the result is cast to Intent
                            // and started from the click context.
                            Intent intent =(Intent) method.invoke(activityClass,context);
                            context.startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
        // Created with the application context and a title; the appendItem calls set the listed
        // order.
        DebugModel debugModel = DebugModel.newDebugModel(AppContextHolder.getContext(),
                StringDecoder.decode(new byte[]{}, new byte[]{}))
                .appendItem(jumpTestItem)
                .appendItem(requestConfigItem)
                .appendItem(reflectActivityItem)
                .appendItem(launchItem);


        return debugModel;
    }

}
