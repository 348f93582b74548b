/*
 * Implemented by AdsScreen, which redraws its list or shows its error view in these callbacks.
 */
package com.galtalix.market.interfaces;

/**
 * Told by AdsContainer when the more-games list is ready or could not be had.
 */
public interface IDownload {
	void onXMLDownload();

	void onNetworkError();
}
