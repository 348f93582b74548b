/*
 * Refreshes the cached shelf data in the background. It requests the index XML, asks for the shelf
 * file at its featured URL, and parses that file. It then downloads each thumbnail into the ads
 * directory under the hex form of its URL's hashCode, skipping names the banner store already
 * holds. Nothing is returned to callers; the only effect is the files written. Release sets a flag
 * that the shelf listener checks and cancels both tasks.
 */
package com.galtalix.market.engine;

import android.os.AsyncTask;

import com.galtalix.libserver.AFServerLib;
import com.galtalix.libserver.AFServerLib.ReceiveIndexXMLListener;
import com.galtalix.libserver.AFServerLib.ReceiveShelfListener;
import com.galtalix.libserver.AFServerLib.ResultCode;
import com.galtalix.libserver.AkamaiURL;
import com.galtalix.market.parser.SaxFeedParser;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;

import org.apache.commons.io.IOUtils;
import org.apache.http.util.ByteArrayBuffer;

public class AdsContainerMini
{	
	private XMLParserTask xmlParserTask = null;
	private ThumbnailsLoadTask loadTask = null;
	private boolean released = false;
	private BannerImagesStore bannerStore;
	
	/**
	 * Does nothing when the server library has no instance; otherwise listeners are set before the
	 * index request starts the chain.
	 */
	public AdsContainerMini(BannerImagesStore bannerStore, boolean reload)
	{
		this.bannerStore = bannerStore;
		
		if (AFServerLib.getInstance() != null) {
			try
			{
				// Shelf Receive
				AFServerLib.getInstance().setShelfListener(new ReceiveShelfListener() {
					@Override
					public void onReceiveShelf(ResultCode resultCode, File xmlFile) {
						// A reply arriving after Release, or with a non-OK result, starts no
						// parse.
						if (resultCode == ResultCode.OK && !released) {
							xmlParserTask = new XMLParserTask();
							xmlParserTask.execute(xmlFile);
						}
					}
				});
	
				// Get Index XML
				AFServerLib.getInstance().setIndexXMLListener(new ReceiveIndexXMLListener() {
					
					@Override
					public void onReceiveIndexXML(ResultCode resultCode, AkamaiURL akamaiURL) {
						if (resultCode == ResultCode.OK && akamaiURL != null && akamaiURL.urlFeatured != null) {
							AFServerLib.getInstance().getShelfFile(akamaiURL.urlFeatured);
						}
						AFServerLib.getInstance().setIndexXMLListener(null);
					}
				});
				AFServerLib.getInstance().getIndexXML();
	
			}
			catch (Exception ext)
			{
				ext.printStackTrace();
			}
		}
	}
	
	private class XMLParserTask extends AsyncTask<File, Void, List<Ads>>
	{
		@Override
		protected List<Ads> doInBackground(File... files)
		{
			List<Ads> games = null;
			try
			{
				if (files[0] != null && files[0].exists())
				{
					SaxFeedParser parser = new SaxFeedParser(files[0]);
					// Passes null as the package name, whereas AdsShelf passes its own package.
					games = parser.parseShelf(null);
				}
			}
			catch (Exception ext)
			{
				ext.printStackTrace();
			}
			
			return games;
		}

		@Override
		protected void onPostExecute(List<Ads> games)
		{
			// A null result from a missing file or a parse exception means no thumbnails are
			// fetched.
			if (games != null)
			{
				loadTask = new ThumbnailsLoadTask(games);
				loadTask.execute();
			}
		}
	}
	
	
	private class ThumbnailsLoadTask extends AsyncTask<Void, Void, Void>
	{
		final List<Ads> ads;
		
		public ThumbnailsLoadTask(List<Ads> games) {
			ads = games;
		}
		
		@Override
		protected Void doInBackground(Void... params) {
			try
			{
				// downloadBitmap catches its own exceptions, so one failing thumbnail does not
				// stop the rest.
				for (Ads game : ads) {
					downloadBitmap(game.path_thumbnail);
				}
			}
			catch (Exception ext)
			{
				ext.printStackTrace();
			}
			return null;
		}
		
		
	}
	
	/**
	 * Returns true when the image is already cached or the method completes; false for exceptions
	 * outside the inner write block, such as a malformed URL or a failed connection.
	 */
	private boolean downloadBitmap(String url)
	{
		try 
		{
			// Example: hashCode 255 gives the file name "ff", and -1 gives "ffffffff".
			String hashName = Integer.toHexString(url.hashCode());
			
			if (bannerStore.contains(hashName))
				return true;
			
			URL imageURL = new URL(url);
	        URLConnection ucon = imageURL.openConnection();

	        InputStream is = ucon.getInputStream();

	        OutputStream os = null;
	        
	        File newFile = new File(AFServerLib.getInstance().getAdsDirectory(), hashName);
	        boolean writingBitmapSuccessful = false;
	        try
	        {
        		// The whole image is read byte by byte into a growing in-memory buffer before the
        		// file is opened.
        		ByteArrayBuffer baf = new ByteArrayBuffer(DEFAULT_BUFFER_SIZE);
        		int current = 0;
        		while((current = is.read()) != -1)
        		{
        			baf.append((byte) current);
        		}
        		
        		os = new FileOutputStream(newFile);
        		os.write(baf.toByteArray());
        		
        		writingBitmapSuccessful = true;
	        } 
	        catch(NullPointerException npe) 
	        {
	        	if(newFile.exists()) 
	        		newFile.delete();
	        }
	        catch(IOException ioe) 
	        {
	        	if(newFile.exists()) 
	        		newFile.delete();
	        }
	        finally
	        {
	        	// closeQuietly accepts null, which covers a failure before the output stream was
	        	// opened.
	        	IOUtils.closeQuietly(os);
	        	IOUtils.closeQuietly(is);
	        }
        
	        // Deletes any partial file left when the write did not finish.
	        if(!writingBitmapSuccessful && newFile.exists()) 
	        	newFile.delete();
		} 
		catch (MalformedURLException e) 
		{
			return false;
		}
		catch (IOException e) 
		{
			return false;
		}
		catch (Exception e)
		{
			return false;
		}
		
		return true;
	}
	
	
	/**
	 * Cancelled tasks skip onPostExecute, so no thumbnail task is started from a parse that was
	 * still running.
	 */
	public void Release() {

		released = true;
		if( xmlParserTask != null )
			xmlParserTask.cancel(true);
		xmlParserTask = null;

		if( loadTask != null )
			loadTask.cancel(true);
		loadTask = null;
	}
	

	

	/**
	 * Initial capacity of the download buffer, 4096 bytes; it grows as needed.
	 */
	private static final int DEFAULT_BUFFER_SIZE = 1024 * 4;
}
