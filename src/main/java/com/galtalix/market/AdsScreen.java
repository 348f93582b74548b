/*
 * Lists the more-games feed. onCreate builds an AdsContainer and hands it this activity as the
 * IDownload callback; the container later calls onXMLDownload or onNetworkError. onXMLDownload
 * rebuilds every row from the container, so it may safely run more than once. Each row's thumbnail
 * comes from the ads folder, and a tap on the row opens AdsActivity for that game.
 */
package com.galtalix.market;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galtalix.libserver.AFServerLib;
import com.galtalix.market.engine.Ads;
import com.galtalix.market.engine.AdsContainer;
import com.galtalix.market.engine.BannerImagesStore;
import com.galtalix.market.interfaces.IDownload;

/**
 * The more-games screen: one row per game of the more-games feed, each opening its details.
 */
public class AdsScreen extends Activity implements IDownload {
	private AdsContainer adsContainer;
	private BannerImagesStore bannerStore;
	private ViewGroup list;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(AdsUtils.GetLayoutId(this, "ads"));
		list = (ViewGroup) findViewById(AdsUtils.GetResourceId(this, "coverFlow"));
		findViewById(AdsUtils.GetResourceId(this, "button_home")).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		// The same lazy init as in AdsActivity, since this screen can also be opened on its own.
		if (AFServerLib.getInstance() == null)
			AFServerLib.init(getApplicationContext());
		bannerStore = new BannerImagesStore(AFServerLib.getInstance().getAdsDirectory());
		// The package name is passed in so that this app's own game is left out, as the screen
		// test expects.
		adsContainer = new AdsContainer(this, getPackageName(), bannerStore);
	}

	@Override
	public void onXMLDownload() {
		showView("progress_view", View.GONE);
		// Cleared first so that a second call replaces the rows instead of adding to them.
		list.removeAllViews();
		for (int i = 0; i < adsContainer.getGamesCount(); i++) {
			// final so that the click listener below captures this row's game.
			final Ads ads = adsContainer.getGameByPosition(i);
			View row = getLayoutInflater().inflate(AdsUtils.GetLayoutId(this, "ads_item"), list, false);
			bannerStore.showImage((ImageView) row.findViewById(AdsUtils.GetResourceId(this, "game_icon")), ads.path_thumbnail);
			((TextView) row.findViewById(AdsUtils.GetResourceId(this, "game_title"))).setText(ads.title);
			((TextView) row.findViewById(AdsUtils.GetResourceId(this, "game_price"))).setText(ads.price);
			row.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					AdsActivity.openDetails(AdsScreen.this, ads);
				}
			});
			list.addView(row);
		}
	}

	@Override
	public void onNetworkError() {
		// On error both the spinner and the list are hidden, and the error view is shown in their
		// place.
		showView("progress_view", View.GONE);
		showView("coverFlow", View.GONE);
		showView("ads_error", View.VISIBLE);
	}

	private void showView(String id, int visibility) {
		findViewById(AdsUtils.GetResourceId(this, id)).setVisibility(visibility);
	}

	@Override
	protected void onDestroy() {
		// AdsActivity keeps its own copy of a game, so releasing the container here does not empty
		// a details screen that is still open.
		adsContainer.Release();
		super.onDestroy();
	}
}
