/*
 * Turns a saved feed file into a list of Ads. parse resets the list and the reused Ads, then lets
 * the SAX parser call back into this handler. endElement stores each tag's trimmed text in the Ads
 * and, on a closing ad tag, appends a copy unless the game's package matches the caller's. A parse
 * error, a missing file or a non-numeric category makes parse return null.
 */
package com.galtalix.market.parser;

import com.galtalix.market.engine.Ads;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.SAXParserFactory;

/**
 * Reads a feed of games: &lt;ads&gt;&lt;ad&gt;...&lt;/ad&gt;...&lt;/ads&gt;. One Ads is filled as the
 * feed is read, and a copy of it is kept at each &lt;/ad&gt;.
 */
public class SaxFeedParser extends DefaultHandler {
	private final File file;
	private final Ads current = new Ads();
	/**
	 * Holds the text of the element being read; it is reset at every start tag, so a parent's text
	 * is only what follows its last child.
	 */
	private final StringBuilder text = new StringBuilder();
	private List<Ads> games;
	private String ownPackage;

	public SaxFeedParser(File file) {
		this.file = file;
	}

	/**
	 * The games of the feed, without those of ownPackage (null keeps all); null when the feed
	 * can't be read.
	 */
	public List<Ads> parse(String ownPackage) {
		this.ownPackage = ownPackage;
		games = new ArrayList<Ads>();
		// Cleared so that nothing left over from an earlier failed parse leaks into the first
		// game.
		current.clear();
		try {
			SAXParserFactory.newInstance().newSAXParser().parse(file, this);
		} catch (Exception ext) {
			ext.printStackTrace();
			return null;
		}
		return games;
	}

	/**
	 * Same as parse, because both feeds share one format.
	 */
	public List<Ads> parseShelf(String ownPackage) {
		return parse(ownPackage);
	}

	@Override
	public void startElement(String uri, String localName, String qName, Attributes attributes) {
		text.setLength(0);
	}

	@Override
	public void characters(char[] ch, int start, int length) {
		// SAX may split one text node across several calls, so the pieces are appended.
		text.append(ch, start, length);
	}

	@Override
	public void endElement(String uri, String localName, String qName) {
		String value = text.toString().trim();
		if (qName.equals("ad")) {
			// equals is called on ownPackage, so a game whose package was never set is still kept.
			if (ownPackage == null || !ownPackage.equals(current.packageName))
				games.add(current.copy());
			current.clear();
		} else if (qName.equals("ean")) {
			current.ean = value;
		} else if (qName.equals("title")) {
			current.title = value;
		} else if (qName.equals("description")) {
			current.description = value;
		} else if (qName.equals("price")) {
			current.price = value;
		} else if (qName.equals("package")) {
			current.packageName = value;
		} else if (qName.equals("version")) {
			current.version = value;
		} else if (qName.equals("category")) {
			// Example: <category>3</category> gives 3. Text that is not a number throws, the whole
			// parse fails and parse returns null.
			current.category = Integer.parseInt(value);
		} else if (qName.equals("thumbnail")) {
			current.path_thumbnail = value;
		} else if (qName.equals("screenshot")) {
			// Each screenshot tag adds one path, in feed order.
			current.addScreenShot(value);
		}
	}
}
