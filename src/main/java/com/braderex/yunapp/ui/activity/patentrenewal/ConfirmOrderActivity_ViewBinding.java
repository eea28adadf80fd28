/*
 * Looks up the toolbar, list, money and count views of a ConfirmOrderActivity on top of what the
 * BaseConfireActivity1 binding binds, and releases them on unbind.
 */
package com.braderex.yunapp.ui.activity.patentrenewal;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.braderex.yunapp.BaseConfireActivity1_ViewBinding;
import com.braderex.yunapp.R;

public class ConfirmOrderActivity_ViewBinding extends
		BaseConfireActivity1_ViewBinding{

	private ConfirmOrderActivity target;

	@UiThread
	public ConfirmOrderActivity_ViewBinding(ConfirmOrderActivity target) {
		// Defaults the lookup root to the window's decor view, which needs the content view
		// already set.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public ConfirmOrderActivity_ViewBinding(ConfirmOrderActivity target,
			View source) {
		super(target, source);
		this.target = target;

		// Each lookup throws if the id is missing or the view has another type, and the quoted
		// field name goes into that error message.
		target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar,
				"field 'toolbar'", Toolbar.class);
		target.mRecyclerView = Utils.findRequiredViewAsType(source,
				R.id.recylerview, "field 'mRecyclerView'", RecyclerView.class);
		target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money,
				"field 'tv_money'", TextView.class);
		target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count,
				"field 'tv_count'", TextView.class);
	}

	@Override
	public void unbind() {
		ConfirmOrderActivity target = this.target;
		if (target == null)
			throw new IllegalStateException("Bindings already cleared.");
		// Nulling target first makes any later unbind call throw.
		this.target = null;

		target.toolbar = null;
		target.mRecyclerView = null;
		target.tv_money = null;
		target.tv_count = null;
		super.unbind();
	}

}
