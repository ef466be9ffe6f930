/*
 * JUnit rule shared by the tests. Before each test it creates a temporary folder, starts a
 * WeatherServer on it and routes AsyncTask work into a PausedExecutorService. After the test it
 * stops both and deletes the folder. Background tasks run only when settle is called, so a test
 * decides when loads complete. The static helpers find a pager page's fragment and the views
 * inside it.
 */
package com.branonia.plus;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.webkit.WebView;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.rules.ExternalResource;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import weather.example.WeatherServer;

/** Test helper: the weather server replacement on a folder the test fills, and the app's start. */
public class Pages extends ExternalResource {
	final TemporaryFolder folder = new TemporaryFolder();
	final PausedExecutorService tasks = new PausedExecutorService();
	private WeatherServer server;

	@Override
	protected void before() throws Throwable {
		folder.create();
		server = new WeatherServer(folder.getRoot());
		// From here on, AsyncTask bodies wait in tasks until runAll instead of running by
		// themselves.
		ShadowPausedAsyncTask.overrideExecutor(tasks);
	}

	@Override
	protected void after() {
		server.stop();
		tasks.shutdownNow();
		folder.delete();
	}

	void write(String file, String text) throws Exception {
		Files.write(new File(folder.getRoot(), file).toPath(), text.getBytes("UTF-8"));
	}

	ActivityController<MainActivity> start() {
		// setup() takes the activity through create, start and resume before returning.
		return Robolectric.buildActivity(MainActivity.class).setup();
	}

	/** Runs the background tasks and what they post to the main thread, waiting delays of up to ms. */
	void settle(long ms) {
		tasks.runAll();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	static Fragment fragment(MainActivity activity, int page) {
		// Finds the page by a tag of the form android:switcher:<pager id>:<page>.
		// findFragmentByTag gives null for a page that was never added, and view then throws
		// NullPointerException.
		return activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":" + page);
	}

	static <T extends View> T view(MainActivity activity, int page, int id) {
		return fragment(activity, page).getView().findViewById(id);
	}

	static String lastUrl(MainActivity activity, int page) {
		return shadowOf((WebView) view(activity, page, R.id.WebView)).getLastLoadedUrl();
	}
}
