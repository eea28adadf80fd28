/*
 * Shows a plan's detail page in a WebView and lets the page open a commodity in BrandCloudActivity
 * through a JavaScript bridge named "android". The page URL is built from ApiConfig.Host.webUrl
 * and the "planRecordId" extra. A download button opens ProjectDownLoadPDFDialog for the "planId"
 * extra, replacing any copy of that dialog already added.
 */
package com.braderex.yunapp.ui.activity;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;

import com.braderex.common.network.ApiConfig;
import com.braderex.yunapp.BaseActivity;
import com.braderex.yunapp.R;
import com.braderex.yunapp.ui.dialog.ProjectDownLoadPDFDialog;

public class CheckProjectDetailActivity extends BaseActivity {


    @BindView(R.id.tv_project_detail_download)
    public TextView tv_project_detail_download;
    @BindView(R.id.web_view)
    public WebView mWebView;
    @BindView(R.id.tool_bar)
    Toolbar tool_bar;
    private Intent intent;

    /**
     * These default to empty strings and keep them only when there is no intent. A present intent
     * without a given extra sets that field to null.
     */
    private String companyId = "";
    private String companyName = "";
    private String planId = "";
    private String planRecordId = "";
    private String url = "";

    @Override
    public void initViews() {
        setStatusBarTransparent(tool_bar);
        tool_bar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        intent = getIntent();
        if (intent != null) {
            companyId = intent.getStringExtra("companyId");
            companyName = intent.getStringExtra("companyName");
            planId = intent.getStringExtra("planId");
            planRecordId = intent.getStringExtra("planRecordId");
        }
        //获取WebView设置对象
        WebSettings settings = mWebView.getSettings();
        //让WebView能够执行javaScript
        settings.setJavaScriptEnabled(true);
        //让JavaScript可以自动打开windows
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        //设置文件可以访问
        settings.setAllowFileAccess(true);
        //支持缩放
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        // Cached resources are used even when expired, and the network is used only when nothing
        // is cached.
        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);

        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);

        mWebView.setWebChromeClient(new WebChromeClient());
        // Remote debugging of web contents is switched on only on KitKat or later and only in a
        // debuggable build.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                && (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
        //添加js的监听
        mWebView.addJavascriptInterface(this, "android");
        // For example, planRecordId "42" gives webUrl + "#/myplan?id=42&env=app". A null
        // planRecordId is concatenated as the text "null".
        url = ApiConfig.Host.webUrl + "#/myplan?id=" + planRecordId + "&env=app";
        mWebView.loadUrl(url);
    }

    @Override
    public void initData() {
        tv_project_detail_download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDownloadPdfDialog();
            }
        });
    }

    private void showDownloadPdfDialog() {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ProjectDownLoadPDFDialog projectDialog = new ProjectDownLoadPDFDialog();
        Bundle args = new Bundle();

        // The dialog receives the plan id as "schemeId" along with an empty "emailAddress".
        args.putString("schemeId", planId);
        args.putString("emailAddress", "");
        projectDialog.setArguments(args);

        // Replace a dialog already shown under the same tag
        ProjectDownLoadPDFDialog tempPdfDialog = (ProjectDownLoadPDFDialog) fm.findFragmentByTag("project_pdf_dialog");
        if(tempPdfDialog != null){
            ft.remove(tempPdfDialog);
        }
        // The removal and the add are committed in one transaction, so at most one dialog with
        // this tag is added. The commit is applied asynchronously.
        ft.add(projectDialog, "project_pdf_dialog");
        ft.commit();
    }

    @JavascriptInterface
    public void androidSubmitH5(String commodityId, String commodityName, String extra) {
        Intent intent = new Intent(this, BrandCloudActivity.class);
        intent.putExtra("commodityId", commodityId);
        startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_project_detail;
    }

    @Override
    protected boolean useImmersionBar() {
        return false;
    }
}
