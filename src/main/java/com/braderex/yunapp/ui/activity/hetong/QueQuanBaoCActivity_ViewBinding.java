/*
 * Binds the five views specific to this contract screen into the activity, after the base binding
 * has filled the inherited fields. unbind nulls them and then hands off to the base class. The
 * order of construction and release is the same as in the sibling binding, but the set of ids is
 * different.
 */
package com.braderex.yunapp.ui.activity.hetong;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.braderex.yunapp.R;

public class QueQuanBaoCActivity_ViewBinding extends BaseHeTongActivity_ViewBinding {
  private QueQuanBaoCActivity target;

  @UiThread
  public QueQuanBaoCActivity_ViewBinding(QueQuanBaoCActivity target) {
    // The decor view is the root for every lookup, so setContentView must have run before this.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QueQuanBaoCActivity_ViewBinding(QueQuanBaoCActivity target, View source) {
    // Inherited fields are bound first, so they are usable once this constructor finishes.
    super(target, source);

    this.target = target;

    // A missing id or a wrong view type makes the lookup throw. All five ids must therefore exist
    // in this screen's layout.
    target.img_1 = Utils.findRequiredViewAsType(source, R.id.img_1, "field 'img_1'", ImageView.class);
    target.tv_huijuyun_fuwu = Utils.findRequiredViewAsType(source, R.id.tv_huijuyun_fuwu, "field 'tv_huijuyun_fuwu'", TextView.class);
    target.tv_zhuanlilei_fuwu = Utils.findRequiredViewAsType(source, R.id.tv_zhuanlilei_fuwu, "field 'tv_zhuanlilei_fuwu'", TextView.class);
    target.tv_fuwufei_buhanxiangmu = Utils.findRequiredViewAsType(source, R.id.tv_fuwufei_buhanxiangmu, "field 'tv_fuwufei_buhanxiangmu'", TextView.class);
    target.tv_fuwu_xuzhi = Utils.findRequiredViewAsType(source, R.id.tv_fuwu_xuzhi, "field 'tv_fuwu_xuzhi'", TextView.class);
  }

  @Override
  public void unbind() {
    QueQuanBaoCActivity target = this.target;
    // Clearing target first makes any later unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_1 = null;
    target.tv_huijuyun_fuwu = null;
    target.tv_zhuanlilei_fuwu = null;
    target.tv_fuwufei_buhanxiangmu = null;
    target.tv_fuwu_xuzhi = null;

    // The base class clears its own fields last.
    super.unbind();
  }
}
