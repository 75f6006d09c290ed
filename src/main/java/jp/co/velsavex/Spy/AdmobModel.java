package jp.co.velsavex.Spy;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

/**
 * Creates AdMob banner views and attaches them either to a given ViewGroup or directly over an
 * Activity's content. Each banner uses the BANNER size and starts loading with a default request
 * as soon as it is created.
 */
public class AdmobModel {

	// バナー広告を取得
	public static AdView getAdView(Context cnx, String ad_unit_id) {
		
		AdView adView = new AdView(cnx);
		
		adView.setAdUnitId(ad_unit_id);
		adView.setAdSize(AdSize.BANNER);		

		AdRequest adRequest = new AdRequest.Builder().build();
		// loadAd starts an asynchronous load, so the view is returned before any ad has arrived.
		adView.loadAd(adRequest);

		return adView;
	}

	// parent_layoutに広告を追加する
	public static void callAd(Context cnx, String ad_unit_id, ViewGroup parent_layout) {
		parent_layout.addView(AdmobModel.getAdView(cnx, ad_unit_id));
	}

	// Activityに広告を追加する
	public static void callAdImmediately(Context cnx, String ad_unit_id, int gravity) {

		// バナー広告の作成
		AdView adMobAdView = new AdView(cnx);
		adMobAdView.setAdUnitId(ad_unit_id);
		adMobAdView.setAdSize(AdSize.BANNER);

		// 広告の読み込み
		AdRequest adRequest = new AdRequest.Builder().build();
		adMobAdView.loadAd(adRequest);


		// レイアウト設定
		FrameLayout.LayoutParams frameParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, gravity);

		// 直接contentViewに追加
		frameParams.setMargins(0, 0, 0, 0);
		// For a context that is not an Activity, the banner is still built and loaded but never
		// attached to any layout.
		if (cnx instanceof Activity) {
			((Activity)cnx).addContentView(adMobAdView, frameParams);
		}
	}
}
