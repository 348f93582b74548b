/*
 * Runs on Robolectric in native graphics mode, so the drawn screen has real pixels. The first
 * launch only fills the ads folder. Its wait ends when shelf.xml parses and every game's thumbnail
 * file, named by the same hashCode rule as in BannerImagesStore, is non-empty. The second launch
 * then builds its shelf from those files.
 */
package com.galtalix.example;

import static com.galtalix.market.TestSupport.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.galtalix.libserver.AFServerLib;
import com.galtalix.market.AdsUtils;
import com.galtalix.market.engine.Ads;
import com.galtalix.market.parser.SaxFeedParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;

/**
 * The example: with the stub feed server up, starts ExampleGame, waits for the shelf feed and its
 * thumbnails, starts it again as a relaunch would, prints the shelf's games and saves the screen
 * as target/example-shelf.png. Run it as the README says.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ExampleRun {
	@Test
	public void run() throws Exception {
		ActivityController<ExampleGame> first = Robolectric.buildActivity(ExampleGame.class).setup();
		final File ads = AFServerLib.getInstance().getAdsDirectory();
		waitFor(() -> {
			// parseShelf(null) keeps all games. A missing or half-written feed gives null, which
			// keeps the wait going.
			List<Ads> games = new File(ads, "shelf.xml").exists() ? new SaxFeedParser(new File(ads, "shelf.xml")).parseShelf(null) : null;
			if (games == null)
				return false;
			for (Ads game : games)
				if (new File(ads, Integer.toHexString(game.path_thumbnail.hashCode())).length() == 0)
					return false;
			return true;
		});
		// Destroyed so that its shelf is released before the relaunch.
		first.pause().stop().destroy();

		ExampleGame game = Robolectric.buildActivity(ExampleGame.class).setup().get();
		waitFor(() -> game.findViewById(AdsUtils.GetResourceId(game, "coverFlow")) != null);
		// Two seconds of main-looper time let the drawer finish opening, because ExampleGame asks
		// for it to open on start.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		ViewGroup coverFlow = game.findViewById(AdsUtils.GetResourceId(game, "coverFlow"));
		for (int i = 0; i < coverFlow.getChildCount(); i++) {
			Ads tile = (Ads) coverFlow.getChildAt(i).getTag();
			// A null tag marks the more-games tile.
			System.out.println("Shelf tile: " + (tile != null ? tile.title : "(more games)"));
		}

		View screen = game.getWindow().getDecorView();
		// Sized from the laid-out decor view, so the image covers the whole window.
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		try (FileOutputStream out = new FileOutputStream("target/example-shelf.png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
