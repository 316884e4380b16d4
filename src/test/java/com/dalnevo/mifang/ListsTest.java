/*
 * Opens the category page and the single-list screens from the main screen's third page, and
 * checks which stored contents each one shows and in what order.
 */
package com.dalnevo.mifang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.ListView;

import com.britetro.rpc.entity.Content;
import com.dalnevo.mifang.adapter.Content_List_Adapter;
import com.dalnevo.mifang.adapter.FragmentsPagerAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ListsTest extends AppTest {

	/**
	 * Switches MainActivity to page 2 through the typeitemf tab, clicks the given part on that
	 * page's fragment view and returns the intent it started.
	 */
	private static Intent clickPart(int part) {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.typeitemf).performClick();
		main.adapter.getItem(2).getView().findViewById(part).performClick();
		return shadowOf(main).getNextStartedActivity();
	}

	/**
	 * 168 spans 24–29 and holds 170 (25–26) and 171 (27–28), so ListsActivity gets id 168 and
	 * builds one page per child, titled with the channel name. Page 0 lists 170's 1013 before
	 * 1002, the later stored first; a tap at position 1 sends 1002 to WebActivity.
	 */
	@Test
	public void categoryOpensOneTitledPagePerChildChannelWithItsContentsNewestFirst() {
		channel(168, 160, 24, 29, 0);
		channel(170, 168, 25, 26, 0);
		channel(171, 168, 27, 28, 0);
		content(1002, 170, 0);
		content(1013, 170, 0);
		content(1003, 171, 0);
		Intent intent = clickPart(R.id.main_btn_part1);
		assertEquals(ListsActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals(168, intent.getIntExtra("id", 0));

		ListsActivity lists = Robolectric.buildActivity(ListsActivity.class, intent).setup().get();
		FragmentsPagerAdapter pages = (FragmentsPagerAdapter) ((ViewPager) lists.findViewById(R.id.pager)).getAdapter();
		assertEquals(2, pages.getCount());
		assertEquals("channel 171", pages.getPageTitle(1));
		ListView list = (ListView) pages.getItem(0).getView().findViewById(R.id.test_lv);
		Content_List_Adapter adapter = (Content_List_Adapter) list.getAdapter();
		assertEquals(2, adapter.getCount());
		assertEquals(1013, (int) adapter.getData(0).getContent_id());
		list.performItemClick(null, 1, 1);
		Intent web = shadowOf(lists).getNextStartedActivity();
		assertEquals(1002, (int) ((Content) web.getSerializableExtra("content")).getId());
		// Attaches the first page through the activity's own fragment manager and expects its list
		// rebuilt with the same two rows.
		Fragment page = lists.mAdapter.getItem(0);
		lists.getSupportFragmentManager().beginTransaction().add(page, "page").commit();
		lists.getSupportFragmentManager().executePendingTransactions();
		assertEquals(2, ((ListView) page.getView().findViewById(R.id.test_lv)).getAdapter().getCount());
		// The selects menu item leads back to the channel choice.
		shadowOf(lists).clickMenuItem(R.id.selects);
		assertEquals(SelectActivity.class.getName(), shadowOf(lists).getNextStartedActivity().getComponent().getClassName());
	}

	/**
	 * part3 opens channel 161's list, titled maintxt3, showing 1001 and 1012 with 1012 first
	 * because it was stored later. part11 opens the saved list, where 1004 comes before 1012 even
	 * though its content_id is smaller, since order follows storage.
	 */
	@Test
	public void singleListShowsTheChannelsContentsAndForMinusOneTheSavedOnes() {
		content(1001, 161, 0);
		content(1012, 161, 1);
		content(1004, 172, 1);
		Intent intent = clickPart(R.id.main_btn_part3);
		assertEquals(ListActivity.class.getName(), intent.getComponent().getClassName());
		ListActivity channel = Robolectric.buildActivity(ListActivity.class, intent).setup().get();
		assertEquals(channel.getString(R.string.maintxt3), channel.getTitle());
		assertNotNull(((ImageView) channel.findViewById(R.id.list_pic)).getDrawable());
		ListView list = (ListView) channel.findViewById(R.id.list_lv);
		assertEquals(2, list.getAdapter().getCount());
		assertEquals(1012, (int) ((Content_List_Adapter) list.getAdapter()).getData(0).getContent_id());
		list.performItemClick(null, 1, 1);
		assertEquals(1001, (int) ((Content) shadowOf(channel).getNextStartedActivity().getSerializableExtra("content")).getId());

		ListActivity saved = Robolectric.buildActivity(ListActivity.class, clickPart(R.id.main_btn_part11)).setup().get();
		Content_List_Adapter savedAdapter = (Content_List_Adapter) ((ListView) saved.findViewById(R.id.list_lv)).getAdapter();
		assertEquals(2, savedAdapter.getCount());
		assertEquals(1004, (int) savedAdapter.getData(0).getContent_id());
	}
}
