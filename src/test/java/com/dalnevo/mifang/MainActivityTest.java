/*
 * Checks MainActivity's three pages: tab clicks and the matching tab marker, the hot page's choice
 * of contents and its tap handling. It also covers the second page's refresh with and without
 * favourite channels and with the server down.
 */
package com.dalnevo.mifang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;

import com.activeandroid.query.Select;
import com.britetro.rpc.entity.Content;
import com.by.baseapps.entity.ContentEntity;
import com.dalnevo.mifang.adapter.Content_List_Adapter;
import com.dalnevo.mifang.adapter.Hots_Adapter;
import com.dalnevo.mifang.fragments.ListFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.HashSet;
import java.util.Set;

public class MainActivityTest extends AppTest {

	/**
	 * Both content pages keep their list under R.id.lv_lv in the fragment view.
	 */
	private static ListView list(MainActivity main, int page) {
		return (ListView) main.adapter.getItem(page).getView().findViewById(R.id.lv_lv);
	}

	/**
	 * Page 0 starts with the hot marker shown; typeitemf moves to page 2 and newitemf moves away
	 * again, each time swapping which marker is visible.
	 */
	@Test
	public void tabImageFollowsThePageAndTabClicksSwitchIt() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertEquals(View.VISIBLE, main.hot.getVisibility());
		assertEquals(View.INVISIBLE, main.typeitem.getVisibility());
		main.findViewById(R.id.typeitemf).performClick();
		assertEquals(2, ((android.support.v4.view.ViewPager) main.findViewById(R.id.pager)).getCurrentItem());
		assertEquals(View.VISIBLE, main.typeitem.getVisibility());
		assertEquals(View.INVISIBLE, main.hot.getVisibility());
		main.findViewById(R.id.newitemf).performClick();
		assertEquals(View.VISIBLE, main.newitem.getVisibility());
		assertEquals(View.INVISIBLE, main.typeitem.getVisibility());
	}

	/**
	 * Favourite 168 spans 24–29; 170 (25–26) falls inside and 172 (31–32) outside. So the hot page
	 * holds 1002 and 1013, but neither 1004 nor 1005, which sits on 168 itself.
	 */
	@Test
	public void hotPageDrawsFromTheFavouritesSubtreeAndATapCountsAViewAndOpensTheArticle() {
		channel(168, 160, 24, 29, 1);
		channel(170, 168, 25, 26, 0);
		channel(172, 169, 31, 32, 0);
		content(1002, 170, 0);
		content(1013, 170, 0);
		content(1004, 172, 0);
		content(1005, 168, 0);
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		ListView hot = list(main, 0);
		Hots_Adapter adapter = (Hots_Adapter) hot.getAdapter();
		Set<Integer> ids = new HashSet<Integer>();
		for (int i = 0; i < adapter.getCount(); i++) {
			ids.add(adapter.getData(i).getContent_id());
		}
		assertEquals(Set.of(1002, 1013), ids);

		int id = adapter.getData(0).getContent_id();
		// A tap stores views raised from unset to 1 and sends that same content to WebActivity.
		hot.performItemClick(null, 0, 0);
		ContentEntity stored = new Select().from(ContentEntity.class).where("content_id=" + id).executeSingle();
		assertEquals(1, (int) stored.getViews());
		Intent web = shadowOf(main).getNextStartedActivity();
		assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
		assertEquals(id, (int) ((Content) web.getSerializableExtra("content")).getId());
	}

	/**
	 * With no favourite, both contents show even though channels 170 and 172 have no stored rows.
	 */
	@Test
	public void hotPageWithoutFavouritesDrawsFromAllContents() {
		channel(168, 160, 24, 29, 0);
		content(1002, 170, 0);
		content(1004, 172, 0);
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertEquals(2, list(main, 0).getAdapter().getCount());
	}

	/**
	 * Refresh loads the children of favourite 168 and puts three new contents above the stored
	 * 1002. 1002 itself gets the server's title but keeps fav 1.
	 */
	@Test
	public void refreshStoresTheFavouritesChildrenContentsOnTopAndKeepsFav() {
		channel(168, 160, 24, 29, 1);
		channel(170, 168, 25, 26, 0);
		channel(171, 168, 27, 28, 0);
		content(1002, 170, 1);
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		Content_List_Adapter adapter = (Content_List_Adapter) list(main, 1).getAdapter();
		assertEquals(1, adapter.getCount());

		((ListFragment) main.adapter.getItem(1)).onRefresh();
		// Runs the list update posted back to the main thread before counting.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(4, adapter.getCount());
		assertEquals(1002, (int) adapter.getData(3).getContent_id());
		for (int i = 0; i < 3; i++) {
			assertTrue(Set.of(1013, 1003, 1014).contains(adapter.getData(i).getContent_id()));
		}
		ContentEntity known = new Select().from(ContentEntity.class).where("content_id=1002").executeSingle();
		assertEquals("Short stories 1", known.getTitle());
		assertEquals(1, (int) known.getFav());
	}

	/**
	 * With no channel stored at all, the refresh falls back to the root's children, ending with
	 * three rows, all in channel 161.
	 */
	@Test
	public void refreshWithoutFavouritesDrawsFromTheRootsChildren() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		((ListFragment) main.adapter.getItem(1)).onRefresh();
		assertEquals(3, new Select().from(ContentEntity.class).where("channel_id=161").execute().size());
		assertEquals(3, new Select().from(ContentEntity.class).execute().size());
	}

	/**
	 * serverDown is called after the screen is built. The failed refresh must turn off the spinner
	 * switched on by hand and leave the one stored row listed.
	 */
	@Test
	public void refreshWhileTheServerIsDownStopsTheSpinnerAndKeepsTheList() throws Exception {
		content(1002, 170, 0);
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		serverDown();
		ListFragment page = (ListFragment) main.adapter.getItem(1);
		SwipeRefreshLayout swipe = (SwipeRefreshLayout) page.getView().findViewById(R.id.swipe_refresh_widget);
		swipe.setRefreshing(true);
		page.onRefresh();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(swipe.isRefreshing());
		assertEquals(1, list(main, 1).getAdapter().getCount());
	}
}
