/*
 * Runs as a JUnit test only to drive the app. It serves the folder pages/ under the working
 * directory and routes AsyncTask work into a PausedExecutorService. For each tab it selects the
 * tab, settles, ends each WebView's load, then prints the visible views. settle must run after
 * every UI step, because background tasks wait until runAll. finishLoading fills the asked map
 * that show reads for each WebView's URL, so it must run first.
 */
package com.branonia.plus;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TableRow;
import android.widget.TextView;

import com.actionbarsherlock.app.ActionBar;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import weather.example.WeatherServer;

/**
 * The app's start (not a test): Robolectric plays the phone. It serves the folder pages/ with the
 * weather server replacement, starts MainActivity, selects each tab in turn and prints what it
 * shows; on the Verwachting tab it also taps the five-day button.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
	private final PausedExecutorService tasks = new PausedExecutorService();

	@Test
	public void run() throws Exception {
		WeatherServer server = new WeatherServer(new File("pages"));
		ShadowPausedAsyncTask.overrideExecutor(tasks);
		try {
			MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
			ActionBar bar = activity.getSupportActionBar();
			for (int tab = 0; tab < bar.getTabCount(); tab++) {
				bar.getTabAt(tab).select();
				settle();
				Fragment page = activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":" + tab);
				System.out.println("\n=== Tab " + (tab + 1) + ": " + bar.getTabAt(tab).getText() + " ===");
				finishLoading(page.getView());
				show(page.getView());
				if (page instanceof FragmentTab2) {
					page.getView().findViewById(R.id.button1).performClick();
					settle();
					System.out.println("--- tapped 5-daagse ---");
					show(page.getView());
				}
			}
		} finally {
			// Stopped in finally, so a tab that throws still frees port 80 and the executor.
			server.stop();
			tasks.shutdownNow();
		}
	}

	private void settle() throws InterruptedException {
		tasks.runAll();
		shadowOf(Looper.getMainLooper()).idle();
		// Splits the two rounds; the second runs tasks queued by the first round's main-thread
		// callbacks.
		Thread.sleep(600);
		tasks.runAll();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Maps each WebView to the URL it last loaded. finishLoading fills it and show reads it, and
	 * entries stay for the whole run.
	 */
	private static final Map<WebView, String> asked = new HashMap<>();

	/** The phone's WebView finishes each page it was asked for. */
	private static void finishLoading(View view) {
		// Only a WebView with a client can be finished, since onPageFinished is called on that
		// client.
		if (view instanceof WebView && shadowOf((WebView) view).getWebViewClient() != null) {
			WebView site = (WebView) view;
			asked.put(site, shadowOf(site).getLastLoadedUrl());
			shadowOf(site).getWebViewClient().onPageFinished(site, asked.get(site));
			// Runs delayed posts of up to 200 ms, such as FragmentTab1's reveal of its container.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				finishLoading(((ViewGroup) view).getChildAt(i));
			}
		}
	}

	/** Prints the shown texts, a table row on one line, and the page a shown WebView asked for. */
	private static void show(View view) throws Exception {
		// isShown is false when this view or any ancestor is not VISIBLE, so hidden branches print
		// nothing.
		if (!view.isShown()) {
			return;
		}
		if (view instanceof TableRow) {
			StringBuilder line = new StringBuilder();
			for (int i = 0; i < ((TableRow) view).getChildCount(); i++) {
				// Every row child must be a TextView, or this cast throws. Each cell is padded to
				// 13 characters: D1 becomes D1 plus 11 spaces, and spaces at the end of the line
				// are cut.
				line.append(String.format("%-13s", ((TextView) ((TableRow) view).getChildAt(i)).getText()));
			}
			System.out.println(line.toString().replaceAll("\\s+$", ""));
		} else if (view instanceof TextView) {
			CharSequence text = ((TextView) view).getText();
			if (text.length() > 0) {
				System.out.println(text);
			}
		} else if (view instanceof WebView) {
			String url = asked.get(view);
			System.out.println("[page " + url + " -> " + fetch(url) + "]");
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				show(((ViewGroup) view).getChildAt(i));
			}
		}
	}

	/** What the WebView would get: the status and the page's title. */
	private static String fetch(String url) throws Exception {
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		// Any status other than 200 is returned as its bare number, for example 404 for a name
		// missing from pages/.
		if (connection.getResponseCode() != 200) {
			return String.valueOf(connection.getResponseCode());
		}
		try (InputStream in = connection.getInputStream(); Scanner scanner = new Scanner(in, "UTF-8")) {
			// The \A delimiter makes next() return the whole stream as one token.
			String html = scanner.useDelimiter("\\A").next();
			// Keeps only the text between <title> and </title>; when the page has no title, the
			// regex does not match and the whole page is returned.
			return "200 \"" + html.replaceAll("(?s).*<title>(.*)</title>.*", "$1") + "\"";
		}
	}
}
