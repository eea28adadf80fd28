/*
 * Binds the introduction screen's single ImageView from a root view and sets it to null in unbind.
 */
package com.braderex.yunapp.ui.activity.knowsafebox;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.yunapp.R;

public class KSafeBoxIntroduceActivity_ViewBinding implements Unbinder {
	private KSafeBoxIntroduceActivity target;

	@UiThread
	public KSafeBoxIntroduceActivity_ViewBinding(KSafeBoxIntroduceActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public KSafeBoxIntroduceActivity_ViewBinding(KSafeBoxIntroduceActivity target, View source) {
		this.target = target;

		// Throws during binding if iv_safebox_introduce is absent or is not an ImageView.
		target.ivSafeBoxIntroduce = Utils.findRequiredViewAsType(source, R.id.iv_safebox_introduce, "field 'ivSafeBoxIntroduce'", ImageView.class);
	}

	/**
	 * After unbind the activity's field is null, so later code that touches it would fail. A
	 * second call throws IllegalStateException.
	 */
	@Override
	@CallSuper
	public void unbind() {
		KSafeBoxIntroduceActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.ivSafeBoxIntroduce = null;
	}
}
