// Stand-in for the TapJoy helper (an ad network, not rebuilt): lifecycle calls only record.
package jp.co.velsavex.Advertising.Providers;

import android.app.Activity;

public class TapJoyHelper {

	public static void doOnCreate(Activity activity) {
		StandIn.record("TapJoy.doOnCreate");
	}
}
