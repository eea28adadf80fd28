/*
 * Shows a web page in a WebView, taking the address and the toolbar title from the intent extras
 * named by EXTRA_URL and EXTRA_TITLE. All setup happens in initViews: the WebView is configured
 * and loaded only when a URL is given, and initData does nothing.
 */
package com.braderex.yunapp.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;

import com.braderex.yunapp.BaseActivity;
import com.braderex.yunapp.R;

public class PublicWebViewActivity extends BaseActivity {


    /**
     * Keys that callers use when putting the address and title into the launching intent.
     */
    public static final String EXTRA_URL = "url";
    public static final String EXTRA_TITLE = "title";
    @BindView(R.id.tool_bar)
    public Toolbar toolbar;
    @BindView(R.id.web_view)
    public WebView mWebView;
    @BindView(R.id.textView_fileweb_web)
    public TextView textViewFileweb;

    private String url;

    @Override
    @SuppressLint("JavascriptInterface")
    public void initViews() {
        setStatusBarTransparent(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        Intent intent = getIntent();
        if (intent != null) {
            Bundle args = intent.getExtras();
            if (args != null) {
                url = args.getString(EXTRA_URL);
                String title = args.getString(EXTRA_TITLE);
                // The title is set even when no URL follows.
                textViewFileweb.setText(title);
                // Without a URL, the WebView is left unconfigured and blank.
                if (url != null) {
                    WebSettings webSettings = mWebView.getSettings();
                    webSettings.setJavaScriptEnabled(true);
                    webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
                    // Local file access stays on, but on API 16 and later, pages loaded from file
                    // URLs may not read other files or other origins.
                    webSettings.setAllowFileAccess(true);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        webSettings.setAllowFileAccessFromFileURLs(false);
                        webSettings.setAllowUniversalAccessFromFileURLs(false);
                    }
                    webSettings.setSupportZoom(true);
                    webSettings.setBuiltInZoomControls(true);
                    // LOAD_CACHE_ELSE_NETWORK serves a cached copy whenever one exists, even an
                    // expired one, and goes to the network only when there is none.
                    webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
                    webSettings.setDomStorageEnabled(true);
                    webSettings.setDatabaseEnabled(true);
                    webSettings.setDisplayZoomControls(false);
                    // A wide viewport combined with overview mode lays the page out at its own
                    // width and zooms out to fit the screen.
                    webSettings.setUseWideViewPort(true);
                    webSettings.setLoadWithOverviewMode(true);
                    webSettings.setDefaultTextEncodingName("utf-8");
                    mWebView.setWebChromeClient(new WebChromeClient());
                    // Remote debugging of the page is turned on only for debuggable builds running
                    // API 19 or later.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                            && (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
                        WebView.setWebContentsDebuggingEnabled(true);
                    }
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                        // Exposes this activity to page scripts under the name android; on these
                        // API levels, scripts can reach only methods marked with
                        // @JavascriptInterface.
                        mWebView.addJavascriptInterface(this, "android");
                    }
                    mWebView.loadUrl(url);
                }
            }
        }
    }

    @Override
    public void initData() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_public_webview;
    }

    @Override
    protected boolean useImmersionBar() {
        return false;
    }

}
