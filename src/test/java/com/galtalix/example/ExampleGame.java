/*
 * A minimal host that shows a text view, attaches an AdsShelf with itself as the IOnAdsReady, and
 * releases the shelf in onDestroy.
 */
package com.galtalix.example;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.galtalix.market.AdsShelf;
import com.galtalix.market.interfaces.IOnAdsReady;

/**
 * A game's Activity, as a host embeds the shelf.
 */
public class ExampleGame extends Activity implements IOnAdsReady {
	private AdsShelf shelf;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TextView game = new TextView(this);
		game.setText("The game plays here.");
		setContentView(game);
		shelf = new AdsShelf(this, this);
	}

	@Override
	protected void onDestroy() {
		shelf.Release();
		super.onDestroy();
	}

	@Override
	public boolean isShelfCanShow() {
		// Both answers are true, so the shelf may show and its drawer opens at start.
		return true;
	}

	@Override
	public boolean isShelfOpenOnStart() {
		return true;
	}
}
