/*
 * Looks up EntrepriseNewsFragment's newsRc RecyclerView by the news_rc id when constructed, and
 * clears that field in unbind.
 */
package com.braderex.yunapp.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.yunapp.R;

public class EntrepriseNewsFragment_ViewBinding implements Unbinder {
    private EntrepriseNewsFragment target;

    public EntrepriseNewsFragment_ViewBinding(EntrepriseNewsFragment target, View source) {
        this.target = target;

        target.newsRc = Utils.findRequiredViewAsType(source, R.id.news_rc, "field 'newsRc'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        EntrepriseNewsFragment target = this.target;
        // A repeated unbind throws, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.newsRc = null;
    }
}
