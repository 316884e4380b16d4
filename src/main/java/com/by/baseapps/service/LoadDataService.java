/*
 * Runs one sync per start intent on IntentService's worker thread. It first walks the channel tree
 * breadth-first from ROOT, saving every channel through toEntity. It then fetches pages of
 * contents above the highest stored content_id. A RuntimeException from either step ends the sync,
 * and rows saved before it stay.
 */
package com.by.baseapps.service;

import android.app.IntentService;
import android.content.Intent;

import com.activeandroid.query.Select;
import com.britetro.rpc.api.ContentApi;
import com.britetro.rpc.entity.Channel;
import com.britetro.rpc.entity.Content;
import com.britetro.rpc.entity.RpcContentPage;
import com.by.baseapps.entity.ChannelEntity;
import com.by.baseapps.entity.ContentEntity;
import com.dalnevo.mifang.RpcUtils;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.List;

/**
 * Copies the server's channel tree below the root channel and its contents newer than the newest
 * stored one into the local database, on the service's worker thread; the service stops itself
 * when done.
 */
public class LoadDataService extends IntentService {
	/**
	 * The channel whose descendants are copied; SelectActivity also offers this channel's direct
	 * children for choosing.
	 */
	public static final int ROOT = 160;
	private static final int PAGE_SIZE = 20;

	public LoadDataService() {
		super("LoadDataService");
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		// Channels go first; if that step throws, loadContents does not run at all.
		try {
			loadChannels();
			loadContents();
		} catch (RuntimeException e) {
			// Offline or server down: what is stored stays, and the next start syncs again.
			e.printStackTrace();
		}
	}

	private void loadChannels() {
		// Queue of channels still to expand. add appends and poll takes the head, so the walk is
		// breadth-first, and each channel, leaf or not, costs one findClild call.
		Deque<Integer> parents = new ArrayDeque<Integer>();
		parents.add(ROOT);
		while (!parents.isEmpty()) {
			List<Channel> children = RpcUtils.getChannelApi().findClild(parents.poll()).getDatas();
			for (Channel channel : children) {
				toEntity(channel).save();
				parents.add(channel.getId());
			}
		}
	}

	/**
	 * The stored row of channel, new when there is none, with the server's fields; its fav stays.
	 */
	public static ChannelEntity toEntity(Channel channel) {
		// Looks up by channel_id, not row Id, so repeated syncs overwrite one row per channel and
		// never touch fav.
		ChannelEntity e = new Select().from(ChannelEntity.class).where("channel_id=?", channel.getId()).executeSingle();
		if (e == null) {
			e = new ChannelEntity();
			e.setChannel_id(channel.getId());
		}
		e.setParent_id(channel.getParent_id());
		e.setChannel_name(channel.getName());
		e.setLft(channel.getLft());
		e.setRgt(channel.getRgt());
		return e;
	}

	private void loadContents() {
		ContentApi dao = RpcUtils.getContentApi();
		ContentEntity last = new Select().from(ContentEntity.class).orderBy("content_id desc").executeSingle();
		// 0 when nothing is stored; with 1020 stored, the first request starts after 1020.
		int id = last == null ? 0 : last.getContent_id();
		List<Content> contents;
		do {
			RpcContentPage page = dao.findByLastId(id, PAGE_SIZE, 0, 0);
			contents = page.getDatas();
			for (Content content : contents) {
				// Always a new row, without the lookup that toEntity does.
				ContentEntity entity = new ContentEntity();
				entity.setContent_id(content.getId());
				entity.setChannel_id(content.getChannel_id());
				entity.setTitle(content.getTitle());
				entity.setTxt(content.getTxt());
				entity.setType_img(content.getType_img());
				entity.setViews(content.getViews());
				entity.setDownloads(content.getDownloads());
				entity.setDowns(content.getDowns());
				entity.setUps(content.getUps());
				entity.save();
				// Moves the lower bound past this page, so the next request asks for newer ids; an
				// empty page ends the loop.
				id = Math.max(id, content.getId());
			}
		} while (!contents.isEmpty());
	}
}
