/*
 * Keeps titles and fragments as two parallel lists filled together by add, so a position picks
 * matching entries from both. getItem hands back the very fragment that was added rather than
 * building one.
 */
package com.dalnevo.mifang.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of fragments, each with the title it was added under, in the order of add.
 */
public class FragmentsPagerAdapter extends FragmentPagerAdapter {
	private final List<String> titles = new ArrayList<String>();
	private final List<Fragment> fragments = new ArrayList<Fragment>();

	public FragmentsPagerAdapter(FragmentManager fm) {
		super(fm);
	}

	/**
	 * Adds to both lists at once, which keeps their sizes equal.
	 */
	public void add(String title, Fragment fragment) {
		titles.add(title);
		fragments.add(fragment);
	}

	@Override
	public Fragment getItem(int position) {
		return fragments.get(position);
	}

	@Override
	public int getCount() {
		return fragments.size();
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return titles.get(position);
	}
}
