package com.galtalix.market;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galtalix.libserver.AFServerLib;
import com.galtalix.market.engine.Ads;
import com.galtalix.market.engine.BannerImagesStore;

/**
 * A game's details: title, price, description, screenshots and a "Get it" button that opens the
 * game's store page.
 */
public class AdsActivity extends Activity {
	// A copy, because the list that the game came from empties its Ads when it is released.
	private static Ads details;

	public static void openDetails(Activity activity, Ads ads) {
		// The copy is stored before startActivity because onCreate runs later and reads only this
		// field.
		details = ads.copy();
		activity.startActivity(new Intent(activity, AdsActivity.class));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		final Ads ads = details;
		setContentView(AdsUtils.GetLayoutId(this, "ads_details"));
		setText("game_title", ads.title);
		setText("game_price", ads.price);
		setText("game_description", ads.description);

		// This screen can be opened before anything else has set up the singleton, so it is made
		// here from the application context.
		if (AFServerLib.getInstance() == null)
			AFServerLib.init(getApplicationContext());
		BannerImagesStore bannerStore = new BannerImagesStore(AFServerLib.getInstance().getAdsDirectory());
		LinearLayout screenshots = (LinearLayout) findViewById(AdsUtils.GetResourceId(this, "screenshots"));
		for (int i = 0; i < ads.getScreenShotCount(); i++) {
			ImageView screenshot = new ImageView(this);
			bannerStore.showImage(screenshot, ads.getPathByPosition(i));
			screenshots.addView(screenshot);
		}

		findViewById(AdsUtils.GetResourceId(this, "button_get")).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + ads.packageName)));
				} catch (Exception ext) {
					ext.printStackTrace();
				}
			}
		});
	}

	private void setText(String id, String text) {
		((TextView) findViewById(AdsUtils.GetResourceId(this, id))).setText(text);
	}
}
