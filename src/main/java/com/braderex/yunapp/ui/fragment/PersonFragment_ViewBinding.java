/*
 * Connects the sixteen @BindView fields of PersonFragment to the views of the inflated user-centre
 * layout and sets all sixteen to null in unbind.
 */
package com.braderex.yunapp.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.yunapp.R;

public class PersonFragment_ViewBinding implements Unbinder {
    private PersonFragment target;

    /**
     * Lookups run in field order, and each throws when the id is missing or the view has the wrong
     * type. So binding stops at the first layout mismatch, and the fields after it stay unset.
     */
    public PersonFragment_ViewBinding(PersonFragment target, View source) {
        this.target = target;

        target.mSetting = Utils.findRequiredViewAsType(source, R.id.user_center_setting, "field 'mSetting'", RelativeLayout.class);
        target.mFeedBack = Utils.findRequiredViewAsType(source, R.id.user_center_feedback, "field 'mFeedBack'", RelativeLayout.class);
        target.mBalance = Utils.findRequiredViewAsType(source, R.id.user_center_balance, "field 'mBalance'", RelativeLayout.class);
        target.mSafeBox = Utils.findRequiredViewAsType(source, R.id.user_center_safebox, "field 'mSafeBox'", RelativeLayout.class);
        target.trusteeship = Utils.findRequiredViewAsType(source, R.id.user_center_knowledge, "field 'trusteeship'", RelativeLayout.class);
        target.checkRecord = Utils.findRequiredViewAsType(source, R.id.user_center_physical, "field 'checkRecord'", RelativeLayout.class);
        target.patentRenew = Utils.findRequiredViewAsType(source, R.id.user_center_patant, "field 'patentRenew'", RelativeLayout.class);
        // This field receives the user name, the account or the fallback text from
        // refreshUserInfo.
        target.user_centerIdcard = Utils.findRequiredViewAsType(source, R.id.user_center_idcard, "field 'user_centerIdcard'", TextView.class);
        target.user_centerUser = Utils.findRequiredViewAsType(source, R.id.user_center_user, "field 'user_centerUser'", RelativeLayout.class);
        target.user_centerMsg = Utils.findRequiredViewAsType(source, R.id.user_center_msg, "field 'user_centerMsg'", RelativeLayout.class);
        target.messageImageView = Utils.findRequiredViewAsType(source, R.id.messageImageview, "field 'messageImageView'", ImageView.class);
        target.textViewMessagecount = Utils.findRequiredViewAsType(source, R.id.textView_messagecount, "field 'textViewMessagecount'", TextView.class);
        target.user_vipLevel = Utils.findRequiredViewAsType(source, R.id.user_vip_level, "field 'user_vipLevel'", TextView.class);
        target.user_centerPerson = Utils.findRequiredViewAsType(source, R.id.user_center_person, "field 'user_centerPerson'", ImageView.class);
        target.linearPersonInfo = Utils.findRequiredViewAsType(source, R.id.linear_person_info, "field 'linearPersonInfo'", LinearLayout.class);
        // The login row that refreshUserInfo shows when the token is empty.
        target.userCenterUser2 = Utils.findRequiredViewAsType(source, R.id.user_center_user2, "field 'userCenterUser2'", RelativeLayout.class);
    }

    /**
     * Clears target before the fields, so a second unbind throws IllegalStateException rather than
     * running twice. Afterwards updateMessageCount copes with a null textViewMessagecount, but
     * refreshUserInfo uses its views without null checks.
     */
    @Override
    public void unbind() {
        PersonFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSetting = null;
        target.mFeedBack = null;
        target.mBalance = null;
        target.mSafeBox = null;
        target.trusteeship = null;
        target.checkRecord = null;
        target.patentRenew = null;
        target.user_centerIdcard = null;
        target.user_centerUser = null;
        target.user_centerMsg = null;
        target.messageImageView = null;
        target.textViewMessagecount = null;
        target.user_vipLevel = null;
        target.user_centerPerson = null;
        target.linearPersonInfo = null;
        target.userCenterUser2 = null;
    }
}
