/*
 * Downloads a company report and shows it in a PDF viewer with a page counter, a back-to-top
 * button and a download action. initData requests the report body for the "company_id" extra with
 * type "0" on the RxJava io scheduler. It writes the stream to report.pdf in HttpUtils' PDF
 * directory and, on completion, loads that file into pdfView on the UI thread. The download button
 * checks the stored report permission, then opens DownLoadPDFDialog with the company id, the file
 * type and the email read in initData. The subscription is kept in reportDisposable and disposed
 * in onDestroy.
 */
package com.braderex.yunapp.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.braderex.common.util.DialogUtils;
import com.braderex.common.util.FileUtils;
import com.braderex.common.util.HttpUtils;
import com.braderex.common.util.LogUtils;
import com.braderex.common.util.StringUtils;
import com.braderex.common.util.ToastUtils;
import com.braderex.common.util.UserUtils;
import com.braderex.yunapp.BaseActivity;
import com.braderex.yunapp.R;
import com.braderex.yunapp.presenter.ApiServiceHolder;
import com.braderex.yunapp.ui.dialog.BottomMenuDialog;
import com.braderex.yunapp.ui.view.DownLoadPDFDialog;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.InputStream;

import okhttp3.ResponseBody;

public class ZSZReportActivity extends BaseActivity {

    @BindView(R.id.tool_bar)  public Toolbar toolbar;
    @BindView(R.id.report_progress_bar)  public ProgressBar progressBar;
    @BindView(R.id.downLoad_btn)  public TextView downLoadBtn;

    @BindView(R.id.tv_page)
    public TextView tv_page;

    @BindView(R.id.pdfView)
    public PDFView pdfView;

    /**
     * File type passed as TYPEID: "0" from the download button and the PDF menu item, "1" from the
     * Word menu item.
     */
    private String fileType;//格式类型

    @BindView(R.id.iv_back_to_top)
    ImageView backToTopIv;

    private boolean downloadInProgress = false;
    private boolean pageLoaded = false;
    /**
     * Set in onSubscribe so that onDestroy can cancel a report request still in flight.
     */
    private Disposable reportDisposable;
    /**
     * showFormatDialog assigns this before calling show(); the menu item listeners read the field
     * to dismiss the dialog.
     */
    BottomMenuDialog dialog;
    /**
     * reportCompanyId and email are set in initData and read when the download dialog opens;
     * companyId and token are set in initViews.
     */
    private String reportCompanyId, email, token, companyId;


    @Override
    public int getLayoutId() {
        return R.layout.activity_zszreport;
    }
    @Override
    public void initViews() {
        setStatusBarTransparent(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
        }
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // The progress bar stays visible until onError or onComplete of the report request hides
        // it.
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
        companyId = getIntent().getStringExtra("company_id");
        token = UserUtils.getToken(ZSZReportActivity.this);

        downLoadBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty stored report permission blocks downloading with a toast before any
                // dialog opens.
                if (StringUtils.isEmpty(UserUtils.getReportPermission(ZSZReportActivity.this))) {
                    ToastUtils.show(getApplicationContext(), "您当前暂时不能使用下载功能");
                    return;
                }

                // Nothing happens while reportCompanyId is null, that is, before initData has read
                // it or when no company_id extra was passed.
                if (reportCompanyId != null) {
                    fileType = "0";
                    openDownloadDialog(reportCompanyId, fileType);
                }
            }

            // Offers PDF or Word. Each item dismisses the menu, stores "0" or "1" in fileType and
            // opens the download dialog for the given id.
            private void showFormatDialog(String reportCompanyId) {
                dialog = new BottomMenuDialog.Builder(ZSZReportActivity.this)
                        .setTitle("")
                        .addItem("PDF格式", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                fileType = "0";
                                openDownloadDialog(reportCompanyId, fileType);
                            }
                        })
                        .addItem("Word格式", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                fileType = "1";
                                openDownloadDialog(reportCompanyId, fileType);
                            }
                        })
                        .build();
                dialog.show();
            }
        });

        backToTopIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // jumpTo is wrapped so that any exception it throws only prints a stack trace
                // instead of ending the click.
                try {
                    pdfView.jumpTo(0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Removes any fragment already under the report_pdf_dialog tag in the same transaction that
     * adds the new one, so one dialog remains under that tag once it commits. EMAIL in the
     * arguments is null if initData has not run yet.
     */
    private void openDownloadDialog(String companyId, String typeId) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        DownLoadPDFDialog downLoadPDFDialog = new DownLoadPDFDialog();
        Bundle bundle = new Bundle();
        bundle.putString("company_id", companyId);
        bundle.putString("TYPEID", typeId);
        bundle.putString("EMAIL", email);
        downLoadPDFDialog.setArguments(bundle);
        //用于判断是否时第一次开启
        DownLoadPDFDialog oldDownLoadPDFDialog = (DownLoadPDFDialog)
                fragmentManager.findFragmentByTag("report_pdf_dialog");
        if (oldDownLoadPDFDialog != null) {
            transaction.remove(oldDownLoadPDFDialog);
        }
        //------用于判断是否时第一次开启
        transaction.add(downLoadPDFDialog, "report_pdf_dialog");
        // commit is asynchronous; the fragment is added when the manager runs its pending
        // transactions.
        transaction.commit();
    }

    @Override
    public void initData() {
        reportCompanyId = getIntent().getStringExtra("company_id");

        email = UserUtils.getEmail(ZSZReportActivity.this);   //用户email
        //获取报告
        ApiServiceHolder.getApiServiceApp().
                getCheckReportData1(UserUtils.getAuthToken(ZSZReportActivity.this), reportCompanyId, "0")
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).unsubscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {

                    // subscribeOn moves the request to the io scheduler and there is no observeOn,
                    // so onNext, onError and onComplete run off the UI thread. That is why the
                    // file is written directly in onNext and every view change is posted with
                    // runOnUiThread.
                    @Override
                    public void onSubscribe(Disposable d) {
                        reportDisposable = d;
                    }

                    @Override
                    public void onNext(ResponseBody value) {
                        saveReport(value);
                    }

                    protected void saveReport(ResponseBody body) {
                        // The delete call on the PDF directory runs before the write, so the file
                        // opened in onComplete comes from this response.
                        InputStream is = body.byteStream();
                        //清理本地原有的报告文件
                        FileUtils.deleteFile(HttpUtils.getPdfDirectory().getPath(), false);

                        HttpUtils.writeStreamToFile(HttpUtils.getPdfDirectory().getPath(), "report.pdf", is);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // On error only the progress indicators are cleared; pdfView stays empty
                        // and the message is logged.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (progressBar != null)
                                    progressBar.setVisibility(View.GONE);
                                hideLoading();
                            }
                        });
                        LogUtils.log(t.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (progressBar != null)
                                    progressBar.setVisibility(View.GONE);
                                hideLoading();
                                // The file name must match the one written in saveReport.
                                String pdfFolder = HttpUtils.getPdfDirectory()+"/report.pdf";
                                // pdfView is checked because this runnable is posted from the
                                // background thread and runs later.
                                if (!StringUtils.isEmpty(pdfFolder) && pdfView!=null) {
                                    pdfView.fromFile(new File(pdfFolder))
                                            .onPageChange(new OnPageChangeListener() {
                                                @Override
                                                public void onPageChanged(int page, int pageCount) {
                                                    // The displayed number is one more than the reported
                                                    // page: a reported 0 of 12 shows "1/12". The
                                                    // back-to-top container appears only when that
                                                    // number is above 1.
                                                    page += 1;
                                                    tv_page.setText(page + "/" + pageCount);

                                                    try {
                                                        ((View) backToTopIv.getParent()).setVisibility(page > 1 ? View.VISIBLE : View.GONE);
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                }
                                            }).load();
                                }
                            }
                        });
                    }
                });
    }


    /**
     * Shows a message dialog with the given text; the positive button opens HuiJuYunXActivity and
     * the negative button only dismisses it.
     */
    private void showUpgradeDialog(String ytype) {
        //显示信息对话框
        DialogUtils.Builder builder = new DialogUtils.Builder(ZSZReportActivity.this);
        builder.setTitle("提示");
        builder.setMessage(ytype);
        builder.setPositiveButton("立即升级", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface di, int whichButton) {
                di.dismiss();
                Intent intent = new Intent(ZSZReportActivity.this, HuiJuYunXActivity.class);
                startActivity(intent);
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface di, int whichButton) {
                di.dismiss();
            }
        });
        builder.create(R.layout.dialog_custom_normal).show();
    }

    @Override
    protected boolean useImmersionBar() {
        return false;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Disposing before super.onDestroy stops an unfinished report request from delivering
        // further events to this screen.
        if (reportDisposable != null) {
            reportDisposable.dispose();
        }
        super.onDestroy();
    }
}
