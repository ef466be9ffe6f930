/*
 * Robolectric tests of the launch screen. Tab and pager must stay in step both ways, the
 * Verwachting page must be a FragmentTab2 with a view, and the menu item must open
 * BillingActivity. Tab 1 must load the current-weather URL, reveal it after onPageFinished plus
 * 200 ms, and show Oeps... with the t2 toast on error. The WebViewClient callbacks are called by
 * hand through the shadow, because Robolectric's WebView loads no real pages.
 */
package com.branonia.plus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;

import com.actionbarsherlock.app.ActionBar;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
	@Rule
	public Pages pages = new Pages();

	@Test
	public void startShowsATabPerPageInStepWithThePager() {
		MainActivity activity = pages.start().get();
		ActionBar bar = activity.getSupportActionBar();
		ViewPager pager = (ViewPager) activity.findViewById(R.id.pager);
		assertEquals(3, bar.getTabCount());
		assertEquals("Verwachting", bar.getTabAt(1).getText());

		bar.getTabAt(2).select();
		// Selecting a tab moves the pager at once, through onTabSelected.
		assertEquals(2, pager.getCurrentItem());
		pager.setCurrentItem(1);
		// The reverse direction: a pager move selects the tab through onPageSelected.
		assertEquals(1, bar.getSelectedNavigationIndex());

		Fragment verwachting = Pages.fragment(activity, 1);
		assertTrue(verwachting instanceof FragmentTab2);
		assertNotNull(verwachting.getView());

		shadowOf(activity).clickMenuItem(0);
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(BillingActivity.class.getName(), next.getComponent().getClassName());
	}

	@Test
	public void tab1ShowsTheCurrentWeatherPageOnceLoaded() {
		MainActivity activity = pages.start().get();
		WebView site = Pages.view(activity, 0, R.id.WebView);
		assertEquals("http://weather.example/weer/weerimg.php?pagina=ActueelWeb", shadowOf(site).getLastLoadedUrl());
		View container = Pages.view(activity, 0, R.id.webviewcontainer);
		// Hidden until the load finishes, as DownloadFromWeb left it.
		assertEquals(View.GONE, container.getVisibility());

		shadowOf(site).getWebViewClient().onPageFinished(site, "http://weather.example/weer/weerimg.php?pagina=ActueelWeb");
		// The reveal is posted 200 ms after onPageFinished, so the main looper is run for that
		// long.
		pages.settle(200);
		assertEquals(View.VISIBLE, container.getVisibility());
		assertEquals(View.GONE, Pages.view(activity, 0, R.id.progressiebalk).getVisibility());

		shadowOf(site).getWebViewClient().onReceivedError(site, -2, "offline", "http://weather.example/");
		assertTrue(shadowOf(site).getLastLoadData().data.contains("Oeps..."));
		assertEquals(activity.getString(R.string.t2), ShadowToast.getTextOfLatestToast());
	}
}
