/*
 * A process-wide singleton that knows the server address, builds ranking page URLs and keeps in
 * memory the user key returned for each app key; after a restart the map is empty and
 * RankPlatService registers again.
 */
package jp.co.velsavex.Spy.rankplat;

import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

/**
 * Knows the RankPlat server and the user key that it gave for each app key.
 */
public class RankPlatDataManager {

	/** The RankPlat server: its stand-in on this machine. */
	public static final String SERVER_URL = "http://localhost:18765";

	private static final RankPlatDataManager instance = new RankPlatDataManager();

	/**
	 * Guarded by the synchronized accessors, because RankPlatService writes it on its worker
	 * thread.
	 */
	private final Map<String, String> userKeys = new HashMap<String, String>();

	public static RankPlatDataManager getInstance() {
		return instance;
	}

	public String getRankingPageUrl(String appKey, int mode) {
		return Uri.parse(SERVER_URL + "/ranking").buildUpon()
				.appendQueryParameter("appKey", appKey)
				.appendQueryParameter("mode", String.valueOf(mode))
				.build().toString();
	}

	public synchronized String getUserKey(String appKey) {
		return userKeys.get(appKey);
	}

	public synchronized void setUserKey(String appKey, String userKey) {
		userKeys.put(appKey, userKey);
	}
}
