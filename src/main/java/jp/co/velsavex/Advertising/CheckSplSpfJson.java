/*
 * Reads the splspf.json asset once into a shared JSONObject and answers each getter from one key
 * of it. doOnCreate must run before the getters for them to see the shipped values.
 */
package jp.co.velsavex.Advertising;

import android.content.Context;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The ad configuration: which provider each location and kind of ad uses, and how often the
 * optional ad shows. It ships with the app as the asset splspf.json.
 */
public class CheckSplSpfJson {

	private static final String TAG = "CheckSplSpfJson";
	private static final String ASSET = "splspf.json";

	public static final String NO_VALUE = "NO_VALUE";

	/**
	 * Starts empty, so before doOnCreate, or after a failed load, every getter gives its default.
	 */
	private static JSONObject config = new JSONObject();

	public static void doOnCreate(Context context) {
		try (InputStream in = context.getAssets().open(ASSET)) {
			config = new JSONObject(new String(in.readAllBytes(), "UTF-8"));
		} catch (IOException | JSONException e) {
			// Only logged: config is assigned only after a successful parse, so it keeps its
			// earlier value and the app runs on defaults.
			Log.w(TAG, "no ad configuration", e);
		}
	}

	public static String getValueSpl(String location) {
		// A missing key gives NO_VALUE, never null, unlike the splash getters below.
		return config.optString(location, NO_VALUE);
	}

	public static String getRectangleType() {
		return getValueSpl("rectangleType");
	}

	public static String getAdSplashFrequency() {
		return config.optString("adSplashFrequency", null);
	}

	public static String getSplashType() {
		return config.optString("splashType", null);
	}

	public static String getSplashTypeRank() {
		return config.optString("splashTypeRank", null);
	}

	public static String getSplashTypeExit() {
		return config.optString("splashTypeExit", null);
	}
}
