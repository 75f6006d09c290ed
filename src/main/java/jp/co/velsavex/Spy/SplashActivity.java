/*
 * Passes straight through: when created it starts Spy and finishes, so it does not stay under the
 * game on the back stack.
 */
package jp.co.velsavex.Spy;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Opened by FirstActivity after the splash ad: opens the game screen and finishes.
 */
public class SplashActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Intent intent = new Intent();
		intent.setClass(this, Spy.class);
		startActivity(intent);

		finish();
	}
}
