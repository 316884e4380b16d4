/*
 * Drives the launcher path and the background sync against both a reachable and an unreachable
 * server, checking rows through ActiveAndroid queries.
 */
package com.dalnevo.mifang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.ListView;

import com.activeandroid.query.Select;
import com.by.baseapps.entity.ChannelEntity;
import com.by.baseapps.entity.ContentEntity;
import com.by.baseapps.service.LoadDataService;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.io.File;
import java.util.List;

public class LaunchTest extends AppTest {

	/**
	 * Resolves the launcher intent from the package manager, so the test fails if FirstActivity
	 * stops being the launch entry, then builds the activity and runs it through resume.
	 */
	private FirstActivity launch() {
		Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.dalnevo.mifang");
		assertEquals(FirstActivity.class.getName(), launcher.getComponent().getClassName());
		return Robolectric.buildActivity(FirstActivity.class, launcher).setup().get();
	}

	/**
	 * First launch expects SelectActivity and LoadDataService to start and the start image to land
	 * in the disk cache; its path, the mifang.image.url property plus upload/start.jpg, is stored
	 * under "path". Second launch expects nothing started at once, the cached image shown, and
	 * SelectActivity only after at least 3000 ms.
	 */
	@Test
	public void firstRunCachesTheStartImageAndTheNextRunShowsItForThreeSeconds() throws Exception {
		FirstActivity first = launch();
		assertEquals(SelectActivity.class.getName(), shadowOf(first).getNextStartedActivity().getComponent().getClassName());
		assertEquals(LoadDataService.class.getName(), shadowOf(first).getNextStartedService().getComponent().getClassName());
		String path = first.getSharedPreferences("path", 0).getString("path", "");
		assertEquals(System.getProperty("mifang.image.url") + "upload/start.jpg", path);
		await(() -> ImageLoader.getInstance().getDiskCache().get(path).exists());

		long start = System.currentTimeMillis();
		FirstActivity second = launch();
		assertNull(shadowOf(second).getNextStartedActivity());
		await(() -> ((ImageView) second.findViewById(R.id.firstpic)).getDrawable() != null);
		await(() -> shadowOf(second).peekNextStartedActivity() != null);
		// start is taken before the second launch, so this measures the whole delay.
		assertTrue(System.currentTimeMillis() - start >= 3000);
		assertEquals(SelectActivity.class.getName(), shadowOf(second).getNextStartedActivity().getComponent().getClassName());
	}

	/**
	 * Channel 162 is stored with fav 1 and content 1020 before syncing. Afterwards 162 carries the
	 * server's name while fav stays 1, because toEntity updates in place.
	 */
	@Test
	public void syncStoresTheChannelTreeAndNewerContentsKeepingFav() throws Exception {
		channel(162, 160, 4, 7, 1);
		content(1020, 177, 0);
		ServiceController<LoadDataService> controller = Robolectric.buildService(LoadDataService.class).create().startCommand(0, 1);
		await(() -> shadowOf(controller.get()).isStoppedBySelf());

		List<ChannelEntity> channels = new Select().from(ChannelEntity.class).execute();
		// Nineteen channels below the root on the stub server, with 162 updated rather than
		// duplicated.
		assertEquals(19, channels.size());
		ChannelEntity health = new Select().from(ChannelEntity.class).where("channel_id=162").executeSingle();
		assertEquals("Health", health.getChannel_name());
		assertEquals(1, (int) health.getFav());
		ChannelEntity shortStories = new Select().from(ChannelEntity.class).where("channel_id=170").executeSingle();
		assertEquals(25, (int) shortStories.getLft());
		assertEquals(26, (int) shortStories.getRgt());
		List<ContentEntity> contents = new Select().from(ContentEntity.class).orderBy("content_id").execute();
		// 1020 plus the three contents that loadContents fetched above it.
		assertEquals(4, contents.size());
		assertEquals(1021, (int) contents.get(1).getContent_id());
		assertEquals("Notes 3", contents.get(3).getTitle());
		assertNotNull(new Select().from(ContentEntity.class).where("channel_id=161").executeSingle());
	}

	/**
	 * With nothing listening, FirstActivity stores no path, and the sync swallows its failure and
	 * stops itself. The one stored channel survives, and SelectActivity lists nothing.
	 */
	@Test
	public void launchWhileTheServerIsDownOpensTheChoiceOfChannelsAndKeepsTheStoredRows() throws Exception {
		serverDown();
		channel(162, 160, 4, 7, 1);
		FirstActivity first = launch();
		assertEquals(SelectActivity.class.getName(), shadowOf(first).getNextStartedActivity().getComponent().getClassName());
		assertEquals("", first.getSharedPreferences("path", 0).getString("path", ""));
		ServiceController<LoadDataService> controller = Robolectric.buildService(LoadDataService.class).create().startCommand(0, 1);
		await(() -> shadowOf(controller.get()).isStoppedBySelf());
		assertEquals(1, new Select().from(ChannelEntity.class).execute().size());
		SelectActivity select = Robolectric.buildActivity(SelectActivity.class).setup().get();
		assertEquals(0, ((ListView) select.findViewById(R.id.select_lv)).getAdapter().getCount());
	}
}
