/*
 * Filled by AFServerLib from the index's first moregames and featured tags.
 */
package com.galtalix.libserver;

/**
 * The feed addresses that the index XML gives.
 */
public class AkamaiURL {
	public String urlMoregames;
	public String urlFeatured;
}
