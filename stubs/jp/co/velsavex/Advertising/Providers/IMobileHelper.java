// Stand-in for the i-mobile helper (an ad network, not rebuilt): views are plain placeholders, ads are put up as plain placeholders, lifecycle calls only record.
package jp.co.velsavex.Advertising.Providers;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

public class IMobileHelper {

	private static final int COLOR = Color.rgb(150, 200, 255);

	public static void doOnCreate(Activity activity) {
		StandIn.record("IMobile.doOnCreate");
	}

	public static void doOnResume() {
		StandIn.record("IMobile.doOnResume");
	}

	public static void doOnPause() {
		StandIn.record("IMobile.doOnPause");
	}

	public static void doOnDestroy() {
		StandIn.record("IMobile.doOnDestroy");
	}

	public static View getAdIconView(Activity activity, int icons, int iconSize, boolean titleVisible, String titleColor, int orientation) {
		return StandIn.view(activity, "IMobile", "icons x" + icons, COLOR);
	}

	public static View getAdRectangleView(Activity activity) {
		return StandIn.view(activity, "IMobile", "rectangle", COLOR);
	}

	public static void showSplashOnDemand(Activity activity) {
		StandIn.show(activity, "IMobile.showSplashOnDemand");
	}

	public static void showSplashExit(Activity activity) {
		StandIn.show(activity, "IMobile.showSplashExit");
	}
}
