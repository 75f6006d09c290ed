/*
 * Places one AdMob banner, made by AdmobModel from the AdMob_Key string, at the bottom centre of
 * the given FrameLayout and takes it through pause and destroy. The static adView links the calls:
 * doOncreate must come first, since the other two do nothing while it is null.
 */
package jp.co.velsavex.Advertising;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.autra.spy.tw.R;
import com.google.android.gms.ads.AdView;

import jp.co.velsavex.Spy.AdmobModel;

/**
 * The AdMob banner at the bottom centre of the main layout.
 */
public class BannerManager {

	private static AdView adView = null;

	public static void doOncreate(Activity activity, FrameLayout mainLayout) {
		adView = AdmobModel.getAdView(activity, activity.getResources().getString(R.string.AdMob_Key));
		mainLayout.addView(adView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
				FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
	}

	public static void doOnPause(Activity activity) {
		if (adView != null) {
			adView.pause();
		}
	}

	public static void doOnDestroy(Activity activity) {
		if (adView != null) {
			adView.destroy();
			((ViewGroup) adView.getParent()).removeView(adView);
			// Cleared so that later calls skip the destroyed view.
			adView = null;
		}
	}
}
