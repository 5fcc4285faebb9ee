/*
 * Builds a debug-tools menu of four buttons for the given activity. Two buttons open routes
 * through ARouter with fixed string extras, and one of them also adds an int extra of 0. A third
 * starts authorization through the auth provider from ComponentHub and shows a toast on start, on
 * a state change or on an error, and the fourth does nothing when pressed. The buttons are
 * appended to a titled DebugModel in the order they are created, and the click handlers keep the
 * activity passed in for later use.
 */
package com.syvetor.main.debug;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.syvetor.basis.utils.AppContextHolder;
import com.syvetor.basis.componentprovider.ComponentHub;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.debugtools.model.DebugModel;
import com.telmeno.core.debugtools.model.subitem.DebugModelItem;
import com.telmeno.core.debugtools.model.subitem.DebugModelItemButtonFac;

import unnamed.AdStateAdapter;
import unnamed.AuthUser;

public class DebugMenuFactory {

    /**
     * Each call creates new items and a new model; nothing is cached between calls.
     */
    public DebugModel createDebugModel(Activity activity) {
        //构建一个debugModel
        DebugModelItem routeItem = new DebugModelItemButtonFac()
                .createItem(new DebugModelItemButtonFac.MISettingButton(StringDecoder.decode(new byte[]{}, new byte[]{})) {
                    @Override
                    public void onClick(Context context) {
                        // On click, builds the route path, attaches one string extra and navigates
                        // right away.
                        ARouter.getInstance()
                                .build(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                .withString(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                        StringDecoder.decode(new byte[]{}, new byte[]{}))
                                .navigation();
                    }
                });



        DebugModelItem authItem = new DebugModelItemButtonFac()
                .createItem(new DebugModelItemButtonFac.MISettingButton(StringDecoder.decode(new byte[]{}, new byte[]{})) {
                    @Override
                    public void onClick(Context context) {
                        // Uses the activity given to createDebugModel, not the click's context,
                        // both to authorize and to show the toasts.
                        ComponentHub.ApiProvider.getInstance().getAuthProvider().authorize(activity, new AdStateAdapter() {
                            @Override
                            public void onStateChanged(AuthUser user) {
                                // Each override first calls the adapter's own handler, then shows
                                // its toast.
                                super.onStateChanged(user);
                                Toast.makeText(activity, StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onError(String message) {
                                super.onError(message);
                                Toast.makeText(activity, StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onStart() {
                                super.onStart();
                                Toast.makeText(activity, StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
                            }

                        });
                    }
                });
        DebugModelItem placeholderItem = new DebugModelItemButtonFac()
                .createItem(new DebugModelItemButtonFac.MISettingButton(StringDecoder.decode(new byte[]{}, new byte[]{})) {
                    // Pressing this button has no effect; the item only takes a slot in the menu.
                    @Override
                    public void onClick(Context context) {

                    }
                });

        DebugModelItem routeWithIntItem = new DebugModelItemButtonFac()
                .createItem(new DebugModelItemButtonFac.MISettingButton(StringDecoder.decode(new byte[]{}, new byte[]{})) {
                    @Override
                    public void onClick(Context context) {
                        // Same navigation as the first button, plus an int extra set to 0.
                        ARouter.getInstance()
                                .build(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                .withString(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                        StringDecoder.decode(new byte[]{}, new byte[]{}))
                                .withInt(StringDecoder.decode(new byte[]{}, new byte[]{}),0)
                                .navigation();
                    }
                });


        // The model is created with the application context and a title, and the appendItem chain
        // adds the items in this order.
        DebugModel debugModel = DebugModel.newDebugModel(AppContextHolder.getContext(),
                StringDecoder.decode(new byte[]{}, new byte[]{}))
                .appendItem(routeItem)
                .appendItem(authItem)
                .appendItem(placeholderItem)
                .appendItem(routeWithIntItem);



        return debugModel;
    }

}
