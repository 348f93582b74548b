/*
 * Checks Ads and SaxFeedParser without a running activity. It covers path lookup past the end,
 * Release, clear and copy on Ads, parsing of the stub more-games feed, and the null result for a
 * broken or missing file.
 */
package com.galtalix.market;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.galtalix.market.engine.Ads;
import com.galtalix.market.parser.SaxFeedParser;

import org.apache.commons.io.FileUtils;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.util.List;

public class FeedRulesTest {
	@Rule
	public TemporaryFolder temp = new TemporaryFolder();

	@Test
	public void screenshotPathsPastTheEndAndAfterReleaseAreEmpty() {
		Ads ads = new Ads();
		ads.addScreenShot("a");
		assertEquals("a", ads.getPathByPosition(0));
		// A position past the end gives an empty string, not an exception.
		assertEquals("", ads.getPathByPosition(1));
		ads.Release();
		// After Release the paths are gone, but the calls still work.
		assertEquals("", ads.getPathByPosition(0));
		assertEquals(0, ads.getScreenShotCount());
	}

	@Test
	public void clearKeepsTheInstanceUsableAndCopyIsIndependent() {
		Ads ads = new Ads("1", "p");
		ads.addScreenShot("a");
		Ads copy = ads.copy();
		// clear must not affect the copy; SaxFeedParser relies on this when it reuses one Ads.
		ads.clear();
		ads.addScreenShot("b");
		assertEquals("", ads.packageName);
		assertEquals("b", ads.getPathByPosition(0));
		assertEquals("p", copy.packageName);
		assertEquals("a", copy.getPathByPosition(0));
		assertEquals(1, copy.getScreenShotCount());
	}

	@Test
	public void parserReadsEachGameAndGivesNullForAnUnreadableFeed() throws Exception {
		List<Ads> games = new SaxFeedParser(new File(TestSupport.STUB_FEED, "moregames.xml")).parse(null);
		assertEquals(3, games.size());
		Ads last = games.get(2);
		assertEquals("Deep Dive", last.title);
		// category is parsed from text into an int.
		assertEquals(3, last.category);
		assertEquals("http://localhost:8080/thumb_teal.png", last.path_thumbnail);
		assertEquals("http://localhost:8080/shot_teal.png", last.getPathByPosition(0));
		assertEquals("Tile Tower", games.get(1).title);

		File broken = temp.newFile();
		// The unclosed tags make the SAX parse fail.
		FileUtils.writeStringToFile(broken, "<ads><ad>", "UTF-8");
		assertNull(new SaxFeedParser(broken).parse(null));
		// A missing file also gives null rather than an exception.
		assertNull(new SaxFeedParser(new File(temp.getRoot(), "missing.xml")).parseShelf(null));
	}
}
