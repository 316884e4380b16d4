/*
 * Shows stored contents from the local ActiveAndroid database in random order, picked through the
 * favourite channels. For each channel with fav=1 it takes up to 10 random contents from the
 * channels nested inside it. With no favourites it takes 50 random contents from all channels.
 * Tapping a row adds one to that content's stored view count, saves it and opens WebActivity with
 * the content.
 */
package com.dalnevo.mifang.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;

import com.activeandroid.query.Select;
import com.activeandroid.util.SQLiteUtils;
import com.by.baseapps.entity.ChannelEntity;
import com.by.baseapps.entity.ContentEntity;
import com.dalnevo.mifang.R;
import com.dalnevo.mifang.WebActivity;
import com.dalnevo.mifang.adapter.Hots_Adapter;
import com.dalnevo.mifang.util.ContentUtils;

import java.util.ArrayList;
import java.util.List;

public class HotListFragment extends  Fragment implements OnItemClickListener {
    private ListView mListView;

	private Hots_Adapter adapter;

  	@Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_list_list, container, false);

          return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        View root = getView();
        if (root != null) {
            mListView = (ListView) root.findViewById(R.id.lv_lv);

            List<ContentEntity> ms = new ArrayList<ContentEntity>();

            // Rows are added to this adapter only after all queries have run.
            adapter = new Hots_Adapter(getActivity());
     
            {
	            // Favourite channels decide the source; an empty result falls through to the
	            // random-50 branch.
	            List<ChannelEntity> css=new Select().from(ChannelEntity.class).where("fav=1").execute();
            	if(css!=null && css.size()>0){
            		// up to 10 random contents from the sub channels of each favourite channel
            		for(ChannelEntity channelEntity:css){
            			// The channel is read again by channel_id: its lft bound comes from this
            			// row, while the rgt bound comes from channelEntity.
            			ChannelEntity e = new Select().from(ChannelEntity.class).where("channel_id="+channelEntity.getChannel_id()   ).executeSingle();
            			// Channels store nested-set bounds. The strict lft > and rgt < keep only
            			// channels nested inside this one and leave out the channel itself. For
            			// example, with lft 2 and rgt 9, a child with bounds 3 and 4 matches,
            			// while the channel itself does not.
            			String sql	="select content.* from content,channel where content.channel_id=channel.channel_id and channel.lft>"+e.getLft();
                		sql=sql	+" and channel.rgt<"+channelEntity.getRgt();
                		// The limit applies per favourite channel, so three favourites give at
                		// most 30 rows.
                		sql	=sql+" Order by random() limit 10  ";
                		List<ContentEntity> mss = SQLiteUtils.rawQuery(ContentEntity.class, sql, null);
                		if(mss!=null){
                			ms.addAll(mss);
                		}
            		}
            	}else{
		   			// This replaces the empty list with up to 50 rows in random order.
		   			ms=new Select().from(ContentEntity.class).limit(50).orderBy(" RANDOM() " +  " desc").execute();
            	}

            }
            if(ms!=null){
            	for(ContentEntity contentEntity:ms){
            		adapter.add(contentEntity);
            	}
            }
			mListView.setAdapter(adapter);
			mListView.setOnItemClickListener(this);
  		}
    }

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
      	Intent intent = new Intent(getActivity(), WebActivity.class);
       	// Position indexes the adapter directly.
       	ContentEntity e=adapter.getData(position);
       	// A content never opened may have no view count; it starts from 0 here so the increment
       	// below works.
       	if(e.getViews()==null){
       		e.setViews(0);
       	}
       	e.setViews(e.getViews()+1);
       	// The count is saved before WebActivity opens, so it persists even if the user never comes
       	// back.
       	e.save();
       	intent.putExtra("content", ContentUtils.getContent(e));
     	startActivity(intent);
	}
}
