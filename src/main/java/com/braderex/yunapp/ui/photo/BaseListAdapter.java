/*
 * Base adapter that draws each row by fetching a reusable ViewHolder for layoutId and handing it,
 * with the row's item and position, to the subclass's convert. The items list is kept by
 * reference, so the count and items always read its current contents.
 */
package com.braderex.yunapp.ui.photo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

public abstract class BaseListAdapter<T> extends BaseAdapter {
	protected Context context;
	protected LayoutInflater inflater;
	protected final int layoutId;
	protected List<T> items;

	public BaseListAdapter(Context context, List<T> items, int layoutId) {
		this.context = context;
		this.inflater = LayoutInflater.from(this.context);
		this.items = items;
		this.layoutId = layoutId;
	}

	public int getCount() {
		return this.items.size();
	}

	public T getItem(int position) {
		return this.items.get(position);
	}

	/**
	 * Row ids are just positions, so they do not stay with an item if the list changes.
	 */
	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder helper = getViewHolder(position, convertView, parent);
		convert(helper, getItem(position), position);
		return helper.getConvertView();
	}

	private ViewHolder getViewHolder(int position, View convertView, ViewGroup parent) {
		return ViewHolder.get(context, convertView, parent, layoutId, position);
	}

	public abstract void convert(ViewHolder helper, T item, int position);

}
