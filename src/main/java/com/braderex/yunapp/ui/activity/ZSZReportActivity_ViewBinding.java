/*
 * Binds ZSZReportActivity's six view fields to views found by id when constructed, and nulls them
 * in unbind. The fields are the toolbar, progress bar, download button, page label, PDF viewer and
 * back-to-top image. Utils.findRequiredViewAsType throws if a view is absent from the layout or
 * has another type, so the layout must contain every id listed.
 */
package com.braderex.yunapp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.barteksc.pdfviewer.PDFView;
import com.braderex.yunapp.R;

public class ZSZReportActivity_ViewBinding implements Unbinder {
    private ZSZReportActivity activity;

    @UiThread
    public ZSZReportActivity_ViewBinding(ZSZReportActivity activity) {
        // Uses the decor view as root so that the whole window is searched.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public ZSZReportActivity_ViewBinding(ZSZReportActivity activity, View source) {
        this.activity = activity;

        activity.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
        activity.progressBar = Utils.findRequiredViewAsType(source, R.id.report_progress_bar, "field 'progressBar'", ProgressBar.class);
        activity.downLoadBtn = Utils.findRequiredViewAsType(source, R.id.downLoad_btn, "field 'downLoadBtn'", TextView.class);
        activity.tv_page = Utils.findRequiredViewAsType(source, R.id.tv_page, "field 'tv_page'", TextView.class);
        activity.pdfView = Utils.findRequiredViewAsType(source, R.id.pdfView, "field 'pdfView'", PDFView.class);
        activity.backToTopIv = Utils.findRequiredViewAsType(source, R.id.iv_back_to_top, "field 'backToTopIv'", ImageView.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        ZSZReportActivity activity = this.activity;
        // A repeated unbind throws, because the first call clears the activity reference.
        if (activity == null) throw new IllegalStateException("Bindings already cleared.");

        this.activity = null;

        // After this each bound field is null, which is why code running later checks fields such
        // as pdfView before using them.
        activity.toolbar = null;
        activity.progressBar = null;
        activity.downLoadBtn = null;
        activity.tv_page = null;
        activity.pdfView = null;
        activity.backToTopIv = null;
    }
}
