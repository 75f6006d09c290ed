/*
 * Shows a rating dialog whose positive button opens this app's store page through an ACTION_VIEW
 * intent with the market scheme and the package name; the negative button only closes the dialog.
 */
package jp.co.velsavex.Social;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * Asks the player to rate the app and opens its store page.
 */
public class RateApp {

	/**
	 * May be called from the game's thread: the dialog is built on the UI thread.
	 */
	public static void showRateDialog(final Activity activity) {
		activity.runOnUiThread(new Runnable() {
			public void run() {
				new AlertDialog.Builder(activity)
				.setTitle("評分")
				.setMessage("喜歡這個遊戲嗎？請給我們評分")
				.setPositiveButton("評分", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						rate(activity);
					}
				})
				.setNegativeButton("取消", null)
				.show();
			}
		});
	}

	public static void rate(Activity activity) {
		// The id is the running app's package name, so the page always matches the installed app;
		// the tests, for example, expect com.autra.spy.tw.
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName()));
		activity.startActivity(intent);
	}
}
