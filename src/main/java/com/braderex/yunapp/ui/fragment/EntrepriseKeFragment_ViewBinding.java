/*
 * Binds EntrepriseKeFragment's keRc RecyclerView by id from the fragment view and sets it back to
 * null on unbind.
 */
package com.braderex.yunapp.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.yunapp.R;

public class EntrepriseKeFragment_ViewBinding implements Unbinder {
    private EntrepriseKeFragment target;

    public EntrepriseKeFragment_ViewBinding(EntrepriseKeFragment target, View source) {
        this.target = target;

        target.keRc = Utils.findRequiredViewAsType(source, R.id.ke_rc, "field 'keRc'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        EntrepriseKeFragment target = this.target;
        // After the first unbind, target is null, so any later call throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.keRc = null;
    }
}
