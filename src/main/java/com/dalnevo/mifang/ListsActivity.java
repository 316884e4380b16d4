/*
 * Shows the child channels of one parent channel as swipeable tabs with a title indicator, and
 * offers a menu entry to the selection screen. The parent id comes from the "id" intent extra;
 * each stored ChannelEntity whose parent_id matches gets its own TestFragment, titled by the
 * channel name.
 */
package com.dalnevo.mifang;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuItem;

import com.activeandroid.query.Select;
import com.by.baseapps.entity.ChannelEntity;
import com.dalnevo.mifang.adapter.FragmentsPagerAdapter;
import com.dalnevo.mifang.adapter.MFragmentAdapter;
import com.dalnevo.mifang.fragments.TestFragment;
import com.viewpagerindicator.PageIndicator;
import com.viewpagerindicator.TitlePageIndicator;

import java.util.ArrayList;
import java.util.List;

public class ListsActivity extends BaseActivity {
	PageIndicator mIndicator;
	ViewPager mPager;
	MFragmentAdapter   mAdapter;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.simple_titles);
		int id = getIntent().getIntExtra("id", 0);
		FragmentsPagerAdapter adapter = new FragmentsPagerAdapter(getSupportFragmentManager());
		List<Fragment> fragments = new ArrayList<Fragment>();
		List<ChannelEntity> list = new ArrayList<ChannelEntity>();
		// An id of 0, which is also the default when the extra is absent, skips the query and
		// leaves the pager with no pages.
		if(id !=0){
			list = new Select().from(ChannelEntity.class).where("parent_id ="+id).execute();
			for (ChannelEntity channelEntity : list) {
				TestFragment f = new TestFragment();
				f.ce = channelEntity;
				adapter.add(""+channelEntity.getChannel_name(), f);
			}

		}
		// mAdapter is built from the same channel list, but the pager is given adapter, the
		// FragmentsPagerAdapter filled above.
		mAdapter = new MFragmentAdapter(getSupportFragmentManager(), list);
		mPager = (ViewPager)findViewById(R.id.pager);
		mPager.setAdapter(adapter);
		mIndicator = (TitlePageIndicator)findViewById(R.id.indicator);
		// setViewPager reads the pager's adapter, so this call has to come after setAdapter.
		mIndicator.setViewPager(mPager);

	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		// Opens SelectActivity on top of this screen without finishing it.
		case R.id.selects:
			Intent i = new Intent(ListsActivity.this, SelectActivity.class);
			startActivity(i);
		     return true;
		default:
			return super.onOptionsItemSelected(item);
		}
	}
}
