/*
 * Builds one Spy per test and checks its layout and launch count, the confirm dialog on back
 * press, and the static bridges the game calls. The tests observe those bridges as dialogs and as
 * intents started on that Spy.
 */
package jp.co.velsavex.Spy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Looper;
import android.os.Process;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.autra.spy.tw.R;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;

/**
 * The game screen, and the review and share bridges that the game calls on it.
 */
@RunWith(RobolectricTestRunner.class)
public class SpyTest {

	private final ActivityController<Spy> controller = Robolectric.buildActivity(Spy.class).setup();
	private final Spy spy = controller.get();

	@Test
	public void gameScreenShowsBannerCountsLaunchAndEndsTheProcess() {
		ViewGroup content = spy.findViewById(android.R.id.content);
		// Child 1 of the content view is the bottom-centred container, which holds the AdView
		// first.
		LinearLayout container = (LinearLayout) content.getChildAt(1);
		assertEquals(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM, container.getGravity());
		AdView adView = (AdView) container.getChildAt(0);
		assertTrue(adView.getText().toString().contains(spy.getString(R.string.AdMob_Key)));
		assertEquals(AudioManager.STREAM_MUSIC, spy.getVolumeControlStream());
		assertEquals(1, spy.getSharedPreferences("NewsPopUp", 0).getInt("LaunchCount", 0));

		// A second Spy in the same test leaves LaunchCount at 1, so creating the screen again does
		// not count another launch.
		Robolectric.buildActivity(Spy.class).setup();
		assertEquals(1, spy.getSharedPreferences("NewsPopUp", 0).getInt("LaunchCount", 0));

		// Destroying the game screen kills the process, which ShadowProcess records.
		controller.destroy();
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
	}

	@Test
	public void backPressAsksBeforeLeaving() {
		spy.onBackPressed();
		// Negative keeps the game open; positive finishes it.
		click(AlertDialog.BUTTON_NEGATIVE);
		assertFalse(spy.isFinishing());

		spy.onBackPressed();
		click(AlertDialog.BUTTON_POSITIVE);
		assertTrue(spy.isFinishing());
	}

	@Test
	public void reviewPopupRatesOnTheStorePage() {
		Spy.showReviewPopup();
		shadowOf(Looper.getMainLooper()).idle();
		click(AlertDialog.BUTTON_POSITIVE);

		Intent intent = shadowOf(spy).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("market://details?id=com.autra.spy.tw", intent.getDataString());
	}

	@Test
	public void shareBridgesStartTheirIntents() {
		// The mode 1 text is checked whole and the mode 2 text only by its prefix; the two use
		// different wording before the score.
		Spy.launchTwitter(1, 120, "m");
		assertEquals("我的最高分 [120m] Android遊戲 [Spy] https://play.google.com/store/apps/details?id=com.autra.spy.tw #Spy",
				shadowOf(spy).getNextStartedActivity().getStringExtra(Intent.EXTRA_TEXT));
		Spy.launchTwitter(2, 80, "m");
		assertTrue(shadowOf(spy).getNextStartedActivity().getStringExtra(Intent.EXTRA_TEXT).startsWith("我的分數 [80m] "));

		// launchUrl opens the given address with ACTION_VIEW.
		Spy.launchUrl("https://example.com/news");
		Intent intent = shadowOf(spy).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("https://example.com/news", intent.getDataString());
	}

	/**
	 * Clicks on the latest dialog, then idles so that posted work, such as an activity start, has
	 * run.
	 */
	private static void click(int button) {
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}
}
