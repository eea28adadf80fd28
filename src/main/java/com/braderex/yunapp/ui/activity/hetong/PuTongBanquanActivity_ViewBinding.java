/*
 * ButterKnife binding for PuTongBanquanActivity. The constructor first lets the base binding
 * handle inherited views, then looks up the four extra TextViews under source and assigns them to
 * the activity. unbind nulls those fields and then the base ones, and it can succeed only once per
 * binding.
 */
package com.braderex.yunapp.ui.activity.hetong;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.braderex.yunapp.R;

public class PuTongBanquanActivity_ViewBinding extends BaseHeTongActivity_ViewBinding {

  private PuTongBanquanActivity activity;

  @UiThread public PuTongBanquanActivity_ViewBinding(PuTongBanquanActivity activity) {
    // Uses the window's decor view as search root, so the content view must already be set.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread public PuTongBanquanActivity_ViewBinding(PuTongBanquanActivity activity, View source) {
    super(activity, source);

    this.activity = activity;

    // findRequiredViewAsType throws if the id is missing or not a TextView, and the quoted field
    // name appears in that error.
    activity.tv_fuwuqixian = Utils.findRequiredViewAsType(source, R.id.tv_fuwuqixian,
        "field 'tv_fuwuqixian'", TextView.class);
    activity.tv_fuwufeiyong = Utils.findRequiredViewAsType(source, R.id.tv_fuwufeiyong,
        "field 'tv_fuwufeiyong'", TextView.class);
    activity.tv_yunfuwu_neirong = Utils.findRequiredViewAsType(source, R.id.tv_yunfuwu_neirong,
        "field 'tv_yunfuwu_neirong'", TextView.class);
    activity.tv_yun_fuwu_xuzhi = Utils.findRequiredViewAsType(source, R.id.tv_yun_fuwu_xuzhi,
        "field 'tv_yun_fuwu_xuzhi'", TextView.class);
  }

  @Override public void unbind() {
    PuTongBanquanActivity activity = this.activity;
    // A second unbind throws here because the first one nulled the activity reference.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    activity.tv_fuwuqixian = null;
    activity.tv_fuwufeiyong = null;
    activity.tv_yunfuwu_neirong = null;
    activity.tv_yun_fuwu_xuzhi = null;

    // Base fields are cleared after this subclass's own.
    super.unbind();
  }
}
