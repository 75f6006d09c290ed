/*
 * Joins the advertising code to a Robolectric activity whose content is mainLayout, then checks it
 * two ways: through the shared calls list, where each provider call lands as a string, and through
 * the views added to mainLayout. Before each test the list is emptied and
 * AdvertisingManager.doOnCreate runs; the counts below show that doOnCreate records eight calls
 * and leaves the banner as child 0.
 */
package jp.co.velsavex.Advertising;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import esx.flt.h.hm.AdBridge;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Locale;

import jp.co.velsavex.Advertising.Providers.StandIn;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import zb.l.v.aaeu.b;

/**
 * The advertising library as a game activity joins it: a plain activity that holds a FrameLayout.
 */
@RunWith(RobolectricTestRunner.class)
public class AdvertisingTest {

	private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
	private final FrameLayout mainLayout = new FrameLayout(activity);
	private final List<String> calls = StandIn.calls;

	@Before
	public void joinTheLibrary() {
		activity.setContentView(mainLayout);
		// Emptied first so that doOnCreate's eight entries sit at indexes 0 to 7, which the
		// lifecycle test skips.
		calls.clear();
		AdvertisingManager.doOnCreate(activity, mainLayout);
	}

	@Test
	public void scenesShowTheLayoutsWithTheConfiguredProviders() {
		SceneManager.setWindowSize(activity, 800, 480);
		// Child 1 because the banner from doOnCreate is child 0.
		ViewGroup overlay = (ViewGroup) mainLayout.getChildAt(1);
		assertEquals("advertisingLayout", overlay.getContentDescription());
		// One letter per row, in order: V for visible, G otherwise. After setWindowSize all five
		// rows are hidden.
		assertEquals("GGGGG", visible(overlay));
		assertEquals("HouseAd.showGenuineAd:1", last());
		assertEquals("HouseAd banner row", text(overlay.getChildAt(0)));
		assertEquals("Nend icons x4", text(overlay.getChildAt(1)));
		assertEquals("AMoAd icons x4", text(overlay.getChildAt(2)));
		assertEquals("IMobile rectangle", text(overlay.getChildAt(3)));
		assertEquals("AMoAd icons x4", text(overlay.getChildAt(4)));

		// Scene 1 shows the first two rows, and with false only the first. Scene 4 shows the last
		// two, scene 6 the first two again, and scene 7 none. The genuine-ad flag is 1 for scene 6
		// and 0 for scenes 4 and 7.
		SceneManager.setScene(activity, 1);
		assertEquals("VVGGG", visible(overlay));
		SceneManager.setScene(activity, 1, false);
		assertEquals("VGGGG", visible(overlay));
		SceneManager.setScene(activity, 4);
		assertEquals("GGGVV", visible(overlay));
		assertEquals("HouseAd.showGenuineAd:0", last());
		SceneManager.setScene(activity, 6);
		assertEquals("VVGGG", visible(overlay));
		assertEquals("HouseAd.showGenuineAd:1", last());
		SceneManager.setScene(activity, 7);
		assertEquals("GGGGG", visible(overlay));
		assertEquals("HouseAd.showGenuineAd:0", last());
	}

	@Test
	public void optionalAdKeepsToFrequencyLocaleAndType() throws Exception {
		Locale.setDefault(Locale.JAPAN);
		SplashAdManager.showOptionalAd(activity, 1);
		SplashAdManager.showOptionalAd(activity, 2);
		// Still eight, the count doOnCreate left, so frequencies 1 and 2 recorded nothing under
		// the shipped configuration.
		assertEquals(8, calls.size());
		SplashAdManager.showOptionalAd(activity, 3);
		assertEquals("IMobile.showSplashOnDemand", last());

		configure("{adSplashFrequency: '2', splashType: 'N'}");
		SplashAdManager.showOptionalAd(activity, 3);
		assertEquals(9, calls.size());
		SplashAdManager.showOptionalAd(activity, 2);
		assertEquals("Nend.showAd", last());

		configure("{adSplashFrequency: '1', splashType: 'I'}");
		Locale.setDefault(Locale.US);
		SplashAdManager.showOptionalAd(activity, 1);
		assertEquals("Nend.showAd", last());
	}

	@Test
	public void rankAdIsOffAtFrequencyZeroElseGoesByType() throws Exception {
		// With the shipped configuration the rank ad records nothing; type N picks its provider,
		// and the unknown type Z falls to the on-demand splash.
		SplashAdManager.showOptionalAdRank(activity);
		assertEquals(8, calls.size());
		configure("{adSplashFrequency: '3', splashTypeRank: 'N'}");
		SplashAdManager.showOptionalAdRank(activity);
		assertEquals("Nend.showAd", last());
		configure("{adSplashFrequency: '3', splashTypeRank: 'Z'}");
		SplashAdManager.showOptionalAdRank(activity);
		assertEquals("IMobile.showSplashOnDemand", last());
	}

	@Test
	public void exitAdPicksByTypeAndBackPressShowsIt() throws Exception {
		AdvertisingManager.doOnBackPressed(activity);
		assertEquals("LiveAid.showExitAd", last());
		configure("{splashTypeExit: 'I'}");
		SplashAdManager.showExitAd(activity);
		assertEquals("IMobile.showSplashExit", last());
		configure("{splashTypeExit: 'N'}");
		SplashAdManager.showExitAd(activity);
		assertEquals("Nend.showFinishAd", last());
		configure("{splashTypeExit: 'Z'}");
		SplashAdManager.showExitAd(activity);
		assertEquals("LiveAid.showExitAd", last());
	}

	@Test
	public void lifecyclePutsTheBannerInAndTakesItOut() {
		AdView banner = (AdView) mainLayout.getChildAt(0);
		assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, ((FrameLayout.LayoutParams) banner.getLayoutParams()).gravity);

		AdvertisingManager.doOnStart(activity);
		AdvertisingManager.doOnResume(activity);
		AdvertisingManager.doOnPause(activity);
		AdvertisingManager.doOnStop(activity);
		AdvertisingManager.doOnDestroy(activity);
		// Start and stop record nothing; resume, pause and destroy record these six, in this
		// order.
		assertEquals(List.of("Fello.doOnResume", "IMobile.doOnResume", "LiveAid.doOnResume",
				"IMobile.doOnPause", "LiveAid.doOnPause", "IMobile.doOnDestroy"), calls.subList(8, calls.size()));
		assertNull(banner.getParent());
	}

	@Test
	public void adBridgeWaitsForInitializeAndKeepsTheFirstAppId() {
		// Each step is checked through b.last and its fields: update before initialize leaves
		// b.last null, and a second initialize changes neither b.last nor its appID.
		AdBridge.update(1, 2);
		assertNull(b.last);

		AdBridge.initialize(activity, "first");
		b sdk = b.last;
		AdBridge.initialize(activity, "second");
		assertSame(sdk, b.last);
		assertEquals("first", sdk.appID);

		AdBridge.update(3, 4);
		assertEquals(3, sdk.bidder);
		AdBridge.select(5);
		assertEquals(5, sdk.sequence);
		AdBridge.refresh();
		assertEquals(1, sdk.refreshes);
		AdBridge.release();
		assertTrue(sdk.released);
	}

	/** Replaces the configuration that doOnCreate read from the asset. */
	private static void configure(String json) throws Exception {
		// Sets the private static field directly, so the change outlives the test; JSONObject
		// accepts the single quotes and bare keys used above.
		Field config = CheckSplSpfJson.class.getDeclaredField("config");
		config.setAccessible(true);
		config.set(null, new JSONObject(json));
	}

	private String last() {
		// Posted work runs first; the list must not be empty.
		shadowOf(Looper.getMainLooper()).idle();
		return calls.get(calls.size() - 1);
	}

	private static String visible(ViewGroup overlay) {
		shadowOf(Looper.getMainLooper()).idle();
		StringBuilder states = new StringBuilder();
		for (int i = 0; i < overlay.getChildCount(); i++) {
			states.append(overlay.getChildAt(i).getVisibility() == View.VISIBLE ? 'V' : 'G');
		}
		return states.toString();
	}

	private static String text(View view) {
		// Follows first children down to a TextView; a row with none on that path fails with a
		// ClassCastException.
		while (!(view instanceof TextView)) {
			view = ((ViewGroup) view).getChildAt(0);
		}
		return ((TextView) view).getText().toString();
	}
}
