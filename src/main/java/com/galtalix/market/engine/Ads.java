/*
 * Data holder for one advertised app, filled in by the feed parser. The string fields default to
 * empty, and screenshot paths are kept in a list. Release sets every string and the list to null.
 * After that, getPathByPosition and getScreenShotCount treat the missing list as empty, while
 * addScreenShot, copy and clear would throw. clear resets fields to defaults but keeps the list
 * object.
 */
package com.galtalix.market.engine;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class Ads {
	
	public Ads(String ean, String pckg) {
		this.ean = ean;
		packageName = pckg;
	}
	
	public Ads() {	}

	public void addScreenShot(String path) {
		paths_screenshots.add(path);
	}

	public void Release() {
		ean = null;
		title = null;
		description = null;
		price = null;
		packageName = null;
		version = null;
		path_thumbnail = null;
		paths_screenshots.clear();
		paths_screenshots = null;
	}

	/**
	 * Copies each field except enabled, which starts true in the copy; screenshot strings go into
	 * a new list.
	 */
	public Ads copy() {
		Ads copy = new Ads();
		copy.ean = ean;
		copy.title = title;
		copy.description = description;
		copy.price = price;
		copy.path_thumbnail = path_thumbnail;
		copy.category = category;
		copy.packageName = packageName;
		copy.version = version;
		for (String path : paths_screenshots) {
			copy.addScreenShot(path);
		}
		return copy;
	}
	
	/**
	 * Resets to the field defaults but leaves enabled unchanged.
	 */
	public void clear() {
		ean = "";
		title = "";
		description = "";
		price = "";
		path_thumbnail = "";
		category = 0;
		packageName = "";
		version = "";
		paths_screenshots.clear();
	}

	public void print() {
		Log.e("ADS", "-----------------");
		Log.e("ADS", "ean " + ean);
		Log.e("ADS", "title " + title);
		Log.e("ADS", "description " + description);
		Log.e("ADS", "price " + price);
		Log.e("ADS", "thumbnail " + path_thumbnail);
	}

	/**
	 * Example: with two screenshots, position 1 returns the second path and position 2 returns "".
	 */
	public String getPathByPosition(int position) {
		if (paths_screenshots != null && paths_screenshots.size() > position) {
			return paths_screenshots.get(position);
		}
		return "";
	}

	public int getScreenShotCount() {
		return (paths_screenshots == null) ? 0 : paths_screenshots.size();
	}

	public boolean enabled = true;
	public int category = 0;
	public String ean = "";
	public String title = "";
	public String description = "";
	public String price = "";
	public String packageName = "";
	public String version = "";
	public String path_thumbnail = "";

	public List<String> paths_screenshots = new ArrayList<String>();

};
