/*
 * Same row binding as Content_List_Adapter, but each ContentEntity is drawn by a HotItem view,
 * which is built in creatView or reused in updateView.
 */
package com.dalnevo.mifang.adapter;

import android.content.Context;
import android.view.View;

import com.by.baseapps.entity.ContentEntity;
import com.dalnevo.mifang.view.HotItem;

public class Hots_Adapter extends ItemListAdapter<ContentEntity> {

	public Hots_Adapter(Context context) {
		super(context);
	}

	@Override
	protected View updateView(int position, View convertView, ContentEntity item) {
		// Recycled rows must be HotItem views, as creatView makes them.
		HotItem view = (HotItem) convertView;
		view.setContentEntity(getData(position));
		return view;
	}

	@Override
	protected View creatView(int position, ContentEntity item) {
		HotItem view = new HotItem(context);
		view.setContentEntity(getData(position));
		return view;
	}

}
