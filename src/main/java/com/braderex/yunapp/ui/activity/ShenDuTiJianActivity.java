/*
 * Shows a company's deep report page in a WebView and offers a PDF download. initViews reads the
 * company id and name from the intent and the login name and email from UserUtils. It then
 * configures the WebView and loads the report only when the id, name and login name are all
 * non-null. The download button opens DownLoadPDFShenDuDialog with the company id, report type "0"
 * and the email, replacing any earlier dialog under the same tag. Tapping the toolbar closes the
 * screen, and the WebView is destroyed in onDestroy.
 */
package com.braderex.yunapp.ui.activity;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.umeng.analytics.MobclickAgent;
import com.braderex.common.util.UserUtils;
import com.braderex.yunapp.BaseActivity;
import com.braderex.yunapp.R;
import com.braderex.yunapp.ui.view.DownLoadPDFShenDuDialog;

/**
 * 深度体检报告
 */
public class ShenDuTiJianActivity extends BaseActivity implements View.OnClickListener{

    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.web_view)
    WebView webView;
    @BindView(R.id.progress_bar)
    public ProgressBar progressBar;
    @BindView(R.id.report_view)
    View reportView;
    @BindView(R.id.downLoad_btn)
    public  TextView downLoadBtn;
    private String companyId;
    private String companyName;      //当前公司名称
    private String loginName;   //当前登录的用户
    private String reportTypeId;    //报告类型ID
    private String userEmail;

    @Override
    protected boolean useImmersionBar() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_shendu_tijiaan;
    }

    @Override
    public void initViews() {
        setStatusBarTransparent(toolBar);

        userEmail= UserUtils.getUserEmail(this);

        companyId = getIntent().getStringExtra("company_id");
        companyName = getIntent().getStringExtra("companyName");
        loginName = UserUtils.getLoginName(this);

        toolBar.setOnClickListener(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setBuiltInZoomControls(true);
        // Network images stay blocked while the page loads and are unblocked in onPageFinished, so
        // text can render before images.
        webView.getSettings().setBlockNetworkImage(true);
        webView.setWebViewClient(new WebViewClient(){
            // Every link is loaded in this same WebView; returning true tells it the app has
            // handled the navigation.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                webView.getSettings().setBlockNetworkImage(false);
            }
        });

        //设置加载进度
        webView.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // A value of 100 hides the bar; any lower value shows it with that progress.
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);//加载完网页进度条消失
                } else {
                    progressBar.setVisibility(View.VISIBLE);//开始加载网页时显示进度条
                    progressBar.setProgress(newProgress);//设置进度值

                }
            }
        });

        if (companyId != null && companyName != null && loginName != null) {
            // The company and login names go through Uri.encode so spaces, ampersands or non-ASCII
            // characters don't break the query, while companyId is appended as is.
            String url = "https://h5.report-host.example/branddeepReport/?orgName=" + Uri.encode(companyName) + "&data=" + companyId + "&loginName=" + Uri.encode(loginName);
            webView.loadUrl(url);
        }

        downLoadBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (companyId!=null){
                    // The report type is always "0" from this button, and nothing happens while
                    // companyId is null.
                    reportTypeId="0";
                    downloadReport(companyId,reportTypeId);
                }
            }
        });
    }

    /**
     * Builds the dialog's arguments from companyID, reportType and userEmail, then swaps it in
     * under the tag "report_pdf_dialog" in one transaction.
     */
    private void downloadReport(String companyID,String reportType) {

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        DownLoadPDFShenDuDialog shenduDialog = new DownLoadPDFShenDuDialog();
        Bundle bundle = new Bundle();
        bundle.putString("company_id", companyID);
        bundle.putString("TYPEID", reportType);
        bundle.putString("EMAIL", userEmail);

        shenduDialog.setArguments(bundle);
        DownLoadPDFShenDuDialog pdfDialog= (DownLoadPDFShenDuDialog)
                fm.findFragmentByTag("report_pdf_dialog");
        // Removing any dialog already under this tag in the same transaction leaves only the new
        // one attached.
        if (pdfDialog!=null){
            ft.remove(pdfDialog);
        }
        ft.add(shenduDialog,"report_pdf_dialog");
        ft.commit();
    }

    @Override
    public void initData() {
        // Records an analytics event each time initData runs.
        MobclickAgent.onEvent(getApplicationContext(),"shendutijianbaogao");
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onClick(View v) {
        // Only toolbar clicks are handled, and they close the screen.
        switch (v.getId()){
            case R.id.tool_bar:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before super.onDestroy so its resources are released while the
        // activity still exists.
        if (webView!=null){
            webView.destroy();
        }
        super.onDestroy();
    }


}
