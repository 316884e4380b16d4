/*
 * Main screen with three pages in a ViewPager: a hot list, a list of new items and a category
 * page, switched by swiping or by three tab views. onPageSelected keeps one of three marker images
 * visible to match the current page. onClick maps each tab to its page index, so both paths end in
 * the same marker update. Back must be pressed twice within two seconds to exit.
 */
package com.dalnevo.mifang;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.dalnevo.mifang.adapter.FragmentsPagerAdapter;
import com.dalnevo.mifang.fragments.HotListFragment;
import com.dalnevo.mifang.fragments.ListFragment;
import com.dalnevo.mifang.fragments.TypeFragment;

public class MainActivity extends BaseActivity implements ViewPager.OnPageChangeListener,View.OnClickListener {
	FragmentsPagerAdapter adapter;
	ImageView hot;
	ImageView typeitem;
	ImageView newitem;
	private ViewPager viewPager;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);	
		viewPager = (ViewPager) findViewById(R.id.pager);
		adapter = new FragmentsPagerAdapter(getSupportFragmentManager());
		typeitem = (ImageView)findViewById(R.id.typeitem);
		newitem = (ImageView)findViewById(R.id.newitem);
		hot = (ImageView)findViewById(R.id.hot);
		// Each list fragment gets a "type" argument, 1 here and 2 for the next page; pages are
		// added in order, so indices 0, 1 and 2 are hot, new and categories.
		HotListFragment f = new HotListFragment();
		Bundle b = new Bundle();
		b.putInt("type", 1);
		f.setArguments(b);
		adapter.add("hot",f);
		ListFragment nf = new ListFragment();
		Bundle bn = new Bundle();
		bn.putInt("type", 2);
		nf.setArguments(bn);
		adapter.add("newitem",nf);
		
		TypeFragment  typeFragment = new TypeFragment();							
		
		adapter.add("分类",typeFragment);
		viewPager.setAdapter(adapter);
		viewPager.setOnPageChangeListener(this);
		viewPager.setCurrentItem(0);
		findViewById(R.id.hotf).setOnClickListener(this);
		findViewById(R.id.newitemf).setOnClickListener(this);
		findViewById(R.id.typeitemf).setOnClickListener(this);
		
	}
	/**
	 * Time of the last Back press that showed the toast; it starts at 0, so the first press never
	 * exits.
	 */
	private long firstExitTime = 0;
	private static final int EXIT_TIME = 2000;
	@Override
	public void onBackPressed() {
		long curTime = System.currentTimeMillis();
		
		// Example: a press at time t stores t and shows the toast; a second press at t+1500 ms is
		// under EXIT_TIME and ends the process, while one at t+2500 ms only shows the toast again
		// and restarts the window.
		if(curTime - firstExitTime < EXIT_TIME){
			System.exit(0);
		}else{
			Toast.makeText(this, "再次点击返回键退出软件", Toast.LENGTH_SHORT).show();
			firstExitTime = curTime;
		}
	}
	@Override
	public void onPageScrollStateChanged(int state) {
	}
	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}
	@Override
	public void onPageSelected(int position) {
		// Positions follow the order pages were added in onCreate; any other position leaves the
		// markers unchanged.
		if (position==0) {
			typeitem.setVisibility(View.INVISIBLE);
			newitem.setVisibility(View.INVISIBLE);
			hot.setVisibility(View.VISIBLE);
		}
		if (position==1) {
			typeitem.setVisibility(View.INVISIBLE);
			newitem.setVisibility(View.VISIBLE);
			hot.setVisibility(View.INVISIBLE);
		}
		if (position==2) {
			typeitem.setVisibility(View.VISIBLE);
			newitem.setVisibility(View.INVISIBLE);
			hot.setVisibility(View.INVISIBLE);
		}
	}
	@Override
	public void onClick(View v) {
		// Tab containers map to page indices 0, 1 and 2; the resulting page change then updates
		// the markers through onPageSelected.
		if(v.getId() == R.id.hotf){
			viewPager.setCurrentItem(0);
		}else if(v.getId() == R.id.newitemf){
			viewPager.setCurrentItem(1);
		}else if(v.getId() == R.id.typeitemf){
			viewPager.setCurrentItem(2);
		}
	}
	
}
