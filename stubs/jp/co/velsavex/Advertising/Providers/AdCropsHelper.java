// Stand-in for the AdCrops helper (an ad network, not rebuilt): lifecycle calls only record.
package jp.co.velsavex.Advertising.Providers;

import android.app.Activity;

public class AdCropsHelper {

	public static void doOnCreate(Activity activity) {
		StandIn.record("AdCrops.doOnCreate");
	}
}
