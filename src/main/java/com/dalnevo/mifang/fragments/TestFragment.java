/*
 * Lists the stored contents of one channel, highest row id first, for a pager page. newInstance
 * sets the channel in ce. onActivityCreated then queries contents by that channel_id, fills a
 * fresh adapter and attaches it. Tapping a row opens WebActivity with that content and leaves its
 * view count unchanged.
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
import com.by.baseapps.entity.ChannelEntity;
import com.by.baseapps.entity.ContentEntity;
import com.dalnevo.mifang.R;
import com.dalnevo.mifang.WebActivity;
import com.dalnevo.mifang.adapter.Content_List_Adapter;
import com.dalnevo.mifang.util.ContentUtils;

import java.util.ArrayList;
import java.util.List;

public final class TestFragment extends Fragment implements OnItemClickListener{

    private static final String KEY_CONTENT = "TestFragment:Content";
    private Content_List_Adapter adapter;
	ListView list;

    public static TestFragment newInstance(ChannelEntity cEntity) {
        TestFragment fragment = new TestFragment();
        // ce is held only in a field, not in the fragment arguments. A fragment re-created by the
        // system through the no-arg constructor gets the default new ChannelEntity() below
        // instead.
        fragment.ce = cEntity;
        return fragment;
    }
    public ChannelEntity ce=new ChannelEntity(); 

	private String mContent = "";

 	@Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        
        View root = getView();
        if (root != null) {
         	// A new adapter is built on each call, so rows from an earlier call never carry over.
         	adapter = new Content_List_Adapter(getActivity());
         	list=(ListView)root.findViewById(R.id.test_lv);
        	ms.clear();
            adapter.clear();
 
    		// The result replaces ms; "id desc" orders by local row id, so the most recently
    		// stored content comes first.
    		ms= new Select().from(ContentEntity.class)
					.where("channel_id=" + ce.getChannel_id()).orderBy("id desc")
					.execute();
        	if(ms!=null){
            	for(ContentEntity contentEntity:ms){
            		adapter.add(contentEntity);
            	}
            }
            
    		list.setAdapter(adapter);
    		list.setOnItemClickListener(this);
            // Rows were added before the adapter was attached; this notify makes sure the list
            // draws them.
            adapter.notifyDataSetChanged();
        }
    }
    
    List<ContentEntity> ms = new ArrayList<ContentEntity>();

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_test, container, false);

          return view;
    }
    
 

	@Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
      	Intent intent = new Intent(getActivity(), WebActivity.class);
       	
       	// Unlike the other list fragments, the view count is neither raised nor saved here.
       	intent.putExtra("content", ContentUtils.getContent(adapter.getData(position)));
       	
     	startActivity(intent);
    }
    
}
