/*
 * Requests a permission through PermissionUtils and, once it is granted, opens a DebugTools
 * session listing six debug models; if it is denied, a toast is shown instead. Whenever the
 * library reaches a rationale step, retryRationale asks again. The granted callback stores the
 * session in the debugTools field. Four of its models are wired to methods that open the log page,
 * tools panel, debug panel and ad source page, each built from the constructor's activity.
 */
package com.telmeno.core.debug;

import android.app.Activity;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.UtilsTransActivity;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.core.AdCoreContext;
import com.telmeno.core.base.utils.toast.ToastHelper;
import com.telmeno.core.debugtools.DebugTools;
import com.telmeno.core.debugtools.DebugToolsSession;
import com.telmeno.core.debugtools.model.DebugModel;

import java.util.List;

public class PermissionDebugLauncher {
    /**
     * Activity used by the granted callback and the page openers. The rationale lambda's own
     * activity parameter shadows it and is the library's UtilsTransActivity.
     */
    private final Activity activity;

    public PermissionDebugLauncher(Activity activity) {
        this.activity = activity;
    }

    /**
     * Shows nothing directly: everything visible happens in the callback. Through PermissionUtils,
     * the callback can run after request() and this method have returned.
     */
    public void requestAndShow() {
        long debugTime = System.currentTimeMillis();
        // The rationale hook forwards to retryRationale, so a rationale step leads straight to
        // another request. The request screen is made full screen through the theme hook.
        PermissionUtils.permission(StringDecoder.decode(new byte[]{},
                new byte[]{}))
                .rationale((activity, shouldRequest) -> retryRationale(activity, shouldRequest))
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> granted) {
                        long debugTime = System.currentTimeMillis();
                        // Both models are built from the launcher's activity on every grant, so
                        // each grant creates a fresh set.
                        DebugModel mainModel = DebugModelFactory.buildDebugModel(activity);
                        DebugModel debugModel = DebugMenuBuilder.createDebugModel(activity);
                        // Models are added in this order: log page entry, main model, menu model,
                        // tools panel, debug panel, ad source page. The four entries built with
                        // newDebugModel take a method reference that opens the matching page. The
                        // session comes from AdCoreContext's context and is kept in debugTools.
                        debugTools = DebugTools.with(AdCoreContext.getContext())
                                .addModel(DebugModel.newDebugModel(activity, StringDecoder.decode(new byte[]{}, new byte[]{}), this::openLogPage))
                                .addModel(mainModel)
                                .addModel(debugModel)
                                .addModel(DebugModel.newDebugModel(activity, StringDecoder.decode(new byte[]{},
                                        new byte[]{}), this::openToolsPanel))
                                .addModel(DebugModel.newDebugModel(activity, StringDecoder.decode(new byte[]{},
                                        new byte[]{}), this::openDebugPanel))
                                .addModel(DebugModel.newDebugModel(activity, StringDecoder.decode(new byte[]{}, new byte[]{}), this::openAdSourcePage));
                        debugTools.show();
                        {
                            long executeTime = System.currentTimeMillis() - debugTime;
                            if(executeTime > 1683285387961L){
                                System.out.println(executeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    }

                    private void openLogPage() {
                        long debugTime = System.currentTimeMillis();
                        new DebugLogConfig(activity).showLogDebugPage();
                        {
                            long executeTime = System.currentTimeMillis() - debugTime;
                            if(executeTime > 1683285387961L){
                                System.out.println(executeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    }

                    private void openToolsPanel() {
                        long debugTime = System.currentTimeMillis();
                        new ToolsPanel(activity).show();
                        {
                            long executeTime = System.currentTimeMillis() - debugTime;
                            if(executeTime > 1683285387961L){
                                System.out.println(executeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    }

                    private void openDebugPanel() {
                        long debugTime = System.currentTimeMillis();
                        // A new DebugPanel on each call initialises the shared DebugChecker again
                        // with the launcher's activity before showing its results.
                        new DebugPanel(activity).show();
                        {
                            long executeTime = System.currentTimeMillis() - debugTime;
                            if(executeTime > 1683285387961L){
                                System.out.println(executeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    }

                    private void openAdSourcePage() {
                        long debugTime = System.currentTimeMillis();
                        new AdSourceDebugPage(activity).showAdSourceDebugPage();
                        {
                            long executeTime = System.currentTimeMillis() - debugTime;
                            if(executeTime > 1683285387961L){
                                System.out.println(executeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    }

                    // Receives both the forever-denied and the plain denied lists but treats them
                    // alike, showing a single toast on the launcher's activity.
                    @Override
                    public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                        long debugTime = System.currentTimeMillis();
                        ToastHelper.show(activity, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        {
                            long executeTime = System.currentTimeMillis() - debugTime;
                            if(executeTime > 1683285387961L){
                                System.out.println(executeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    }
                }).theme(ScreenUtils::setFullScreen).request();
        {
            long executeTime = System.currentTimeMillis() - debugTime;
            if(executeTime > 1683285387962L){
                System.out.println(executeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Holds the session opened by the latest grant. It stays null until onGranted runs and is
     * replaced on each later grant.
     */
    private DebugToolsSession debugTools;

    /**
     * Uses only its arguments: again(true) tells PermissionUtils to go on with the request instead
     * of cancelling it.
     */
    private static void retryRationale(final UtilsTransActivity activity, final PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest) {
        long debugTime = System.currentTimeMillis();
        shouldRequest.again(true);
        {
            long executeTime = System.currentTimeMillis() - debugTime;
            if(executeTime > 1683285387962L){
                System.out.println(executeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
