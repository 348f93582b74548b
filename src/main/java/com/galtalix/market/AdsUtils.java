/*
 * Turns resource names into ids with getIdentifier in the context's package, so layouts, ids,
 * drawables and strings are found by name at run time; a name that is not found gives 0.
 */
package com.galtalix.market;

import android.content.Context;

/**
 * Looks the library's resources up by name in the context's package.
 */
public class AdsUtils {
	private static int GetId(Context context, String name, String type) {
		// Uses the context's package, so names resolve against the app that hosts this code.
		return context.getResources().getIdentifier(name, type, context.getPackageName());
	}

	public static int GetLayoutId(Context context, String name) {
		return GetId(context, name, "layout");
	}

	public static int GetResourceId(Context context, String name) {
		return GetId(context, name, "id");
	}

	public static int GetDrawableId(Context context, String name) {
		return GetId(context, name, "drawable");
	}

	public static int GetStringId(Context context, String name) {
		return GetId(context, name, "string");
	}
}
