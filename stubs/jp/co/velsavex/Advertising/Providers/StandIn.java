// Shared by the ad-network helper stand-ins in this folder (ad services, not rebuilt): the calls
// they record, the plain placeholder views they return and the ads they put up.
package jp.co.velsavex.Advertising.Providers;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class StandIn {

	/** Every call made to a helper, in order, e.g. "IMobile.doOnPause" or "Nend.showAd". */
	public static final List<String> calls = new ArrayList<String>();

	static void record(String call) {
		calls.add(call);
	}

	/** A plain placeholder that says its network and kind, on the network's own colour. */
	static View view(Context context, String network, String kind, int color) {
		TextView view = new TextView(context);
		view.setText(network + " " + kind);
		view.setGravity(Gravity.CENTER);
		view.setTextColor(Color.BLACK);
		view.setBackgroundColor(color);
		return view;
	}

	/** Records the show call and puts up a plain placeholder that names the network and ad. */
	static void show(Activity activity, String call) {
		record(call);
		new AlertDialog.Builder(activity).setMessage(call).setPositiveButton("Close", null).show();
	}
}
