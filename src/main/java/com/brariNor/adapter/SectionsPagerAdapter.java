package com.brariNor.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * A {@link FragmentPagerAdapter} that returns a fragment corresponding to one
 * of the sections/tabs/pages.
 */
public class SectionsPagerAdapter extends FragmentPagerAdapter {
	/**
	 * Each entry pairs a tab title (the key) with its fragment (the value); the order of the list
	 * sets the tab order.
	 */
	List<Map.Entry<String, Fragment>> pairList = new ArrayList<Map.Entry<String, Fragment>>();

	public SectionsPagerAdapter(FragmentManager fm,
			List<Map.Entry<String, Fragment>> pairList) {

		super(fm);
		// The list passed in replaces the empty default, so a null argument fails later in
		// getCount.
		this.pairList = pairList;
	}

	@Override
	public Fragment getItem(int position) {

		return pairList.get(position).getValue();
	}

	/**
	 * Return the number of views available.
	 */
	@Override
	public int getCount() {

		return pairList.size();
	}

	/**
	 * Return the Title for view
	 */
	@Override
	public CharSequence getPageTitle(int position) {

		return pairList.get(position).getKey();
	}
}
