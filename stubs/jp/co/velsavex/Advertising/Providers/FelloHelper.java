// Stand-in for the Fello helper (an ad network, not rebuilt): lifecycle calls only record.
package jp.co.velsavex.Advertising.Providers;

import android.app.Activity;

public class FelloHelper {

	public static void doOnCreate(Activity activity) {
		StandIn.record("Fello.doOnCreate");
	}

	public static void doOnResume(Activity activity) {
		StandIn.record("Fello.doOnResume");
	}
}
