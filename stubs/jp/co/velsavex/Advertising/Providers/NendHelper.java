// Stand-in for the nend helper (an ad network, not rebuilt): views are plain placeholders, ads are put up as plain placeholders, lifecycle calls only record.
package jp.co.velsavex.Advertising.Providers;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

public class NendHelper {

	private static final int COLOR = Color.rgb(255, 180, 200);

	public static void doOnCreate(Activity activity) {
		StandIn.record("Nend.doOnCreate");
	}

	public static View getNendIconLayout(Activity activity, int icons, boolean titleVisible, int titleColor, int orientation) {
		return StandIn.view(activity, "Nend", "icons x" + icons, COLOR);
	}

	public static View getNendRectangleAd(Activity activity) {
		return StandIn.view(activity, "Nend", "rectangle", COLOR);
	}

	public static void showAd(Activity activity) {
		StandIn.show(activity, "Nend.showAd");
	}

	public static void showFinishAd(Activity activity) {
		StandIn.show(activity, "Nend.showFinishAd");
	}
}
