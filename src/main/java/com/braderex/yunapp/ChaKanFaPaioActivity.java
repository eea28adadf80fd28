/*
 * Shows invoice PDFs one document at a time, with previous and next buttons to step through a list
 * of sources. initViews reads that list from the intent: the URL list of the serialized invoice
 * bean, or a string list under "path", which wins when both are non-empty. It downloads the
 * current entry to a new file in the PDF directory and loads it into the PDFView. onClick moves
 * pageIndex and repeats the same download-and-load. Every success callback compares the index it
 * started for with pageIndex, so a late download for an entry the user has left is not displayed.
 */
package com.braderex.yunapp;

import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.braderex.common.util.HttpUtils;
import com.braderex.common.util.ToastUtils;
import com.braderex.yunapp.bean.FaPiaoDetilsBean;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ChaKanFaPaioActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.tv_shang)
    TextView tvShang;                   //上一页
    @BindView(R.id.tv_xia)
    TextView tvXia;                   //下一页
    @BindView(R.id.pdfView)
    PDFView pdfView;
    @BindView(R.id.report_progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.tv_page)
    TextView tv_page;
    FaPiaoDetilsBean invoiceDetails;
    String currentPdfUrl;
    /**
     * The sources the buttons step through; it stays an empty list when the intent supplies none,
     * and then both buttons are hidden.
     */
    List<String> pageUrls = new ArrayList<>();
    /**
     * Index into pageUrls of the entry being shown or fetched; starts at 0 and afterwards changes
     * only in onClick.
     */
    int pageIndex = 0;
    /**
     * Replaced by the intent extra, so it becomes null when "path" is missing.
     */
    ArrayList<String> localPaths = new ArrayList<>();

    @Override
    public void initViews() {
        toolBar.setOnClickListener(this);
        setStatusBarTransparent(toolBar);
        if (getIntent() != null) {
            invoiceDetails = (FaPiaoDetilsBean) getIntent().getSerializableExtra("faPiaoDetilsBean");
            localPaths = getIntent().getStringArrayListExtra("path");
        }
        // With neither extra present nothing is downloaded and the buttons keep their layout
        // visibility, though they still receive click listeners below.
        if (invoiceDetails != null || localPaths != null) {
            // Only a non-empty URL list is taken; a null or empty one leaves currentPdfUrl unset.
            if (invoiceDetails != null && invoiceDetails.getInvoiceUrls() != null && invoiceDetails.getInvoiceUrls().size() > 0) {
                currentPdfUrl = invoiceDetails.getInvoiceUrls().get(pageIndex);
                pageUrls = invoiceDetails.getInvoiceUrls();
            }
            // Checked after the bean, so a non-empty path list replaces the bean's URLs as the
            // source.
            if (localPaths != null) {
                if (localPaths != null && localPaths.size() > 0) {
                    currentPdfUrl = localPaths.get(pageIndex);
                    pageUrls = localPaths;
                }
            }
            // One entry or none hides both buttons with INVISIBLE, which keeps their space in the
            // layout; two or more entries make them visible.
            if (pageUrls.size() == 1) {
                tvXia.setVisibility(View.INVISIBLE);
                tvShang.setVisibility(View.INVISIBLE);
            } else if (pageUrls.size() > 1) {
                tvXia.setVisibility(View.VISIBLE);
                tvShang.setVisibility(View.VISIBLE);
            } else {
                tvXia.setVisibility(View.INVISIBLE);
                tvShang.setVisibility(View.INVISIBLE);
            }
            // A null or empty current entry skips the download, so the progress bar stays as the
            // layout set it.
            if (!TextUtils.isEmpty(currentPdfUrl)) {
                // Captured when the download starts and compared with pageIndex when it finishes.
                // Example: tap next to index 1, then again to 2 before the first download ends;
                // that download returns with requestedIndex 1, which differs from 2, so it is
                // dropped.
                final int requestedIndex = pageIndex;
                // A millisecond timestamp names each download, so every page change writes a new
                // file rather than reusing an earlier one.
                String path = HttpUtils.getPdfDirectory().getPath() + File.separator + System.currentTimeMillis() + ".pdf";
                HttpUtils.downloadFile(currentPdfUrl, path, new HttpUtils.OnDownloadListener() {
                    @Override
                    public void onDownloadSuccess(String filePath) {
                        // View updates are posted with runOnUiThread so they run on the main
                        // thread, whichever thread the download callback arrives on.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The binding's unbind() sets these view fields to null, and a
                                // download finishing after that must not touch them.
                                if (progressBar != null) {
                                    progressBar.setVisibility(View.GONE);
                                }
                                hideLoading();
                                // The indicators are cleared even for a stale download, but only
                                // the download matching the current pageIndex replaces the
                                // displayed PDF.
                                if (pdfView != null && requestedIndex == pageIndex) {
                                    pdfView.fromFile(new File(filePath))
                                            .onPageChange(new OnPageChangeListener() {
                                                @Override
                                                public void onPageChanged(int page, int pageCount) {
                                                    // The listener's page number is zero-based; for
                                                    // example page 0 of 3 is shown as 1/3.
                                                    String pageStr = (page + 1) + "/" + pageCount;
                                                    tv_page.setText(pageStr);
                                                }
                                            })
                                            .load();
                                }
                            }
                        });
                    }

                    @Override
                    public void onDownloading(int progress) {
                    }

                    @Override
                    public void onDownloadFailed(String errMsg) {
                        // On failure only the indicators are hidden; the previously loaded PDF
                        // stays on screen and no message is shown.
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
        // Attached whatever the intent contained, including when no source was found.
        tvShang.setOnClickListener(this);
        tvXia.setOnClickListener(this);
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
        return R.layout.activity_fapaio;
    }

    @Override
    public void onClick(View view) {
        // Tapping the toolbar itself closes the screen.
        switch (view.getId()) {
            case R.id.tool_bar:
                finish();
                break;
            case R.id.tv_shang:
                // At the first entry only a toast appears; otherwise pageIndex moves back before
                // the download, so any download still pending for the later entry becomes stale.
                if (pageIndex == 0) {
                    ToastUtils.showToast(getApplicationContext(), "第一页");
                } else {
                    pageIndex--;
                    currentPdfUrl = pageUrls.get(pageIndex);
                    if (!TextUtils.isEmpty(currentPdfUrl)) {
                        final int requestedIndex = pageIndex;
                        String path = HttpUtils.getPdfDirectory().getPath() + File.separator + System.currentTimeMillis() + ".pdf";
                        HttpUtils.downloadFile(currentPdfUrl, path, new HttpUtils.OnDownloadListener() {
                            @Override
                            public void onDownloadSuccess(String filePath) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (progressBar != null) {
                                            progressBar.setVisibility(View.GONE);
                                        }
                                        hideLoading();
                                        if (pdfView != null && requestedIndex == pageIndex) {
                                            pdfView.fromFile(new File(filePath))
                                                    .onPageChange(new OnPageChangeListener() {
                                                        @Override
                                                        public void onPageChanged(int page, int pageCount) {
                                                            String pageStr = (page + 1) + "/" + pageCount;
                                                            tv_page.setText(pageStr);
                                                        }
                                                    })
                                                    .load();
                                        }
                                    }
                                });
                            }

                            @Override
                            public void onDownloading(int progress) {
                            }

                            @Override
                            public void onDownloadFailed(String errMsg) {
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
                break;
            case R.id.tv_xia:
                // Example with three entries: at index 2, size - 1 equals 2 and a toast shows; at
                // index 1, pageIndex becomes 2 and entry 2 is fetched.
                if (pageUrls.size() - 1 == pageIndex) {
                    ToastUtils.showToast(getApplicationContext(), "最后一页");
                } else {
                    pageIndex++;
                    // The bound is checked after incrementing, so pageIndex has already moved even
                    // when no entry exists at the new index.
                    if (pageUrls.size() > pageIndex) {
                        currentPdfUrl = pageUrls.get(pageIndex);
                        if (!TextUtils.isEmpty(currentPdfUrl)) {
                            final int requestedIndex = pageIndex;
                            String path = HttpUtils.getPdfDirectory().getPath() + File.separator + System.currentTimeMillis() + ".pdf";
                            HttpUtils.downloadFile(currentPdfUrl, path, new HttpUtils.OnDownloadListener() {
                                @Override
                                public void onDownloadSuccess(String filePath) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (progressBar != null) {
                                                progressBar.setVisibility(View.GONE);
                                            }
                                            hideLoading();
                                            if (pdfView != null && requestedIndex == pageIndex) {
                                                pdfView.fromFile(new File(filePath))
                                                        .onPageChange(new OnPageChangeListener() {
                                                            @Override
                                                            public void onPageChanged(int page, int pageCount) {
                                                                String pageStr = (page + 1) + "/" + pageCount;
                                                                tv_page.setText(pageStr);
                                                            }
                                                        })
                                                        .load();
                                            }
                                        }
                                    });
                                }

                                @Override
                                public void onDownloading(int progress) {
                                }

                                @Override
                                public void onDownloadFailed(String errMsg) {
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
                }
                break;
        }
    }
}
