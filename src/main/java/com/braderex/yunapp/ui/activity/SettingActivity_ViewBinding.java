/*
 * Binds SettingActivity's eight view fields to views found by id and type in a view tree, and
 * clears them again on unbind. Each lookup is required, so the constructor needs a tree that holds
 * every id with the expected type. unbind works once; a second call finds the activity reference
 * gone and throws IllegalStateException.
 */
package com.braderex.yunapp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.yunapp.R;

public class SettingActivity_ViewBinding implements Unbinder {

    /**
     * Set by the constructor and nulled by unbind; null marks the bindings as cleared.
     */
    private SettingActivity activity;

    public SettingActivity_ViewBinding(SettingActivity activity, View view) {
        this.activity = activity;
        // The quoted field description is what Butter Knife puts in its error when the id is
        // missing or the view has another type.
        activity.safeSetting = Utils.findRequiredViewAsType(view, R.id.safe_setting, "field 'safeSetting'", RelativeLayout.class);
        activity.backBtn =  Utils.findRequiredViewAsType(view, R.id.back_btn, "field 'backBtn'", ImageView.class);
        activity.aboutUs = Utils.findRequiredViewAsType(view, R.id.about_us, "field 'aboutUs'", RelativeLayout.class);
        activity.mesSetting = Utils.findRequiredViewAsType(view, R.id.msg_setting, "field 'mesSetting'", RelativeLayout.class);
        activity.cacheItem = Utils.findRequiredViewAsType(view, R.id.cache_item, "field 'cacheItem'", RelativeLayout.class);
        activity.rl_Login = Utils.findRequiredViewAsType(view, R.id.rl_login, "field 'rl_Login'", RelativeLayout.class);
        activity.textViewCacheSize = Utils.findRequiredViewAsType(view, R.id.textView_cacheSize, "field 'textViewCacheSize'", TextView.class);
        activity.tv_login = Utils.findRequiredViewAsType(view, R.id.tv_login, "field 'tv_login'", TextView.class);
    }

    @Override
    public void unbind() {
        SettingActivity target = this.activity;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // The reference is dropped before the fields are cleared, so any later call hits the
            // null check above.
            this.activity = null;
            target.safeSetting = null;
            target.backBtn = null;
            target.aboutUs = null;
            target.mesSetting = null;
            target.cacheItem = null;
            target.rl_Login = null;
            target.textViewCacheSize = null;
            target.tv_login = null;
        }
    }
}
