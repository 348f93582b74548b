/*
 * Builds and manages a sliding-drawer shelf of ad thumbnails laid over an activity or a given
 * parent view. The constructor makes sure the server library is initialised and reads the disabled
 * flag. When the ads directory exists, it starts a background parse of the cached shelf.xml. That
 * parse's result creates the thumbnail adapter, builds the panel through refresh, shows it and may
 * open the drawer. It then starts an AdsContainerMini to fetch newer shelf data. Refreshes and
 * thumbnail taps go through a Handler that holds the shelf only weakly. Without an ads directory
 * the activity, listener and handler stay null, so most later calls do nothing.
 */
package com.galtalix.market;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SlidingDrawer;

import com.galtalix.libserver.AFServerLib;
import com.galtalix.libserver.GATracker;
import com.galtalix.market.engine.Ads;
import com.galtalix.market.engine.AdsContainerMini;
import com.galtalix.market.engine.BannerImagesStore;
import com.galtalix.market.interfaces.IOnAdsReady;
import com.galtalix.market.parser.SaxFeedParser;
import com.galtalix.market.thumbnail.ThumbnailsAdapterMini;
import com.galtalix.market.widgets.ShelfImageView;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.List;

public class AdsShelf
{	
	private Activity activity;
	private IOnAdsReady adsListener;
	private FrameLayout view;
	private SlidingDrawer slider;
	/**
	 * Container inside the inflated panel that the adapter fills with thumbnail views; it is
	 * replaced on each rebuild.
	 */
	private LinearLayout mThumbnailsCoverFlow;
	
	/**
	 * Created only once the local parse finishes; refresh returns early while it is null or empty.
	 */
	private ThumbnailsAdapterMini mThumbnailsAdapter;
	private BannerImagesStore bannerStore = null;
	private LocalXMLParserTask localXMLParserTask = null;
	private AdsContainerMini adsContainerMini = null;
	
	/**
	 * Message codes handled by ShelfHandler: open a detail or more-games screen, or rebuild the
	 * panel.
	 */
	private static final int MSG_SHOW_DETAILS = 1001;
	private static final int MSG_REFRESH = 1002;
	
	/**
	 * Read from the "shelf_disabled" preference, default false; when true, show returns before
	 * touching the view.
	 */
	public boolean isShelfDisabled;
	private ShelfHandler handler;
	/**
	 * When null, refresh attaches the panel with activity.addContentView instead of adding it to
	 * this parent.
	 */
	private ViewGroup parentView;
	
	/**
	 * Shelf whose panel is added to the activity's content view.
	 */
	public AdsShelf(Activity activity, IOnAdsReady listener)
	{
		try
		{
			parentView = null;
			
			// <-- Initialize Service
				if (AFServerLib.getInstance() == null) 
					AFServerLib.init(activity.getApplicationContext());
			// --> Initialize Service
			
			SharedPreferences preferences = activity.getSharedPreferences("ads_settings", Activity.MODE_PRIVATE);
			isShelfDisabled = preferences.getBoolean("shelf_disabled", false);
			
			// Everything below depends on this directory; if it is null, handler, activity and
			// listener remain null.
			File dir = AFServerLib.getInstance().getAdsDirectory();
			
			if (dir != null) {
				
				handler = new ShelfHandler(this);
				bannerStore = new BannerImagesStore(dir);
				this.activity = activity;
				adsListener = listener;
				
				// Parse XML with shelf
				localXMLParserTask = new LocalXMLParserTask();
				File file = new File(dir, "shelf.xml");
				// doInBackground runs on a worker thread; onPostExecute then builds the adapter on
				// the UI thread.
				localXMLParserTask.execute(file);
			}
		}
		catch (Exception ext)
		{
			ext.printStackTrace();
		}
	}
	
	/**
	 * Same setup as the other constructor, but refresh adds the panel to the given parent.
	 */
	public AdsShelf(Activity activity, IOnAdsReady listener, ViewGroup parent)
	{
		try
		{
			parentView = parent;
			
			// <-- Initialize Service
				if (AFServerLib.getInstance() == null) 
					AFServerLib.init(activity.getApplicationContext());
			// --> Initialize Service
			
			SharedPreferences preferences = activity.getSharedPreferences("ads_settings", Activity.MODE_PRIVATE);
			isShelfDisabled = preferences.getBoolean("shelf_disabled", false);
			
			File dir = AFServerLib.getInstance().getAdsDirectory();
			
			if (dir != null) {
				
				handler = new ShelfHandler(this);
				bannerStore = new BannerImagesStore(dir);
				this.activity = activity;
				adsListener = listener;
				
				// Parse XML with shelf
				localXMLParserTask = new LocalXMLParserTask();
				File file = new File(dir, "shelf.xml");
				localXMLParserTask.execute(file);
			}
		}
		catch (Exception ext)
		{
			ext.printStackTrace();
		}
	}

	/**
	 * Handle padding, kept so every rebuild in refresh reapplies it.
	 */
	private int pLeft;
	private int pTop;
	private int pRight;
	private int pBottom;
	
	/**
	 * Stores the padding and schedules a rebuild, so the new padding appears only when that
	 * rebuild runs.
	 */
	public void PostRefresh(int left, int top, int right, int bottom)
	{
		pLeft = left;
		pTop = top;
		pRight = right;
		pBottom = bottom;
		
		PostRefresh();
	}
	
	public void PostRefresh()
	{
		try
		{
			if (handler != null)
			{
				Message msg = handler.obtainMessage(MSG_REFRESH);
				// The 50 ms delayed message makes refresh run later on the handler's thread, not
				// inside this call.
				handler.sendMessageDelayed(msg, 50);
			}
		}
		catch (Exception ext)
		{
			ext.printStackTrace();
		}
	}
	
	/**
	 * Rebuilds the whole panel: detaches the old view, inflates ads_panel, wires the drawer
	 * listeners, fills the thumbnails, then restores the previous visibility.
	 */
	private void refresh()
	{	
		try {
			if (mThumbnailsAdapter == null || mThumbnailsAdapter.count() == 0)
				return;
			
			// Removing old view
			int visibility = View.GONE;

			if (view!=null) {
				// Saving the old visibility lets a rebuild after rotation keep a visible shelf
				// visible.
				visibility = view.getVisibility();

				view.removeAllViews();

				ViewGroup vg = (ViewGroup) view.getParent();
				// Without detaching, the old panel would stay stacked beneath the new one.
				vg.removeView(view);
			}

			// Init elements
			view = (FrameLayout) LayoutInflater.from(activity).inflate(AdsUtils.GetLayoutId(activity, "ads_panel"), null);

			FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.FILL_PARENT);
			if (parentView != null)
				parentView.addView(view, params);
			else
				activity.addContentView(view, params);

			final ImageView handle = (ImageView) view.findViewById(AdsUtils.GetResourceId(activity, "ads_handle"));
			handle.setPadding(pLeft, pTop, pRight, pBottom);

			slider = (SlidingDrawer) view.findViewById(AdsUtils.GetResourceId(activity, "ads_slidingDrawer"));
			if (mThumbnailsCoverFlow != null)
				mThumbnailsCoverFlow.removeAllViews();
			mThumbnailsCoverFlow = (LinearLayout) view.findViewById(AdsUtils.GetResourceId(activity, "coverFlow"));
			
			
			slider.setOnDrawerCloseListener(new SlidingDrawer.OnDrawerCloseListener() {

				@Override
				public void onDrawerClosed() {
					if (handle != null)
						handle.setImageResource(AdsUtils.GetDrawableId(activity, "choice_closed"));
					
					if (AFServerLib.getInstance() != null)
						AFServerLib.getInstance().trackEvent(GATracker.ACTION_SHELF_CLOSE);
				}
			});

			slider.setOnDrawerOpenListener(new SlidingDrawer.OnDrawerOpenListener() {

				@Override
				public void onDrawerOpened() {
					if (handle != null)
						handle.setImageResource(AdsUtils.GetDrawableId(activity, "choice_opened"));
					
					if (AFServerLib.getInstance() != null)
						AFServerLib.getInstance().trackEvent(GATracker.ACTION_SHELF_OPEN);
				}
			});

			view.setVisibility(View.GONE);
			if (mThumbnailsAdapter != null)
				mThumbnailsAdapter.apply(mThumbnailsCoverFlow);
			// Example: the shelf was VISIBLE before a rotation, so show runs again; if the
			// listener now refuses, the panel stays GONE.
			if (visibility == View.VISIBLE) 
				show();
		}
		catch (Exception ext)
		{
			ext.printStackTrace();
		}
	}
	
	/**
	 * Animates the drawer closed first, then hides the whole panel.
	 */
	public void hide()
	{
		close();
		if (view != null)
			view.setVisibility(View.GONE);
	}
	/**
	 * Shows the panel only when it is not disabled, the listener allows it and a panel has been
	 * built.
	 */
	public void show()
	{
		if (isShelfDisabled)
			return;
		
		if (adsListener!=null && adsListener.isShelfCanShow() && view != null) {
			view.setVisibility(View.VISIBLE);
		}
	}
	
	/**
	 * Animates only when the drawer state actually changes.
	 */
	public void open()
	{
		if (slider != null)
			if ( !slider.isOpened())
				slider.animateOpen();
	}
	
	public void close()
	{
		if (slider != null)
			if (slider.isOpened())
				slider.animateClose();
	}
	
	/**
	 * Rebuilds the panel so the layout inflated for the new configuration is used; padding and
	 * visibility carry over.
	 */
	public void onConfigurationChanged(Configuration newConfig) 
	{
		refresh();
	}

	
	/**
	 * Unlike PostRefresh, applies the padding to the current handle at once and also keeps it for
	 * later rebuilds.
	 */
	public void setHandleButtonPadding(int left, int top, int right, int bottom)
	{
		pLeft = left;
		pTop = top;
		pRight = right;
		pBottom = bottom;
		
		if( view != null )
		{
			ImageView img = (ImageView) view.findViewById(AdsUtils.GetResourceId(activity, "ads_handle"));
			img.setPadding(left, top, right, bottom);
		}
	}
	
	/**
	 * Cancels the local parse and releases the adapter and the shelf fetcher; the panel itself
	 * stays attached.
	 */
	public void Release()
	{
		if( localXMLParserTask != null )
			localXMLParserTask.cancel(true);
		localXMLParserTask = null;
		if( mThumbnailsAdapter != null )
			mThumbnailsAdapter.Release();
		mThumbnailsAdapter = null;
		
		if (adsContainerMini!=null) adsContainerMini.Release();
		adsContainerMini = null;
		
		if (slider != null) {
			slider.setOnDrawerOpenListener(null);
			slider.setOnDrawerCloseListener(null);
		}
	}

		
	private class LocalXMLParserTask extends AsyncTask<File, Void, List<Ads>>
	{
		@Override
		protected List<Ads> doInBackground(File... files)
		{
			List<Ads> games = null;

			// If shelf.xml is missing, the result is null and the adapter is still built from that
			// null list.
			if (files != null && files.length > 0 && files[0].exists()) {
				SaxFeedParser parser = new SaxFeedParser(files[0]);
				games = parser.parseShelf(activity.getPackageName());
			}

			return games;
		}

		@Override
		protected void onPostExecute(List<Ads> games)
		{
			try
			{
				// The adapter gets clickListener, so taps on thumbnails are routed through the
				// handler.
				mThumbnailsAdapter = new ThumbnailsAdapterMini(bannerStore, activity, clickListener, games);
				refresh();
				
				if( !isShelfDisabled )
					show();
				// Opening on start is decided by the listener on each parse result.
				if( adsListener != null )
					if( adsListener.isShelfOpenOnStart() )
						open();
			}
			catch (Exception ext)
			{
				ext.printStackTrace();
			}
			
			// games == null tells the container that no local shelf was parsed.
			if (bannerStore!=null)
				adsContainerMini = new AdsContainerMini(bannerStore,games==null);
		}
	}

	/**
	 * Static, holding a weak reference, so delayed messages do not keep the shelf or its activity
	 * alive; messages arriving after collection are dropped.
	 */
	private static class ShelfHandler extends Handler
	{
		private final WeakReference<AdsShelf> mTarget; 
	 	
		public ShelfHandler(AdsShelf target)
		{
			mTarget = new WeakReference<AdsShelf>(target);
		}
		
		@Override
		public void handleMessage(Message msg)
		{
			AdsShelf self = mTarget.get();
			
			if (self != null)
			{
				if (msg.what == MSG_SHOW_DETAILS)
				{
					try
					{
						// A null tag stands for the more-games entry and opens AdsScreen; any
						// other tag is the tapped Ads, whose details are opened.
						if (msg.obj == null) {
							AFServerLib.getInstance().trackEvent(GATracker.ACTION_SHELF_MORE_GAMES_CLICK);
							Intent intent = new Intent(self.activity, AdsScreen.class);
							self.activity.startActivity(intent);
						} else {
							AFServerLib.getInstance().trackEvent(GATracker.ACTION_SHELF_GAME_CLICK);
							AdsActivity.openDetails(self.activity, (Ads)msg.obj);
						}
					}
					catch (Exception ext)
					{
						ext.printStackTrace();
					}
				}
				else if (msg.what == MSG_REFRESH)
				{
					try
					{
						self.refresh();
					}
					catch (Exception ext)
					{
						ext.printStackTrace();
					}
				}
			}
		}
	}

	
	/**
	 * Lets the ShelfImageView run its own click handling, then sends a details message carrying
	 * the view's tag after 600 ms.
	 */
	private final View.OnClickListener clickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v)
		{
			int delay = 600;
			try
			{
				((ShelfImageView)v).onClick();
				Message msg = handler.obtainMessage(MSG_SHOW_DETAILS, v.getTag());
				handler.sendMessageDelayed(msg, delay);
			}
			catch (Exception ext)
			{
				ext.printStackTrace();
			}
		}
	};
	
}
