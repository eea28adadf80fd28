/*
 * Downloads the PDF whose URL arrives in the "path" extra into a new file under the HttpUtils PDF
 * directory, then shows it in a PDFView with a "current/total" page label. The download listener
 * may be called off the UI thread, so its success and failure callbacks switch to it with
 * runOnUiThread before touching views. Both outcomes hide the progress bar and the loading
 * indicator. The view fields are filled by CheckContractActivity_ViewBinding, whose unbind sets
 * them back to null, which is why the callbacks check them before use.
 */
package com.braderex.yunapp.ui.activity;

import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.braderex.common.util.HttpUtils;
import com.braderex.yunapp.BaseActivity;
import com.braderex.yunapp.R;

import java.io.File;

public class CheckContractActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tv_page)
    TextView tv_page;
    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.pdfView)
    PDFView pdfView;
    @BindView(R.id.report_progress_bar)
    ProgressBar progressBar;
    /**
     * Remote URL of the PDF. It stays null when there is no intent or no "path" extra.
     */
    String path;


    @Override
    public void initViews() {
        toolBar.setOnClickListener(this);
        setStatusBarTransparent(toolBar);
        if (getIntent() != null) {
            path = getIntent().getStringExtra("path");
        }
        // With a null or empty path nothing is downloaded, and the progress bar is left as the
        // layout shows it.
        if(!TextUtils.isEmpty(path)){
            // The current time in milliseconds names the file, so opening the screen again writes
            // a new file instead of overwriting the last one.
            String filePath = HttpUtils.getPdfDirectory().getPath() + File.separator + System.currentTimeMillis() + ".pdf";
            HttpUtils.downloadFile(path, filePath, new HttpUtils.OnDownloadListener() {

                @Override
                public void onDownloading(int progress) {

                }

                @Override
                public void onDownloadSuccess(String filePath) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // This can already be null if the bindings were cleared before the
                            // download finished.
                            if(progressBar != null){
                                progressBar.setVisibility(View.GONE);
                            }
                            hideLoading();
                            if(pdfView != null){
                                // The file path comes from the download callback, so the PDF is
                                // always read from where the download actually wrote it.
                                pdfView.fromFile(new File(filePath)).onPageChange(new OnPageChangeListener() {
                                    @Override
                                    public void onPageChanged(int currentPage, int allPage) {
                                        // currentPage is zero-based, and the int addition runs
                                        // before the string concatenation. For example,
                                        // currentPage 0 with allPage 5 gives "1/5".
                                        String str = currentPage + 1 + "/" + allPage;
                                        tv_page.setText(str);
                                    }
                                }).load();
                            }

                        }
                    });
                }

                @Override
                public void onDownloadFailed(String errorMsg) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if(progressBar != null){
                                progressBar.setVisibility(View.GONE);
                            }
                            hideLoading();
                        }
                    });
                }
            });

        }
    }

    @Override
    public void initData() {

    }

    @Override
    protected boolean useImmersionBar() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_check_contract;
    }

    @Override
    public void onClick(View view) {
        // The toolbar is the only view given this listener, so a tap anywhere on it closes the
        // screen.
        switch (view.getId()) {
            case R.id.tool_bar:
                finish();
                break;
        }
    }
}
