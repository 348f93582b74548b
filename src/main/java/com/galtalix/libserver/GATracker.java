/*
 * Logs each event name at info level; the constants are the action names that the shelf passes in.
 */
package com.galtalix.libserver;

import android.util.Log;

/**
 * Stand-in for the analytics service, which is not rebuilt here: each tracked event is written to
 * the Android log under the tag "GATracker".
 */
public class GATracker {
	public static final String ACTION_SHELF_OPEN = "shelf_open";
	public static final String ACTION_SHELF_CLOSE = "shelf_close";
	public static final String ACTION_SHELF_GAME_CLICK = "shelf_game_click";
	public static final String ACTION_SHELF_MORE_GAMES_CLICK = "shelf_more_games_click";

	public static void trackEvent(String action) {
		// Tests read these log lines by tag to check that an event was tracked.
		Log.i("GATracker", action);
	}
}
