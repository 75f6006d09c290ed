package jp.co.velsavex.Spy;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.autra.spy.tw.R;
import com.flurry.android.FlurryAgent;
import com.google.android.gms.ads.AdView;

import java.util.List;
import java.util.Locale;

import jp.co.velsavex.Social.RankPlatHelper;
import jp.co.velsavex.Social.RateApp;
import jp.co.velsavex.Social.ShareUtils;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxHelper;

/**
 * Main Cocos2d-x activity of the game. onCreate stores the activity in a static field and overlays
 * an AdMob banner on the game view. It also routes volume keys to the music stream and records
 * online launches in preferences. The static methods give native game code access to Android:
 * rankings go to RankPlatHelper, sharing and URLs to ShareUtils, and reviews to RateApp. Many ad
 * and notification hooks have empty bodies. Static methods that use the stored activity depend on
 * onCreate having run first.
 */
public class Spy extends Cocos2dxActivity{

	static {
		// The native library loads when the class initializes, before any of the native methods
		// declared below can be called.
		System.loadLibrary("game");
	}

	// Constants
	private static final String TAG = "Spy";
	/**
	 * Set in onCreate and read by the static methods. Until then it is null, so static calls made
	 * earlier would pass null on.
	 */
	private static FragmentActivity activity = null;


	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);

		// me comes from the Cocos2dxActivity base class. Copying it here lets the static methods
		// reach the running activity.
		activity = me;

		//　AdMob
		AdView adView = AdmobModel.getAdView(this , getResources().getString(R.string.AdMob_Key));

		int ad_height = getResources().getDimensionPixelSize(R.dimen.ad_height);
		LinearLayout.LayoutParams adParams  = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, ad_height);

		LinearLayout containerBanner = new LinearLayout(this);
		containerBanner.setLayoutParams(adParams);
		containerBanner.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.BOTTOM);
		containerBanner.addView(adView);
		// The params given to addContentView replace adParams, so the container fills the window.
		// Its bottom and centre-horizontal gravity then places the banner at the bottom centre,
		// over the game view.
		addContentView(containerBanner, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));


		//　ボリューム調整
		setVolumeControlStream(AudioManager.STREAM_MUSIC);

		//　ニュースポップ
		if (this.isOnline()) {
			Log.d(TAG,"online");
			// Counted only while online and only up to 1, so after the first online launch
			// LaunchCount stays at 1.
			SharedPreferences sharedPreferences = activity.getSharedPreferences("NewsPopUp", MODE_PRIVATE);
			int count = sharedPreferences.getInt("LaunchCount", 0);

			if(1 > count) {
				SharedPreferences.Editor editor = sharedPreferences.edit();
				if (editor != null) {
					editor.putInt("LaunchCount", count + 1);
					editor.commit();
				}
			}
		}
	}

	@Override
	protected void onStart(){
		super.onStart();
	}

	@Override
	protected void onResume(){
		super.onResume();
	}

	@Override
	protected void onPause(){
		super.onPause();
	}

	@Override
	protected void onStop(){
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		// Ends the whole process when the activity is destroyed, so the native game state does not
		// outlive it.
		Cocos2dxHelper.terminateProcess();
	}

	@Override
	public void onNewIntent(Intent intent){
		super.onNewIntent(intent);
		// Replacing the stored intent makes later getIntent calls return the newest launch intent
		// instead of the original one.
		this.setIntent(intent);
	}

	@Override
	public void onBackPressed(){
		// Back never exits directly. A confirmation dialog appears first, and only the positive
		// button calls finish; the negative one just closes the dialog.
		new AlertDialog.Builder(Spy.this)
		.setTitle("離開")
		.setMessage("是否離開遊戲")
		.setPositiveButton("確定", new android.content.DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				finish();
			}
		})
		.setNegativeButton("取消", new android.content.DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		})
		.show();
	}


	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	// static public methods

	// Java methods calling from C++

	public static native int continueToGame(boolean isGameClear);


	public static void showExitAd() {
	}

	public static void showOptionalAdRank() {
	}

	public static void showOptionalAd(int countDailyAds) {
	}

	public static void showIMobileOptionalAd() {
	}

	public static void showIMobileExitAd() {
	}

	public static void showIconAd(int showPos) {
	}

	public static void showIconAdWithFlag(int showPos, boolean isEnableVirtualBtn) {
	}

	public static void showWallAd() {
		Log.d(TAG,"showWallAd");
	}

	public static void showAppliPromotion() {
	}

	public static void showAdcropsWallAd() {
	}

	public static void showIMobileWallAd(){
	}

	public static void showReviewPopup(){
		// Both review calls pass me, the base class's current activity, not the static activity
		// field.
		RateApp.showRateDialog(me);
	}

	public static void showReview(){
		RateApp.rate(me);
	}

	@Deprecated
	public static void showAd(){  
	}

	public static void launchUrl(String path) {
		// A URL that no app can open throws out of ShareUtils.launchUrl back to the caller.
		ShareUtils.launchUrl(activity, path);
	}
	
	public static void launchTwitter(int scene, long score, String suffix) {
		ShareUtils.launchTwitter(activity, scene, score, suffix);
	}

	public static void shareToSNS(long score, String suffix) {
		ShareUtils.shareToSNS(activity, score, suffix);
	}

	public static void genuineAdPreparation(){
	}

	public static void showGenuineAd(int adFlag){
	}

	public static void setAmoadButton(int display, boolean isSetAmoadButton, float invX, float invY, float invW, float invH){

	}

	// 「」で囲まれたアプリ名を取り出す
	private String getAppName(String title){
		Log.d(TAG, "title:" + title);
		// The returned text runs from after the first 「 up to the next 」, e.g. "新作「Spy」" gives
		// "Spy". A title without 「 has no element [1], so ArrayIndexOutOfBoundsException is
		// thrown.
		String strsA[] = title.split("「");
		String strsB[] = strsA[1].split("」");

		Log.d(TAG, "strsB[0]:" + strsB[0]);
		return strsB[0];
	}

	private boolean checkInstalled(String scheme) {
		boolean existed = false;

		PackageManager pm = this.getPackageManager();
		List<ApplicationInfo> infos = pm.getInstalledApplications(0);

		for (ApplicationInfo ai : infos) {
			// The argument is compared with each installed package name. For example,
			// "com.example.game" yields true only if exactly that package is installed, and null
			// always yields false.
			if (scheme != null && scheme.equals(ai.packageName)) {
				existed = true;
				break;
			}
		}

		return existed;
	}

	public boolean isOnline() {
		boolean result = false;
		ConnectivityManager cm = (ConnectivityManager)getSystemService(CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		if (info != null) {
			final int type = info.getType();
			// Only mobile and Wi-Fi connections count. No active network, or any other type such
			// as Ethernet, gives false.
			if (type == ConnectivityManager.TYPE_MOBILE || type == ConnectivityManager.TYPE_WIFI) {
				Log.d("myTag", "NetworkInfo:" + info.getTypeName());
				result = true;
			}
		}
		return result;
	}

	// 通知ダイアログの作成
	private void createRecomDialog(final String title, final String url) {
		AlertDialog.Builder adb = new AlertDialog.Builder(this);
		// Only the exact Japan locale gets the Japanese texts. Any other locale, including
		// Japanese with another region, gets the English ones.
		if (Locale.getDefault().equals(Locale.JAPAN)) {
			adb.setTitle("お知らせ");
			adb.setMessage(title);
			adb.setPositiveButton("はい", new DialogInterface.OnClickListener(){
				public void onClick(DialogInterface dialog, int which) {
					// The Flurry event name includes the name taken from title by getAppName, so
					// title must contain 「. The URL is then opened with ACTION_VIEW.
					FlurryAgent.logEvent("POPUP_TAP_YES:" + getAppName(title));
					// Setting Intent
					Uri uri = Uri.parse(url);
					Intent intent = new Intent(Intent.ACTION_VIEW, uri);
					// Start Activity
					Spy.this.startActivity(intent);
				}
			});
			adb.setNegativeButton("いいえ", new DialogInterface.OnClickListener(){
				public void onClick(DialogInterface dialog, int which) {
				}
			});
		}
		else {
			adb.setTitle("Hot News!");
			adb.setMessage(title);
			adb.setPositiveButton("YES", new DialogInterface.OnClickListener(){
				public void onClick(DialogInterface dialog, int which) {
					FlurryAgent.logEvent("POPUP_TAP_YES:" + getAppName(title));
					// Setting Intent
					Uri uri = Uri.parse(url);
					Intent intent = new Intent(Intent.ACTION_VIEW, uri);
					// Start Activity
					Spy.this.startActivity(intent);
				}
			});
			adb.setNegativeButton("NO", new DialogInterface.OnClickListener(){
				public void onClick(DialogInterface dialog, int which) {
				}
			});
		}

		// The two branches differ only in their texts. Their negative buttons do nothing beyond
		// closing the dialog.
		AlertDialog ad = adb.create();
		ad.show();
	}

	public static void rankingLeaderBoard(int mode) {
		// Both ranking calls forward the stored activity, which RankPlatHelper uses for resources,
		// preferences and the fragment manager.
		RankPlatHelper.rankingLeaderBoard(Spy.activity, mode);
	}

	public static void rankingReportScore(long score, int mode){
		RankPlatHelper.rankingReportScore(activity, score, mode);

	}

	public static void showFelloLocalNotification(String notifyTitle, int notifyTime, String extra){
	}

	public static void cancelFelloLocalNotification(String extra){
	}
	public static void reportGameCountToFlurry(int gameCount){
	}
	
	public static void reportFlurryWithEvent(String eventName) {
	}

	public static void vibrate() {
	}

	public static void setWindowSize(float x, float y) {
	}

	public static native float windowSizeX();

	public static native float windowSizeY();
}
