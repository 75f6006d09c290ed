// Stand-in for the LiveAid helper (an ad network, not rebuilt): the exit ad is put up as a plain placeholder, lifecycle calls only record.
package jp.co.velsavex.Advertising.Providers;

import android.app.Activity;

public class LiveAidHelper {

	public static void doOnCreate(Activity activity) {
		StandIn.record("LiveAid.doOnCreate");
	}

	public static void doOnResume() {
		StandIn.record("LiveAid.doOnResume");
	}

	public static void doOnPause() {
		StandIn.record("LiveAid.doOnPause");
	}

	public static void showExitAd(Activity activity) {
		StandIn.show(activity, "LiveAid.showExitAd");
	}
}
