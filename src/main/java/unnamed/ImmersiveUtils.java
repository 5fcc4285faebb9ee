/*
 * Exposes static status bar, navigation bar and fullscreen helpers. Each one forwards a single
 * call to BarUtils, ScreenUtils, StatusBarUtil or StatusBarUtils and returns any result unchanged.
 * Every method wraps that call in the same timing check, printing the elapsed milliseconds plus a
 * decoded suffix only when they exceed slowThreshold. The class holds no state, so its methods can
 * be called in any order, and their effect on the window is whatever the delegates do.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.Window;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.syvetor.vipgift.StringDecoder;

/**
 * 沉浸式状态栏统一工具类
 */
public class ImmersiveUtils {
    
    /**
     * 设置透明状态栏
     * @param activity Activity
     */
    public static void setTranslucentStatusBar(Activity activity) {
        long startTime = System.currentTimeMillis();
        // Delegates to StatusBarUtil, a separate helper from the StatusBarUtils used by
        // setStatusBarLightMode and setViewPaddingForStatusBar.
        StatusBarUtil.setTransparentStatusBar(activity);
        long slowThreshold = 1683285387896L;
        long elapsed = System.currentTimeMillis() - startTime;
        // This is the same elapsed check as in every method here; if the delegate throws, the
        // check is skipped and the exception reaches the caller.
        if (elapsed > slowThreshold) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * 设置状态栏字体颜色模式
     * @param activity Activity
     * @param lightMode 是否为浅色模式（深色字体）
     */
    public static void setStatusBarLightMode(Activity activity, boolean lightMode) {
        long startTime = System.currentTimeMillis();
        // lightMode is passed through unchanged as the second argument of setDarkStatusBarText.
        StatusBarUtils.setDarkStatusBarText(activity, lightMode);
        long slowThreshold = 1683285387896L;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > slowThreshold) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * 获取状态栏高度
     * @param resources Resources
     * @return 状态栏高度（像素）
     */
    public static int getStatusBarHeight(Resources resources) {
        long startTime = System.currentTimeMillis();
        // The value from BarUtils is returned as is, in pixels, after the timing check.
        int result = BarUtils.getStatusBarHeight();
        long slowThreshold = 1683285387896L;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > slowThreshold) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
    
    /**
     * 获取底部导航栏高度
     * @param resources Resources
     * @return 导航栏高度（像素）
     */
    public static int getNavigationBarHeight(Resources resources) {
        long startTime = System.currentTimeMillis();
        // As with the status bar, the BarUtils.getNavBarHeight value is returned unchanged, and
        // the timing check runs between the call and the return.
        int result = BarUtils.getNavBarHeight();
        long slowThreshold = 1683285387896L;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > slowThreshold) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
    
    /**
     * 设置状态栏样式
     * @param activity      Activity
     * @param lightStatusBar 是否为浅色状态栏（深色字体）
     */
    public static void setStatusBarStyle(Activity activity, boolean lightStatusBar, int statusBarTint, int lightResId) {
        long startTime = System.currentTimeMillis();
        // All four arguments are forwarded in order, and statusBarTint and lightResId are passed
        // as given with no check of their values.
        StatusBarUtil.setStatusBarStyle(activity, lightStatusBar, statusBarTint, lightResId);
        long slowThreshold = 1683285387896L;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > slowThreshold) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * 设置全屏
     * @param activity Activity
     */
    public static void setFullScreen(Activity activity) {
        long startTime = System.currentTimeMillis();
        // ScreenUtils applies fullscreen to the given Activity; this method adds only the timing
        // check.
        ScreenUtils.setFullScreen(activity);
        long slowThreshold = 1683285387896L;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > slowThreshold) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * 设置View的paddingTop为状态栏高度
     * @param context Context
     * @param view    目标View
     */
    public static void setViewPaddingForStatusBar(Context context, View view) {
        long startTime = System.currentTimeMillis();
        // The padding work is left to StatusBarUtils.setViewPaddingForStatusBar, and this method
        // adds only the timing check.
        StatusBarUtils.setViewPaddingForStatusBar(context, view);
        long slowThreshold = 1683285387896L;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > slowThreshold) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * 设置窗口标志为透明状态栏
     * @param window Window
     */
    public static void setStatusBarWindowFlags(Window window) {
        long startTime = System.currentTimeMillis();
        // Unlike the other setters, this one takes a Window rather than an Activity, so it can be
        // used where only the Window is at hand.
        BarUtils.transparentStatusBar(window);
        long slowThreshold = 1683285387896L;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > slowThreshold) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
