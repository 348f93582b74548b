/*
 * Fetches the ad server's files. getIndexXML reads the index URL from a string resource and parses
 * the reply into an AkamaiURL, while getMoreGamesFile and getShelfFile save a feed into the ads
 * folder. Each request is a DownloadTask whose fileName decides two things: what doInBackground
 * does with the bytes, and which listener onPostExecute calls. init must run before getInstance
 * returns non-null. Listeners are read only when a result arrives, so one set after a download
 * starts still receives that download.
 */
package com.galtalix.libserver;

import android.content.Context;
import android.os.AsyncTask;

import com.galtalix.market.AdsUtils;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;
import org.w3c.dom.Document;
import org.w3c.dom.NodeList;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * Client of the ad server. Each download runs off the main thread; its result goes on the main
 * thread to the listener that is set when it arrives.
 */
public class AFServerLib {
	public enum ResultCode { OK, ERROR }

	public interface ReceiveIndexXMLListener {
		void onReceiveIndexXML(ResultCode resultCode, AkamaiURL akamaiURL);
	}

	public interface ReceiveMoregamesListener {
		void onReceiveMoreGames(ResultCode resultCode, File xmlFile);
	}

	public interface ReceiveShelfListener {
		void onReceiveShelf(ResultCode resultCode, File xmlFile);
	}

	/**
	 * Replaced on every init call and null until the first one.
	 */
	private static AFServerLib instance = null;

	private final Context context;
	private ReceiveIndexXMLListener indexXMLListener;
	private ReceiveMoregamesListener moregamesListener;
	private ReceiveShelfListener shelfListener;

	private AFServerLib(Context context) {
		this.context = context;
	}

	public static void init(Context context) {
		instance = new AFServerLib(context);
	}

	public static AFServerLib getInstance() {
		return instance;
	}

	/**
	 * The ads folder in the app's files folder, made if missing; null when it can't be.
	 */
	public File getAdsDirectory() {
		File dir = new File(context.getFilesDir(), "ads");
		// isDirectory is tested first, so mkdirs runs only when the folder is missing; if mkdirs
		// reports failure, the result is null.
		return (dir.isDirectory() || dir.mkdirs()) ? dir : null;
	}

	public void setIndexXMLListener(ReceiveIndexXMLListener listener) {
		indexXMLListener = listener;
	}

	public void setMoregamesListener(ReceiveMoregamesListener listener) {
		moregamesListener = listener;
	}

	public void setShelfListener(ReceiveShelfListener listener) {
		shelfListener = listener;
	}

	public void getIndexXML() {
		// The URL is the string resource named index_url in the context's package, found by name
		// through AdsUtils.
		new DownloadTask(null).execute(context.getString(AdsUtils.GetStringId(context, "index_url")));
	}

	public void getMoreGamesFile(String url) {
		new DownloadTask("moregames.xml").execute(url);
	}

	public void getShelfFile(String url) {
		new DownloadTask("shelf.xml").execute(url);
	}

	public void trackEvent(String action) {
		GATracker.trackEvent(action);
	}

	/**
	 * Blocks while it runs, so callers must be off the main thread; both DownloadTask and
	 * BannerImagesStore use it. Any status other than 200 becomes an IOException, so an error
	 * page's body is never returned.
	 */
	public static byte[] download(String url) throws IOException {
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		try {
			if (connection.getResponseCode() != HttpURLConnection.HTTP_OK)
				throw new IOException("HTTP " + connection.getResponseCode() + " for " + url);
			return IOUtils.toByteArray(connection.getInputStream());
		} finally {
			// Runs whether reading succeeds or throws, so the connection is always released.
			connection.disconnect();
		}
	}

	private static String text(Document doc, String tag) {
		NodeList nodes = doc.getElementsByTagName(tag);
		return nodes.getLength() > 0 ? nodes.item(0).getTextContent().trim() : null;
	}

	/**
	 * Reads the index into an AkamaiURL when fileName is null, else saves the download under
	 * fileName in the ads folder. The result is null on any failure.
	 */
	private class DownloadTask extends AsyncTask<String, Void, Object> {
		private final String fileName;

		DownloadTask(String fileName) {
			this.fileName = fileName;
		}

		@Override
		protected Object doInBackground(String... urls) {
			try {
				byte[] data = download(urls[0]);
				if (fileName == null) {
					Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder()
							.parse(new ByteArrayInputStream(data));
					AkamaiURL akamaiURL = new AkamaiURL();
					akamaiURL.urlMoregames = text(doc, "moregames");
					akamaiURL.urlFeatured = text(doc, "featured");
					return akamaiURL;
				}
				File file = new File(getAdsDirectory(), fileName);
				FileUtils.writeByteArrayToFile(file, data);
				return file;
			} catch (Exception ext) {
				ext.printStackTrace();
				return null;
			}
		}

		@Override
		protected void onPostExecute(Object result) {
			// Runs on the main thread, so the listeners may touch views.
			ResultCode code = result != null ? ResultCode.OK : ResultCode.ERROR;
			// fileName routes the result: null means the index, moregames.xml goes to the
			// more-games listener, and any other name goes to the shelf listener.
			if (fileName == null) {
				if (indexXMLListener != null)
					indexXMLListener.onReceiveIndexXML(code, (AkamaiURL) result);
			} else if (fileName.equals("moregames.xml")) {
				if (moregamesListener != null)
					moregamesListener.onReceiveMoreGames(code, (File) result);
			} else if (shelfListener != null) {
				shelfListener.onReceiveShelf(code, (File) result);
			}
		}
	}
}
