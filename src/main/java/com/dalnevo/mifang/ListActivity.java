/*
 * Runs one query in onCreate and fills a Content_List_Adapter before attaching it. On a tap it
 * converts the tapped entity to a Content for WebActivity.
 */
package com.dalnevo.mifang;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageView;
import android.widget.ListView;

import com.activeandroid.query.Select;
import com.by.baseapps.entity.ContentEntity;
import com.dalnevo.mifang.adapter.Content_List_Adapter;
import com.dalnevo.mifang.util.ContentUtils;

import java.util.List;

/**
 * Lists the stored contents of the channel in the "id" extra, newest first; id -1 lists the
 * contents the user saved. Shows the "name" extra as its title and the "pic" and "img" drawables.
 */
public class ListActivity extends BaseActivity implements OnItemClickListener {
	private Content_List_Adapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_list);
		Intent intent = getIntent();
		int id = intent.getIntExtra("id", 0);
		setTitle(intent.getStringExtra("name"));
		((ImageView) findViewById(R.id.list_pic)).setImageResource(intent.getIntExtra("pic", 0));
		((ImageView) findViewById(R.id.list_img)).setImageResource(intent.getIntExtra("img", 0));
		List<ContentEntity> ms;
		if (id == -1) {
			// Sorts on Model's row Id, so the latest stored row comes first: with 1012 saved
			// before 1004, 1004 heads the saved list.
			ms = new Select().from(ContentEntity.class).where("fav=?", 1).orderBy("id desc").execute();
		} else {
			ms = new Select().from(ContentEntity.class).where("channel_id=?", id).orderBy("id desc").execute();
		}
		// Filled before setAdapter, so no change notification is needed.
		adapter = new Content_List_Adapter(this);
		for (ContentEntity contentEntity : ms) {
			adapter.add(contentEntity);
		}
		ListView list = (ListView) findViewById(R.id.list_lv);
		list.setAdapter(adapter);
		list.setOnItemClickListener(this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(this, WebActivity.class);
		// position indexes the adapter directly, as no header views are added; the Content built
		// from the entity travels as a Serializable extra.
		intent.putExtra("content", ContentUtils.getContent(adapter.getData(position)));
		startActivity(intent);
	}
}
