package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.syvetor.vipgift.StringDecoder;

import java.lang.reflect.Method;

/**
 * Class that facilitates tinting the color of the system bars
 */
public class StatusBarTint {

	public static final int DEFAULT_TINT = 0x99000000;

	private static String romType;
	// Reads a system property via reflection; it can override the navigation bar check
	static {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			try {
				Class<?> buildProp = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
				Method m = buildProp.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), String.class);
				m.setAccessible(true);
				romType = (String) m.invoke(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
			} catch (Throwable e) {
				romType = null;
			}
		}
	}

	/**
	 * System bar sizing for the current device configuration
	 */
	private final TintConfig config;

	/**
	 * Status bar and navigation bar translucent enabled flags
	 */
	private boolean translucentStatus;
	private boolean translucentNav;

	/**
	 * Tint views
	 */
	private View statusBarView;
	private View navBarView;
	private boolean statusBarShown;
	private boolean navBarShown;

	/**
	 * Constructor that applies the tinting configuration to the screen
	 * @param activity the targeted activity
	 */
	public StatusBarTint(Activity activity) {
		final Window window = activity.getWindow();
		final ViewGroup decorView = (ViewGroup) window.getDecorView();
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			TypedArray appAttrs = activity.obtainStyledAttributes(new int[]{
					android.R.attr.windowTranslucentStatus,
					android.R.attr.windowTranslucentNavigation,
			});
			try {
				translucentStatus = appAttrs.getBoolean(0, false);
				translucentNav = appAttrs.getBoolean(1, false);
			} finally {
				appAttrs.recycle();
			}
			final WindowManager.LayoutParams winParams = window.getAttributes();
			if ((winParams.flags & WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS) != 0) {
				translucentStatus = true;
			}
			if ((winParams.flags & WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION) != 0) {
				translucentNav = true;
			}
			config = new TintConfig(activity, translucentStatus, translucentNav);
			if (!config.hasNavBar()) {
				translucentNav = false;
			}
			if (translucentStatus) {
				installStatusBar(activity, decorView);
			}
			if (translucentNav) {
				installNavBar(activity, decorView);
			}
		} else {
			config = new TintConfig(activity, false, false);
		}
	}

	/**
	 * Sets the visibility of the status bar tint.
	 *
	 * @param shown True to show the status bar, false to hide it.
	 */
	public void setStatusBarShown(boolean shown) {
        statusBarShown = shown;
		if (translucentStatus) {
			statusBarView.setVisibility(shown ? View.VISIBLE : View.GONE);
		}
	}

	/**
	 * Sets the visibility of the navigation bar tint.
	 *
	 * @param shown True to show the navigation bar, false to hide it.
	 */
	public void setNavBarShown(boolean shown) {
        navBarShown = shown;
		if (translucentNav) {
			navBarView.setVisibility(shown ? View.VISIBLE : View.GONE);
		}
	}

	/**
	 * Sets the status bar and navigation bar tint to a custom color.
	 *
	 * @param color The color to set the tint to
	 */
	public void setBarsColor(int color) {
		applyStatusBarColor(color);
		applyNavBarColor(color);
	}

	/**
	 * Sets the status bar and navigation bar tint to a resource.
	 *
	 * @param resource The resource id to set the tint to
	 */
	public void setBarsResource(int resource) {
		applyStatusBarResource(resource);
		applyNavBarResource(resource);
	}

	/**
	 * Sets the status bar and navigation bar tint to a drawable.
	 *
	 * @param drawable The drawable to set the tint to
	 */
	public void setBarsDrawable(Drawable drawable) {
		applyStatusBarDrawable(drawable);
		applyNavBarDrawable(drawable);
	}

	/**
	 * Sets the status bar and navigation bar tint transparency.
	 *
	 * @param alpha The transparency to set the tint to (from <code>0</code> to <code>1</code>, inclusive)
	 */
	public void setBarsAlpha(float alpha) {
		applyStatusBarAlpha(alpha);
		applyNavBarAlpha(alpha);
	}

	/**
	 * Sets the status bar tint to a custom color.
	 *
	 * @param color The color to set the tint to
	 */
	public void applyStatusBarColor(int color) {
		if (translucentStatus) {
			statusBarView.setBackgroundColor(color);
		}
	}

	/**
	 * Sets the status bar tint to a resource.
	 *
	 * @param resource The resource id to set the tint to
	 */
	public void applyStatusBarResource(int resource) {
		if (translucentStatus) {
			statusBarView.setBackgroundResource(resource);
		}
	}

	/**
	 * Sets the status bar tint to a drawable.
	 *
	 * @param drawable The drawable to set the tint to
	 */
	@SuppressLint("NewApi")
	public void applyStatusBarDrawable(Drawable drawable) {
		if (translucentStatus) {
			statusBarView.setBackgroundDrawable(drawable);
		}
	}

	/**
	 * Sets the status bar tint transparency.
	 *
	 * @param alpha The transparency to set the tint to (from <code>0</code> to <code>1</code>, inclusive)
	 */
	@SuppressLint("NewApi")
	public void applyStatusBarAlpha(float alpha) {
		if (translucentStatus && Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			statusBarView.setAlpha(alpha);
		}
	}

	/**
	 * Sets the navigation bar tint to a custom color.
	 *
	 * @param color The color to set the tint to
	 */
	public void applyNavBarColor(int color) {
		if (translucentNav) {
			navBarView.setBackgroundColor(color);
		}
	}

	/**
	 * Sets the navigation bar tint to a resource.
	 *
	 * @param resource The resource id to set the tint to
	 */
	public void applyNavBarResource(int resource) {
		if (translucentNav) {
			navBarView.setBackgroundResource(resource);
		}
	}

	/**
	 * Sets the navigation bar tint to a drawable.
	 *
	 * @param drawable The drawable to set the tint to
	 */
	@SuppressLint("NewApi")
	public void applyNavBarDrawable(Drawable drawable) {
		if (translucentNav) {
			navBarView.setBackgroundDrawable(drawable);
		}
	}

	/**
	 * Sets the navigation bar tint transparency.
	 *
	 * @param alpha The transparency to set the tint to (from <code>0</code> to <code>1</code>, inclusive)
	 */
	@SuppressLint("NewApi")
	public void applyNavBarAlpha(float alpha) {
		if (translucentNav && Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			navBarView.setAlpha(alpha);
		}
	}

	/**
	 * Gets the configuration for the status bar tinting
	 * @return the configuration
	 */
	public TintConfig getConfig() {
		return config;
	}

	/**
	 * Checks if the status bar tint is visible
	 * @return the visibility
	 */
	public boolean isStatusBarShown() {
		return statusBarShown;
	}

	/**
	 * Checks if the navigation bar tint is visible
	 * @return the visibility
	 */
	public boolean isNavBarShown() {
		return navBarShown;
	}

	/**
	 * Initializes the status bar views and add to the decor view
	 *
	 * @param context a Context object for the decor view
	 * @param decorViewGroup the decor view to apply the tint to
	 */
	@SuppressLint("NewApi")
	private void installStatusBar(Context context, ViewGroup decorViewGroup) {
		statusBarView = new View(context);
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, config.getStatusBarHeight());
		params.gravity = Gravity.TOP;
		if (translucentNav && !config.isTablet()) {
			params.rightMargin = config.getNavBarWidth();
		}
		statusBarView.setLayoutParams(params);
		statusBarView.setBackgroundColor(DEFAULT_TINT);
		statusBarView.setVisibility(View.GONE);
		decorViewGroup.addView(statusBarView);
	}

	/**
	 * Initializes the navigation bar views and add to the decor view
	 *
	 * @param context           a Context object for the decor view
	 * @param decorViewGroup the decor view to apply the tint to
	 */
	@SuppressLint("NewApi")
	private void installNavBar(Context context, ViewGroup decorViewGroup) {
		navBarView = new View(context);
		FrameLayout.LayoutParams params;
		if (config.isTablet()) {
			params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, config.getNavBarHeight());
			params.gravity = Gravity.BOTTOM;
		} else {
			params = new FrameLayout.LayoutParams(config.getNavBarWidth(), ViewGroup.LayoutParams.MATCH_PARENT);
			params.gravity = Gravity.RIGHT;
		}
		navBarView.setLayoutParams(params);
		navBarView.setBackgroundColor(DEFAULT_TINT);
		navBarView.setVisibility(View.GONE);
		decorViewGroup.addView(navBarView);
	}

	/**
	 * Class which describes system bar sizing and other characteristics for the current
	 * device configuration
	 *
	 */
	public static class TintConfig {

		private static final String statusBarRes = StringDecoder.decode(new byte[]{}, new byte[]{});
		private static final String romKey = StringDecoder.decode(new byte[]{}, new byte[]{});

		private static final String navBarHeightRes = StringDecoder.decode(new byte[]{}, new byte[]{});
		private static final String navBarWidthRes = StringDecoder.decode(new byte[]{}, new byte[]{});
		private static final String menuKeyRes = StringDecoder.decode(new byte[]{}, new byte[]{});

		private final int statusBarHeight;
		private final int actionBarHeight;
		private final boolean hasNavBar;
		private final int navBarHeight;
		private final int navBarWidth;
		private final boolean portrait;
		private final boolean translucentStatus;
		private final boolean translucentNav;
		private final float smallestWidthDp;

		@SuppressLint("NewApi")
		private TintConfig(Activity activity, boolean translucentStatusBar, boolean translucentNavBar) {
			Resources res = activity.getResources();
			portrait = res.getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
			smallestWidthDp = readSmallestWidthDp(activity);
			statusBarHeight = readDimen(res, StringDecoder.decode(new byte[]{}, new byte[]{}));
			actionBarHeight = readActionBarSize(activity);
			navBarHeight = readNavBarHeight(activity);
			navBarWidth = readNavBarWidth(activity);
			hasNavBar = navBarHeight > 0;
			translucentStatus = translucentStatusBar;
			translucentNav = translucentNavBar;
		}

		/**
		 * Should a navigation bar appear at the bottom of the screen in the current
		 * device configuration? A navigation bar may appear on the right side of
		 * the screen in certain configurations.
		 *
		 * @return True if navigation should appear at the bottom of the screen, False otherwise.
		 */
		public boolean isTablet() {
			return smallestWidthDp >= 600 || portrait;
		}

		/**
		 * Get the height of the system status bar as an absolute value in pixels.
		 *
		 * @return Height of the system status bar in pixels
		 */
		public int getStatusBarHeight() {
			return statusBarHeight;
		}

		/**
		 * Get the height of the action bar as an absolute value in pixels.
		 *
		 * @return Height of the action bar in pixels, or 0 if none
		 */
		public int getActionBarHeight() {
			return actionBarHeight;
		}

		/**
		 * Does the device feature a system navigation bar?
		 *
		 * @return True if a system navigation bar is present, False otherwise
		 */
		public boolean hasNavBar() {
			return hasNavBar;
		}

		/**
		 * Get the height of the system navigation bar as an absolute value in pixels.
		 *
		 * @return Height of the system navigation bar in pixels, or 0 if none
		 */
		public int getNavBarHeight() {
			return navBarHeight;
		}

		/**
		 * Get the width of the system navigation bar as an absolute value in pixels.
		 *
		 * @return Width of the system navigation bar in pixels, or 0 if none
		 */
		public int getNavBarWidth() {
			return navBarWidth;
		}

		/**
		 * Get the layout inset for any system UI that appears at the top of the screen.
		 *
		 * @param withActionBar True to include the height of the action bar, False otherwise
		 *
		 * @return The layout inset in pixels
		 */
		public int getTopInset(boolean withActionBar) {
			return (translucentStatus ? statusBarHeight : 0) + (withActionBar ? actionBarHeight : 0);
		}

		/**
		 * Get the layout inset for any system UI that appears at the bottom of the screen.
		 *
		 * @return The layout inset in pixels
		 */
		public int getNavBarInsetBottom() {
			return translucentNav && isTablet() ? navBarHeight : 0;
		}

		/**
		 * Get the layout inset for any system UI that appears at the right of the screen.
		 *
		 * @return The layout inset in pixels
		 */
		public int getNavBarInsetRight() {
			return translucentNav && !isTablet() ? navBarWidth : 0;
		}

		@SuppressLint("NewApi")
		private int readActionBarSize(Context context) {
			int result = 0;
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
				TypedValue tv = new TypedValue();
				context.getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true);
				result = TypedValue.complexToDimensionPixelSize(tv.data, context.getResources().getDisplayMetrics());
			}
			return result;
		}

		private int readNavBarHeight(Context context) {
			Resources res = context.getResources();
			int result = 0;
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
				if (checkNavBarPresent(context)) {
					result = readDimen(res, portrait ? romKey : navBarHeightRes);
				}
			}
			return result;
		}

		private int readNavBarWidth(Context context) {
			Resources res = context.getResources();
			int result = 0;
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
				if (checkNavBarPresent(context)) {
					result = readDimen(res, navBarWidthRes);
				}
			}
			return result;
		}

		private boolean checkNavBarPresent(Context context) {
			Resources res = context.getResources();
			int resourceId = res.getIdentifier(menuKeyRes, StringDecoder.decode(new byte[]{}, new byte[]{}),
					StringDecoder.decode(new byte[]{}, new byte[]{}));
			if (resourceId != 0) {
				boolean hasMenu = res.getBoolean(resourceId);
				if (StringDecoder.decode(new byte[]{}, new byte[]{})
                        .equals(romType)) {
					hasMenu = false;
				} else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals
                        (romType)) {
					hasMenu = true;
				}
				return hasMenu;
			} else {
				return !ViewConfiguration.get(context).hasPermanentMenuKey();
			}
		}

		private int readDimen(Resources res, String resName) {
			int resourceId = res.getIdentifier(resName, StringDecoder.decode(new byte[]{},
					new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
			return resourceId > 0 ? res.getDimensionPixelSize(resourceId) : 0;
		}

		@SuppressLint("NewApi")
		private float readSmallestWidthDp(Activity context) {
			final DisplayMetrics metrics = new DisplayMetrics();
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
				context.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
			} else {
				context.getWindowManager().getDefaultDisplay().getMetrics(metrics);
			}
			float widthDp = metrics.widthPixels / metrics.density;
			float heightDp = metrics.heightPixels / metrics.density;
			return Math.min(widthDp, heightDp);
		}
	}
}
