/*
 * Looks up the toolbar and title views of a WorkMaterialActivity after the RefreshActivity binding
 * has bound its own views, and clears both again on unbind.
 */
package com.braderex.yunapp.ui.activity.newsafebox;

import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.braderex.yunapp.R;
import com.braderex.yunapp.ui.activity.refresh.RefreshActivity_ViewBinding;

public class WorkMaterialActivity_ViewBinding extends RefreshActivity_ViewBinding{

	private WorkMaterialActivity target;

	@UiThread
	public WorkMaterialActivity_ViewBinding(WorkMaterialActivity target) {
		// Uses the window's decor view as the lookup root, so the activity's content view must
		// already be set.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public WorkMaterialActivity_ViewBinding(WorkMaterialActivity target,
			View source) {
		super(target, source);
		this.target = target;

		target.tool_bar = Utils.findRequiredViewAsType(source, R.id.tool_bar,
				"field 'tool_bar'", Toolbar.class);
		target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title,
				"field 'tv_title'", TextView.class);
	}

	@Override
	public void unbind() {
		WorkMaterialActivity target = this.target;
		// A second unbind call throws, because the first one nulls target.
		if (target == null)
			throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.tool_bar = null;
		target.tv_title = null;
		// The parent's views are released after this class's own.
		super.unbind();
	}

}
