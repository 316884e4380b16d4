/*
 * Opens article 1005 in WebActivity under Robolectric. The first test follows one whole visit: the
 * title and the HTML body shown, the server's view counter, the save toggle that changes the icon
 * and the row's fav, the share chooser that sends the stored txt and raises the ups counter, and
 * the home button that finishes the screen. The second test only checks that the title still
 * appears after serverDown().
 */
package com.dalnevo.mifang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MenuItem;
import android.webkit.WebView;

import com.activeandroid.query.Select;
import com.by.baseapps.entity.ContentEntity;
import com.dalnevo.mifang.util.ContentUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowWebView;

public class WebActivityTest extends AppTest {

	@Test
	public void articleShowsTheCleanTextCountsTheViewAndSavesAndShares() {
		Intent intent = new Intent().putExtra("content", ContentUtils.getContent(content(1005, 173, 0)));
		// Both counters are read before the activity is built, because building it already sends
		// the view; the checks below expect each counter to grow by exactly one.
		int views = server.content(1005).get("views").getAsInt();
		int ups = server.content(1005).get("ups").getAsInt();
		WebActivity web = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
		assertEquals("title 1005", web.getActionBar().getTitle());
		// The base URL points into android_asset, so the relative common.css link in the page
		// resolves to a bundled asset file.
		ShadowWebView.LoadDataWithBaseURL page = shadowOf((WebView) web.findViewById(R.id.web_web)).getLastLoadDataWithBaseURL();
		assertEquals("file:///android_asset/", page.baseUrl);
		assertTrue(page.data.contains("href=\"common.css\""));
		assertTrue(page.data.contains("<div id=\"container\"><p>text 1005</p></div>"));
		assertEquals(views + 1, server.content(1005).get("views").getAsInt());

		RoboMenu menu = new RoboMenu(web);
		web.onCreateOptionsMenu(menu);
		MenuItem save = menu.findItem(R.id.save);
		web.onOptionsItemSelected(save);
		assertEquals(R.drawable.saved, shadowOf(save.getIcon()).getCreatedFromResId());
		ContentEntity row = new Select().from(ContentEntity.class).where("content_id=1005").executeSingle();
		assertEquals(1, (int) row.getFav());
		// A second selection of the same item sets fav back to 0, so save switches the flag on and
		// off rather than only setting it.
		web.onOptionsItemSelected(save);
		row = new Select().from(ContentEntity.class).where("content_id=1005").executeSingle();
		assertEquals(0, (int) row.getFav());

		web.onOptionsItemSelected(menu.findItem(R.id.share));
		Intent chooser = shadowOf(web).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals(row.getTxt(), send.getStringExtra(Intent.EXTRA_TEXT));
		assertEquals(ups + 1, server.content(1005).get("ups").getAsInt());

		shadowOf(web).clickMenuItem(android.R.id.home);
		assertTrue(web.isFinishing());
	}

	@Test
	public void articleOpensWhileTheServerIsDown() throws Exception {
		serverDown();
		Intent intent = new Intent().putExtra("content", ContentUtils.getContent(content(1005, 173, 0)));
		WebActivity web = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
		assertEquals("title 1005", web.getActionBar().getTitle());
	}
}
