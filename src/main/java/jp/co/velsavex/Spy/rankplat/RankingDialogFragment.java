/*
 * Builds a dialog with a single-line name field, filled in from the username preference. On OK a
 * blank name only shows a toast; otherwise the name is saved and an intent carrying the arguments
 * from newInstance starts RankPlatService, which does the network work. The fragment must come
 * from newInstance, or getArguments is null at the click.
 */
package jp.co.velsavex.Spy.rankplat;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.widget.EditText;
import android.widget.Toast;

/**
 * Asks for the name to rank under, keeps it as the "username" preference and sends the score
 * through RankPlatService.
 */
public class RankingDialogFragment extends DialogFragment {

	private static final String TAG = "RankingDialogFragment";

	public static RankingDialogFragment newInstance(String appKey, long score, int mode) {
		RankingDialogFragment fragment = new RankingDialogFragment();
		// Kept in arguments rather than fields so that they survive the framework recreating the
		// fragment.
		Bundle args = new Bundle();
		args.putString("appKey", appKey);
		args.putLong("score", score);
		args.putInt("mode", mode);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		final Context context = getActivity().getApplicationContext();
		final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
		final EditText nameEdit = new EditText(getActivity());
		nameEdit.setSingleLine();
		nameEdit.setText(preferences.getString("username", ""));

		return new AlertDialog.Builder(getActivity())
		.setTitle("排行榜")
		.setMessage("請輸入你的名字")
		.setView(nameEdit)
		.setPositiveButton("確定", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				// After trim, a name of spaces only is empty; for example a single space is
				// refused, and the stored name is left as it was.
				String userName = nameEdit.getText().toString().trim();
				if ("".equals(userName)) {
					Toast.makeText(context, "名字不可空白，未送出分數", Toast.LENGTH_SHORT).show();
					return;
				}
				// commit writes synchronously, before the service starts.
				preferences.edit().putString("username", userName).commit();

				Bundle args = getArguments();
				Intent rankingIntent = new Intent(context, RankPlatService.class);
				rankingIntent.putExtra("appKey", args.getString("appKey"));
				rankingIntent.putExtra("userName", userName);
				// Widened to long because RankPlatService reads mode with getLongExtra.
				rankingIntent.putExtra("mode", (long) args.getInt("mode"));
				rankingIntent.putExtra("score", args.getLong("score"));
				rankingIntent.putExtra("comment", "");
				context.startService(rankingIntent);
			}
		})
		.setNegativeButton("取消", null)
		.create();
	}

	/**
	 * Uses the class's fixed tag.
	 */
	public void show(FragmentManager manager) {
		show(manager, TAG);
	}
}
