/*
 * Shows a web page in a WebView under a toolbar, taking the address from the launching intent's
 * "bannerurl" extra. initViews makes the status bar transparent over the toolbar and lets the
 * navigation button close the screen. It then enables JavaScript and loads the page; initData does
 * nothing.
 */
package com.braderex.yunapp.ui.activity;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;

import com.braderex.yunapp.BaseActivity;
import com.braderex.yunapp.R;

public class BannerH5Activity extends BaseActivity{


    @BindView(R.id.webview_banner)
     public WebView mWebView;
    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    /**
     * Keeps this empty value only when there is no intent; any intent replaces it with the extra.
     */
    private String bannerUrl="";

    @Override
    public void initViews() {
        setStatusBarTransparent(toolBar);
        toolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        Intent intent=getIntent();
        if (intent!=null){
            bannerUrl=intent.getStringExtra("bannerurl");
        }
        final WebSettings settings = mWebView.getSettings();
        // Set before loadUrl so that scripts on the page run from the first load.
        settings.setJavaScriptEnabled(true);
        mWebView.loadUrl(bannerUrl);
    }

    @Override
    public void initData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bannerhtml;
    }

    @Override
    protected boolean useImmersionBar() {
        // Turned off here; the status bar is handled by setStatusBarTransparent in initViews.
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }
}
