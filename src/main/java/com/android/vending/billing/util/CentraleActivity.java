/*
 * Each navigate() call returns a new inner Navigator bound to this activity. Its one method starts
 * PurchasePassportActivity for a result under REQUEST_PURCHASE (1), so the outcome comes back to
 * this activity.
 */
package com.android.vending.billing.util;

import android.app.Activity;
import android.content.Intent;

/** Base activity of the billing screens; navigate() opens the purchase screen. */
public class CentraleActivity extends Activity {
	public static final int REQUEST_PURCHASE = 1;

	public Navigator navigate() {
		return new Navigator();
	}

	public class Navigator {
		public void toPurchasePassportActivityForResult() {
			startActivityForResult(new Intent(CentraleActivity.this, PurchasePassportActivity.class), REQUEST_PURCHASE);
		}
	}
}
