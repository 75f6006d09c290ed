// Stand-in for the house-ad icon row helper (an ad network, not rebuilt): the banner row is a plain placeholder.
package jp.co.velsavex.Advertising.Providers;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

public class HouseAdIconRowHelper {

	public static View getWebView(Activity activity) {
		return StandIn.view(activity, "HouseAd", "banner row", Color.rgb(220, 220, 220));
	}
}
