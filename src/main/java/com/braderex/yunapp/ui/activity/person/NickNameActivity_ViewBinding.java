/*
 * Finds NickNameActivity's four annotated views by id, by default inside the window's decor view,
 * and assigns them to its fields. unbind clears those fields and detaches from the activity, and
 * throws IllegalStateException if it is called twice.
 */
package com.braderex.yunapp.ui.activity.person;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.yunapp.R;

public class NickNameActivity_ViewBinding implements Unbinder {
    private NickNameActivity target;

    @UiThread
    public NickNameActivity_ViewBinding(NickNameActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NickNameActivity_ViewBinding(NickNameActivity target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field if the id is missing or the view has a
        // different class.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
        target.saveChange = Utils.findRequiredViewAsType(source, R.id.right_box_name, "field 'saveChange'", TextView.class);
        target.edittextNickname = Utils.findRequiredViewAsType(source, R.id.edittext_nickname, "field 'edittextNickname'", EditText.class);
        target.personInfoImgDelete = Utils.findRequiredViewAsType(source, R.id.personinfo_img_delete, "field 'personInfoImgDelete'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NickNameActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target first makes a second unbind fail the check above.
        this.target = null;

        target.toolbar = null;
        target.saveChange = null;
        target.edittextNickname = null;
        target.personInfoImgDelete = null;
    }
}
