// Stand-in for the splash-ad SDK's SplashAD (an ad service, not rebuilt): it loads when the device
// is online and fails when not, telling its listener on the main looper; show() puts up a plain
// placeholder ad whose close button closes it.
package com.intowow.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

public class SplashAD {

	public interface SplashAdListener {
		void onLoaded();

		void onLoadFailed();

		void onClosed();
	}

	private final Activity activity;
	private final String placement;
	private SplashAdListener listener;

	SplashAD(Activity activity, String placement) {
		this.activity = activity;
		this.placement = placement;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				NetworkInfo info = ((ConnectivityManager) SplashAD.this.activity
						.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
				if (listener == null) {
					return;
				}
				if (info != null && info.isConnected()) {
					listener.onLoaded();
				} else {
					listener.onLoadFailed();
				}
			}
		});
	}

	public void setListener(SplashAdListener listener) {
		this.listener = listener;
	}

	public void show() {
		new AlertDialog.Builder(activity)
		.setTitle("Splash ad (intowow)")
		.setMessage(placement)
		.setCancelable(false)
		.setPositiveButton("Close", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				listener.onClosed();
			}
		})
		.show();
	}
}
