package com.branonia.plus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.TextView;

import com.actionbarsherlock.app.ActionBar;
import com.android.vending.billing.BillingService;
import com.android.vending.billing.util.PurchasePassportActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ProTest {
	@Rule
	public Pages pages = new Pages();

	private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());

	@After
	public void unpaid() {
		// paid is a static field of BillingService and outlives a test, so it is reset here to
		// keep later tests unpaid.
		BillingService.setPaid(false);
	}

	/** Opens BillingActivity, taps its purchase button and runs the purchase screen it starts. */
	private BillingActivity buy() {
		BillingActivity billing = Robolectric.buildActivity(BillingActivity.class).setup().get();
		billing.findViewById(R.id.kopen).performClick();
		// Tapping kopen finishes this BillingActivity, so a fresh one is built at the end to read
		// the status after the purchase.
		assertTrue(billing.isFinishing());
		Intent purchase = shadowOf(billing).getNextStartedActivityForResult().intent;
		assertEquals(PurchasePassportActivity.class.getName(), purchase.getComponent().getClassName());
		// Robolectric does not start the captured activity by itself; building it with that intent
		// runs its onCreate, which buys and finishes.
		Robolectric.buildActivity(PurchasePassportActivity.class, purchase).setup();
		return Robolectric.buildActivity(BillingActivity.class).setup().get();
	}

	private static String status(BillingActivity billing) {
		return ((TextView) billing.findViewById(R.id.status)).getText().toString();
	}

	@Test
	public void anUnpaidPurchaseLeavesTheFreeVersion() {
		BillingActivity billing = buy();
		assertFalse(prefs.getBoolean("gekocht", false));
		assertEquals(billing.getString(R.string.nietbetaald), ShadowToast.getTextOfLatestToast());
		assertEquals(billing.getString(R.string.melding1), status(billing));
	}

	@Test
	public void aPaidPurchaseUnlocksThePlumesTab() {
		ActivityController<MainActivity> main = pages.start();
		// Three tabs before paying; this controller is reused below to test the rebuild on resume.
		assertEquals(3, main.get().getSupportActionBar().getTabCount());

		BillingService.setPaid(true);
		BillingActivity billing = buy();
		assertTrue(prefs.getBoolean("gekocht", false));
		assertEquals("U heeft de Pro-versie", status(billing));

		// pause().resume() runs MainActivity.onResume, where the adapter must now count 4 pages
		// against 3 tabs, so the tabs are rebuilt.
		main.pause().resume();
		MainActivity activity = main.get();
		ActionBar bar = activity.getSupportActionBar();
		assertEquals(4, bar.getTabCount());
		bar.getTabAt(3).select();
		pages.settle(0);
		assertTrue(Pages.fragment(activity, 3) instanceof FragmentTab4);
		String pluim = "http://weather.example/weer/weerimg.php?pagina=";
		assertEquals(pluim + "Pluimen", Pages.lastUrl(activity, 3));
		Pages.view(activity, 3, R.id.button2).performClick();
		assertEquals(pluim + "EnsembleWindPrecTemp", Pages.lastUrl(activity, 3));
		assertEquals(1, prefs.getInt("Pluimenklik", -1));

		// A new activity reads the stored Pluimenklik value 1 and so must open on
		// EnsembleWindPrecTemp.
		MainActivity again = pages.start().get();
		again.getSupportActionBar().getTabAt(3).select();
		pages.settle(0);
		assertEquals(pluim + "EnsembleWindPrecTemp", Pages.lastUrl(again, 3));
		Pages.view(again, 3, R.id.button1).performClick();
		assertEquals(pluim + "Pluimen", Pages.lastUrl(again, 3));
		assertEquals(0, prefs.getInt("Pluimenklik", -1));
	}
}
