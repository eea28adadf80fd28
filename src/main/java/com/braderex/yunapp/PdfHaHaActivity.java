/*
 * Shows a contract as a PDF: it takes a remote location from the "filePath" extra, downloads it
 * into the PDF directory under a timestamped name, and renders it in PDFView with a "page/total"
 * counter. The header text comes from the HE_TONG_NAME_EXTRA extra, or a default when that is
 * empty. Download callbacks move their view updates onto the main thread with runOnUiThread. The
 * class also builds a bottom menu for choosing PDF or Word format, which opens a DownLoadPDFDialog
 * fragment carrying the company id, the format and the email, and an upgrade prompt leading to
 * HuiJuYunXActivity.
 */
package com.braderex.yunapp;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.braderex.common.util.DialogUtils;
import com.braderex.common.util.HttpUtils;
import com.braderex.common.util.UserUtils;
import com.braderex.yunapp.ui.activity.hetong.HuiJuYunXActivity;
import com.braderex.yunapp.ui.dialog.BottomMenuDialog;
import com.braderex.yunapp.ui.view.DownLoadPDFDialog;

import java.io.File;

public class PdfHaHaActivity extends BaseActivity {

    @BindView(R.id.tool_bar)
    public Toolbar toolbar;
    @BindView(R.id.report_progress_bar)
    public ProgressBar progressBar;
    @BindView(R.id.tv_page)
    public TextView tv_page;
    @BindView(R.id.pdfView)
    public PDFView pdfView;
    @BindView(R.id.tv_he_tong_name)
    TextView tv_he_tong_name;

    /**
     * downloading and finished track download state.
     */
    private boolean downloading = false;
    private boolean finished = false;
    /**
     * companyId is read from the "company_id" extra in initViews, and userId comes from UserUtils.
     */
    private String companyId;
    private String userId;
    private String formatType;
    private String email;
    private String contractName;
    /**
     * The source passed to HttpUtils.downloadFile. When it is null or empty nothing is downloaded,
     * and the progress bar made visible in initViews is not hidden by this class.
     */
    String filePath;
    /**
     * Kept as a field so that the item click listeners can dismiss the menu that contains them.
     */
    BottomMenuDialog formDialog;

    /**
     * Key that callers use to pass the contract title shown in tv_he_tong_name.
     */
    public static final String HE_TONG_NAME_EXTRA = "he_tong_name";

    @Override
    protected boolean useImmersionBar() {
        // Status bar styling goes through setStatusBarTransparent on the toolbar instead of the
        // base class's immersion setup.
        return false;
    }

    @Override
    public void initViews() {
        setStatusBarTransparent(toolbar);
        ActionBar actionBar;
        if ((actionBar = getSupportActionBar()) != null) {
            // The toolbar's own title is hidden because the contract name is shown in
            // tv_he_tong_name.
            actionBar.setDisplayShowTitleEnabled(false);
        }
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        setStatusBarTransparent(toolbar);

        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }

        companyId = getIntent().getStringExtra("company_id");
        userId = UserUtils.getUserId(this);

    }

    /**
     * PDF sets formatType to "0" and Word sets it to "1". The menu is dismissed before the
     * download dialog opens, with the chosen code passed along.
     */
    private void showFormatChoice(final String company) {
        formDialog = new BottomMenuDialog.Builder(this)
                .setTitle("")
                .addItem("PDF格式", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        formDialog.dismiss();
                        formatType = "0";
                        showDownloadDialog(company, formatType);
                    }
                })
                .addItem("Word格式", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        formDialog.dismiss();
                        formatType = "1";
                        showDownloadDialog(company, formatType);
                    }
                })
                .build();
        formDialog.show();
    }

    /**
     * Confirming dismisses the prompt and opens HuiJuYunXActivity; cancelling only dismisses it.
     */
    private void showUpgradeDialog(String content) {
        DialogUtils.Builder builder = new DialogUtils.Builder(this);
        builder.setTitle("提示");
        builder.setMessage(content);
        builder.setPositiveButton("立即升级", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                Intent intent = new Intent(PdfHaHaActivity.this, HuiJuYunXActivity.class);
                startActivity(intent);
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setLayout(R.layout.dialog_custom_normal).show();
    }

    @Override
    public void initData() {

        filePath = getIntent().getStringExtra("filePath");
        String he_tong_name = getIntent().getStringExtra(HE_TONG_NAME_EXTRA);

        // TextUtils.isEmpty covers both a missing extra (null) and an empty string, and either one
        // falls back to the default title.
        if (TextUtils.isEmpty(he_tong_name)) {
            tv_he_tong_name.setText("我的合同");
        } else {
            tv_he_tong_name.setText(he_tong_name);
        }

        if (!TextUtils.isEmpty(filePath)) {
            // The file name is the current time in milliseconds plus ".pdf", so each opening
            // writes a new file rather than overwriting an earlier download.
            String pdfPath = HttpUtils.getPdfDirectory().getPath() + File.separator + System.currentTimeMillis() + ".pdf";
            HttpUtils.downloadFile(filePath, pdfPath, new HttpUtils.OnDownloadListener() {
                @Override
                public void onDownloadSuccess(final String filePath) {
                    // runOnUiThread posts the view updates to the main thread, where views must be
                    // touched; if the callback is already on the main thread, the Runnable runs at
                    // once.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (progressBar != null) {
                                progressBar.setVisibility(View.GONE);
                            }
                            hideLoading();
                            // The bound fields can be null by the time the callback runs, because
                            // unbinding sets them to null.
                            if (pdfView != null) {
                                pdfView.fromFile(new File(filePath))
                                        .onPageChange(new OnPageChangeListener() {
                                            @Override
                                            public void onPageChanged(int page, int pageCount) {
                                                // PDFView pages start at zero, hence the +1. For
                                                // example, the first page of a 12-page file shows
                                                // "1/12".
                                                tv_page.setText((page + 1) + "/" + pageCount);
                                            }
                                        }).load();
                            }
                        }
                    });

                }

                @Override
                public void onDownloading(int progress) {

                }

                @Override
                public void onDownloadFailed(String error) {
                    // On failure the spinner and loading dialog are hidden and no error message is
                    // shown; the error string is dropped.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (progressBar != null) {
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
    public int getLayoutId() {
        return R.layout.activity_pdf_ha_ha;
    }


    /**
     * The fragment gets its inputs through arguments under the keys "company_id", "TYPEID" and
     * "EMAIL".
     */
    private void showDownloadDialog(String companyId, String formatType) {

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        DownLoadPDFDialog downLoadDialog = new DownLoadPDFDialog();
        Bundle args = new Bundle();
        args.putString("company_id", companyId);
        args.putString("TYPEID", formatType);
        args.putString("EMAIL", email);
        downLoadDialog.setArguments(args);

        // Any earlier dialog with the same tag is removed in the same transaction that adds the
        // new one, so only one download dialog is attached at a time.
        DownLoadPDFDialog prev = (DownLoadPDFDialog) fragmentManager.findFragmentByTag("report_pdf_dialog");
        if (null != prev) {
            transaction.remove(prev);
        }
        transaction.add(downLoadDialog, "report_pdf_dialog");
        transaction.commit();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
