/*
 * Shows whether the stored "gekocht" preference flag is set and, when the purchase item is
 * clicked, opens the purchase screen through navigate() and closes this activity.
 */
package com.branonia.plus;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import com.android.vending.billing.util.CentraleActivity;
import com.android.vending.billing.util.MainMenu;

public class BillingActivity extends CentraleActivity implements MainMenu {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.billingmain);
		final SharedPreferences settings=PreferenceManager.getDefaultSharedPreferences(this);
		// A missing key reads as false, so a fresh install shows the R.string.melding1 text rather
		// than the Pro message.
		final boolean gekocht = settings.getBoolean("gekocht", false);
		if(gekocht)
		{((TextView)findViewById(R.id.status)).setText("U heeft de Pro-versie");
		}
		else
		{((TextView)findViewById(R.id.status)).setText(R.string.melding1);
		}
	}

	@Override
	public void onPurchaseItemClick(View v) {
		navigate().toPurchasePassportActivityForResult();
		// Calling finish() right after starting the purchase screen removes this activity from the
		// back stack.
		finish();
	}

	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
	}
}
