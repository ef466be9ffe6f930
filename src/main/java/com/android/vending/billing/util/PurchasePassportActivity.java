/*
 * Runs a single purchase of SKU_PRO as soon as it is created and shows no layout of its own. It
 * reports the outcome to its caller as RESULT_OK or RESULT_CANCELED, then finishes itself.
 */
package com.android.vending.billing.util;

import android.app.Activity;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.Toast;

import com.android.vending.billing.BillingService;
import com.branonia.plus.R;

/**
 * Buys the pro item through the billing service. Only a purchase that the service reports paid
 * stores "gekocht" = true; otherwise the user is told and "gekocht" stays as it was.
 */
public class PurchasePassportActivity extends Activity {
	public static final String SKU_PRO = "pro";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (BillingService.purchase(SKU_PRO)) {
			// commit() writes synchronously, so a screen that resumes right after this already
			// reads the new flag.
			PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean("gekocht", true).commit();
			setResult(RESULT_OK);
		} else {
			Toast.makeText(getApplicationContext(), R.string.nietbetaald, Toast.LENGTH_LONG).show();
			setResult(RESULT_CANCELED);
		}
		finish();
	}
}
