/*
 * ButterKnife binding for LoginActivity's views: the constructor resolves every listed id beneath
 * a root view and assigns the result straight into the activity's package-visible fields, and
 * unbind later sets each of those fields back to null. Lookups either return a view already cast
 * to the field's class or a plain View for fields bound with findRequiredView. Because every
 * lookup is required, the inflated layout must contain all of these ids with matching widget
 * classes, or construction fails.
 */
package com.braderex.yunapp.login.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.common.view.AuthCodeTextView;
import com.braderex.yunapp.R;

/**
 * Binding for the login layout.
 */
public class LoginActivity_ViewBinding implements Unbinder {
    /**
     * Held only until unbind; null afterwards marks the binding as cleared.
     */
    private LoginActivity target;

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target) {
        // Uses the window's decor view as root, so every id is searched across the whole activity
        // window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target, View source) {
        // Stored first so unbind can reach the same activity later.
        this.target = target;

        // Each lookup throws if its id is absent or the view is not the stated class; the quoted
        // field name labels that error.
        target.loginMmBtn = Utils.findRequiredViewAsType(source, R.id.login_mm_btn, "field 'loginMmBtn'", TextView.class);
        // Field and id names differ here (backBtn, im_brack); the id is what must match the
        // layout.
        target.backBtn = Utils.findRequiredViewAsType(source, R.id.im_brack, "field 'backBtn'", ImageView.class);
        target.regiestBt = Utils.findRequiredViewAsType(source, R.id.regiest_right_bt, "field 'regiestBt'", TextView.class);
        target.loginDxBtn = Utils.findRequiredViewAsType(source, R.id.login_dx_Btn, "field 'loginDxBtn'", TextView.class);
        target.nameTxt = Utils.findRequiredViewAsType(source, R.id.login_name_txt, "field 'nameTxt'", EditText.class);
        target.passwordTxt = Utils.findRequiredViewAsType(source, R.id.login_password_txt, "field 'passwordTxt'", EditText.class);
        target.forgetPasswordBtn = Utils.findRequiredViewAsType(source, R.id.forget_password_btn, "field 'forgetPasswordBtn'", TextView.class);
        target.loginGoBtn = Utils.findRequiredViewAsType(source, R.id.login_go_btn, "field 'loginGoBtn'", TextView.class);

        // loginPasswordTxtCode is bound as an EditText and imYan as an ImageView; changing either
        // widget class in the layout breaks this line.
        target.loginPasswordTxtCode = Utils.findRequiredViewAsType(source, R.id.login_password_txt_code, "field 'loginPasswordTxtCode'", EditText.class);
        target.imYan = Utils.findRequiredViewAsType(source, R.id.im_yan, "field 'imYan'", ImageView.class);

        target.loginNamePhone = Utils.findRequiredViewAsType(source, R.id.login_name_phone, "field 'loginNamePhone'", EditText.class);
        target.loginZhishang = Utils.findRequiredViewAsType(source, R.id.login_zhishang, "field 'loginZhishang'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        // view1 and view2 use findRequiredView, so they are typed only as View and any widget
        // class in the layout is accepted.
        target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
        target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
        // registerCodePng is an EditText while codePng beside it is an ImageView; the similar
        // names do not mean the same widget type.
        target.registerCodePng = Utils.findRequiredViewAsType(source, R.id.register_code_png, "field 'registerCodePng'", EditText.class);
        target.codePng = Utils.findRequiredViewAsType(source, R.id.code_png, "field 'codePng'", ImageView.class);
        target.regPasswordLyy = Utils.findRequiredViewAsType(source, R.id.reg_password_lyy, "field 'regPasswordLyy'", RelativeLayout.class);

        // Bound to the custom AuthCodeTextView, so the layout must declare that class or a
        // subclass for the cast to pass.
        target.verificationCodeBtn = Utils.findRequiredViewAsType(source, R.id.verification_code_btn, "field 'verificationCodeBtn'", AuthCodeTextView.class);
        // line5, apCenterLine and line0 are untyped View lookups like view1 and view2.
        target.line5 = Utils.findRequiredView(source, R.id.line5, "field 'line5'");
        target.apCenterLine = Utils.findRequiredView(source, R.id.ap_center_line, "field 'apCenterLine'");
        target.line0 = Utils.findRequiredView(source, R.id.line0, "field 'line0'");
        // One of several RelativeLayout containers; each must stay a RelativeLayout in the layout
        // or its cast fails.
        target.loginStyleLy = Utils.findRequiredViewAsType(source, R.id.login_style_ly, "field 'loginStyleLy'", RelativeLayout.class);

        target.line2 = Utils.findRequiredView(source, R.id.line2, "field 'line2'");
        target.loginPasswordLy = Utils.findRequiredViewAsType(source, R.id.login_password_ly, "field 'loginPasswordLy'", RelativeLayout.class);
        target.line4 = Utils.findRequiredView(source, R.id.line4, "field 'line4'");
        target.loginTxtLy = Utils.findRequiredViewAsType(source, R.id.login_txt_ly, "field 'loginTxtLy'", RelativeLayout.class);
        // tvWxLogin here and tvWxLogin1 further down are two separate TextViews with their own
        // ids.
        target.tvWxLogin = Utils.findRequiredViewAsType(source, R.id.tv_wx_login, "field 'tvWxLogin'", TextView.class);
        target.loginShouji = Utils.findRequiredViewAsType(source, R.id.login_shouji, "field 'loginShouji'", TextView.class);
        target.loginSjLine = Utils.findRequiredView(source, R.id.login_sj_line, "field 'loginSjLine'");
        target.loginZhanghao = Utils.findRequiredViewAsType(source, R.id.login_zhanghao, "field 'loginZhanghao'", TextView.class);

        target.loginZhLine = Utils.findRequiredView(source, R.id.login_zh_line, "field 'loginZhLine'");
        target.yunLogo = Utils.findRequiredViewAsType(source, R.id.yun_logo, "field 'yunLogo'", ImageView.class);

        // rlShouji, rlMima, rlDashi and rlWeixin are RelativeLayouts; loginDsLine between them is
        // an untyped View.
        target.rlShouji = Utils.findRequiredViewAsType(source, R.id.rl_shouji, "field 'rlShouji'", RelativeLayout.class);
        target.rlMima = Utils.findRequiredViewAsType(source, R.id.rl_mima, "field 'rlMima'", RelativeLayout.class);
        target.loginDashi = Utils.findRequiredViewAsType(source, R.id.login_dashi, "field 'loginDashi'", TextView.class);
        target.loginDsLine = Utils.findRequiredView(source, R.id.login_ds_line, "field 'loginDsLine'");
        target.rlDashi = Utils.findRequiredViewAsType(source, R.id.rl_dashi, "field 'rlDashi'", RelativeLayout.class);
        target.rlWeixin = Utils.findRequiredViewAsType(source, R.id.rl_weixin, "field 'rlWeixin'", RelativeLayout.class);
        target.tvSb = Utils.findRequiredViewAsType(source, R.id.tv_sb, "field 'tvSb'", TextView.class);
        target.tvWxLogin1 = Utils.findRequiredViewAsType(source, R.id.tv_wx_login1, "field 'tvWxLogin1'", TextView.class);
        target.registerDocTxt = Utils.findRequiredViewAsType(source, R.id.register_doc_txt, "field 'registerDocTxt'", TextView.class);
        // privacy_doc_txt keeps its snake-case field name, so the field in LoginActivity must be
        // spelled the same.
        target.privacy_doc_txt = Utils.findRequiredViewAsType(source, R.id.privacy_doc_txt, "field 'privacy_doc_txt'", TextView.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        LoginActivity target = this.target;
        // Calling unbind twice reaches this branch and throws IllegalStateException.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first, so the binding drops its activity reference before the views are
        // released.
        this.target = null;

        // Every field assigned in the constructor is nulled here in the same order; a field added
        // above must be added here too or the activity keeps that view after unbind.
        target.loginMmBtn = null;
        target.backBtn = null;
        target.regiestBt = null;
        target.loginDxBtn = null;
        target.nameTxt = null;
        target.passwordTxt = null;
        target.forgetPasswordBtn = null;
        target.loginGoBtn = null;

        target.loginPasswordTxtCode = null;
        target.imYan = null;

        target.loginNamePhone = null;
        target.loginZhishang = null;
        target.tvName = null;
        target.view1 = null;
        target.view2 = null;
        target.registerCodePng = null;
        target.codePng = null;
        target.regPasswordLyy = null;

        target.verificationCodeBtn = null;
        target.line5 = null;
        target.apCenterLine = null;
        target.line0 = null;
        target.loginStyleLy = null;

        target.line2 = null;
        target.loginPasswordLy = null;
        target.line4 = null;
        target.loginTxtLy = null;
        target.tvWxLogin = null;
        target.loginShouji = null;
        target.loginSjLine = null;
        target.loginZhanghao = null;

        target.loginZhLine = null;
        target.yunLogo = null;

        target.rlShouji = null;
        target.rlMima = null;
        target.loginDashi = null;
        target.loginDsLine = null;
        target.rlDashi = null;
        target.rlWeixin = null;
        target.tvSb = null;
        target.tvWxLogin1 = null;
        target.registerDocTxt = null;
        target.privacy_doc_txt = null;
    }
}
