/*
 * Binds the settings screen's views to the activity's public fields by looking up each id in a
 * source view, and clears them again on unbind. The one-argument constructor uses the activity
 * window's decor view as the source. unbind can run only once per binding instance.
 */
package com.braderex.yunapp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.yunapp.R;

public class RadarSetActivity_ViewBinding implements Unbinder {
    /**
     * Held so unbind can reach the fields; it becomes null after unbinding, which marks the
     * binding as spent.
     */
    private RadarSetActivity target;

    @UiThread
    public RadarSetActivity_ViewBinding(RadarSetActivity target) {
        // The decor view is the root of the whole window, so ids anywhere in the activity's layout
        // are found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RadarSetActivity_ViewBinding(RadarSetActivity target, View source) {
        this.target = target;

        // Each lookup requires the view to exist with the given type; the quoted field name
        // appears in the exception Butter Knife raises when it does not.
        target.switchSetSms = Utils.findRequiredViewAsType(source, R.id.switch_set_sms, "field 'switchSetSms'", Switch.class);
        target.switchSetEmail = Utils.findRequiredViewAsType(source, R.id.switch_set_email, "field 'switchSetEmail'", Switch.class);
        target.switchSetWechat = Utils.findRequiredViewAsType(source, R.id.switch_set_wechat, "field 'switchSetWechat'", Switch.class);
        target.relSmsPhoneNum = Utils.findRequiredViewAsType(source, R.id.rel_sms_phonenum, "field 'relSmsPhoneNum'", RelativeLayout.class);
        target.relSmsAuthCode = Utils.findRequiredViewAsType(source, R.id.rel_sms_authcode, "field 'relSmsAuthCode'", RelativeLayout.class);
        target.relEmailBottom = Utils.findRequiredViewAsType(source, R.id.rel_email_bottom, "field 'relEmailBottom'", RelativeLayout.class);
        target.relWeChatBottom = Utils.findRequiredViewAsType(source, R.id.rel_wechat_bottom, "field 'relWeChatBottom'", RelativeLayout.class);
        target.btnRadarAuthCode = Utils.findRequiredViewAsType(source, R.id.btn_radar_authcode, "field 'btnRadarAuthCode'", TextView.class);
        // These four fields are typed as plain View, so the lookup needs no type argument or cast.
        target.viewPhoneNum = Utils.findRequiredView(source, R.id.view_phonenum, "field 'viewPhoneNum'");
        target.viewAuthCode = Utils.findRequiredView(source, R.id.view_authcode, "field 'viewAuthCode'");
        target.viewEmail = Utils.findRequiredView(source, R.id.view_email, "field 'viewEmail'");
        target.viewWechat = Utils.findRequiredView(source, R.id.view_wechat, "field 'viewWechat'");
        target.tvWeChatBinding = Utils.findRequiredViewAsType(source, R.id.tv_wechat_binding, "field 'tvWeChatBinding'", TextView.class);
        target.tool_bar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'tool_bar'", Toolbar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RadarSetActivity target = this.target;
        // A second unbind fails here instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped first, then each view field on the activity is nulled so the
        // activity stops holding the views.
        this.target = null;

        target.switchSetSms = null;
        target.switchSetEmail = null;
        target.switchSetWechat = null;
        target.relSmsPhoneNum = null;
        target.relSmsAuthCode = null;
        target.relEmailBottom = null;
        target.relWeChatBottom = null;
        target.btnRadarAuthCode = null;
        target.viewPhoneNum = null;
        target.viewAuthCode = null;
        target.viewEmail = null;
        target.viewWechat = null;
        target.tvWeChatBinding = null;
        target.tool_bar = null;
    }
}
