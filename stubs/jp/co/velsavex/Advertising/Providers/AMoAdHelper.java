// Stand-in for the AMoAd helper (an ad network, not rebuilt): an icon row is a plain placeholder; lifecycle calls only record.
package jp.co.velsavex.Advertising.Providers;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

public class AMoAdHelper {

	public static void doOnCreate(Activity activity) {
		StandIn.record("AMoAd.doOnCreate");
	}

	public static View getIconView(Activity activity, int icons, int iconSize, boolean titleVisible, String titleColor) {
		return StandIn.view(activity, "AMoAd", "icons x" + icons, Color.rgb(170, 230, 170));
	}
}
