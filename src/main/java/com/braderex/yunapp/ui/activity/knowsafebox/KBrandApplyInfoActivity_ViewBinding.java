/*
 * Binds the activity's two view fields from a root view and clears them again in unbind, using
 * ButterKnife's lookup helpers.
 */
package com.braderex.yunapp.ui.activity.knowsafebox;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.yunapp.R;

public class KBrandApplyInfoActivity_ViewBinding implements Unbinder {
	private KBrandApplyInfoActivity target;

	@UiThread
	public KBrandApplyInfoActivity_ViewBinding(KBrandApplyInfoActivity target) {
		// Uses the window's decor view as the root, so the activity's content must already be set
		// when this runs.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public KBrandApplyInfoActivity_ViewBinding(KBrandApplyInfoActivity target, View source) {
		this.target = target;

		// findRequiredViewAsType throws if the id is missing or the view is not of the given type,
		// so a layout change shows up here at bind time.
		target.recyclerApplyinfoList = Utils.findRequiredViewAsType(source, R.id.recycler_applyinfo_list, "field 'recyclerApplyinfoList'", RecyclerView.class);
		target.safeBoxTitleUpload = Utils.findRequiredViewAsType(source, R.id.safebox_title_upload, "field 'safeBoxTitleUpload'", ImageView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		KBrandApplyInfoActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.recyclerApplyinfoList = null;
		target.safeBoxTitleUpload = null;
	}
}
