/*
 * Looks up the eighteen views that DomainInfoActivity declares for binding and assigns them to its
 * fields. The lookup is by id under the source view, and unbind() later clears those fields and
 * the link to the activity. Every lookup is required, so a layout that lacks any of these ids, or
 * has one on a view of another class, stops construction. No listeners are set here, because the
 * activity attaches its own header and navigation listeners in initViews, which therefore must run
 * after this binding.
 */
package com.braderex.yunapp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.yunapp.R;

public class DomainInfoActivity_ViewBinding implements Unbinder {
  private DomainInfoActivity target;

  /**
   * Resolves views from the window's decor view, so it must run after the activity's content view
   * is set.
   */
  @UiThread
  public DomainInfoActivity_ViewBinding(DomainInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DomainInfoActivity_ViewBinding(DomainInfoActivity target, View source) {
    // Kept so that unbind() knows which activity's fields to clear and can detect a repeated call.
    this.target = target;

    // Each call checks that the id exists and that the view is of the requested class. The quoted
    // string names the field in the failure message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
    target.pullIcon1 = Utils.findRequiredViewAsType(source, R.id.do_info_pull1, "field 'pullIcon1'", ImageView.class);
    target.pullIcon2 = Utils.findRequiredViewAsType(source, R.id.do_info_pull2, "field 'pullIcon2'", ImageView.class);
    target.pullIcon3 = Utils.findRequiredViewAsType(source, R.id.do_info_pull3, "field 'pullIcon3'", ImageView.class);
    target.baseLayout = Utils.findRequiredViewAsType(source, R.id.do_info_base_title, "field 'baseLayout'", LinearLayout.class);
    target.registerLayout = Utils.findRequiredViewAsType(source, R.id.do_info_register_title, "field 'registerLayout'", LinearLayout.class);
    target.decLayout = Utils.findRequiredViewAsType(source, R.id.do_info_dec_title, "field 'decLayout'", LinearLayout.class);
    // The three collapsible bodies are bound separately from their headers because the activity
    // toggles the bodies' visibility when a header is clicked.
    target.baseListLy = Utils.findRequiredViewAsType(source, R.id.do_info_base_ly, "field 'baseListLy'", RelativeLayout.class);
    target.registerListLy = Utils.findRequiredViewAsType(source, R.id.do_info_register_ly, "field 'registerListLy'", RelativeLayout.class);
    target.decListLy = Utils.findRequiredViewAsType(source, R.id.do_info_dec_ly, "field 'decListLy'", RelativeLayout.class);
    target.do_info_name_txt = Utils.findRequiredViewAsType(source, R.id.do_info_name_txt, "field 'do_info_name_txt'", TextView.class);
    target.do_info_register_txt = Utils.findRequiredViewAsType(source, R.id.do_info_register_txt, "field 'do_info_register_txt'", TextView.class);
    target.do_info_type_txt = Utils.findRequiredViewAsType(source, R.id.do_info_type_txt, "field 'do_info_type_txt'", TextView.class);
    target.do_info_email_txt = Utils.findRequiredViewAsType(source, R.id.do_info_email_txt, "field 'do_info_email_txt'", TextView.class);
    target.do_info_time_txt = Utils.findRequiredViewAsType(source, R.id.do_info_time_txt, "field 'do_info_time_txt'", TextView.class);
    target.do_info_end_txt = Utils.findRequiredViewAsType(source, R.id.do_info_end_txt, "field 'do_info_end_txt'", TextView.class);
    target.do_info_code_txt = Utils.findRequiredViewAsType(source, R.id.do_info_code_txt, "field 'do_info_code_txt'", TextView.class);
    target.do_info_net_txt = Utils.findRequiredViewAsType(source, R.id.do_info_net_txt, "field 'do_info_net_txt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DomainInfoActivity target = this.target;
    // The first unbind nulls target, so calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views, so code running after
    // unbind cannot reach a detached view hierarchy through them.
    target.toolbar = null;
    target.pullIcon1 = null;
    target.pullIcon2 = null;
    target.pullIcon3 = null;
    target.baseLayout = null;
    target.registerLayout = null;
    target.decLayout = null;
    target.baseListLy = null;
    target.registerListLy = null;
    target.decListLy = null;
    target.do_info_name_txt = null;
    target.do_info_register_txt = null;
    target.do_info_type_txt = null;
    target.do_info_email_txt = null;
    target.do_info_time_txt = null;
    target.do_info_end_txt = null;
    target.do_info_code_txt = null;
    target.do_info_net_txt = null;
  }
}
