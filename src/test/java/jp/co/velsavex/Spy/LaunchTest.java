/*
 * Follows the launch chain under Robolectric. The launcher intent opens FirstActivity, whose
 * dialog, once its positive button is clicked, leads to SplashActivity while FirstActivity
 * finishes; SplashActivity then opens Spy. open builds each activity from the intent its
 * predecessor started, and print writes the game's view tree to standard output.
 */
package jp.co.velsavex.Spy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * The launch as Android runs it; the README's start command runs this class alone, and it prints
 * each activity as it opens and the views on the game screen.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

	private final Context context = RuntimeEnvironment.getApplication();

	@Test
	public void launcherShowsTheSplashAdThenOpensTheGame() throws Exception {
		Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		Activity first = open(launcher);
		assertTrue(first instanceof FirstActivity);

		// Runs posted work so that the ad dialog is showing before the check.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		closeAd();
		assertTrue(first.isFinishing());

		// getNextStartedActivity hands over the recorded intent and removes it from the queue.
		Activity splash = open(shadowOf(first).getNextStartedActivity());
		assertTrue(splash instanceof SplashActivity);
		assertTrue(splash.isFinishing());

		Activity game = open(shadowOf(splash).getNextStartedActivity());
		assertTrue(game instanceof Spy);
		print(game.getWindow().getDecorView(), "  ");
	}

	@Test
	public void failedAdOpensTheGame() throws Exception {
		// With no active network the ad fails here: no dialog appears, and SplashActivity is
		// started at once.
		shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		Activity first = open(new Intent(context, FirstActivity.class));
		shadowOf(Looper.getMainLooper()).idle();

		assertNull(ShadowDialog.getLatestDialog());
		assertEquals(SplashActivity.class.getName(), shadowOf(first).getNextStartedActivity().getComponent().getClassName());
		assertTrue(first.isFinishing());
	}

	@Test
	public void fromMainOnlyShowsTheAdEvenAfterSavedState() {
		Intent intent = new Intent(context, FirstActivity.class).putExtra(FirstActivity.KEY_FROM_MAIN, "Y");
		ActivityController<FirstActivity> controller = Robolectric.buildActivity(FirstActivity.class, intent).setup();
		// recreate rebuilds the activity through saved state; with KEY_FROM_MAIN set, closing the
		// ad then finishes the activity without starting anything.
		controller.recreate();
		shadowOf(Looper.getMainLooper()).idle();

		closeAd();
		assertTrue(controller.get().isFinishing());
		assertNull(shadowOf(controller.get()).getNextStartedActivity());
	}

	/**
	 * Clicks the positive button, then idles so that any posted work has run.
	 */
	private static void closeAd() {
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * The class comes from the intent's component, so only explicit intents work; the launcher
	 * intent from the package manager has a component.
	 */
	private static Activity open(Intent intent) throws Exception {
		@SuppressWarnings("unchecked")
		Class<Activity> type = (Class<Activity>) Class.forName(intent.getComponent().getClassName());
		Activity activity = Robolectric.buildActivity(type, intent).setup().get();
		System.out.println("opened " + type.getSimpleName());
		return activity;
	}

	private static void print(View view, String indent) {
		// Depth first, with two more spaces per level and a TextView's text in quotes.
		String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
		System.out.println(indent + view.getClass().getSimpleName() + text);
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i), indent + "  ");
			}
		}
	}
}
