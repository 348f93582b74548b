/*
 * Keeps downloaded images in one folder and names each file by the hex of its URL's hashCode.
 * download writes and showImage reads under the same name for the same URL. download fetches
 * synchronously and runs on IconsThreadPool's workers, while showImage decodes on the caller's
 * thread.
 */
package com.galtalix.market.engine;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.galtalix.libserver.AFServerLib;
import com.galtalix.market.AdsUtils;

import org.apache.commons.io.FileUtils;

import java.io.File;

/**
 * The images kept in the ads folder, each under the hex of its URL's hashCode.
 */
public class BannerImagesStore {
	private final File dir;

	public BannerImagesStore(File dir) {
		this.dir = dir;
	}

	private File getFile(String url) {
		// Example: a URL whose hashCode is -1 maps to the file ffffffff, because toHexString
		// treats the int as unsigned.
		return new File(dir, Integer.toHexString(url.hashCode()));
	}

	/**
	 * Takes a file name, not a URL, so the name does not go through getFile.
	 */
	public boolean contains(String name) {
		return new File(dir, name).exists();
	}

	/**
	 * Shows the image of url from the folder in view, or the placeholder when it is not there or
	 * can't be decoded.
	 */
	public void showImage(ImageView view, String url) {
		File file = getFile(url);
		Bitmap bitmap = file.exists() ? BitmapFactory.decodeFile(file.getPath()) : null;
		if (bitmap != null)
			view.setImageBitmap(bitmap);
		else
			view.setImageResource(AdsUtils.GetDrawableId(view.getContext(), "ads_placeholder"));
	}

	/**
	 * Downloads the image of url into the folder unless it is there already.
	 */
	public void download(String url) {
		File file = getFile(url);
		// A file that already exists is never fetched again, which is why a thumbnail already on
		// disk is not requested from the server.
		if (file.exists())
			return;
		try {
			FileUtils.writeByteArrayToFile(file, AFServerLib.download(url));
		} catch (Exception ext) {
			// A failed or partial write is deleted, so the next call retries instead of treating a
			// broken file as cached.
			file.delete();
			ext.printStackTrace();
		}
	}
}
