/*
 * Attaches PersonInfoActiviy's annotated view fields to the views with matching ids, and detaches
 * them again. The two-argument constructor looks up each view under the given root and assigns it
 * straight into the activity's fields, and that direct assignment from another class needs those
 * fields to be non-private. unbind sets the same fields and the stored target to null, after which
 * the activity holds no references to the bound views; it succeeds only once per binding.
 */
package com.braderex.yunapp.ui.activity.person;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.yunapp.R;

public class PersonInfoActiviy_ViewBinding implements Unbinder {
  /**
   * The bound activity; it is null once unbind has run, and that is how a repeated unbind is
   * detected.
   */
  private PersonInfoActiviy target;

  @UiThread
  public PersonInfoActiviy_ViewBinding(PersonInfoActiviy target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonInfoActiviy_ViewBinding(PersonInfoActiviy target, View source) {
    this.target = target;

    // Each required lookup throws when the id is missing from the hierarchy or the view is not of
    // the requested type; the quoted field name goes into that error message.
    target.linear_nickname = Utils.findRequiredViewAsType(source, R.id.linear_nickname, "field 'linear_nickname'", RelativeLayout.class);
    target.linear_email = Utils.findRequiredViewAsType(source, R.id.linear_email, "field 'linear_email'", RelativeLayout.class);
    target.linear_company = Utils.findRequiredViewAsType(source, R.id.linear_company, "field 'linear_company'", RelativeLayout.class);
    target.linear_industry = Utils.findRequiredViewAsType(source, R.id.linear_industry, "field 'linear_industry'", RelativeLayout.class);
    target.linear_work_position = Utils.findRequiredViewAsType(source, R.id.linear_work_position, "field 'linear_work_position'", RelativeLayout.class);
    target.textViewNickName = Utils.findRequiredViewAsType(source, R.id.textView_nickName, "field 'textViewNickName'", TextView.class);
    target.textViewEmail = Utils.findRequiredViewAsType(source, R.id.textView_email, "field 'textViewEmail'", TextView.class);
    target.textView_phoneNum = Utils.findRequiredViewAsType(source, R.id.textView_phoneNum, "field 'textView_phoneNum'", TextView.class);
    target.textView_company = Utils.findRequiredViewAsType(source, R.id.textView_company, "field 'textView_company'", TextView.class);
    target.textView_industry = Utils.findRequiredViewAsType(source, R.id.textView_industry, "field 'textView_industry'", TextView.class);
    target.right_iv = Utils.findRequiredViewAsType(source, R.id.right_iv, "field 'right_iv'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
    target.textView_job = Utils.findRequiredViewAsType(source, R.id.textView_job, "field 'textView_job'", TextView.class);
    // These three are bound as plain View, so no type check is applied to them.
    target.personinfoView2 = Utils.findRequiredView(source, R.id.personinfo_view2, "field 'personinfoView2'");
    target.linear_phonenum = Utils.findRequiredViewAsType(source, R.id.linear_phonenum, "field 'linear_phonenum'", RelativeLayout.class);
    target.personinfoView4 = Utils.findRequiredView(source, R.id.personinfo_view4, "field 'personinfoView4'");
    target.personinfoView5 = Utils.findRequiredView(source, R.id.personinfo_view5, "field 'personinfoView5'");
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonInfoActiviy target = this.target;
    // A second unbind on the same binding throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linear_nickname = null;
    target.linear_email = null;
    target.linear_company = null;
    target.linear_industry = null;
    target.linear_work_position = null;
    target.textViewNickName = null;
    target.textViewEmail = null;
    target.textView_phoneNum = null;
    target.textView_company = null;
    target.textView_industry = null;
    target.right_iv = null;
    target.toolbar = null;
    target.textView_job = null;
    target.personinfoView2 = null;
    target.linear_phonenum = null;
    target.personinfoView4 = null;
    target.personinfoView5 = null;
  }
}
