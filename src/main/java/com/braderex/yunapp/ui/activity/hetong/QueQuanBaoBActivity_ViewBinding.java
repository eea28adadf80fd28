/*
 * Binds the four views specific to this contract screen into the activity's fields, after the base
 * binding has filled the inherited ones. unbind releases them in the reverse order: this class
 * clears its own fields first and then lets the base class clear its fields.
 */
package com.braderex.yunapp.ui.activity.hetong;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.braderex.yunapp.R;

public class QueQuanBaoBActivity_ViewBinding extends BaseHeTongActivity_ViewBinding {
  private QueQuanBaoBActivity target;

  @UiThread
  public QueQuanBaoBActivity_ViewBinding(QueQuanBaoBActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QueQuanBaoBActivity_ViewBinding(QueQuanBaoBActivity target, View source) {
    // The base class binds the inherited fields before this class looks up its own views.
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view is not of the given
    // type, so the layout must define all four ids.
    target.img_1 = Utils.findRequiredViewAsType(source, R.id.img_1, "field 'img_1'", ImageView.class);
    target.tv_hujuyun_fuwu = Utils.findRequiredViewAsType(source, R.id.tv_hujuyun_fuwu, "field 'tv_hujuyun_fuwu'", TextView.class);
    target.tv_shangbiao_banquanlei_fuwu = Utils.findRequiredViewAsType(source, R.id.tv_shangbiao_banquanlei_fuwu, "field 'tv_shangbiao_banquanlei_fuwu'", TextView.class);
    target.tv_fuwu_xuzhi = Utils.findRequiredViewAsType(source, R.id.tv_fuwu_xuzhi, "field 'tv_fuwu_xuzhi'", TextView.class);
  }

  @Override
  public void unbind() {
    QueQuanBaoBActivity target = this.target;
    // A second call to unbind fails here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_1 = null;
    target.tv_hujuyun_fuwu = null;
    target.tv_shangbiao_banquanlei_fuwu = null;
    target.tv_fuwu_xuzhi = null;

    // The base fields are cleared only after this class's own fields are nulled.
    super.unbind();
  }
}
