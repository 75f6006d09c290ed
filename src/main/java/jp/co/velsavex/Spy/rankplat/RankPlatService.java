/*
 * Handles one intent at a time on the IntentService worker thread. It takes the cached user key
 * for the app key, or registers the user name through /register and caches the returned body as
 * the key, and then posts mode, score and comment to /score. post turns name/value pairs into a
 * form body, sends it and returns the response body. Any I/O failure or non-200 status aborts the
 * rest and is only logged.
 */
package jp.co.velsavex.Spy.rankplat;

import android.app.IntentService;
import android.content.Intent;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * Sends a score to the RankPlat server in the background, registering the user name first when
 * there is no user key yet for the app key. Extras: appKey, userName, mode and score as long,
 * comment.
 */
public class RankPlatService extends IntentService {

	private static final String TAG = "RankPlatService";

	public RankPlatService() {
		super(TAG);
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		String appKey = intent.getStringExtra("appKey");
		RankPlatDataManager rpdm = RankPlatDataManager.getInstance();
		try {
			String userKey = rpdm.getUserKey(appKey);
			if (userKey == null) {
				// A failed registration throws before setUserKey, so nothing is cached and the
				// next intent registers again.
				userKey = post("/register", "appKey", appKey, "userName", intent.getStringExtra("userName"));
				rpdm.setUserKey(appKey, userKey);
			}
			// mode is read as a long, so an int extra would read as 0; RankingDialogFragment sends
			// it as a long for this reason.
			post("/score", "userKey", userKey,
					"mode", String.valueOf(intent.getLongExtra("mode", 0)),
					"score", String.valueOf(intent.getLongExtra("score", 0)),
					"comment", intent.getStringExtra("comment"));
		} catch (IOException e) {
			Log.w(TAG, "RankPlat failed", e);
		}
	}

	/**
	 * Posts the names and values, form-encoded, and gives back the answer's body.
	 */
	private String post(String path, String... namesAndValues) throws IOException {
		StringBuilder form = new StringBuilder();
		// Names and values alternate, so the array length must be even; for example (a, 1, b,
		// null) gives a=1&b=.
		for (int i = 0; i < namesAndValues.length; i += 2) {
			if (i > 0) {
				form.append('&');
			}
			String value = namesAndValues[i + 1] == null ? "" : namesAndValues[i + 1];
			form.append(namesAndValues[i]).append('=').append(URLEncoder.encode(value, "UTF-8"));
		}
		HttpURLConnection connection = (HttpURLConnection) new URL(RankPlatDataManager.SERVER_URL + path).openConnection();
		try {
			connection.setRequestMethod("POST");
			connection.setDoOutput(true);
			connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
			try (OutputStream out = connection.getOutputStream()) {
				out.write(form.toString().getBytes(StandardCharsets.UTF_8));
			}
			if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
				throw new IOException(path + ": HTTP " + connection.getResponseCode());
			}
			try (InputStream in = connection.getInputStream()) {
				return new String(in.readAllBytes(), StandardCharsets.UTF_8);
			}
		} finally {
			connection.disconnect();
		}
	}
}
