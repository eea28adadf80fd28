/*
 * Binds the activity's annotated views by id after the base RefreshActivity binding has run, and
 * clears them again in unbind. Each lookup uses ButterKnife's findRequiredViewAsType, which fails
 * with the quoted field description when the id is missing or belongs to a view of another type.
 */
package com.braderex.yunapp.ui.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.braderex.yunapp.R;
import com.braderex.yunapp.ui.activity.refresh.RefreshActivity_ViewBinding;

public class NeedLogoScreenActivity_ViewBinding extends RefreshActivity_ViewBinding {
    private NeedLogoScreenActivity target;

    @UiThread
    public NeedLogoScreenActivity_ViewBinding(NeedLogoScreenActivity target) {
        // With no explicit root given, the ids are looked up in the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NeedLogoScreenActivity_ViewBinding(NeedLogoScreenActivity target, View source) {
        super(target, source);

        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
        target.tvNeedlogoNum = Utils.findRequiredViewAsType(source, R.id.tv_needlogo_num, "field 'tvNeedlogoNum'", TextView.class);
        target.linearListview = Utils.findRequiredViewAsType(source, R.id.linear_listview, "field 'linearListview'", LinearLayout.class);
        target.linearEmpty = Utils.findRequiredViewAsType(source, R.id.linear_empty, "field 'linearEmpty'", LinearLayout.class);
        target.text_1 = Utils.findRequiredViewAsType(source, R.id.text_1, "field 'text_1'", TextView.class);

    }

    @Override
    public void unbind() {
        NeedLogoScreenActivity target = this.target;
        // target is nulled before the fields are cleared, so a second unbind throws instead of
        // clearing twice. The activity's fields are cleared before super.unbind clears the base
        // ones.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.toolbar = null;
        target.tvNeedlogoNum = null;
        target.linearListview = null;
        target.linearEmpty = null;
        target.text_1 = null;

        super.unbind();
    }
}
