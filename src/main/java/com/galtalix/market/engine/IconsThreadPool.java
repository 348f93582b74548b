/*
 * Queues one download task per thumbnail and per screenshot URL on a fixed pool of three threads.
 * Each task calls BannerImagesStore.download, which skips files that are already present.
 */
package com.galtalix.market.engine;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Downloads the thumbnails and screenshots of a list of games into the ads folder on a small pool
 * of threads.
 */
public class IconsThreadPool {
	private final BannerImagesStore bannerStore;
	private final ExecutorService pool = Executors.newFixedThreadPool(3);

	public IconsThreadPool(BannerImagesStore bannerStore) {
		this.bannerStore = bannerStore;
	}

	public void executeDownload(List<Ads> games) {
		for (Ads ads : games) {
			submit(ads.path_thumbnail);
			for (int i = 0; i < ads.getScreenShotCount(); i++)
				submit(ads.getPathByPosition(i));
		}
	}

	private void submit(final String url) {
		pool.execute(new Runnable() {
			@Override
			public void run() {
				bannerStore.download(url);
			}
		});
	}

	public void Release() {
		// shutdownNow interrupts running tasks and drops queued ones. The pool rejects new work
		// after this, so executeDownload must not be called again.
		pool.shutdownNow();
	}
}
