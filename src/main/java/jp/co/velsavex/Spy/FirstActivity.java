package jp.co.velsavex.Spy;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;

import com.intowow.sdk.I2WAPI;
import com.intowow.sdk.SplashAD;

import esx.flt.h.hm.lqcb;

import zb.l.v.aaeu.a;

/**
 * Launch screen that shows a splash ad and then opens SplashActivity. When started with
 * KEY_FROM_MAIN set to "Y", it only shows the ad and finishes without opening the game again.
 */
public class FirstActivity extends Activity {

	/**
	 * Constants
	 */
	public static final String KEY_FROM_MAIN = "KEY_FROM_MAIN";

	private boolean mSplashAdDisplayed = false;
	private boolean isCalledByMainActivity = false;

	private SplashAD mAd = null;
	Handler mHandler = null;

	/**
	 * Activity started after the splash.
	 */
	private Class<SplashActivity> mGameMainActivity = SplashActivity.class;
	private String mPlacement = "OPEN_SPLASH";


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		a.i(this);

		lqcb.hb();

		mHandler = new Handler();

		// MainActivity(SpyActivity) から呼び出されたかチェックする
		if (getIntent() != null) {
			Bundle b = getIntent().getExtras();

			if (b != null) {
				String keyFromMain = b.getString(KEY_FROM_MAIN);
				if (keyFromMain != null) {
					isCalledByMainActivity = keyFromMain.equals("Y");
				}
				b.clear();
			}
		} else if (savedInstanceState != null) {
			// Saved state is read only when getIntent() returned null.
			String keyFromMainActivity = savedInstanceState.getString(KEY_FROM_MAIN);

			if (keyFromMainActivity != null && keyFromMainActivity.equals("Y"))
				isCalledByMainActivity = true;

			savedInstanceState.clear();
		}

		lqcb.hb();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	@Override
	protected void onStart() {
		super.onStart();

		// I2WAPIの初期化
		I2WAPI.init(this);
		// Activityの復帰状態通知
		I2WAPI.onActivityResume(this);

		// mAdが未初期化なら初期化処理を行う
		if(mAd == null) {
			// Create a new SplashAD instance.
			mAd = I2WAPI.requesSingleOfferAD(this, mPlacement);

			// With no ad instance there is nothing to wait for, so it moves on at once below.
			if (mAd != null) {
				// Set a listener to the placement.
				mAd.setListener( new SplashAD.SplashAdListener() {

					@Override
					public void onLoaded() {
						/*
						 * When SDK loads the splash and is ready to show,
						 * this callback will be invoked.
						 * Once the call back is invoked, it is better to call
						 * 'show()' right away for the best user experience.
						 */

						mAd.show();
					}

					@Override
					public void onLoadFailed() {
						/*
						 * When SDK fails to load the splash,
						 * this callback will be invoked.
						 */
						if(mHandler != null) {
							// The game start is posted to the handler so it runs after this
							// callback returns.
							if(isCalledByMainActivity) {
								finish();
							}
							else {
								// スプラッシュ広告の読み込み失敗時はメイン画面へ
								mHandler.post (new Runnable() {
									@Override
									public void run() {

										startGameMainActivity();

										finish();
									}
								} );
							}
						}
					}

					@Override
					public void onClosed() {
						/*
						 * When the Splash is closed by user,
						 * this callback will be invoked.
						 */
						if(isCalledByMainActivity) {
							finish();
						}
						else {
							// 既定のスプラッシュアクティビティ終了後に通常のメイン画面を起動する
							mSplashAdDisplayed = true;

							// mSplashAdDisplayed is also read by onResume and reset by onStop.
							startGameMainActivity();

							finish();
						}
					}
				});
			}
			// If getting a null SplashAD instance,
			else {
				if(isCalledByMainActivity) {
					finish();
				} else {
					// 既定のスプラッシュアクティビティ終了後に通常のメイン画面を起動する
					startGameMainActivity();

					finish();
				}
			}
		}
	}

	@Override
	protected void onResume() {
		super.onResume();

		// 既定のスプラッシュアクティビティ終了後に通常のメイン画面を起動する場合、次のActivityを起動して自分を終了させる
		if(mSplashAdDisplayed) {
			// mHandler is set in onCreate, so it is non-null here.
			mHandler.post (new Runnable() {
				@Override
				public void run() {
					startGameMainActivity();

					finish();
				}
			} );
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// Saved as "Y" or "N", matching the check in onCreate.
		outState.putString(KEY_FROM_MAIN, ((isCalledByMainActivity) ? "Y" : "N"));
		super.onSaveInstanceState(outState);
	}

	@Override
	public void onStop(){
		super.onStop();

		// Cleared so a later resume does not launch the game unless the ad was closed again.
		mSplashAdDisplayed = false;

		// I2WAPIのActivity復帰状態を一時停止を通知
		I2WAPI.onActivityPause(this);
	}

	private void startGameMainActivity() {
		Intent intent = new Intent();
		intent.setClass(this,mGameMainActivity);
		startActivity(intent);
	}
}
