/*
 * Binds an image view and three text views from the activity's layout to its fields after the
 * parent binding runs, and nulls them again on unbind.
 */
package com.braderex.yunapp.ui.activity.hetong;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.braderex.yunapp.R;

public class QueQuanBaoAActivity_ViewBinding extends BaseHeTongActivity_ViewBinding {
  private QueQuanBaoAActivity target;

  @UiThread
  public QueQuanBaoAActivity_ViewBinding(QueQuanBaoAActivity target) {
    // Searches from the window's decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QueQuanBaoAActivity_ViewBinding(QueQuanBaoAActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the id is absent or the view has another type; the quoted text names the field in
    // that error.
    target.img_1 = Utils.findRequiredViewAsType(source, R.id.img_1, "field 'img_1'", ImageView.class);
    target.tv_hujuyun_fuwu = Utils.findRequiredViewAsType(source, R.id.tv_hujuyun_fuwu, "field 'tv_hujuyun_fuwu'", TextView.class);
    target.tv_shangbiao_banquanlei_fuwu = Utils.findRequiredViewAsType(source, R.id.tv_shangbiao_banquanlei_fuwu, "field 'tv_shangbiao_banquanlei_fuwu'", TextView.class);
    target.tv_fuwu_xuzhi = Utils.findRequiredViewAsType(source, R.id.tv_fuwu_xuzhi, "field 'tv_fuwu_xuzhi'", TextView.class);
  }

  @Override
  public void unbind() {
    QueQuanBaoAActivity target = this.target;
    // A second unbind fails here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_1 = null;
    target.tv_hujuyun_fuwu = null;
    target.tv_shangbiao_banquanlei_fuwu = null;
    target.tv_fuwu_xuzhi = null;

    // This class's fields are cleared before the parent's.
    super.unbind();
  }
}
