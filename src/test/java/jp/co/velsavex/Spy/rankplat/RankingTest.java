/*
 * Runs ranking through Spy's static bridges. rankingReportScore shows the name dialog, and the
 * entered name yields a RankPlatService intent; the first test handles that intent against a
 * RankPlatServer on this machine and then reads the ranking page back. enterName idles the looper,
 * fills the dialog's field and clicks OK.
 */
package jp.co.velsavex.Spy.rankplat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.EditText;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import jp.co.velsavex.Spy.Spy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;

import rankplat.RankPlatServer;

/**
 * Ranking through Spy's bridges, against the RankPlat stand-in on this machine.
 */
@RunWith(RobolectricTestRunner.class)
public class RankingTest {

	private final Spy spy = Robolectric.buildActivity(Spy.class).setup().get();
	private final ShadowApplication application = shadowOf(RuntimeEnvironment.getApplication());

	@Test
	public void firstReportAsksForANameThenRegistersAndPostsLaterOnesGoStraight() throws Exception {
		// The port is taken from SERVER_URL, so the server listens where RankPlatService connects.
		RankPlatServer server = RankPlatServer.start(Uri.parse(RankPlatDataManager.SERVER_URL).getPort());
		try {
			Spy.rankingReportScore(1234, 2);
			enterName("Alice");
			Intent service = application.getNextStartedService();
			assertEquals("Alice", service.getStringExtra("userName"));
			assertEquals(1234L, service.getLongExtra("score", 0));
			assertEquals(2L, service.getLongExtra("mode", 0));
			// handleIntent runs onHandleIntent on the test thread, so registration and the score
			// post finish before the page is read.
			Robolectric.buildIntentService(RankPlatService.class, service).create().handleIntent();

			try (InputStream page = new URL(RankPlatDataManager.getInstance().getRankingPageUrl("spy", 2)).openStream()) {
				// The expected page lists the registered name, a tab and the score.
				assertEquals("Alice\t1234\n", new String(page.readAllBytes(), StandardCharsets.UTF_8));
			}

			// Kept to prove that the second report opens no new dialog but still starts the
			// service with the new score.
			AlertDialog asked = ShadowAlertDialog.getLatestAlertDialog();
			Spy.rankingReportScore(99, 2);
			shadowOf(Looper.getMainLooper()).idle();
			assertEquals(asked, ShadowAlertDialog.getLatestAlertDialog());
			assertEquals(99L, application.getNextStartedService().getLongExtra("score", 0));
		} finally {
			// Stopped in finally so the port is free even when an assertion fails.
			server.stop();
		}
	}

	@Test
	public void emptyNameSendsNothing() {
		Spy.rankingReportScore(5, 1);
		// A name of one space is trimmed to empty: no service starts, a toast shows and no name is
		// saved.
		enterName(" ");

		assertNull(application.getNextStartedService());
		assertTrue(ShadowToast.getTextOfLatestToast() != null);
		assertEquals("", PreferenceManager.getDefaultSharedPreferences(spy).getString("username", ""));
	}

	@Test
	public void leaderBoardOpensTheRankingPage() {
		Spy.rankingLeaderBoard(3);

		Intent intent = shadowOf(spy).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		// The page address carries the app key spy and the requested mode as query parameters.
		assertEquals(RankPlatDataManager.SERVER_URL + "/ranking?appKey=spy&mode=3", intent.getDataString());
	}

	private static void enterName(String name) {
		shadowOf(Looper.getMainLooper()).idle();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) shadowOf(dialog).getView()).setText(name);
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}
}
