/*
 * Passes the host activity's lifecycle callbacks on to the ad managers and provider helpers,
 * logging each callback first. doOnCreate adds the banner and scene views to the given layout and
 * runs each provider's setup. Each later callback reaches only the helpers that act on that event.
 */
package jp.co.velsavex.Advertising;

import android.app.Activity;
import android.util.Log;
import android.widget.FrameLayout;

import jp.co.velsavex.Advertising.Providers.AMoAdHelper;
import jp.co.velsavex.Advertising.Providers.AdCropsHelper;
import jp.co.velsavex.Advertising.Providers.FelloHelper;
import jp.co.velsavex.Advertising.Providers.FlurryHelper;
import jp.co.velsavex.Advertising.Providers.HouseAdHelper;
import jp.co.velsavex.Advertising.Providers.IMobileHelper;
import jp.co.velsavex.Advertising.Providers.LiveAidHelper;
import jp.co.velsavex.Advertising.Providers.NendHelper;
import jp.co.velsavex.Advertising.Providers.TapJoyHelper;

public class AdvertisingManager {

	private static String TAG = "VelsavexAdvertising";

	public static void doOnCreate(Activity activity,FrameLayout mainLayout){
		Log.v(TAG, "doOnCreate()");
		BannerManager.doOncreate(activity, mainLayout);
		// SceneManager adds its full-screen overlay to mainLayout here, and
		// SceneManager.setWindowSize later places its ad views inside it, so this call has to come
		// first.
		SceneManager.doOnCreate(activity,mainLayout);
		SplashAdManager.doOnCreate(activity);
		AMoAdHelper.doOnCreate(activity);
		HouseAdHelper.doOnCreate(activity);
		FelloHelper.doOnCreate(activity);
		IMobileHelper.doOnCreate(activity);
		NendHelper.doOnCreate(activity);
		TapJoyHelper.doOnCreate(activity);
		AdCropsHelper.doOnCreate(activity);
		LiveAidHelper.doOnCreate(activity);
	}

	public static void doOnStart(Activity activity) {
		Log.v(TAG, "doOnStart()");
		FlurryHelper.doOnStart(activity);
	}

	public static void doOnResume(Activity activity) {
		Log.v(TAG, "doOnResume()");
		FelloHelper.doOnResume(activity);
		IMobileHelper.doOnResume();
		LiveAidHelper.doOnResume();
	}

	public static void doOnPause(Activity activity) {
		Log.v(TAG, "doOnPause()");
		BannerManager.doOnPause(activity);
		IMobileHelper.doOnPause();
		LiveAidHelper.doOnPause();
	}

	public static void doOnStop(Activity activity) {
		Log.v(TAG, "doOnStop()");
		FlurryHelper.doOnStop(activity);
	}

	public static void doOnDestroy(Activity activity) {
		Log.v(TAG, "doOnDestroy()");
		BannerManager.doOnDestroy(activity);
		IMobileHelper.doOnDestroy();
	}

	/**
	 * Nothing is passed on at restart; the call is only logged.
	 */
	public static void doOnRestart(Activity activity) {
		Log.v(TAG, "doOnRestart()");
	}

	/**
	 * Shows the exit ad chosen by the splash configuration; the activity's own back handling is
	 * left to the caller.
	 */
	public static void doOnBackPressed(Activity activity) {
		Log.v(TAG, "doOnBackPressed()");
		SplashAdManager.doOnBackPressed(activity);
	}
}
