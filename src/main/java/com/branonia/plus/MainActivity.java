/*
 * Sets a ViewPagerAdapter on the pager and mirrors its pages as action-bar tabs. A swipe selects
 * the matching tab through onPageSelected, and a tab selection moves the pager through
 * onTabSelected. maakTabs must run after the adapter is set, because it reads the adapter's count
 * and the pager's current item. onResume rebuilds the tabs only when the adapter's count and the
 * tab count differ.
 */
package com.branonia.plus;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;

/**
 * Launcher screen: an action-bar tab per page of the ViewPager, kept in step both ways. The menu
 * opens BillingActivity; coming back after a purchase, the tabs follow the adapter's new count.
 */
public class MainActivity extends SherlockFragmentActivity implements ActionBar.TabListener {
	ViewPager mPager;
	ViewPagerAdapter mAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		getSupportActionBar().setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);
		mPager = (ViewPager) findViewById(R.id.pager);
		mAdapter = new ViewPagerAdapter(getSupportFragmentManager(), this);
		mPager.setAdapter(mAdapter);
		mPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				getSupportActionBar().setSelectedNavigationItem(position);
			}
		});
		maakTabs();
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (mAdapter.getCount() != getSupportActionBar().getTabCount()) {
			// notifyDataSetChanged runs first, so the pager knows the new page count before tabs
			// are built for it.
			mAdapter.notifyDataSetChanged();
			maakTabs();
		}
	}

	/** One tab per page that the adapter counts, titled from R.array.tabs. */
	private void maakTabs() {
		ActionBar bar = getSupportActionBar();
		// Read before the tabs are removed, so the rebuilt tab for this page is added as the
		// selected one.
		int pagina = mPager.getCurrentItem();
		bar.removeAllTabs();
		String[] titels = getResources().getStringArray(R.array.tabs);
		// titels needs at least getCount() entries, or titels[i] throws
		// ArrayIndexOutOfBoundsException.
		for (int i = 0; i < mAdapter.getCount(); i++) {
			bar.addTab(bar.newTab().setText(titels[i]).setTabListener(this), i == pagina);
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		menu.add(R.string.pro).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Any item opens BillingActivity, since the menu holds only the one item added above.
		startActivity(new Intent(this, BillingActivity.class));
		return true;
	}

	public void onTabSelected(ActionBar.Tab tab, FragmentTransaction ft) {
		mPager.setCurrentItem(tab.getPosition());
	}

	public void onTabUnselected(ActionBar.Tab tab, FragmentTransaction ft) {
	}

	public void onTabReselected(ActionBar.Tab tab, FragmentTransaction ft) {
	}
}
