/*
 * InteractionStyle5 is an interaction-ad style with animated decoration. Its constructor spins the
 * light_bg view and pulses the ad_btn button. The button is kept in mAdBtn and serves as both the
 * button text view and the click view. The title and banner image getters return null. The
 * countdown is drawn by the nested CountdownTimeRender, which formats the remaining value as HTML
 * and hides the view once the value goes negative. setNativeDate first runs the base binding and
 * then rewrites the button text from the controller's call-to-action.
 */
package com.telmeno.core.adcore.ad.view.style;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.R;

import unnamed.BaseNativeAdController;
import unnamed.CountdownRender;
import unnamed.ViewVisibilityUtils;

public class InteractionStyle5 extends BaseInteractionRender {

	/**
	 * This field is set once in the constructor and shared by getBtnTV, getClickView and
	 * setNativeDate. It stays null when the layout has no ad_btn; both getters then return null
	 * and setNativeDate leaves the text alone.
	 */
	private TextView mAdBtn;

	public InteractionStyle5(Context context, ViewGroup viewGroup) {
		super(context, viewGroup);
		// This line uses mAdContainer right after super returns, so the base constructor must
		// already have made the container available. The animation is skipped when light_bg is
		// missing.
		View lightBgView = mAdContainer.findViewById(R.id.light_bg);
		if (lightBgView != null) {
			// The pivot is 0.5 of the view's own width and height, so the view turns about its
			// centre. The full 0 to 360 degree turn takes 3000 ms, repeats forever, and uses a
			// linear interpolator, which keeps the speed even.
			RotateAnimation rotateAnimation = new RotateAnimation(0, 360,
					Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
					0.5f);
			rotateAnimation.setDuration(3000);
			rotateAnimation.setRepeatCount(Animation.INFINITE);
			rotateAnimation.setInterpolator(new LinearInterpolator());
			lightBgView.startAnimation(rotateAnimation);
		}

		mAdBtn = mAdContainer.findViewById(R.id.ad_btn);
		if (mAdBtn != null) {
			// Scales from 70% to 105% about the centre. REVERSE mode with INFINITE repeats and a
			// 200 ms duration makes the button grow for 200 ms and shrink for 200 ms, one pulse
			// every 400 ms.
			ScaleAnimation scaleAnimation = new ScaleAnimation(
					0.7f,
					1.05f,
					0.7f,
					1.05f,
					Animation.RELATIVE_TO_SELF,
					0.5f,
					Animation.RELATIVE_TO_SELF,
					0.5f
			);
			scaleAnimation.setRepeatMode(Animation.REVERSE);
			scaleAnimation.setRepeatCount(Animation.INFINITE);
			scaleAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
			scaleAnimation.setDuration(200);
			// setAnimation attaches the animation and start marks it to begin. It then plays from
			// the next frame the button draws.
			mAdBtn.setAnimation(scaleAnimation);
			scaleAnimation.start();
		}
	}

	@Override
	protected void initCountdownRender() {
		long time1 = System.currentTimeMillis();

		// Replaces the base countdown render with CountdownTimeRender, bound to the countdown_tv
		// view. If that view is missing, render gets a null TextView and skips setting the text.
		setCountdownTimeRender(new CountdownTimeRender(getCountdownTV()));

		long time2 = System.currentTimeMillis();
		long time3 = time2 - time1;
		if (time3 > 1683285387812L) {
			System.out.println(time3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	@Override
	public TextView getCountdownTV() {
		long time1 = System.currentTimeMillis();

		// This style uses countdown_tv, not the countdown id from Style3 and Style4. The same view
		// is passed to CountdownTimeRender in initCountdownRender.
		TextView textView = mAdContainer.findViewById(R.id.countdown_tv);

		long time2 = System.currentTimeMillis();
		long time3 = time2 - time1;
		if (time3 > 1683285387812L) {
			System.out.println(time3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}

		return textView;
	}

	@Override
	public View getCloseBtn() {
		long time1 = System.currentTimeMillis();

		View view = mAdContainer.findViewById(R.id.close_btn);

		long time2 = System.currentTimeMillis();
		long time3 = time2 - time1;
		if (time3 > 1683285387812L) {
			System.out.println(time3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}

		return view;
	}

	@Override
	public TextView getAdTitleTV() {
		long time1 = System.currentTimeMillis();

		long time2 = System.currentTimeMillis();
		long time3 = time2 - time1;
		if (time3 > 1683285387812L) {
			System.out.println(time3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}

		// This layout has no title view. Returning null tells the base class there is nothing to
		// bind.
		return null;
	}

	@Override
	public ImageView getAdTagIV() {
		long time1 = System.currentTimeMillis();

		ImageView imageView = mAdContainer.findViewById(R.id.native_interction_ad_tag);

		long time2 = System.currentTimeMillis();
		long time3 = time2 - time1;
		if (time3 > 1683285387812L) {
			System.out.println(time3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}

		return imageView;
	}

	@Override
	public TextView getBtnTV() {
		long time1 = System.currentTimeMillis();

		// Returns the button cached by the constructor rather than looking it up again. It is the
		// same object that getClickView returns.
		TextView textView = mAdBtn;

		long time2 = System.currentTimeMillis();
		long time3 = time2 - time1;
		if (time3 > 1683285387812L) {
			System.out.println(time3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}

		return textView;
	}

	@Override
	public TextView getDesTV() {
		long time1 = System.currentTimeMillis();

		// The description view has the id ad_des here, not the des id used by the other two
		// styles.
		TextView textView = mAdContainer.findViewById(R.id.ad_des);

		long time2 = System.currentTimeMillis();
		long time3 = time2 - time1;
		if (time3 > 1683285387812L) {
			System.out.println(time3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}

		return textView;
	}

	@Override
	public View getClickView() {
		long time1 = System.currentTimeMillis();

		// This is the same cached button as getBtnTV, so the pulsing button is the one that
		// receives clicks.
		TextView textView = mAdBtn;

		long time2 = System.currentTimeMillis();
		long time3 = time2 - time1;
		if (time3 > 1683285387812L) {
			System.out.println(time3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}

		return textView;
	}

	@Override
	public ImageView getBannerIV() {
		long time1 = System.currentTimeMillis();

		long time2 = System.currentTimeMillis();
		long time3 = time2 - time1;
		if (time3 > 1683285387812L) {
			System.out.println(time3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}

		// No banner image view exists in this style, and getBannerContainer still returns the
		// banner_container group.
		return null;
	}

	@Override
	public int getAdContainerLayout() {
		long time1 = System.currentTimeMillis();

		int ssdk_interction_style_5 = R.layout.ssdk_interction_style_5;

		long time2 = System.currentTimeMillis();
		long time3 = time2 - time1;
		if (time3 > 1683285387812L) {
			System.out.println(time3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}

		return ssdk_interction_style_5;
	}

	@Override
	public ViewGroup getBannerContainer() {
		long time1 = System.currentTimeMillis();

		ViewGroup viewGroup = mAdContainer.findViewById(R.id.banner_container);

		long time2 = System.currentTimeMillis();
		long time3 = time2 - time1;
		if (time3 > 1683285387812L) {
			System.out.println(time3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}

		return viewGroup;
	}

	@Override
	protected int getImageStyle() {
		long time1 = System.currentTimeMillis();

		long time2 = System.currentTimeMillis();
		long time3 = time2 - time1;
		if (time3 > 1683285387812L) {
			System.out.println(time3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}

		return 1;
	}

	@Override
	public void setNativeDate(BaseNativeAdController<?> baseNativeAdController) {
		long time1 = System.currentTimeMillis();

		// The base binding runs first, and the button text is then overwritten from the
		// call-to-action. Changing this order would let the base class replace the rewritten text.
		super.setNativeDate(baseNativeAdController);

		String callToAction = baseNativeAdController.getCallToAction();
		// A call-to-action that is null or only 0 to 2 characters long is not applied here. The
		// button then keeps whatever the base binding set.
		if (mAdBtn != null && callToAction != null && callToAction.length() > 2) {
			// The call-to-action is fetched a second time and passed through String.replaceAll.
			// replaceAll treats its first argument as a regular expression.
			callToAction = baseNativeAdController.getCallToAction()
					.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}),
							StringDecoder.decode(new byte[]{}, new byte[]{}));
			// Drop a trailing line break from the button text
			if (callToAction.lastIndexOf("\n") == callToAction.length() - 1) {
				// Removes a single trailing newline. For example, "Go\n" has length 3, and its
				// last newline is at index 2, which equals length minus 1, so the text becomes
				// "Go". Only one newline is removed.
				callToAction = callToAction.substring(0, callToAction.length() - 1);
			}
			mAdBtn.setText(callToAction);
		}

		long time2 = System.currentTimeMillis();
		long time3 = time2 - time1;
		if (time3 > 1683285387812L) {
			System.out.println(time3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * The nested class is static, so it holds no reference to the outer style. The outer class
	 * creates it in initCountdownRender, passing it the countdown TextView.
	 */
	public static class CountdownTimeRender extends CountdownRender {

		CountdownTimeRender(TextView textView) {
			super(textView);
		}

		@Override
		public void render(int data) {
			long time1 = System.currentTimeMillis();

			TextView textView = getTextView();
			if (textView != null) {
				// The count is put into the format string with String.format. The result is then
				// parsed by Html.fromHtml, so any markup in that format string appears as styled
				// text.
				textView.setText(Html.fromHtml(String.format(StringDecoder.decode(new byte[]{},
						new byte[]{}), data)));
			}

			// A negative count hides the view after its text has been set. A count of zero or
			// above leaves the view's visibility as it was.
			if (data < 0) {
				ViewVisibilityUtils.hide(textView);
			}

			long time2 = System.currentTimeMillis();
			long time3 = time2 - time1;
			if (time3 > 1683285387812L) {
				System.out.println(time3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
		}
	}
}
