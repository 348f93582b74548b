/*
 * Test helpers: waitFor and settle alternate running the paused main looper with real sleeps, so
 * results that background threads post get handled. feedWithGame edits a feed file from STUB_FEED.
 * FeedServer serves a folder over HTTP on fixed port 8080 and records each requested path, so one
 * instance must close before another starts.
 */
package com.galtalix.market;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import org.apache.commons.io.FileUtils;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

/**
 * Waits on the paused main looper, and serves a feed folder on localhost:8080 as the stub ad
 * server does.
 */
public class TestSupport {
	public static final File STUB_FEED = new File("stubs/feed");

	/** Runs the main looper and lets background work go on until condition holds, up to 10 s. */
	public static void waitFor(BooleanSupplier condition) throws InterruptedException {
		// 1000 rounds with a 10 ms sleep each give the limit of about 10 s.
		for (int i = 0; i < 1000; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean())
				return;
			Thread.sleep(10);
		}
		fail("timed out");
	}

	/** Lets background work that is expected to do nothing finish, running the main looper. */
	public static void settle() throws InterruptedException {
		for (int i = 0; i < 30; i++) {
			// idleFor also moves the paused clock ahead 10 ms, so delayed posts run too.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
			Thread.sleep(10);
		}
	}

	/** The stub's feed with one more game, whose package is ownPackage, before its end. */
	public static String feedWithGame(String feed, String ownPackage) throws IOException {
		// replace acts on every "</ads>" in the file, not just the last one.
		return FileUtils.readFileToString(new File(STUB_FEED, feed), "UTF-8").replace("</ads>",
				"<ad><title>Own Game</title><package>" + ownPackage + "</package></ad></ads>");
	}

	public static class FeedServer implements AutoCloseable {
		public final List<String> requests = new CopyOnWriteArrayList<String>();
		private final HttpServer server;

		public FeedServer(final File root) throws IOException {
			server = HttpServer.create(new InetSocketAddress("localhost", 8080), 0);
			server.createContext("/", exchange -> {
				requests.add(exchange.getRequestURI().getPath());
				// The request path is resolved under root, so "/a.xml" maps to root/a.xml.
				File file = new File(root, exchange.getRequestURI().getPath());
				byte[] body = file.isFile() ? FileUtils.readFileToByteArray(file) : new byte[0];
				// A length of -1 sends no body. An empty existing file gives 200 with no body, and
				// a missing file gives 404.
				exchange.sendResponseHeaders(file.isFile() ? 200 : 404, body.length > 0 ? body.length : -1);
				exchange.getResponseBody().write(body);
				exchange.close();
			});
			server.start();
		}

		@Override
		public void close() {
			// A delay of 0 stops the server without waiting for open exchanges, which frees the
			// port.
			server.stop(0);
		}
	}
}
