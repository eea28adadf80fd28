/*
 * ButterKnife view binder for BindBackcardActivity. The constructor finds each view the activity
 * marks with @BindView by its id under a root view, checks its type, and assigns it to the
 * matching activity field. unbind clears the same fields and may run once per binder.
 */
package com.braderex.yunapp.ui.activity.mywallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.yunapp.R;

public class BindBackcardActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind. It becomes null afterwards, which marks the binder as
   * used.
   */
  private BindBackcardActivity target;

  @UiThread
  public BindBackcardActivity_ViewBinding(BindBackcardActivity target) {
    // Uses the window's decor view as the search root, so every id must be somewhere in the
    // activity's inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindBackcardActivity_ViewBinding(BindBackcardActivity target, View source) {
    this.target = target;

    // The assignments reach the activity fields directly, which is why those fields are not
    // private.
    target.tv_bind_bank_btn = Utils.findRequiredViewAsType(source, R.id.tv_bind_bank_btn, "field 'tv_bind_bank_btn'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
    target.rel_reditcard_period = Utils.findRequiredViewAsType(source, R.id.rel_reditcard_period, "field 'rel_reditcard_period'", RelativeLayout.class);
    target.rel_reditcard_back = Utils.findRequiredViewAsType(source, R.id.rel_reditcard_back, "field 'rel_reditcard_back'", RelativeLayout.class);
    target.tv_jiejika = Utils.findRequiredViewAsType(source, R.id.tv_jiejika, "field 'tv_jiejika'", TextView.class);
    target.tv_jiedaika = Utils.findRequiredViewAsType(source, R.id.tv_jiedaika, "field 'tv_jiedaika'", TextView.class);
    target.linear_xinyongka = Utils.findRequiredViewAsType(source, R.id.linear_xinyongka, "field 'linear_xinyongka'", LinearLayout.class);
    target.linear_jiejika = Utils.findRequiredViewAsType(source, R.id.linear_jiejika, "field 'linear_jiejika'", LinearLayout.class);
    target.edit_jiejika_num = Utils.findRequiredViewAsType(source, R.id.edit_jiejika_num, "field 'edit_jiejika_num'", EditText.class);
    target.edit_kaihuming = Utils.findRequiredViewAsType(source, R.id.edit_kaihuming, "field 'edit_kaihuming'", EditText.class);
    target.edit_idcardnum = Utils.findRequiredViewAsType(source, R.id.edit_idcardnum, "field 'edit_idcardnum'", EditText.class);
    target.edit_phonenum = Utils.findRequiredViewAsType(source, R.id.edit_phonenum, "field 'edit_phonenum'", EditText.class);
    target.edit_xinyongka_num = Utils.findRequiredViewAsType(source, R.id.edit_xinyongka_num, "field 'edit_xinyongka_num'", EditText.class);
    target.edit_kaihuming2 = Utils.findRequiredViewAsType(source, R.id.edit_kaihuming2, "field 'edit_kaihuming2'", EditText.class);
    target.edit_idcardnum2 = Utils.findRequiredViewAsType(source, R.id.edit_idcardnum2, "field 'edit_idcardnum2'", EditText.class);
    target.edit_reditcard_back = Utils.findRequiredViewAsType(source, R.id.edit_reditcard_back, "field 'edit_reditcard_back'", EditText.class);
    target.edit_reditcard_period = Utils.findRequiredViewAsType(source, R.id.edit_reditcard_period, "field 'edit_reditcard_period'", EditText.class);
    target.edit_phonenum2 = Utils.findRequiredViewAsType(source, R.id.edit_phonenum2, "field 'edit_phonenum2'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BindBackcardActivity target = this.target;
    // A second call to unbind throws instead of silently clearing views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are nulled, so the binder no longer refers to the
    // activity.
    this.target = null;

    // Nulling each view field lets the activity drop its references to the views it no longer
    // uses.
    target.tv_bind_bank_btn = null;
    target.toolbar = null;
    target.rel_reditcard_period = null;
    target.rel_reditcard_back = null;
    target.tv_jiejika = null;
    target.tv_jiedaika = null;
    target.linear_xinyongka = null;
    target.linear_jiejika = null;
    target.edit_jiejika_num = null;
    target.edit_kaihuming = null;
    target.edit_idcardnum = null;
    target.edit_phonenum = null;
    target.edit_xinyongka_num = null;
    target.edit_kaihuming2 = null;
    target.edit_idcardnum2 = null;
    target.edit_reditcard_back = null;
    target.edit_reditcard_period = null;
    target.edit_phonenum2 = null;
  }
}
