/*
 * Connects the game to the RankPlat ranking system. Both methods read the app key from string
 * resources and use the RankPlatDataManager singleton. One opens the ranking web page for a mode,
 * and the other submits a score. A score goes straight to RankPlatService when a user is
 * registered, and to a dialog otherwise.
 */
package jp.co.velsavex.Social;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.support.v4.app.FragmentActivity;
import android.util.Log;

import com.autra.spy.tw.R;

import jp.co.velsavex.Spy.rankplat.RankPlatDataManager;
import jp.co.velsavex.Spy.rankplat.RankPlatService;
import jp.co.velsavex.Spy.rankplat.RankingDialogFragment;

public class RankPlatHelper {
	private static final String TAG = "RankPlatHelper";
	public static void rankingLeaderBoard(FragmentActivity activity, int mode) {
		Log.v(TAG, "rankingLeaderBoard(" + mode + ")");
		
		RankPlatDataManager rpdm = RankPlatDataManager.getInstance();
		// The data manager builds the page URL from the app key and mode. Whatever app handles
		// ACTION_VIEW for that URL opens it in a new task.
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(rpdm.getRankingPageUrl(activity.getResources().getString(R.string.RankPlat_AppKey), mode)));
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		activity.startActivity(intent);
	}
	
	public static void rankingReportScore(FragmentActivity activity, long score, int mode) {
		Log.v(TAG, "rankingReportScore(" + score + ", " + mode + ")");
		
		RankPlatDataManager rpdm = RankPlatDataManager.getInstance();
		String userkey = rpdm.getUserKey(activity.getResources().getString(R.string.RankPlat_AppKey));
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(activity);
		String userName = preferences.getString("username", "");
		
	    // Direct submission needs both a stored user key and a saved "username" preference. An
	    // empty string in either one counts the same as missing.
	    if (
	    	userkey != null && !"".equals(userkey) && userName != null && !"".equals(userName)
	    ) {
			Context context = activity.getApplicationContext();
	        Intent rankingIntent = new Intent(context, RankPlatService.class);
	        rankingIntent.putExtra("appKey", activity.getResources().getString(R.string.RankPlat_AppKey));
	        rankingIntent.putExtra("userName", userName);
	        // mode is widened to long before it goes into the extras, so it is stored as a long
	        // extra, not an int.
	        rankingIntent.putExtra("mode", (long) mode);
	        rankingIntent.putExtra("score", score);
	        rankingIntent.putExtra("comment", "");
	        context.startService(rankingIntent);
			
	    } else {
			// Otherwise the same app key, score and mode go to RankingDialogFragment instead of
			// the service.
			RankingDialogFragment dialog = RankingDialogFragment.newInstance(activity.getResources().getString(R.string.RankPlat_AppKey), score, mode);
			dialog.show(activity.getSupportFragmentManager());
		    
	    }

	}
	
}
