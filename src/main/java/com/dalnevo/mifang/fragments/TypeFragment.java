/*
 * Menu of category buttons that open a list screen for a chosen channel. Each click sets four
 * values: a channel id, a title string and two drawable ids. They travel as the extras "id",
 * "name", "pic" and "img", which is all the target activity receives. The fields only carry values
 * within one onClick call.
 */
package com.dalnevo.mifang.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;

import com.dalnevo.mifang.ListActivity;
import com.dalnevo.mifang.ListsActivity;
import com.dalnevo.mifang.R;
import com.dalnevo.mifang.utils.ActivitySplitAnimationUtil;

public class TypeFragment extends Fragment implements OnClickListener{
	
	/**
	 * Overwritten on every handled click; nothing reads them outside onClick.
	 */
	private String name;
	private int id;
	private int pic;
	private int img;

  	@Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_type, container, false);

          return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        View root = getView();
        if (root != null) {
        	
            // All twelve buttons share this fragment as listener; onClick tells them apart by view
            // id.
            root.findViewById(R.id.main_btn_part1).setOnClickListener(this);

            root.findViewById(R.id.main_btn_part2).setOnClickListener(this);
  
            root.findViewById(R.id.main_btn_part3).setOnClickListener(this);

            root.findViewById(R.id.main_btn_part4).setOnClickListener(this);

            root.findViewById(R.id.main_btn_part5).setOnClickListener(this);

            root.findViewById(R.id.main_btn_part6).setOnClickListener(this);

            root.findViewById(R.id.main_btn_part7).setOnClickListener(this);

            root.findViewById(R.id.main_btn_part8).setOnClickListener(this);

            root.findViewById(R.id.main_btn_part9).setOnClickListener(this);

            root.findViewById(R.id.main_btn_part10).setOnClickListener(this);

            root.findViewById(R.id.main_btn_part11).setOnClickListener(this);
   
            // Part 12 gets a listener, but onClick has no case for it, so tapping it does nothing.
            root.findViewById(R.id.main_btn_part12).setOnClickListener(this);
  		}
    }
 
    
    
	@Override
	public void onClick(View v) {
    	// Most buttons open ListsActivity through ActivitySplitAnimationUtil. Parts 3 and 11 use
    	// listIntent and open ListActivity with plain startActivity.
    	Intent intent = new Intent(getActivity(), ListsActivity.class);
    	// Built on every click, even though only parts 3 and 11 send it.
    	Intent listIntent = new Intent(getActivity(), ListActivity.class);
		switch (v.getId()) {
		case R.id.main_btn_part1:
			name = getString(R.string.maintxt1);
			// The id is passed unchanged as the "id" extra; the receiving activity decides what it
			// selects.
			id = 168;

			pic = R.drawable.part1;
			// Part 1 uses picture1, while parts 2 to 10 all use picture0.
			img=R.drawable.picture1;
			intent.putExtra("id", id); 
			intent.putExtra("name", name);
			intent.putExtra("pic", pic);
			intent.putExtra("img", img);
			ActivitySplitAnimationUtil.startActivity(getActivity(), intent);
			
			break;
		case R.id.main_btn_part2:
			name = getString(R.string.maintxt2);
			// Parts 2 and 9 send the same id 169 and differ only in name and pic.
			id = 169;
			pic = R.drawable.part2;
			img=R.drawable.picture0;
			intent.putExtra("id", id); 
			intent.putExtra("name", name);
			intent.putExtra("pic", pic);
			intent.putExtra("img", img);
			ActivitySplitAnimationUtil.startActivity(getActivity(), intent);
			
			break;
		case R.id.main_btn_part3:
			name = getString(R.string.maintxt3);
			id = 161;
			pic = R.drawable.part3;
			img=R.drawable.picture0;

			listIntent.putExtra("id", id); 
			listIntent.putExtra("name", name);
			listIntent.putExtra("pic", pic);
			listIntent.putExtra("img", img);
			// Plain startActivity, so the split animation is not used for this part.
			startActivity(listIntent);
			
			break;
		case R.id.main_btn_part4:
			name = getString(R.string.maintxt4);
			id = 162;
			pic = R.drawable.part4;
			img=R.drawable.picture0;

			intent.putExtra("id", id); 
			intent.putExtra("name", name);
			intent.putExtra("pic", pic);
			intent.putExtra("img", img);
			ActivitySplitAnimationUtil.startActivity(getActivity(), intent);
			
			
			break;
		case R.id.main_btn_part5:
			name = getString(R.string.maintxt5);
			id = 166;
			pic = R.drawable.part5;
			img=R.drawable.picture0;

			intent.putExtra("id", id); 
			intent.putExtra("name", name);
			intent.putExtra("pic", pic);
			intent.putExtra("img", img);
			ActivitySplitAnimationUtil.startActivity(getActivity(), intent);
			
			
			break;
		case R.id.main_btn_part6:
			name = getString(R.string.maintxt6);
			id = 167;
			pic = R.drawable.part6;
			img=R.drawable.picture0;

			intent.putExtra("id", id); 
			intent.putExtra("name", name);
			intent.putExtra("pic", pic);
			intent.putExtra("img", img);
			ActivitySplitAnimationUtil.startActivity(getActivity(), intent);
			
			
			break;
		case R.id.main_btn_part7:
			name = getString(R.string.maintxt7);
			id = 164;
			pic = R.drawable.part7;
			img=R.drawable.picture0;

			intent.putExtra("id", id); 
			intent.putExtra("name", name);
			intent.putExtra("pic", pic);
			intent.putExtra("img", img);
			ActivitySplitAnimationUtil.startActivity(getActivity(), intent);
			
			
			break;
		case R.id.main_btn_part8:
			name = getString(R.string.maintxt8);
			id = 163;
			pic = R.drawable.part8;
			img=R.drawable.picture0;

			intent.putExtra("id", id); 
			intent.putExtra("name", name);
			intent.putExtra("pic", pic);
			intent.putExtra("img", img);
			ActivitySplitAnimationUtil.startActivity(getActivity(), intent);
			
			
			break;
		case R.id.main_btn_part9:
			name = getString(R.string.maintxt9);
			id = 169;
			pic = R.drawable.part9;
			img=R.drawable.picture0;

			intent.putExtra("id", id); 
			intent.putExtra("name", name);
			intent.putExtra("pic", pic);
			intent.putExtra("img", img);
			ActivitySplitAnimationUtil.startActivity(getActivity(), intent);
			
			
			break;

		case R.id.main_btn_part10:
			name = getString(R.string.maintxt10);
			id = 246;
			// Part 10 reuses the part8 drawable as its pic, the same as part 8.
			pic = R.drawable.part8;
			img=R.drawable.picture0;

			intent.putExtra("id", id); 
			intent.putExtra("name", name);
			intent.putExtra("pic", pic);
			intent.putExtra("img", img);
			ActivitySplitAnimationUtil.startActivity(getActivity(), intent);
			
			
			break;
		case R.id.main_btn_part11:
			name = getString(R.string.maintxt11);
			// Part 11 sends id -1, the only negative id in this switch.
			id = -1;
			pic = R.drawable.part11;
			img=R.drawable.picture1;

			listIntent.putExtra("id", id); 
			listIntent.putExtra("name", name);
			listIntent.putExtra("pic", pic);
			listIntent.putExtra("img", img);
			startActivity(listIntent);
			
			
			break;
			
		// Covers part 12 and any other view that has this listener set.
		default:
			break;
		}
	}
 }
