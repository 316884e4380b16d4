/*
 * Base of the app tests. Before each test it starts a fresh stub server and makes AsyncTasks
 * synchronous; afterwards it restores the RPC url and releases the image loader. Its helpers store
 * rows, simulate a dead server and poll for conditions.
 */
package com.dalnevo.mifang;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.by.baseapps.entity.ChannelEntity;
import com.by.baseapps.entity.ContentEntity;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.concurrent.Callable;

import stubserver.StubServer;

/**
 * Runs the app under Robolectric against the stub server, with its AsyncTasks run at once, and
 * stores rows through the app's own entities.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
	protected StubServer server;
	private String rpcUrl;

	@Before
	public void startServer() throws Exception {
		server = StubServer.start();
		// Saved so that serverDown's change is undone in releaseImageLoader.
		rpcUrl = RpcUtils.url;
		// doInBackground runs on the calling thread as soon as a task is executed.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
	}

	@After
	public void releaseImageLoader() {
		RpcUtils.url = rpcUrl;
		// The loader is one per JVM: let the next test's application set it up on its own cache.
		ImageLoader.getInstance().destroy();
	}

	/** Points the app at a loopback port where nothing listens, as when the server is down. */
	static void serverDown() throws IOException {
		// The socket takes a free port and is closed before returning, leaving a port where
		// connections are refused.
		try (ServerSocket socket = new ServerSocket(0)) {
			RpcUtils.url = "http://127.0.0.1:" + socket.getLocalPort() + "/ipiwigo/v1";
		}
	}

	static ChannelEntity channel(int id, int parent, int lft, int rgt, int fav) {
		ChannelEntity e = new ChannelEntity();
		e.setChannel_id(id);
		e.setParent_id(parent);
		e.setChannel_name("channel " + id);
		e.setLft(lft);
		e.setRgt(rgt);
		e.setFav(fav);
		e.save();
		return e;
	}

	/**
	 * txt carries an inline style, which HtmlUtils.clearStyle would remove.
	 */
	static ContentEntity content(int id, int channel, int fav) {
		ContentEntity e = new ContentEntity();
		e.setContent_id(id);
		e.setChannel_id(channel);
		e.setTitle("title " + id);
		e.setTxt("<p style=\"color:red\">text " + id + "</p>");
		e.setFav(fav);
		e.save();
		return e;
	}

	/** Waits up to ten seconds for done, running the main looper's tasks meanwhile. */
	static void await(Callable<Boolean> done) throws Exception {
		long end = System.currentTimeMillis() + 10000;
		while (!done.call()) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out");
			}
			// Polls every 20 ms; idling lets callbacks posted to the main thread by worker threads
			// run, which many conditions depend on.
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
	}
}
