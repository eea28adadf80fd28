/*
 * Ties twenty-two views of the RegiestActivity layout to fields on that activity and releases them
 * again. The constructor looks up each view by resource id under a root view. unbind() nulls
 * exactly the fields the constructor set, in the same order, and clears target so that it can run
 * only once.
 */
package com.braderex.yunapp.login.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.common.view.AuthCodeTextView;
import com.braderex.yunapp.R;

public class RegiestActivity_ViewBinding implements Unbinder {
  private RegiestActivity target;

  @UiThread
  public RegiestActivity_ViewBinding(RegiestActivity target) {
    // Defaults the search root to the window's decor view, so the activity's layout must already
    // be inflated when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegiestActivity_ViewBinding(RegiestActivity target, View source) {
    this.target = target;

    // The id, not the field name, picks the view, and the two often differ: registerBtn comes from
    // register_go_btn and phoneTxt from register_name_txt. The quoted string only names the field
    // in the failure message.
    target.registerBtn = Utils.findRequiredViewAsType(source, R.id.register_go_btn, "field 'registerBtn'", TextView.class);
    target.phoneTxt = Utils.findRequiredViewAsType(source, R.id.register_name_txt, "field 'phoneTxt'", EditText.class);
    target.codeTxt = Utils.findRequiredViewAsType(source, R.id.register_code_txt, "field 'codeTxt'", EditText.class);
    target.passTxt = Utils.findRequiredViewAsType(source, R.id.register_pass_txt, "field 'passTxt'", EditText.class);
    target.imYan = Utils.findRequiredViewAsType(source, R.id.im_yan, "field 'imYan'", ImageView.class);
    target.privacy_doc_txt = Utils.findRequiredViewAsType(source, R.id.privacy_doc_txt, "field 'privacy_doc_txt'", TextView.class);
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.back_btn, "field 'backBtn'", ImageView.class);
    target.codePng = Utils.findRequiredViewAsType(source, R.id.code_png, "field 'codePng'", ImageView.class);
    target.registerCodePng = Utils.findRequiredViewAsType(source, R.id.register_code_png, "field 'registerCodePng'", EditText.class);
    target.verificationCodeBtn = Utils.findRequiredViewAsType(source, R.id.verification_code_btn, "field 'verificationCodeBtn'", AuthCodeTextView.class);
    target.registerDocTxt = Utils.findRequiredViewAsType(source, R.id.register_doc_txt, "field 'registerDocTxt'", TextView.class);
    target.tvZhishang = Utils.findRequiredViewAsType(source, R.id.tv_zhishang, "field 'tvZhishang'", TextView.class);
    target.lyLogion = Utils.findRequiredViewAsType(source, R.id.ly_logion, "field 'lyLogion'", LinearLayout.class);
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    // line3 to line7 use the untyped lookup, so those fields get a plain View with no type check,
    // though the view must still exist.
    target.line6 = Utils.findRequiredView(source, R.id.line6, "field 'line6'");
    target.line3 = Utils.findRequiredView(source, R.id.line3, "field 'line3'");
    // registerName reads register_name, a different id from register_name_txt, which feeds
    // phoneTxt. Keep the two apart when editing the layout.
    target.registerName = Utils.findRequiredViewAsType(source, R.id.register_name, "field 'registerName'", EditText.class);
    target.line4 = Utils.findRequiredView(source, R.id.line4, "field 'line4'");
    target.registerGongsi = Utils.findRequiredViewAsType(source, R.id.register_gongsi, "field 'registerGongsi'", EditText.class);
    target.line5 = Utils.findRequiredView(source, R.id.line5, "field 'line5'");
    target.registerKexuan = Utils.findRequiredViewAsType(source, R.id.register_kexuan, "field 'registerKexuan'", EditText.class);
    target.line7 = Utils.findRequiredView(source, R.id.line7, "field 'line7'");
  }

  @Override
  @CallSuper
  public void unbind() {
    RegiestActivity target = this.target;
    // Calling unbind() twice throws, since target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind() fail the check above, even if
    // nulling the fields is cut short.
    this.target = null;

    // Each field assigned in the constructor is nulled here. A view added above needs a matching
    // line here, or the activity keeps holding it after unbind().
    target.registerBtn = null;
    target.phoneTxt = null;
    target.codeTxt = null;
    target.passTxt = null;
    target.imYan = null;
    target.privacy_doc_txt = null;
    target.backBtn = null;
    target.codePng = null;
    target.registerCodePng = null;
    target.verificationCodeBtn = null;
    target.registerDocTxt = null;
    target.tvZhishang = null;
    target.lyLogion = null;
    target.titleName = null;
    target.line6 = null;
    target.line3 = null;
    target.registerName = null;
    target.line4 = null;
    target.registerGongsi = null;
    target.line5 = null;
    target.registerKexuan = null;
    target.line7 = null;
  }
}
