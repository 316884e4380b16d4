/*
 * Lists stored contents, in an order chosen by the "type" argument, and adds newer ones on
 * swipe-to-refresh. A pull starts LoadData. In the background it collects channel ids, asks the
 * server's ContentApi for contents of those channels, and writes them into the local database.
 * Back on the UI thread it adds the newly stored ones to the adapter and stops the refresh
 * spinner. Tapping a row raises that content's stored view count and opens WebActivity.
 */
package com.dalnevo.mifang.fragments;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;

import com.activeandroid.query.Select;
import com.by.baseapps.entity.ChannelEntity;
import com.by.baseapps.entity.ContentEntity;
import com.by.baseapps.service.LoadDataService;
import com.dalnevo.mifang.R;
import com.dalnevo.mifang.RpcUtils;
import com.dalnevo.mifang.WebActivity;
import com.dalnevo.mifang.adapter.Content_List_Adapter;
import com.dalnevo.mifang.util.ContentUtils;
import com.britetro.rpc.api.ContentApi;
import com.britetro.rpc.entity.Channel;
import com.britetro.rpc.entity.Content;
import com.britetro.rpc.entity.RpcContentPage;
import com.britetro.rpc.entity.RpcIntegerList;

import java.util.ArrayList;
import java.util.List;

public class ListFragment extends  Fragment implements OnItemClickListener,SwipeRefreshLayout.OnRefreshListener  {

	private ListView mListView;
	private Content_List_Adapter adapter;
	
	/**
	 * Set in onActivityCreated; LoadData.onPostExecute uses it to stop the refresh spinner.
	 */
	SwipeRefreshLayout swipe_refresh_widget;
	
  	@Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_list, container, false);

          return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        View root = getView();
        if (root != null) {
        	swipe_refresh_widget=(SwipeRefreshLayout)root.findViewById(R.id.swipe_refresh_widget);
            
            // getArguments() must be non-null here. Type 1 lists every content by most viewed.
            // Type 2 lists the 50 highest row ids. Any other value leaves the list empty.
            int type = getArguments().getInt("type",1);
            
            mListView = (ListView) root.findViewById(R.id.lv_lv);

            List<ContentEntity> ms = null;

            adapter = new Content_List_Adapter(getActivity());
            if (type == 1) {
            	// No limit here, so every stored content is loaded at once.
            	ms=new Select().from(ContentEntity.class).orderBy("views desc").execute();
			} else if(type == 2){
				ms=new Select().from(ContentEntity.class).limit(50).orderBy("id desc").execute();
			}

            if(ms!=null){
            	for(ContentEntity contentEntity:ms){
            		adapter.add(contentEntity);
            	}
            }
			
			mListView.setAdapter(adapter);
			
			mListView.setOnItemClickListener(this);
			
	        // Set the color scheme of the SwipeRefreshLayout by providing 4 color resource ids
	        swipe_refresh_widget.setColorScheme(
	                R.color.color1,
	                R.color.color2,
	                R.color.color3,
	                R.color.color4);
	        
	        // Pull gestures now call onRefresh on this fragment.
	        swipe_refresh_widget.setOnRefreshListener(this);

  		}
    }

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
      	Intent intent = new Intent(getActivity(), WebActivity.class);
       	ContentEntity e=adapter.getData(position);
       	// A never-viewed content may hold a null count, so it becomes 0 before the increment.
       	if(e.getViews()==null){
       		e.setViews(0);
       	}
       	e.setViews(e.getViews()+1);
       	// Saved at once, so a type 1 list sees the new count the next time it is built.
       	e.save();
       	intent.putExtra("content", ContentUtils.getContent(e));
       	
     	startActivity(intent);
	}

	@Override
	public void onRefresh() {
		// Each pull starts a new task with no parameters; doInBackground ignores params.
		new LoadData().execute();
	}
	
	/**
	 * Runs network and database work off the UI thread and hands back only contents stored for the
	 * first time.
	 */
	public class LoadData extends AsyncTask<Integer, Void, List<ContentEntity>> {
		
		@Override
		protected List<ContentEntity> doInBackground(Integer... params) {
			List<ContentEntity> es = new ArrayList<ContentEntity>();
			ContentEntity e = new Select().from(ContentEntity.class)
					.orderBy(" content_id desc").executeSingle();
			Integer id = null;
			if(e!=null){
				id = e.getContent_id();
			}
			if(id==null){
				id=0;
			}
			
			ContentApi dao = RpcUtils.getContentApi();
			// Collects the channel ids sent to the server in one request.
			RpcIntegerList ids = new RpcIntegerList();
			
			RpcContentPage p;
			// Both the local queries and the remote calls are inside the try, so a
			// RuntimeException from any of them ends the refresh early.
			try {
				List<ChannelEntity> css=new Select().from(ChannelEntity.class).where("fav=1").execute();
			
				if(css!=null && css.size()>0){
					for(ChannelEntity channelEntity:css){
						// Only direct children by parent_id, not the whole nested range that
						// HotListFragment uses.
						List<ChannelEntity> childs=new Select().from(ChannelEntity.class).where("parent_id="+channelEntity.getChannel_id()).execute();
						for(ChannelEntity channelEntity2:childs){
							ids.getDatas().add(channelEntity2.getChannel_id());
						}
					}
				}else{
				   	// With no favourites, the ids come from the server: the children of
				   	// LoadDataService.ROOT.
				   	List<Channel> cs = RpcUtils.getChannelApi().findClild(LoadDataService.ROOT).getDatas();
					for (Channel channel : cs) {
						ids.getDatas().add(channel.getId());
					}
				}
				// One remote call for all collected ids, with 50 passed as the second argument.
				p = dao.rand(ids,50);
			} catch (RuntimeException ex) {
				// Offline or server down: nothing new this time.
				ex.printStackTrace();
				// An empty result makes onPostExecute only stop the spinner.
				return es;
			}
			// The server page may carry no list, in which case nothing is stored.
			List<Content> contents = p.getDatas();
			if (contents != null) {
				// store new contents and refresh the ones already saved; only new ones are returned
				for(Content content:contents){
					if(content!=null){
						// Rows match on the server id kept in content_id, so a content fetched
						// twice updates one row instead of duplicating it.
						ContentEntity ess = new Select().from(ContentEntity.class)
								.where("content_id="+content.getId()).executeSingle();
						if(ess==null){
							ContentEntity entity=new ContentEntity();
							entity.setChannel_id(content.getChannel_id());
							entity.setTxt(content.getTxt());
							entity.setTitle(content.getTitle());
							entity.setType_img(content.getType_img());
							entity.setContent_id(content.getId());
							entity.setViews(content.getViews());
							entity.setDownloads(content.getDownloads());
							entity.setDowns(content.getDowns());
							entity.setUps(content.getUps());
							// New rows start with fav 0. The update branch below never sets fav,
							// so existing rows keep theirs.
							entity.setFav(0);
							entity.save();
							// Only inserted rows go into the result, so updated rows stay where
							// they already are in the list.
							es.add(entity);
						}else{
							ess.setChannel_id(content.getChannel_id());
							ess.setTxt(content.getTxt());
							ess.setTitle(content.getTitle());
							ess.setType_img(content.getType_img());
							ess.setContent_id(content.getId());
							
							// The server's counts overwrite the local ones, including views raised
							// by onItemClick.
							ess.setViews(content.getViews());
							ess.setDownloads(content.getDownloads());
							ess.setDowns(content.getDowns());
							ess.setUps(content.getUps());
							ess.save();
						}
					}
				}
			}
			return es;
		}
		@Override
		protected void onPostExecute(List<ContentEntity> result) {
			super.onPostExecute(result);
			// result is never null, since doInBackground always returns its list.
			if(result.size()>0){
				for(ContentEntity contentEntity:result){
					adapter.addFirst(contentEntity);
				}
				// One notify after all inserts instead of one per row.
				adapter.notifyDataSetChanged();
			}
			// Runs after success and failure alike, so the spinner always stops.
			swipe_refresh_widget.setRefreshing(false);
		}
	}
}
