/*
 * Checks AdsShelf inside a host activity. The shelf appears only when shelf.xml is already in the
 * ads folder, and its panel is hidden when the host refuses or the shelf_disabled preference is
 * set. Opening and closing switch the handle image and log events, and tiles open screens after a
 * delay. Most tests write shelf.xml directly; the last two use the feed server, showing that a new
 * feed and its thumbnails are fetched for the next shelf and that nothing is written when the
 * server is down. The IOnAdsReady answers come from two fields that the tests change.
 */
package com.galtalix.market;

import static com.galtalix.market.TestSupport.settle;
import static com.galtalix.market.TestSupport.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SlidingDrawer;

import com.galtalix.libserver.AFServerLib;
import com.galtalix.libserver.GATracker;
import com.galtalix.market.engine.Ads;
import com.galtalix.market.interfaces.IOnAdsReady;

import org.apache.commons.io.FileUtils;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ShelfTest {
	private Activity activity;
	private File ads;
	/**
	 * Read by the listener each time the shelf asks, so a test can change them between shelves.
	 */
	private boolean canShow = true;
	private boolean openOnStart = false;

	private final IOnAdsReady listener = new IOnAdsReady() {
		@Override
		public boolean isShelfCanShow() {
			return canShow;
		}

		@Override
		public boolean isShelfOpenOnStart() {
			return openOnStart;
		}
	};

	@Before
	public void setUp() throws Exception {
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		// init runs again for each test, so the singleton uses this test's application.
		AFServerLib.init(activity.getApplicationContext());
		ads = AFServerLib.getInstance().getAdsDirectory();
	}

	private void writeShelf() throws Exception {
		// Writes the stub shelf plus one game with this app's package, which the shelf must leave
		// out.
		FileUtils.writeStringToFile(new File(ads, "shelf.xml"), TestSupport.feedWithGame("shelf.xml", activity.getPackageName()), "UTF-8");
	}

	private <T extends View> T view(String id) {
		return activity.findViewById(AdsUtils.GetResourceId(activity, id));
	}

	private LinearLayout waitForShelf() throws Exception {
		// The shelf's views are added only after the saved feed is read, so the test waits for
		// them.
		waitFor(() -> view("coverFlow") != null);
		return view("coverFlow");
	}

	private View panel() {
		// The panel is the drawer's parent, and its visibility is what show and hide change.
		return (View) view("ads_slidingDrawer").getParent();
	}

	private int handleImage() {
		ImageView handle = view("ads_handle");
		// Returns the resource id the handle's drawable was made from, to tell the opened image
		// from the closed one.
		return shadowOf(handle.getDrawable()).getCreatedFromResId();
	}

	private boolean tracked(String action) {
		// GATracker logs each event under its tag, so a tracked event is a log line with that
		// message.
		return ShadowLog.getLogsForTag("GATracker").stream().anyMatch(log -> log.msg.equals(action));
	}

	@Test
	public void shelfShowsFeedGamesWithoutOwnPackage() throws Exception {
		writeShelf();
		new AdsShelf(activity, listener);
		LinearLayout coverFlow = waitForShelf();

		assertEquals(View.VISIBLE, panel().getVisibility());
		// Two feed games plus the more-games tile; the own-package game is dropped.
		assertEquals(3, coverFlow.getChildCount());
		assertEquals("Rocket Run", ((Ads) coverFlow.getChildAt(0).getTag()).title);
		assertEquals("Tile Tower", ((Ads) coverFlow.getChildAt(1).getTag()).title);
		assertNull(coverFlow.getChildAt(2).getTag());
		// Closed, because openOnStart is false.
		assertFalse(((SlidingDrawer) view("ads_slidingDrawer")).isOpened());
	}

	@Test
	public void shelfInParentOpensOnStart() throws Exception {
		writeShelf();
		openOnStart = true;
		FrameLayout parent = new FrameLayout(activity);
		activity.setContentView(parent);
		// The three-argument form puts the panel into the given parent.
		new AdsShelf(activity, listener, parent);
		waitForShelf();
		// Two seconds of looper time let the delayed open run.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

		assertEquals(parent, panel().getParent());
		assertTrue(((SlidingDrawer) view("ads_slidingDrawer")).isOpened());
	}

	@Test
	public void shelfHiddenWhenDisabledOrRefusedAndAbsentWithoutFeed() throws Exception {
		new AdsShelf(activity, listener);
		// With no shelf.xml saved and no server, no shelf views are ever added.
		settle();
		assertNull(view("coverFlow"));

		writeShelf();
		// Refused by the host: the views are built, but the panel stays gone.
		canShow = false;
		new AdsShelf(activity, listener);
		waitForShelf();
		assertEquals(View.GONE, panel().getVisibility());

		// A new activity, so that views from the earlier shelves are not found by mistake.
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		// shelf_disabled in ads_settings overrides show, which leaves the panel gone.
		activity.getSharedPreferences("ads_settings", Activity.MODE_PRIVATE).edit().putBoolean("shelf_disabled", true).commit();
		canShow = true;
		AdsShelf shelf = new AdsShelf(activity, listener);
		waitForShelf();
		shelf.show();
		assertEquals(View.GONE, panel().getVisibility());
	}

	@Test
	public void openAndCloseSwitchHandleTrackAndPaddingSurvivesRebuild() throws Exception {
		writeShelf();
		AdsShelf shelf = new AdsShelf(activity, listener);
		waitForShelf();

		shelf.open();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		// Opening shows choice_opened on the handle and logs shelf_open.
		assertEquals(AdsUtils.GetDrawableId(activity, "choice_opened"), handleImage());
		assertTrue(tracked(GATracker.ACTION_SHELF_OPEN));
		shelf.close();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertEquals(AdsUtils.GetDrawableId(activity, "choice_closed"), handleImage());
		assertTrue(tracked(GATracker.ACTION_SHELF_CLOSE));

		shelf.setHandleButtonPadding(1, 2, 3, 4);
		// The values (1, 2, 3, 4) are left, top, right and bottom, so after the rebuild the right
		// padding is 3 and the panel is still visible.
		shelf.onConfigurationChanged(activity.getResources().getConfiguration());
		View handle = view("ads_handle");
		assertEquals(3, handle.getPaddingRight());
		assertEquals(View.VISIBLE, panel().getVisibility());

		// PostRefresh applies its padding later; 60 ms of looper time is enough, and a bottom
		// padding of 8 is the fourth value.
		shelf.PostRefresh(5, 6, 7, 8);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(60));
		assertEquals(8, view("ads_handle").getPaddingBottom());
		shelf.hide();
		assertEquals(View.GONE, panel().getVisibility());
		shelf.show();
		assertEquals(View.VISIBLE, panel().getVisibility());
	}

	@Test
	public void tilesOpenDetailsAndMoreGamesAfterDelay() throws Exception {
		writeShelf();
		new AdsShelf(activity, listener);
		LinearLayout coverFlow = waitForShelf();

		coverFlow.getChildAt(1).performClick();
		// The click starts the tile's blink animation at once.
		assertTrue(coverFlow.getChildAt(1).getAnimation() != null);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		// Nothing has started at 500 ms; by 600 ms the details screen has.
		assertNull(shadowOf(activity).getNextStartedActivity());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		assertEquals(AdsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		assertTrue(tracked(GATracker.ACTION_SHELF_GAME_CLICK));

		// The last tile, which has no tag, opens AdsScreen instead.
		coverFlow.getChildAt(2).performClick();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
		Intent more = shadowOf(activity).getNextStartedActivity();
		assertEquals(AdsScreen.class.getName(), more.getComponent().getClassName());
		assertTrue(tracked(GATracker.ACTION_SHELF_MORE_GAMES_CLICK));
	}

	@Test
	public void shelfFeedAndThumbnailsFetchedForNextShelf() throws Exception {
		String red = "http://localhost:8080/thumb_red.png";
		File redFile = new File(ads, Integer.toHexString(red.hashCode()));
		// A red thumbnail is already on disk, so it must not be requested again.
		FileUtils.writeByteArrayToFile(redFile, FileUtils.readFileToByteArray(new File(TestSupport.STUB_FEED, "thumb_red.png")));
		File purpleFile = new File(ads, Integer.toHexString("http://localhost:8080/thumb_purple.png".hashCode()));
		byte[] purple = FileUtils.readFileToByteArray(new File(TestSupport.STUB_FEED, "thumb_purple.png"));

		try (TestSupport.FeedServer server = new TestSupport.FeedServer(TestSupport.STUB_FEED)) {
			new AdsShelf(activity, listener);
			// The wait ends when the purple thumbnail has reached its full length.
			waitFor(() -> purpleFile.length() == purple.length);
			assertArrayEquals(purple, FileUtils.readFileToByteArray(purpleFile));
			assertArrayEquals(FileUtils.readFileToByteArray(new File(TestSupport.STUB_FEED, "shelf.xml")),
					FileUtils.readFileToByteArray(new File(ads, "shelf.xml")));
			// BannerImagesStore.download skips files that exist, so /thumb_red.png is never
			// requested.
			assertFalse(server.requests.contains("/thumb_red.png"));
		}

		// With the server now stopped, the shelf builds from the saved shelf.xml and thumbnails.
		new AdsShelf(activity, listener);
		LinearLayout coverFlow = waitForShelf();
		assertEquals(3, coverFlow.getChildCount());
		// A BitmapDrawable means the saved thumbnail was decoded rather than replaced by the
		// placeholder.
		assertTrue(((ImageView) coverFlow.getChildAt(1)).getDrawable() instanceof BitmapDrawable);
	}

	@Test
	public void nothingWrittenWhenServerIsDown() throws Exception {
		new AdsShelf(activity, listener);
		settle();
		// A failed download leaves the ads folder empty, with neither a feed nor any image files.
		assertEquals(0, ads.list().length);
	}
}
