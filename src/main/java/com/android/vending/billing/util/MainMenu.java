/*
 * A one-method contract: implementers receive the tapped button's View and return nothing.
 */
package com.android.vending.billing.util;

import android.view.View;

/** What the pro-version screen answers: its purchase button calls onPurchaseItemClick (android:onClick). */
public interface MainMenu {
	void onPurchaseItemClick(View v);
}
