/*
 * Holds the rows in its own list and lets getView choose between building a row and refilling a
 * recycled one, so subclasses write only those two steps.
 */
package com.dalnevo.mifang.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of items; a subclass makes a row view in creatView and rebinds a recycled one in
 * updateView.
 */
public abstract class ItemListAdapter<T> extends BaseAdapter {
	protected Context context;
	private final List<T> datas = new ArrayList<T>();

	public ItemListAdapter(Context context) {
		this.context = context;
	}

	/**
	 * Neither add, addFirst nor clear calls notifyDataSetChanged; a caller changing an attached
	 * list calls it itself.
	 */
	public void add(T item) {
		datas.add(item);
	}

	public void addFirst(T item) {
		datas.add(0, item);
	}

	public void clear() {
		datas.clear();
	}

	public T getData(int position) {
		return datas.get(position);
	}

	@Override
	public int getCount() {
		return datas.size();
	}

	@Override
	public Object getItem(int position) {
		return datas.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids shift after addFirst.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// With no recycled view a new row is built; otherwise updateView rebinds convertView to
		// the new item.
		if (convertView == null) {
			return creatView(position, getData(position));
		}
		return updateView(position, convertView, getData(position));
	}

	protected abstract View creatView(int position, T item);

	protected abstract View updateView(int position, View convertView, T item);
}
