/*
 * Adds shelf tiles to a given LinearLayout. Each game's tile shows its thumbnail from the ads
 * folder and carries its Ads as the view tag. One more tile, with the moregames drawable and a
 * null tag, is always added last. All tiles share one click listener, which tells them apart by
 * their tag.
 */
package com.galtalix.market.thumbnail;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import com.galtalix.market.AdsUtils;
import com.galtalix.market.engine.Ads;
import com.galtalix.market.engine.BannerImagesStore;
import com.galtalix.market.widgets.ShelfImageView;

import java.util.List;

/**
 * Fills the shelf: one tile per game, tagged with its Ads, then the "more games" tile with no tag.
 */
public class ThumbnailsAdapterMini {
	private final BannerImagesStore bannerStore;
	private final Activity activity;
	private final View.OnClickListener clickListener;
	private List<Ads> games;

	public ThumbnailsAdapterMini(BannerImagesStore bannerStore, Activity activity, View.OnClickListener clickListener, List<Ads> games) {
		this.bannerStore = bannerStore;
		this.activity = activity;
		this.clickListener = clickListener;
		this.games = games;
	}

	public int count() {
		return games != null ? games.size() : 0;
	}

	public void apply(LinearLayout coverFlow) {
		// Must run before Release, which sets games to null.
		for (Ads ads : games) {
			ShelfImageView tile = addTile(coverFlow);
			bannerStore.showImage(tile, ads.path_thumbnail);
			// The tag lets the shared click listener know which game was tapped; a null tag marks
			// the more-games tile.
			tile.setTag(ads);
		}
		addTile(coverFlow).setImageResource(AdsUtils.GetDrawableId(activity, "ads_moregames"));
	}

	private ShelfImageView addTile(LinearLayout coverFlow) {
		ShelfImageView tile = new ShelfImageView(activity);
		// setPadding takes pixels, so this is 8 px on each side, not 8 dp.
		tile.setPadding(8, 8, 8, 8);
		tile.setOnClickListener(clickListener);
		coverFlow.addView(tile);
		return tile;
	}

	public void Release() {
		// Only drops the list reference; tiles already added keep their tags.
		games = null;
	}
}
