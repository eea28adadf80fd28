/*
 * Binds each annotated view field of ContractTermsChangeActivity to the view with the matching id
 * inside a source view, and clears them again. The one-argument constructor uses the activity's
 * window decor view as the source. Each lookup finds the view by id and casts it to the field's
 * type, and the quoted field description is used in the error raised when a view is missing.
 * unbind works once: it drops the target reference, nulls every field, and throws on any later
 * call.
 */
package com.braderex.yunapp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.yunapp.R;

public class ContractTermsChangeActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null marks bindings as already cleared.
   */
  private ContractTermsChangeActivity target;

  @UiThread
  public ContractTermsChangeActivity_ViewBinding(ContractTermsChangeActivity target) {
    // Binds against the whole window hierarchy, so every bound id must exist somewhere in the
    // activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContractTermsChangeActivity_ViewBinding(ContractTermsChangeActivity target, View source) {
    this.target = target;

    // Assignment order does not matter; each field is bound independently, and a missing or
    // mistyped view stops binding at that line.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.ivDownloadContract = Utils.findRequiredViewAsType(source, R.id.iv_download_contract, "field 'ivDownloadContract'", ImageView.class);
    target.editQuanliYiwu = Utils.findRequiredViewAsType(source, R.id.edit_quanli_yiwu, "field 'editQuanliYiwu'", EditText.class);
    target.editBaomiXieyi = Utils.findRequiredViewAsType(source, R.id.edit_baomi_xieyi, "field 'editBaomiXieyi'", EditText.class);
    target.editBukeKangli = Utils.findRequiredViewAsType(source, R.id.edit_buke_kangli, "field 'editBukeKangli'", EditText.class);
    target.editZhishiTiaokuan = Utils.findRequiredViewAsType(source, R.id.edit_zhishi_tiaokuan, "field 'editZhishiTiaokuan'", EditText.class);
    target.editWeiyueZeren = Utils.findRequiredViewAsType(source, R.id.edit_weiyue_zeren, "field 'editWeiyueZeren'", EditText.class);
    target.editQita = Utils.findRequiredViewAsType(source, R.id.edit_qita, "field 'editQita'", EditText.class);
    target.tvContractDismiss = Utils.findRequiredViewAsType(source, R.id.tv_contract_dismiss, "field 'tvContractDismiss'", TextView.class);
    target.tvContractSubmit = Utils.findRequiredViewAsType(source, R.id.tv_contract_submit, "field 'tvContractSubmit'", TextView.class);
    target.linear_quanyiyiwu_one = Utils.findRequiredViewAsType(source, R.id.linear_quanyiyiwu_one, "field 'linear_quanyiyiwu_one'", LinearLayout.class);
    target.linear_quanyiyiwu_two = Utils.findRequiredViewAsType(source, R.id.linear_quanyiyiwu_two, "field 'linear_quanyiyiwu_two'", LinearLayout.class);
    target.linear_quanyiyiwu_three = Utils.findRequiredViewAsType(source, R.id.linear_quanyiyiwu_three, "field 'linear_quanyiyiwu_three'", LinearLayout.class);
    target.linear_quanyiyiwu_four = Utils.findRequiredViewAsType(source, R.id.linear_quanyiyiwu_four, "field 'linear_quanyiyiwu_four'", LinearLayout.class);
    target.edit_jiayi_quanli_one = Utils.findRequiredViewAsType(source, R.id.edit_jiayi_quanli_one, "field 'edit_jiayi_quanli_one'", EditText.class);
    target.edit_jiayi_quanli_two = Utils.findRequiredViewAsType(source, R.id.edit_jiayi_quanli_two, "field 'edit_jiayi_quanli_two'", EditText.class);
    target.edit_jiayi_quanli_three = Utils.findRequiredViewAsType(source, R.id.edit_jiayi_quanli_three, "field 'edit_jiayi_quanli_three'", EditText.class);
    target.edit_jiayi_quanli_four = Utils.findRequiredViewAsType(source, R.id.edit_jiayi_quanli_four, "field 'edit_jiayi_quanli_four'", EditText.class);
    target.linear_jiayi_quanli_wrap = Utils.findRequiredViewAsType(source, R.id.linear_jiayi_quanli_wrap, "field 'linear_jiayi_quanli_wrap'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContractTermsChangeActivity target = this.target;
    // A second unbind fails here instead of silently clearing an already cleared activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the guard above catches any
    // repeat call even if clearing is interrupted.
    this.target = null;

    // Nulling the fields stops the activity from holding its view hierarchy once bindings are
    // released.
    target.toolBar = null;
    target.ivDownloadContract = null;
    target.editQuanliYiwu = null;
    target.editBaomiXieyi = null;
    target.editBukeKangli = null;
    target.editZhishiTiaokuan = null;
    target.editWeiyueZeren = null;
    target.editQita = null;
    target.tvContractDismiss = null;
    target.tvContractSubmit = null;
    target.linear_quanyiyiwu_one = null;
    target.linear_quanyiyiwu_two = null;
    target.linear_quanyiyiwu_three = null;
    target.linear_quanyiyiwu_four = null;
    target.edit_jiayi_quanli_one = null;
    target.edit_jiayi_quanli_two = null;
    target.edit_jiayi_quanli_three = null;
    target.edit_jiayi_quanli_four = null;
    target.linear_jiayi_quanli_wrap = null;
  }
}
