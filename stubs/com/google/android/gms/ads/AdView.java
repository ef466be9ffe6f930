/*
 * Stand-in for the ads SDK's AdView (no ad service here): loadAd fetches nothing and shows a
 * plain placeholder banner, a solid bar with the word "Advertentie", where the ad would go.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class AdView extends FrameLayout {
	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Adds the banner at once, whereas the SDK's loadAd loads the ad asynchronously.
	 */
	public void loadAd(AdRequest request) {
		removeAllViews();
		TextView banner = new TextView(getContext());
		banner.setText("Advertentie");
		banner.setGravity(Gravity.CENTER);
		banner.setTextColor(Color.BLACK);
		banner.setBackgroundColor(Color.rgb(0xff, 0xd0, 0x40));
		banner.setMinimumHeight((int) (50 * getResources().getDisplayMetrics().density));
		addView(banner, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
	}
}
