/*
 * The host's answers decide whether the shelf panel is shown and whether its drawer opens at
 * start.
 */
package com.galtalix.market.interfaces;

/**
 * Implemented by the game that hosts an AdsShelf.
 */
public interface IOnAdsReady {
	boolean isShelfCanShow();

	boolean isShelfOpenOnStart();
}
