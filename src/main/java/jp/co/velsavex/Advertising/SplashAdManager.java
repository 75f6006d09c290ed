/*
 * Chooses which provider shows an interstitial or exit ad from single-letter types read through
 * CheckSplSpfJson, then hands off to that provider's helper. doOnCreate calls
 * CheckSplSpfJson.doOnCreate, and the show methods only read the values it exposes.
 */
package jp.co.velsavex.Advertising;

import android.app.Activity;
import android.util.Log;

import java.util.Locale;

import jp.co.velsavex.Advertising.Providers.IMobileHelper;
import jp.co.velsavex.Advertising.Providers.LiveAidHelper;
import jp.co.velsavex.Advertising.Providers.NendHelper;

public class SplashAdManager {

	private static final String TAG = "SplashAdManager";

	private static final String AID = "A";
	private static final String NEND = "N";
	private static final String IMOBILE = "I";

	public static void doOnCreate(Activity activity) {
		CheckSplSpfJson.doOnCreate(activity);
	}

	public static void doOnBackPressed(Activity activity) {
		showExitAd(activity);
	}

	/**
	 * Shows an ad only when showCount is a multiple of the configured splash frequency, with 0
	 * meaning every third call. Frequency 0 and showCount 6 give 6 % 3 = 0, so an ad is shown,
	 * while showCount 7 gives 1 and nothing is shown. A non-numeric frequency makes parseInt throw
	 * NumberFormatException.
	 */
	public static void showOptionalAd(Activity activity, int showCount) {
		Log.d(TAG, "showOptionalAd:" + showCount);
		Log.d(TAG, "adSplashFrequency:" + CheckSplSpfJson.getAdSplashFrequency());
		int frequency = Integer.parseInt(CheckSplSpfJson.getAdSplashFrequency());
		final int mod;
		if (frequency == 0) {
			mod = showCount % 3;
		}else{
			mod = showCount % frequency;
		}
		if (mod == 0) {
			String splashType = CheckSplSpfJson.getSplashType();
			if (splashType != null) {
				if (Locale.getDefault().equals(Locale.JAPAN)) {
					if (splashType.equals(IMOBILE)) {
						showIMobileOptionalAd(activity);
					} else if (splashType.equals(NEND)) {
						showNendOptionalAd(activity);
					} else {
						showNendOptionalAd(activity);
					}
				} else {
					showNendOptionalAd(activity);
				}
			}
		}
	}

	public static void showOptionalAdRank(Activity activity) {
		Log.d(TAG, "showOptionalAdRank");
		Log.d(TAG, "splashTypeRankStr:" + CheckSplSpfJson.getSplashTypeRank());
		// Here frequency 0 turns the ranking ad off entirely instead of meaning every third call.
		// Any nonzero value shows it on every call, and unknown types go to IMobileHelper.
		int frequency = Integer.parseInt(CheckSplSpfJson.getAdSplashFrequency());
		if (frequency == 0) {
		} else {
			String splashType = CheckSplSpfJson.getSplashTypeRank();
			if (splashType != null) {
				if (splashType.equals(IMOBILE)) {
					showIMobileOptionalAd(activity);
				} else if (splashType.equals(NEND)) {
					showNendOptionalAd(activity);
				} else {
					showIMobileOptionalAd(activity);
				}
			}
		}
	}

	/**
	 * A null exit type shows nothing. I, N and A map to their helpers, and any other type also
	 * goes to LiveAidHelper.
	 */
	public static void showExitAd(Activity activity) {
		Log.d(TAG, "showExitAd");
		String type = CheckSplSpfJson.getSplashTypeExit();
		Log.d(TAG, "type:" + type);
		if (type != null) {
			if (type.equals(IMOBILE)) {
				showIMobileExitAd(activity);
			} else if (type.equals(NEND)) {
				showNendExitAd(activity);
			} else if (type.equals(AID)) {
				showAidExitAd(activity);
			} else {
				showAidExitAd(activity);
			}
		}
	}

	public static void showIMobileOptionalAd(Activity activity) {
		IMobileHelper.showSplashOnDemand(activity);
	}

	public static void showIMobileExitAd(Activity activity) {
		IMobileHelper.showSplashExit(activity);
	}

	public static void showNendOptionalAd(Activity activity) {
		NendHelper.showAd(activity);
	}

	public static void showNendExitAd(Activity activity) {
		NendHelper.showFinishAd(activity);
	}


	public static void showAidExitAd(Activity activity) {
		LiveAidHelper.showExitAd(activity);
	}
}
