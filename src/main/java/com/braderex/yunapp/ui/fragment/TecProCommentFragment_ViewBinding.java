/*
 * Binds TecProCommentFragment's RecyclerView and two Button fields to views with matching ids in
 * the inflated layout, and sets them back to null on unbind. A missing id or a view of another
 * type fails at bind time, because each lookup is required and typed.
 */
package com.braderex.yunapp.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.yunapp.R;

public class TecProCommentFragment_ViewBinding implements Unbinder {
    private TecProCommentFragment target;

    public TecProCommentFragment_ViewBinding(TecProCommentFragment target, View source) {
        this.target = target;
        target.mtecProCommRecy = Utils.findRequiredViewAsType(source, R.id.tec_pro_comm_recy, "field 'mtecProCommRecy'", RecyclerView.class);
        target.mTecProCm = Utils.findRequiredViewAsType(source, R.id.tec_pro_cm, "field 'mTecProCm'", Button.class);
        target.mApplyProBt = Utils.findRequiredViewAsType(source, R.id.apply_pro_comment_bt, "field 'mApplyProBt'", Button.class);
    }

    @Override
    public void unbind() {
        TecProCommentFragment target = this.target;
        // A second unbind throws because target was already set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mtecProCommRecy = null;
        target.mTecProCm = null;
        target.mApplyProBt = null;
    }
}
