/*
 * A shelf tile ImageView whose onClick plays a dimming animation; it does not start any screen
 * itself.
 */
package com.galtalix.market.widgets;

import android.content.Context;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;

/**
 * A shelf tile. onClick() dims it briefly so that a tap is seen before its screen opens.
 */
public class ShelfImageView extends ImageView {
	public ShelfImageView(Context context) {
		super(context);
	}

	public void onClick() {
		AlphaAnimation blink = new AlphaAnimation(1f, 0.4f);
		blink.setDuration(150);
		// One repeat in REVERSE mode fades the tile to 40% and back, taking about 300 ms in all.
		blink.setRepeatCount(1);
		blink.setRepeatMode(Animation.REVERSE);
		startAnimation(blink);
	}
}
