/*
 * Stand-in for Google Play's in-app billing service, which is not rebuilt here. It answers
 * unpaid to every purchase; only a test's own call to setPaid makes it answer paid.
 */
package com.android.vending.billing;

public final class BillingService {
	private static boolean paid;

	private BillingService() {
	}

	/** For tests only. */
	public static void setPaid(boolean value) {
		paid = value;
	}

	/** Whether the purchase of the item was paid. */
	public static boolean purchase(String sku) {
		return paid;
	}
}
