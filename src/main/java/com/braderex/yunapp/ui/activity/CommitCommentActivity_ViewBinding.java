/*
 * Assigns CommitCommentActivity's send button and edit box from a root view by id and clears them
 * in unbind. unbind can succeed once; any further call throws IllegalStateException.
 */
package com.braderex.yunapp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.yunapp.R;

public class CommitCommentActivity_ViewBinding implements Unbinder {
    private CommitCommentActivity target;

    public CommitCommentActivity_ViewBinding(CommitCommentActivity target, View source) {
        this.target = target;

        // A missing id or a view of the wrong type makes this lookup fail, with the quoted field
        // name in the message.
        target.tecProSend = Utils.findRequiredViewAsType(source, R.id.tec_pro_send, "field 'tecProSend'", TextView.class);
        target.commEdt = Utils.findRequiredViewAsType(source, R.id.comm_edt, "field 'commEdt'", EditText.class);
    }

    @Override
    public void unbind() {
        CommitCommentActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first is what makes a second unbind detectable.
        this.target = null;

        target.tecProSend = null;
        target.commEdt = null;
    }
}
