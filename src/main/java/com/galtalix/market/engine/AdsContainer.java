/*
 * Loads the more-games list for an IDownload listener. If moregames.xml is cached, it is parsed at
 * once and a network refetch is requested afterwards. Otherwise the code requests the index XML,
 * then the more-games file from the URL in that index, and parses the result. Parse results arrive
 * on the UI thread. They either fill adsList, notify onXMLDownload and start icon downloads, or
 * report onNetworkError when the list is empty or null. After Release, the released flag keeps
 * late parse results from being stored.
 */
package com.galtalix.market.engine;

import android.os.AsyncTask;

import com.galtalix.libserver.AFServerLib;
import com.galtalix.libserver.AFServerLib.ReceiveIndexXMLListener;
import com.galtalix.libserver.AFServerLib.ReceiveMoregamesListener;
import com.galtalix.libserver.AFServerLib.ResultCode;
import com.galtalix.libserver.AkamaiURL;
import com.galtalix.market.interfaces.IDownload;
import com.galtalix.market.parser.SaxFeedParser;

import java.io.File;
import java.util.List;

public class AdsContainer {
	private IDownload listener;
	private XMLParserTask xmlParserTask = null;
	private SaxFeedParser saxFeedParser = null;
	private IconsThreadPool iconsThreadPool = null;
	
	private List<Ads> adsList;
	private boolean released = false;
	private final String packageName;
	private BannerImagesStore bannerStore;
	
	/**
	 * Both server listeners are registered before getIndexXML is called, so the replies find them
	 * in place.
	 */
	public AdsContainer(IDownload listener, String packageName, BannerImagesStore bannerStore) {
		this.listener = listener;
		this.packageName = packageName;
		this.bannerStore = bannerStore;
		
		try {
			File moregamesFile = new File( AFServerLib.getInstance().getAdsDirectory() , "moregames.xml");
			if (moregamesFile.exists()) {
				// true makes the parser request a fresh copy after the cached list has been
				// delivered.
				xmlParserTask = new XMLParserTask(true);
				xmlParserTask.execute(moregamesFile);
			} else {
				AFServerLib.getInstance().setMoregamesListener(new ReceiveMoregamesListener() {
					@Override
					public void onReceiveMoreGames(ResultCode resultCode, File xmlFile) {
						if (resultCode == ResultCode.OK) {
							if (!released) {
								xmlParserTask = new XMLParserTask(false);
								xmlParserTask.execute(xmlFile);
							}	
						} else {
							AdsContainer.this.listener.onNetworkError();
						}
						// Fires once, so a refetch after a failed parse only refreshes the cached file.
						AFServerLib.getInstance().setMoregamesListener(null);
					}
				});
				// Get Index XML
				AFServerLib.getInstance().setIndexXMLListener(new ReceiveIndexXMLListener() {
					
					@Override
					public void onReceiveIndexXML(ResultCode resultCode, AkamaiURL akamaiURL) {
						// Any failed result or missing URL is reported as a network error; the
						// listener is cleared either way so it handles one reply.
						if (resultCode != ResultCode.OK || akamaiURL == null || akamaiURL.urlMoregames == null) {
							AdsContainer.this.listener.onNetworkError();
						} else {
							AFServerLib.getInstance().getMoreGamesFile(akamaiURL.urlMoregames);
						}
						AFServerLib.getInstance().setIndexXMLListener(null);
					}
				});
				AFServerLib.getInstance().getIndexXML();
			}
		} catch (Exception ext) {
			ext.printStackTrace();
		}
	}
	
	public int getGamesCount() {
		return adsList!=null ?  adsList.size() : 0;
	}
	
	public Ads getGameByPosition(int pos) {
		// Returns null before loading, after Release, or when pos is past the end.
		return (adsList!=null && adsList.size()>pos) ? adsList.get(pos) : null;
	}

	
	/**
	 * Sets released first so a pending onPostExecute ignores its result; each Ads is released, so
	 * any Ads a caller still holds has null fields.
	 */
	public void Release() {
		try {
			released = true;
			if( xmlParserTask != null )
				xmlParserTask.cancel(true);
			xmlParserTask = null;

			if (iconsThreadPool != null )
				iconsThreadPool.Release();
			iconsThreadPool = null;

			if (adsList!=null) {
				for (Ads ads:adsList) {
					if (ads!=null) ads.Release();
				}
				adsList.clear();
				adsList = null;
			}
		} catch (NullPointerException ext) {
			ext.printStackTrace();
		}
	}
	
	private class XMLParserTask extends AsyncTask<File, Void, List<Ads>> {
		/**
		 * Set by the cached-file path to request a refetch after delivery; doInBackground clears
		 * it when parsing yields nothing.
		 */
		private boolean reloadOnFinish;

		public XMLParserTask(boolean reload) {
			reloadOnFinish = reload;
		}

		@Override
		protected List<Ads> doInBackground(File... files) {
			try {
				// A missing file falls through to the null return, which onPostExecute reports as
				// a network error.
				if (files[0] != null && files[0].exists()) {
					saxFeedParser = new SaxFeedParser(files[0]);
					return saxFeedParser.parse(packageName);
				}
			} catch (Exception ext) {
				ext.printStackTrace();
			}
			// A failed parse still triggers one refetch through the returnList == null check in
			// onPostExecute; it replaces the cached file, which the next screen parses.
			reloadOnFinish = false;
			return null;
		}

		@Override
		protected void onPostExecute(List<Ads> returnList) {
			if (!released) {
				adsList = returnList;
				if (adsList != null && adsList.size() > 0) {
					listener.onXMLDownload();
					
					iconsThreadPool = new IconsThreadPool(bannerStore);
					iconsThreadPool.executeDownload(adsList);
				} else {
					listener.onNetworkError();
				}

				// Example: a cached file parsed with reload set triggers a refetch; a downloaded
				// file that parses with no reload does not; any null result triggers one if the
				// library exists.
				if (reloadOnFinish || (returnList == null && AFServerLib.getInstance() != null)) {
					try {

						// Get Index XML
						AFServerLib.getInstance().setIndexXMLListener(new ReceiveIndexXMLListener() {

							@Override
							public void onReceiveIndexXML( ResultCode resultCode, AkamaiURL akamaiURL) {
								// Only the URL is checked here, not the result code.
								if (akamaiURL != null && akamaiURL.urlMoregames != null) {
									AFServerLib.getInstance().getMoreGamesFile(akamaiURL.urlMoregames);
								}
								AFServerLib.getInstance().setIndexXMLListener(null);
							}
						});
						AFServerLib.getInstance().getIndexXML();
					} catch (Exception ext) {
						ext.printStackTrace();
					}
				}
			}
		}
	}
}
