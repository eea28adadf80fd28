/*
 * Binds the history RecyclerView from a root view and sets it to null in unbind. The adapter field
 * is left to the activity.
 */
package com.braderex.yunapp.ui.activity.knowsafebox;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.yunapp.R;

public class KnowSafeBoxActivity_ViewBinding implements Unbinder {
	private KnowSafeBoxActivity target;

	@UiThread
	public KnowSafeBoxActivity_ViewBinding(KnowSafeBoxActivity target) {
		// Uses the decor view, so binding must happen after the layout is set.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public KnowSafeBoxActivity_ViewBinding(KnowSafeBoxActivity target, View source) {
		this.target = target;

		target.recyclerViewHistory = Utils.findRequiredViewAsType(source, R.id.recyclerview_history, "field 'recyclerViewHistory'", RecyclerView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		KnowSafeBoxActivity target = this.target;
		// A repeated unbind hits this check because target was already cleared.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.recyclerViewHistory = null;
	}
}
