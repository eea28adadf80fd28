/*
 * Asks PatentPdfPresenter for a PDF file path for one patent and shows that file in a PDFView with
 * a page counter, or rl_empty when no path comes back. initView reads patent_id, builds a
 * main-looper PdfHandler and creates the presenter. The presenter's callback stores pdfPath and
 * posts message 0 for a non-null result, or 1 for a null result or an error. initData creates the
 * loading dialog, and lazyLoad shows it and starts the request. handleMessage runs on the main
 * thread, opens the file or shows the empty view, and hides the dialog on each path; onDestroy
 * drops pending messages and disposes the presenter.
 */
package com.braderex.yunapp.ui.fragment.patentdetails;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.baidu.ocr.sdk.utils.LogUtil;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.common.util.LogUtil2;
import com.braderex.common.util.StringUtils;
import com.braderex.common.view.LoadingDialog;
import com.braderex.yunapp.BaseBindingFragment;
import com.braderex.yunapp.R;
import com.braderex.yunapp.presenter.PatentPdfPresenter;

import java.io.File;
import java.lang.ref.WeakReference;

public class PatentDetailsPdf extends BaseBindingFragment {

    /**
     * initView gives getString a default, so this is non-null once initView has run and lazyLoad's
     * check passes.
     */
    private String patentId = null;
    /**
     * Written by the presenter callback before it posts message 0, then read by handleMessage on
     * the main thread.
     */
    private String pdfPath;
    private PatentPdfPresenter presenter;
    private PdfHandler handler;

    @BindView(R.id.rl_root)
    public RelativeLayout rl_root;
    @BindView(R.id.pdfView)
    public PDFView pdfView;
    @BindView(R.id.rl_empty)
    public RelativeLayout rl_empty;
    @BindView(R.id.tv_page)
    public TextView tv_page;
    @BindView(R.id.text_1)
    public TextView text_1;

    private Dialog loadingDialog;

    public static PatentDetailsPdf newInstance(String id) {

        Bundle bundle = new Bundle();
        bundle.putString("patent_id", id);
        PatentDetailsPdf fragment = new PatentDetailsPdf();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView() {
        patentId = getArguments().getString("patent_id", "");
        // Bound to the main looper so handleMessage, which touches views, runs on the UI thread
        // whichever thread posts the message.
        handler = new PdfHandler(Looper.getMainLooper(),new WeakReference<PatentDetailsPdf>(this)){

            @Override
            public void handleMessage(Message msg) {
                //当前Handler绑定的线程是否是主线
                if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
                 LogUtil.e("PatentDetailsPdf","Main Thread");
                } else {
                    LogUtil.e("PatentDetailsPdf","Not Main Thread");
                }

                // Message 0 comes only from handleResult with a non-null path; 1 comes from
                // onError or a null result.
                if (msg.what == 0) {
                   // With no path or no view, this branch shows the empty view and hides the loading dialog.
                   if (StringUtils.isEmpty(pdfFragment.pdfPath) || pdfFragment.pdfView == null) {
                       if (pdfFragment.rl_empty != null) {
                           pdfFragment.rl_empty.setVisibility(View.VISIBLE);
                       }
                       hideLoading();
                       return;
                   }
                   // defaultPage(0) opens the first page. page+1 is added as numbers before the
                   // concatenation, so page 0 of 12 shows "1/12".
                   pdfFragment.pdfView.fromFile(new File(pdfFragment.pdfPath)).defaultPage(0).onPageChange(new OnPageChangeListener() {
                        @Override
                        public void onPageChanged(int page, int pageCount) {
                            String s = page+1+"/"+pageCount;
                            pdfFragment.tv_page.setText(s);
                        }
                    }).load();
                    pdfFragment.tv_page.setVisibility(View.VISIBLE);
                    hideLoading();
                } else {
                    pdfFragment.rl_empty.setVisibility(View.VISIBLE);
                    hideLoading();
                }
            }
        };

        presenter = new PatentPdfPresenter(new IDataCallBack() {
            @Override
            public void onSuccess(Object result) {
                // The cast requires the presenter to deliver a String path.
                handleResult((String) result);
            }

            @Override
            public void onError(int code, String errorMsg) {
                handler.sendEmptyMessage(1);
            }

            public void handleResult(String result) {
                if (result != null) {
                    pdfPath = result;
                    handler.sendEmptyMessage(0);
                } else {
                    handler.sendEmptyMessage(1);
                }
            }
        });
    }
    @Override
    public void showLoading() {
        // loadingDialog is created in initData. Until then, showLoading and hideLoading do
        // nothing.
        if(loadingDialog == null){
            return;
        }
        if(!loadingDialog.isShowing()){
            loadingDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        if(loadingDialog == null){
            return;
        }
        if(loadingDialog.isShowing()){
            loadingDialog.dismiss();
        }
    }

    @Override
    public void initData() {
        text_1.setText("暂无PDF文档");
        // LoadingDialog.create needs getContext(), so the fragment must be attached by this point.
        loadingDialog= LoadingDialog.create(getContext());
    }

    @Override
    protected void lazyLoad() {
        // Sends no request until initView has set patentId.
        if (patentId != null) {
            showLoading();
            LogUtil2.log("PatentDetailsPdf", "patentId=" + patentId);
            presenter.loadPatentPdf(patentId, getActivity());
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_patent_pdf;
    }

    @Override
    public void onDestroy() {
        // Clears queued 0/1 messages so handleMessage does not run against a destroyed fragment;
        // the presenter is then disposed and dropped.
        handler.removeCallbacksAndMessages(null);
        hideLoading();
        presenter.disposeAll();
        presenter = null;
        super.onDestroy();
    }
    /**
     * Main-looper Handler that takes the fragment out of the WeakReference in its constructor and
     * keeps it in pdfFragment, which the anonymous subclass in initView reads.
     */
    private static class PdfHandler extends Handler{
        protected PatentDetailsPdf pdfFragment;
        private PdfHandler(Looper looper,WeakReference<PatentDetailsPdf> weakReference) {
            super(looper);
            pdfFragment = weakReference.get();
        }
    }
}
