/*
 * Supplies the pager's tab fragments, with three tabs by default and a fourth when the "gekocht"
 * preference is true. getCount reads that flag on every call, so the visible tab count follows the
 * stored value.
 */
package com.branonia.plus;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public class ViewPagerAdapter extends FragmentPagerAdapter {

	
	 int PAGE_COUNT = 3;

private Context context;

    public ViewPagerAdapter(FragmentManager fm, Context context) {
        super(fm);
        this.context = context;
      
    }

    @Override
    public Fragment getItem(int page) {
    	Fragment fragment = null;
    	// Positions 0 to 3 map to the four tab classes; any other position returns null.
    	switch (page) {
		case 0:
			 fragment = new FragmentTab1();
			break;
		case 1:
			 fragment = new FragmentTab2();
			break;
		case 2:
			 fragment = new FragmentTab3();
			break;
		// Reachable only when getCount returned 4.
		case 3:
			 fragment = new FragmentTab4();
			break;

		}
      
        return fragment;
    }         



    @Override
    public int getCount() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        boolean gekocht = prefs.getBoolean("gekocht", false);

        // The fourth tab is only shown after purchase
        if (gekocht == true){

        	// PAGE_COUNT is overwritten on every call, so its initial 3 is never returned as is.
        	PAGE_COUNT =4;
        }
        else{

        	PAGE_COUNT =3;
        }

        return PAGE_COUNT;
    }
}
