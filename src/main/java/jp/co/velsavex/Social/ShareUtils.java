/*
 * Builds implicit intents that hand a URL or a score message to other apps. launchTwitter builds
 * the text from localized resources, the score, the app name, a Play Store link for this package
 * and a hashtag. shareToSNS sends a fixed English variant of the same message.
 */
package jp.co.velsavex.Social;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.autra.spy.tw.R;

public class ShareUtils {
    private static final String TAG = "ShareUtils";

    public static void launchUrl(Activity activity, String uri) {
        // There is no try/catch here, so if no app can open the URI, the exception from
        // startActivity reaches the caller.
        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        activity.startActivity(i);
    }
    
    public static void launchTwitter(Activity activity, int scene, long score, String suffix) {
    	Log.v(TAG, "launchTwitter()");

    	// Spaces are removed so the app name works as a single hashtag, e.g. "Spy Game" becomes
    	// #SpyGame.
    	String strAppName = activity.getResources().getString(R.string.app_name).replaceAll(" ","");
    	
    	String strGame = activity.getResources().getString(R.string.share_utils_android_game);

        String str;
        // Only scene 1 uses the best-score wording; any other value uses the plain score wording.
        if(scene==1) {
        	str = activity.getResources().getString(R.string.share_utils_best_score);
        } else {
        	str = activity.getResources().getString(R.string.share_utils_score);
        }
        
    	// With score 120 and suffix "pt" the bracket reads [120pt]. The bracketed app name keeps
    	// its spaces; only the hashtag drops them.
    	String tweet = str + " ["+score+suffix+"] " + strGame + " [" + activity.getResources().getString(R.string.app_name) + "] https://play.google.com/store/apps/details?id="+activity.getPackageName()+" #"+strAppName;

    	try {
    	  // ACTION_SEND with text/plain lets any app that accepts shared text receive the message.
    	  // A failure to start is only logged.
    	  Intent tweetIntent = new Intent(Intent.ACTION_SEND);
    	  tweetIntent.setAction(Intent.ACTION_SEND);
    	  tweetIntent.setType("text/plain");
    	  tweetIntent.putExtra(Intent.EXTRA_TEXT, tweet);
    	  activity.startActivity(tweetIntent);
    	} catch (Exception e) {
    	  Log.d(TAG, "Twitter起動失敗 Error");
    	}
	}
        
    @Deprecated
    public static void shareToSNS(Activity activity, long score, String suffix) {
    	String strAppName = activity.getResources().getString(R.string.app_name).replaceAll(" ","");
    	String tweet = "I just scored " + score + " in #" + strAppName + " https://play.google.com/store/apps/details?id=" +  activity.getPackageName() ;
    	
    	try {
    	  Intent tweetIntent = new Intent(Intent.ACTION_SEND);
    	  tweetIntent.setAction(Intent.ACTION_SEND);
    	  tweetIntent.setType("text/plain");
    	  tweetIntent.putExtra(Intent.EXTRA_TEXT, tweet);
    	  activity.startActivity(tweetIntent);
    	} catch (Exception e) {
    	  Log.d("Twitter起動失敗", "Error");
    	}
	}

}
