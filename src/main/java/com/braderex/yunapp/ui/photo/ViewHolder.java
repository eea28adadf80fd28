/*
 * Row view cache for BaseListAdapter. get inflates the layout once per new row and stores the
 * holder in the view's tag, so a recycled view returns its own holder with the position updated.
 * getView caches findViewById results by id, and the set methods return the holder so calls can be
 * chained.
 */
package com.braderex.yunapp.ui.photo;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

public class ViewHolder {
	private final SparseArray<View> views;
	private int position;
	private View convertView;

	private ViewHolder(Context context, ViewGroup parent, int layoutResId, int position) {
		this.position = position;
		this.views = new SparseArray();
		this.convertView = LayoutInflater.from(context).inflate(layoutResId, parent, false);
		this.convertView.setTag(this);
	}

	public static ViewHolder get(Context context, View convertView, ViewGroup parent, int layoutResId, int position) {
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder(context, parent, layoutResId, position);
		} else {
			// Works only for views created here, since any other tag would fail the cast.
			holder = (ViewHolder) convertView.getTag();
			holder.position = position;
		}
		return holder;
	}

	public View getConvertView() {
		return this.convertView;
	}

	/**
	 * The cast is unchecked, so a wrong type fails at the caller's assignment.
	 */
	public <T extends View> T getView(int viewId) {
		View view = this.views.get(viewId);
		// A missing id stores null in the cache and is looked up again next time.
		if (view == null) {
			view = this.convertView.findViewById(viewId);
			this.views.put(viewId, view);
		}
		return (T) view;
	}

	public ViewHolder setText(int viewId, String text) {
		TextView view = (TextView) getView(viewId);
		view.setText(text);
		return this;
	}
	public ViewHolder setImageRes(int viewId, int resId) {
		ImageView view = (ImageView) getView(viewId);
		view.setImageResource(resId);
		return this;
	}

	public ViewHolder setImageBitmap(int viewId, Bitmap bitmap) {
		ImageView view = (ImageView) getView(viewId);
		view.setImageBitmap(bitmap);
		return this;
	}

	public ViewHolder setImageUrl(int viewId, String url) {
		AllPictureCache.getInstance(3, AllPictureCache.Type.LIFO).loadImage(url, (ImageView) getView(viewId));
		return this;
	}

	public int getPosition() {
		return this.position;
	}

}
