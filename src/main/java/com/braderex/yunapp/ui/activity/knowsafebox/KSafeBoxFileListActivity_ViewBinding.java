/*
 * Binds the file list's RecyclerView and ProgressBar from a root view and sets both to null in
 * unbind.
 */
package com.braderex.yunapp.ui.activity.knowsafebox;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.yunapp.R;

public class KSafeBoxFileListActivity_ViewBinding implements Unbinder {
	private KSafeBoxFileListActivity target;

	@UiThread
	public KSafeBoxFileListActivity_ViewBinding(KSafeBoxFileListActivity target) {
		// Passes the decor view on as the root, so the activity's content view has to be set
		// before binding.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public KSafeBoxFileListActivity_ViewBinding(KSafeBoxFileListActivity target, View source) {
		this.target = target;

		target.recyclerSafeBoxFilelist = Utils.findRequiredViewAsType(source, R.id.recycler_safebox_filelist, "field 'recyclerSafeBoxFilelist'", RecyclerView.class);
		// The description string goes into the error, so a missing progressbar_safebox2 in the
		// layout reports which field failed.
		target.progressbar_safebox2 = Utils.findRequiredViewAsType(source, R.id.progressbar_safebox2, "field 'progressbar_safebox2'", ProgressBar.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		KSafeBoxFileListActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.recyclerSafeBoxFilelist = null;
		target.progressbar_safebox2 = null;
	}
}
