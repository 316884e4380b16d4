/*
 * Checks the channel picker's first run under Robolectric: nine channels are listed, and checking
 * the second row ("Health") then pressing OK must store channel 162 as a favourite, leave 161
 * unmarked, set isfirst, start MainActivity and finish. A later launch must show only that row
 * checked.
 */
package com.dalnevo.mifang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;

import com.activeandroid.query.Select;
import com.by.baseapps.entity.ChannelEntity;
import com.dalnevo.mifang.utils.SettingUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

public class SelectActivityTest extends AppTest {

	@Test
	public void firstRunListsTheServersChannelsAndStoresTheCheckedOnesAsFavourites() {
		SelectActivity select = Robolectric.buildActivity(SelectActivity.class).setup().get();
		ListView list = (ListView) select.findViewById(R.id.select_lv);
		assertEquals(9, list.getAdapter().getCount());
		assertEquals("Health", list.getAdapter().getItem(1));
		list.setItemChecked(1, true);
		select.findViewById(R.id.select_ok).performClick();

		ChannelEntity health = new Select().from(ChannelEntity.class).where("channel_id=162").executeSingle();
		assertEquals(1, (int) health.getFav());
		ChannelEntity notes = new Select().from(ChannelEntity.class).where("channel_id=161").executeSingle();
		assertEquals(0, (int) notes.getFav());
		assertTrue(SettingUtils.get(select, "isfirst", false));
		assertEquals(MainActivity.class.getName(), shadowOf(select).getNextStartedActivity().getComponent().getClassName());
		assertTrue(select.isFinishing());

		// This launch depends on what the first one stored, so it has to come after the OK click
		// in the same test.
		SelectActivity again = Robolectric.buildActivity(SelectActivity.class).setup().get();
		ListView checked = (ListView) again.findViewById(R.id.select_lv);
		assertTrue(checked.isItemChecked(1));
		assertEquals(1, checked.getCheckedItemCount());
	}
}
