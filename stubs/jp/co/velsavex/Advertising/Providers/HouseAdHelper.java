// Stand-in for the house-ad helper (an ad network, not rebuilt): genuine ad calls and lifecycle calls only record.
package jp.co.velsavex.Advertising.Providers;

import android.app.Activity;

public class HouseAdHelper {

	public static void doOnCreate(Activity activity) {
		StandIn.record("HouseAd.doOnCreate");
	}

	public static void showGenuineAd(Activity activity, int adFlag) {
		StandIn.record("HouseAd.showGenuineAd:" + adFlag);
	}
}
