/*
 * Robolectric tests of the third tab (index 2): its ad row, its four map buttons with the URL and
 * stored choice each gives, and its error page. Each test opens a fresh MainActivity through
 * openKaarten, which selects the tab and lets background tasks and main-thread posts finish. No
 * test writes files to the Pages folder, so the map pages are checked only by the URL the WebView
 * was asked to load.
 */
package com.branonia.plus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.preference.PreferenceManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class KaartenTest {
	@Rule
	public Pages pages = new Pages();

	private static final String KAART = "http://weerkaarten.example/weer/weerimg.php?pagina=";

	private MainActivity openKaarten() throws InterruptedException {
		MainActivity activity = pages.start().get();
		activity.getSupportActionBar().getTabAt(2).select();
		pages.settle(0);
		// The second settle runs tasks queued by the main-thread work of the first, with real time
		// passing in between.
		Thread.sleep(600);
		pages.settle(0);
		return activity;
	}

	@Test
	public void adRowShowsTheAdUntilBought() throws Exception {
		MainActivity activity = openKaarten();
		AdView ad = Pages.view(activity, 2, R.id.adView);
		assertEquals(View.VISIBLE, Pages.view(activity, 2, R.id.adrow).getVisibility());
		assertEquals("Advertentie", ((TextView) ad.getChildAt(0)).getText().toString());

		// Setting gekocht directly skips the billing flow; the fresh activity opened next must
		// hide adrow.
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putBoolean("gekocht", true).commit();
		MainActivity bought = openKaarten();
		assertEquals(View.GONE, Pages.view(bought, 2, R.id.adrow).getVisibility());
	}

	@Test
	public void eachMapButtonLoadsItsPageAndTheLastChoiceReopens() throws Exception {
		MainActivity activity = openKaarten();
		assertEquals(KAART + "TemperatuurWeb", Pages.lastUrl(activity, 2));
		String[] kaarten = {"TemperatuurWeb", "WindWeb", "ZichtWeb", "WeeralarmWeb"};
		int[] knoppen = {R.id.button1, R.id.button2, R.id.button3, R.id.button4};
		for (int i = 0; i < 4; i++) {
			Pages.view(activity, 2, knoppen[i]).performClick();
			assertEquals(KAART + kaarten[i], Pages.lastUrl(activity, 2));
			// The stored Kaartenklik equals the button's index: 0 for button1 up to 3 for button4.
			assertEquals(i, PreferenceManager.getDefaultSharedPreferences(activity).getInt("Kaartenklik", -1));
		}
		// button2 is tapped last, so the reopened tab must show WindWeb rather than the first map.
		Pages.view(activity, 2, R.id.button2).performClick();

		MainActivity again = openKaarten();
		assertEquals(KAART + "WindWeb", Pages.lastUrl(again, 2));
	}

	@Test
	public void aMapThatFailsShowsOepsAndToastsT2() throws Exception {
		MainActivity activity = openKaarten();
		WebView site = Pages.view(activity, 2, R.id.WebView);
		shadowOf(site).getWebViewClient().onReceivedError(site, -2, "offline", KAART + "TemperatuurWeb");
		assertTrue(shadowOf(site).getLastLoadData().data.contains("Oeps..."));
		assertEquals(activity.getString(R.string.t2), ShadowToast.getTextOfLatestToast());
		// After the error page finishes, the container must be visible again 200 ms later.
		shadowOf(site).getWebViewClient().onPageFinished(site, "about:blank");
		pages.settle(200);
		assertEquals(View.VISIBLE, Pages.view(activity, 2, R.id.webviewcontainer).getVisibility());
	}
}
