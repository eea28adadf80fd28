/*
 * Looks up each of the settings screen's twelve injected views by id, stores each in the matching
 * field, and clears all of them again on unbind. The lookup starts from the given root view, or
 * from the window's decor view when only the activity is passed.
 */
package com.braderex.yunapp.ui.activity.person;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.yunapp.R;
import com.braderex.yunapp.ui.view.ActivityItem;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // The decor view is the window's root, so every id in the activity's content can be found from
    // it; the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception that names the quoted field if the id is missing or the view
    // has another type, so the layout and the field types must change together.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
    target.aboutUs = Utils.findRequiredViewAsType(source, R.id.about_us, "field 'aboutUs'", RelativeLayout.class);
    target.mesSetting = Utils.findRequiredViewAsType(source, R.id.msg_setting, "field 'mesSetting'", RelativeLayout.class);
    target.cacheItem = Utils.findRequiredViewAsType(source, R.id.cache_item, "field 'cacheItem'", RelativeLayout.class);
    target.rl_change_pwd = Utils.findRequiredViewAsType(source, R.id.rl_change_pwd, "field 'rl_change_pwd'", RelativeLayout.class);
    target.rl_Login = Utils.findRequiredViewAsType(source, R.id.rl_login, "field 'rl_Login'", RelativeLayout.class);
    target.textViewCacheSize = Utils.findRequiredViewAsType(source, R.id.textView_cacheSize, "field 'textViewCacheSize'", TextView.class);
    target.tv_login = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'tv_login'", TextView.class);
    target.activityitem = Utils.findRequiredViewAsType(source, R.id.activityitem, "field 'activityitem'", ActivityItem.class);
    target.btn_logout = Utils.findRequiredViewAsType(source, R.id.btn_logout, "field 'btn_logout'", Button.class);
    target.rl_address = Utils.findRequiredViewAsType(source, R.id.rl_address, "field 'rl_address'", RelativeLayout.class);
    target.tv_my_consultant = Utils.findRequiredViewAsType(source, R.id.tv_my_consultant, "field 'tv_my_consultant'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // A second unbind throws because the first one cleared target; clearing target before the
    // fields means the binding no longer refers to the activity afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.aboutUs = null;
    target.mesSetting = null;
    target.cacheItem = null;
    target.rl_change_pwd = null;
    target.rl_Login = null;
    target.textViewCacheSize = null;
    target.tv_login = null;
    target.activityitem = null;
    target.btn_logout = null;
    target.rl_address = null;
    target.tv_my_consultant = null;
  }
}
