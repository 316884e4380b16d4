/*
 * Fills list rows with ContentEntity data: creatView builds a new ListView_Content and updateView
 * reuses a recycled one, and both read the entity through getData(position) rather than the item
 * argument.
 */
package com.dalnevo.mifang.adapter;

import android.content.Context;
import android.view.View;

import com.by.baseapps.entity.ContentEntity;
import com.dalnevo.mifang.view.ListView_Content;

public class Content_List_Adapter extends ItemListAdapter<ContentEntity> {

	public Content_List_Adapter(Context context) {
		super(context);
	}

	@Override
	protected View updateView(int position, View convertView,
			ContentEntity item) {
		// This cast holds only while every recycled view comes from creatView below.
		ListView_Content view = (ListView_Content) convertView;
		view.setContentEntity(getData(position));
		return view;
	}

	@Override
	protected View creatView(int position, ContentEntity item) {
		ListView_Content view = new ListView_Content(context);
		view.setContentEntity(getData(position));
		return view;
	}

}
