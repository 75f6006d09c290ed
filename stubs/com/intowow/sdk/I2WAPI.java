// Stand-in for the splash-ad SDK's entry point (an ad service, not rebuilt): lifecycle calls only
// record; an ad request gives a SplashAD that loads as the device's network allows.
package com.intowow.sdk;

import android.app.Activity;
import android.content.Context;

public class I2WAPI {

	public static boolean initialized, resumed;

	public static void init(Context context) {
		initialized = true;
	}

	public static void onActivityResume(Context context) {
		resumed = true;
	}

	public static void onActivityPause(Context context) {
		resumed = false;
	}

	public static SplashAD requesSingleOfferAD(Activity activity, String placement) {
		return new SplashAD(activity, placement);
	}
}
