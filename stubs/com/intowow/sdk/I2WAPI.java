// Stand-in for the splash-ad SDK's entry point (an ad service, not rebuilt): lifecycle calls do
// nothing; an ad request gives a SplashAD that loads as the device's network allows.
package com.intowow.sdk;

import android.app.Activity;
import android.content.Context;

public class I2WAPI {

	public static void init(Context context) {
	}

	public static void onActivityResume(Context context) {
	}

	public static void onActivityPause(Context context) {
	}

	public static SplashAD requesSingleOfferAD(Activity activity, String placement) {
		return new SplashAD(activity, placement);
	}
}
