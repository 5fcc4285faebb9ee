/*
 * Static helpers that style the Android status bar by API level and size or shift views so they
 * fit under it. The bar height is measured once and kept in a static field that every layout
 * helper reads through getStatusBarHeight, so a height measured from any Activity serves all later
 * calls. On 5.0 and later the window is laid out behind a bar that the window paints with a set
 * color; on 4.4 a translucent bar is used and StatusBarTint draws the color. Below 4.4 the color
 * and transparency methods do nothing. Most view helpers catch and print exceptions instead of
 * throwing them.
 */
package unnamed;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

/**
 * 状态栏工具类
 * 提供状态栏高度获取、状态栏样式设置、View 适配状态栏等功能
 */
public class StatusBarUtil {

    /**
     * Pixel height shared by all Activities; 0 means not measured yet, so a measurement that
     * yields 0 is retried on every later call.
     */
    private static int statusBarHeight = 0;

    /**
     * 测量并缓存状态栏高度
     *
     * @param activity 宿主 Activity
     */
    public static void measureStatusBarHeight(Activity activity) {
        // The first positive value is kept for the rest of the process and never measured again.
        if (statusBarHeight <= 0) {
            Rect visibleRect = new Rect();
            activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(visibleRect);
            // The top of the visible display frame is the space the status bar takes; the code
            // treats 0 as unknown and falls back to the resource lookup.
            statusBarHeight = visibleRect.top;

            // 兜底：通过资源 ID 获取
            if (statusBarHeight <= 0) {
                Resources resources = activity.getResources();
                // Looks up a dimension resource by decoded name, type and package and reads its
                // size in pixels.
                int resourceId = resources.getIdentifier(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}),
                        com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}),
                        com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                statusBarHeight = resources.getDimensionPixelSize(resourceId);
            }
        }
    }

    /**
     * 获取状态栏高度
     *
     * @param activity 宿主 Activity
     * @return 状态栏高度（像素）
     */
    public static int getStatusBarHeight(Activity activity) {
        // Measures on demand, so callers need not call measureStatusBarHeight first.
        if (statusBarHeight <= 0) {
            measureStatusBarHeight(activity);
        }
        return statusBarHeight;
    }

    /**
     * 设置状态栏样式：透明布局并设置状态栏颜色
     *
     * @param activity    宿主 Activity
     * @param fullscreen  是否使用浅色状态栏（6.0+）
     * @param statusColor 状态栏颜色（6.0+）
     * @param navColor    状态栏颜色（5.0 - 5.1 及 4.4）
     */
    public static void setStatusBarStyle(Activity activity, boolean fullscreen,
                                         int statusColor, int navColor) {
        Window window = activity.getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // 5.0+ for full transparent
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // This replaces the whole system UI visibility value, so a light-status-bar flag set
            // earlier is dropped; setLightStatusBar below adds it back when fullscreen is true.
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            // Only 6.0+ uses statusColor and the light option, since the light-status-bar flag
            // exists from that level on; 5.0 to 5.1 gets navColor instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                window.setStatusBarColor(statusColor);
                if (fullscreen) {
                    setLightStatusBar(activity);
                }
            } else {
                window.setStatusBarColor(navColor);
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // 4.4+ 透明状态栏
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            // 4.4 has no window status bar color, so StatusBarTint draws the color over the
            // translucent bar; its exceptions are swallowed so styling never stops the Activity.
            try {
                StatusBarTint barTint = new StatusBarTint(activity);
                barTint.setStatusBarShown(true);
                barTint.setBarsColor(navColor);
            } catch (Exception ignored) {
                // 忽略异常
            }
        }
    }

    /**
     * 设置浅色状态栏
     * 仅在 6.0 及以上生效
     *
     * @param activity 宿主 Activity
     */
    public static void setLightStatusBar(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = activity.getWindow().getDecorView();
            int systemUiVisibility = decorView.getSystemUiVisibility();
            // ORs the flag into the current value so the other system UI flags stay set.
            decorView.setSystemUiVisibility(systemUiVisibility | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /**
     * 取消浅色状态栏
     * 仅在 6.0 及以上生效
     *
     * @param activity 宿主 Activity
     */
    public static void clearLightStatusBar(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = activity.getWindow().getDecorView();
            int systemUiVisibility = decorView.getSystemUiVisibility();
            // Clears only the light bit: a value of LAYOUT_STABLE plus LIGHT_STATUS_BAR becomes
            // just LAYOUT_STABLE.
            decorView.setSystemUiVisibility(systemUiVisibility & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /**
     * 检测状态栏是否为浅色（6.0+）
     *
     * @param activity 宿主 Activity
     * @return true 表示浅色，false 表示深色
     */
    public static boolean isLightStatusBar(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = activity.getWindow().getDecorView();
            int systemUiVisibility = decorView.getSystemUiVisibility();
            // Below 6.0 this always reports false.
            return (systemUiVisibility & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) == View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        return false;
    }


    /**
     * 设置当前窗口全透明（5.0+ 使用原生方式）。
     *
     * @param activity 宿主 Activity
     */
    public static void setTransparentStatusBar(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = activity.getWindow();
                // Same layout setup as setStatusBarStyle on 5.0+, but with a transparent color so
                // the content shows through the bar.
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.TRANSPARENT);
            } else {
                // On 4.4 StatusBarTint is told to hide its bar view, and any exception is printed.
                try {
                    StatusBarTint barTint = new StatusBarTint(activity);
                    barTint.setStatusBarShown(false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 将内容区域的顶部边距设置为状态栏高度。
     *
     * @param activity 宿主 Activity
     */
    public static void applyStatusBarMarginToContent(Activity activity) {
        // Only the first child of the content frame is shifted, and its layout params must be
        // FrameLayout.LayoutParams for the cast to succeed.
        int statusBarHeight = getStatusBarHeight(activity);
        View statusBarContainer = activity.findViewById(android.R.id.content);
        if (statusBarContainer instanceof ViewGroup) {
            View content = ((ViewGroup) statusBarContainer).getChildAt(0);
            if (content != null) {
                ViewGroup.MarginLayoutParams lp = (FrameLayout.LayoutParams) content.getLayoutParams();
                lp.topMargin = statusBarHeight;
                content.setLayoutParams(lp);
            }
        }
    }

    /**
     * 将指定视图的顶部边距设置为状态栏高度。
     *
     * @param activity   宿主 Activity
     * @param contentView 目标视图
     * @param <T>        ViewGroup.MarginLayoutParams 子类
     */
    public static <T extends ViewGroup.MarginLayoutParams> void addTopMarginToView(Activity activity, View contentView) {
        try {
            int statusBarHeight = getStatusBarHeight(activity);
            // T erases to MarginLayoutParams, so params of another kind throw ClassCastException
            // here, which the catch prints.
            T lp = (T) contentView.getLayoutParams();
            lp.topMargin = statusBarHeight;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * 为指定视图设置顶部内边距，顶部内边距即状态栏高度。
     *
     * @param activity    宿主 Activity
     * @param targetView  目标视图
     */
    public static void setViewTopPadding(Activity activity, View targetView) {
        try {
            int statusBarHeight = getStatusBarHeight(activity);
            // Keeps the left, right and bottom padding and replaces only the top, so repeated
            // calls do not add up.
            targetView.setPadding(targetView.getPaddingLeft(), statusBarHeight, targetView.getPaddingRight(),
                    targetView.getPaddingBottom());
            targetView.requestLayout();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * 将指定视图的高度设置为状态栏高度。
     *
     * @param activity    宿主 Activity
     * @param targetView  目标视图
     */
    public static void fitViewToStatusBar(Activity activity, View targetView) {
        // A base height of 0 makes the view exactly as tall as the bar.
        setHeightWithStatusBar(activity, targetView, 0);
    }

    /**
     * 将当前 view 的高度设置为基础高度加状态栏高度。
     *
     * @param activity    宿主 Activity
     * @param targetView  目标视图
     * @param height      基础高度
     */
    public static void setHeightWithStatusBar(Activity activity, View targetView, int height) {
        try {
            int statusBarHeight = getStatusBarHeight(activity);
            ViewGroup.LayoutParams layoutParams = targetView.getLayoutParams();
            // For example, a 48 px base with a 63 px bar gives 111 px; a view without layout
            // params throws and the catch prints it.
            layoutParams.height = height + statusBarHeight;
            targetView.setLayoutParams(layoutParams);
            targetView.requestLayout();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 移除内容区域顶部追加的状态栏高度的顶部边距。
     *
     * @param activity 宿主 Activity
     */
    public static void removeContentTopMargin(Activity activity) {
        int statusBarHeight = getStatusBarHeight(activity);
        View statusBarContainer = activity.findViewById(android.R.id.content);
        if (statusBarContainer instanceof ViewGroup) {
            View content = ((ViewGroup) statusBarContainer).getChildAt(0);
            if (content != null) {
                FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) content.getLayoutParams();
                if (lp != null) {
                    // Subtracts only when the margin is at least the bar height, so it never goes
                    // negative; with a 40 px margin and a 63 px bar nothing changes.
                    if (lp.topMargin >= statusBarHeight) {
                        lp.topMargin -= statusBarHeight;
                        content.setLayoutParams(lp);
                    }
                }
            }
        }
    }

    /**
     * 单独设置状态栏颜色（5.0+ 使用 setStatusBarColor，5.0 以下使用 StatusBarTint）。
     *
     * @param activity    宿主 Activity
     * @param statusColor 状态栏颜色
     */
    public static void setStatusBarColor(Activity activity, int statusColor) {
        // 5.0+ sets the window color directly, 4.4 shows a StatusBarTint bar with the color, and
        // earlier levels do nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                activity.getWindow().setStatusBarColor(statusColor);
            } else {
                try {
                    StatusBarTint barTint = new StatusBarTint(activity);
                    barTint.setStatusBarShown(true);
                    barTint.applyStatusBarColor(statusColor);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
