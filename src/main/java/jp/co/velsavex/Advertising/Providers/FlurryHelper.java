/*
 * Opens a Flurry session when the activity starts and ends it when it stops; the two calls go in
 * pairs on the same activity.
 */
package jp.co.velsavex.Advertising.Providers;

import android.app.Activity;

import com.flurry.android.FlurryAgent;

/**
 * Starts and ends the Flurry session with the activity.
 */
public class FlurryHelper {

	public static void doOnStart(Activity activity) {
		FlurryAgent.onStartSession(activity);
	}

	public static void doOnStop(Activity activity) {
		FlurryAgent.onEndSession(activity);
	}
}
