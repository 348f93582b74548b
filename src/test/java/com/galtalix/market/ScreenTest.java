/*
 * Drives AdsScreen and AdsActivity on Robolectric against a local feed server that serves a
 * folder. Each test first resets the AFServerLib singleton and gets the ads folder that the
 * screens write into. feedFolder copies the stub feed and swaps in a given moregames.xml. The
 * tests pin down how the screen fills its list from the server or the cache, leaves out the app's
 * own game, and shows its error view. They also check that the details screen keeps its own copy
 * of a game.
 */
package com.galtalix.market;

import static com.galtalix.market.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galtalix.libserver.AFServerLib;
import com.galtalix.market.engine.Ads;

import org.apache.commons.io.FileUtils;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class ScreenTest {
	@Rule
	public TemporaryFolder temp = new TemporaryFolder();

	private File ads;

	@Before
	public void setUp() {
		// init replaces any singleton left over from another test, so the folder belongs to this
		// test's application.
		AFServerLib.init(RuntimeEnvironment.getApplication());
		ads = AFServerLib.getInstance().getAdsDirectory();
	}

	private static <T extends View> T view(Activity activity, String id) {
		return activity.findViewById(AdsUtils.GetResourceId(activity, id));
	}

	private static String rowText(ViewGroup list, int row, String id) {
		// Reads a TextView inside the given row, looked up by id name.
		return ((TextView) list.getChildAt(row).findViewById(AdsUtils.GetResourceId(list.getContext(), id))).getText().toString();
	}

	private File feedFolder(String moregames) throws Exception {
		File folder = temp.newFolder();
		FileUtils.copyDirectory(TestSupport.STUB_FEED, folder);
		// Only moregames.xml is replaced; the images and shelf.xml come from the stub.
		FileUtils.writeStringToFile(new File(folder, "moregames.xml"), moregames, "UTF-8");
		return folder;
	}

	@Test
	public void screenListsServerGamesWithoutOwnPackageAndOpensDetails() throws Exception {
		// feedWithGame adds a game with this app's package, which the list must leave out.
		String feed = TestSupport.feedWithGame("moregames.xml", RuntimeEnvironment.getApplication().getPackageName());
		try (TestSupport.FeedServer server = new TestSupport.FeedServer(feedFolder(feed))) {
			AdsScreen screen = Robolectric.buildActivity(AdsScreen.class).setup().get();
			ViewGroup list = view(screen, "coverFlow");
			// Rows appear only after the feed download completes, so the test waits for them
			// instead of asserting at once.
			waitFor(() -> list.getChildCount() > 0);

			assertEquals(3, list.getChildCount());
			assertEquals("Rocket Run", rowText(list, 0, "game_title"));
			assertEquals("$1.99", rowText(list, 2, "game_price"));
			assertEquals(View.GONE, view(screen, "progress_view").getVisibility());
			// The downloaded feed is saved byte for byte in the ads folder.
			assertEquals(feed, FileUtils.readFileToString(new File(ads, "moregames.xml"), "UTF-8"));
			// Screenshot files use the same hex-of-hashCode name as in BannerImagesStore.
			File shot = new File(ads, Integer.toHexString("http://localhost:8080/shot_teal.png".hashCode()));
			// Waits until the screenshot file has the stub image's full length.
			waitFor(() -> shot.length() == new File(TestSupport.STUB_FEED, "shot_teal.png").length());

			list.getChildAt(1).performClick();
			// A row click starts AdsActivity through openDetails.
			assertEquals(AdsActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
			view(screen, "button_home").performClick();
			assertTrue(screen.isFinishing());
		}
	}

	@Test
	public void cachedListShownFirstAndFreshCopyFetched() throws Exception {
		String own = RuntimeEnvironment.getApplication().getPackageName();
		// A cached feed of two games, one with this app's package, so only Cached Game should
		// show.
		String cached = "<ads><ad><title>Cached Game</title><package>x.y</package></ad><ad><package>" + own + "</package></ad></ads>";
		FileUtils.writeStringToFile(new File(ads, "moregames.xml"), cached, "UTF-8");
		File moregames = new File(ads, "moregames.xml");
		try (TestSupport.FeedServer server = new TestSupport.FeedServer(TestSupport.STUB_FEED)) {
			AdsScreen screen = Robolectric.buildActivity(AdsScreen.class).setup().get();
			ViewGroup list = view(screen, "coverFlow");
			// The list is filled from the cached file before any fresh copy arrives.
			waitFor(() -> list.getChildCount() > 0);
			assertEquals(1, list.getChildCount());
			assertEquals("Cached Game", rowText(list, 0, "game_title"));

			// The cached file is then replaced by the server's copy, which has a different length.
			waitFor(() -> moregames.length() == new File(TestSupport.STUB_FEED, "moregames.xml").length());
		}
	}

	@Test
	public void errorShownWithNoServerOrEmptyFeed() throws Exception {
		// No server is running here, so the download fails and the error view shows.
		AdsScreen screen = Robolectric.buildActivity(AdsScreen.class).setup().get();
		waitFor(() -> view(screen, "ads_error").getVisibility() == View.VISIBLE);
		assertEquals(View.GONE, view(screen, "coverFlow").getVisibility());

		// A feed that parses to no games also counts as an error.
		try (TestSupport.FeedServer server = new TestSupport.FeedServer(feedFolder("<ads></ads>"))) {
			AdsScreen empty = Robolectric.buildActivity(AdsScreen.class).setup().get();
			waitFor(() -> view(empty, "ads_error").getVisibility() == View.VISIBLE);
		}

		// A feed that can't be parsed is fetched once more, not over and over.
		new File(ads, "moregames.xml").delete();
		try (TestSupport.FeedServer server = new TestSupport.FeedServer(feedFolder("not a feed"))) {
			AdsScreen broken = Robolectric.buildActivity(AdsScreen.class).setup().get();
			waitFor(() -> view(broken, "ads_error").getVisibility() == View.VISIBLE
					&& server.requests.stream().filter("/moregames.xml"::equals).count() == 2);
			// Gives any further requests time to happen before the count is checked again.
			TestSupport.settle();
			assertEquals(2, server.requests.stream().filter("/moregames.xml"::equals).count());
		}
	}

	@Test
	public void detailsShowCopiedGameAndGetItOpensStore() throws Exception {
		Ads game = new Ads("1", "com.galtalix.rocketrun");
		game.title = "Rocket Run";
		game.price = "Free";
		game.description = "Steer a rocket.";
		game.addScreenShot("http://localhost:8080/shot_red.png");
		game.addScreenShot("http://localhost:8080/shot_teal.png");
		Activity host = Robolectric.buildActivity(Activity.class).setup().get();

		AdsActivity.openDetails(host, game);
		// Released after openDetails, so the details screen must show the copy taken there.
		game.Release();
		Intent started = shadowOf(host).getNextStartedActivity();
		// Built from the intent that openDetails started.
		AdsActivity details = Robolectric.buildActivity(AdsActivity.class, started).setup().get();

		assertEquals("Rocket Run", ((TextView) view(details, "game_title")).getText().toString());
		assertEquals("Free", ((TextView) view(details, "game_price")).getText().toString());
		assertEquals("Steer a rocket.", ((TextView) view(details, "game_description")).getText().toString());
		// One ImageView per screenshot even if the image file is absent, since showImage falls
		// back to the placeholder.
		assertEquals(2, ((ViewGroup) view(details, "screenshots")).getChildCount());
		view(details, "button_get").performClick();
		Intent store = shadowOf(details).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("market://details?id=com.galtalix.rocketrun", store.getDataString());
	}
}
