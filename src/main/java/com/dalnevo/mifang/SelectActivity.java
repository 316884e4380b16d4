/*
 * Fetches the root's direct children off the main thread with LoadChannels and shows their names
 * as a multiple-choice list, pre-checked from each stored row's fav. On confirm it writes every
 * listed channel with fav 1 or 0, sets "isfirst" and moves to MainActivity.
 */
package com.dalnevo.mifang;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.activeandroid.query.Select;
import com.britetro.rpc.entity.Channel;
import com.by.baseapps.service.LoadDataService;
import com.by.baseapps.entity.ChannelEntity;
import com.dalnevo.mifang.utils.SettingUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Lets the user check the favourite channels among the server's channels below the root channel;
 * confirming stores them and opens the main screen.
 */
public class SelectActivity extends BaseActivity implements View.OnClickListener {
	private ListView listView;
	/**
	 * Null until onPostExecute runs; its order matches the list rows, which isItemChecked(i)
	 * relies on.
	 */
	private List<Channel> channels;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_select);
		listView = (ListView) findViewById(R.id.select_lv);
		listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
		findViewById(R.id.select_ok).setOnClickListener(this);
		// The local channel table may still be empty on a first run, so the list comes from the
		// server.
		new LoadChannels().execute();
	}

	@Override
	public void onClick(View v) {
		// A tap before the list arrives saves nothing but still moves on.
		if (channels != null) {
			for (int i = 0; i < channels.size(); i++) {
				// Goes through toEntity, so an existing row is updated in place and a channel not
				// yet stored gets a new row.
				ChannelEntity e = LoadDataService.toEntity(channels.get(i));
				e.setFav(listView.isItemChecked(i) ? 1 : 0);
				e.save();
			}
		}
		SettingUtils.set(this, "isfirst", true);
		startActivity(new Intent(this, MainActivity.class));
		// Finished so that Back from the main screen does not return here.
		finish();
	}

	class LoadChannels extends AsyncTask<Void, Void, List<Channel>> {

		@Override
		protected List<Channel> doInBackground(Void... params) {
			try {
				return RpcUtils.getChannelApi().findClild(LoadDataService.ROOT).getDatas();
			} catch (RuntimeException e) {
				// Offline or server down: an empty list, so the user can still go on.
				e.printStackTrace();
				return new ArrayList<Channel>();
			}
		}

		@Override
		protected void onPostExecute(List<Channel> result) {
			channels = result;
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(SelectActivity.this,
					android.R.layout.simple_list_item_multiple_choice);
			for (int i = 0; i < result.size(); i++) {
				adapter.add(result.get(i).getName());
			}
			listView.setAdapter(adapter);
			for (int i = 0; i < result.size(); i++) {
				// A channel with no stored row shows unchecked.
				ChannelEntity e = new Select().from(ChannelEntity.class).where("channel_id=?", result.get(i).getId()).executeSingle();
				listView.setItemChecked(i, e != null && e.getFav() == 1);
			}
		}
	}
}
