/*
 * Binds the document screen's choose icon and large image view from a root view, and sets both to
 * null in unbind.
 */
package com.braderex.yunapp.ui.activity.knowsafebox;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.shizhefei.view.largeimage.LargeImageView;
import com.braderex.yunapp.R;

public class KDocumentViewActivity_ViewBinding implements Unbinder {
	private KDocumentViewActivity target;

	@UiThread
	public KDocumentViewActivity_ViewBinding(KDocumentViewActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public KDocumentViewActivity_ViewBinding(KDocumentViewActivity target, View source) {
		this.target = target;

		target.ivDocViewChoose = Utils.findRequiredViewAsType(source, R.id.iv_docview_choose, "field 'ivDocViewChoose'", ImageView.class);
		// LargeImageView comes from a third-party library, so the layout must declare that exact
		// class or the type check fails.
		target.largeViewDocView = Utils.findRequiredViewAsType(source, R.id.largeview_docview, "field 'largeViewDocView'", LargeImageView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		KDocumentViewActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// Clearing target before the fields are set to null makes a second unbind throw instead of
		// passing silently.
		this.target = null;

		target.ivDocViewChoose = null;
		target.largeViewDocView = null;
	}
}
