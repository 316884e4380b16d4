/*
 * Pages through a list of channels, one TestFragment per channel and titled by the channel name.
 * getItem and getPageTitle take position modulo the list size, so the list passed in must not be
 * empty.
 */
package com.dalnevo.mifang.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.by.baseapps.entity.ChannelEntity;
import com.dalnevo.mifang.fragments.TestFragment;
import com.viewpagerindicator.IconPagerAdapter;

import java.util.List;

public class MFragmentAdapter extends FragmentPagerAdapter implements
		IconPagerAdapter {

	protected List<ChannelEntity> channels = null;

	public MFragmentAdapter(FragmentManager fm, List<ChannelEntity> channels) {
		super(fm);
		this.channels = channels;
	}

	@Override
	public Fragment getItem(int position) {
		// Each call builds a new TestFragment; FragmentPagerAdapter asks getItem only when it
		// holds no fragment for that position yet.
		return TestFragment.newInstance(channels.get(position % channels.size()));
	}

	@Override
	public int getCount() {
		return channels.size();
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return channels.get(position % channels.size()).getChannel_name();
	}

	@Override
	public int getIconResId(int index) {
		// 0 is returned for every index, so no tab gets an icon.
		return 0;
	}

}
