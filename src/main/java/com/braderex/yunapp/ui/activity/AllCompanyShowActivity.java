/*
 * Shows one fixed remote page in a JavaScript-enabled WebView, full screen and in landscape, and
 * keeps every followed link inside that view. The back image closes the screen, and onDestroy
 * tears the WebView down.
 */
package com.braderex.yunapp.ui.activity;

import android.content.pm.ActivityInfo;
import android.graphics.PixelFormat;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;

import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.braderex.yunapp.BaseActivity;
import com.braderex.yunapp.R;

public class AllCompanyShowActivity extends BaseActivity {
    @BindView(R.id.webview_all)
    public WebView webviewAll;
    @BindView(R.id.iv_webview_back)
    public ImageView iv_webview_back;

    @Override
    public int getLayoutId() {
        return R.layout.activity_allcompany_show;
    }

    @Override
    public void initViews() {
        //先设置横屏
        if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            // Orientation is only requested when it is not already landscape, so an activity
            // already in landscape is left as it is.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        //设置透明
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        // Fullscreen is added to the current window flags with |=, so flags that are already set
        // stay on.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getWindow().setAttributes(params);

        final WebSettings settings = webviewAll.getSettings();
        //支持JavaScript
        settings.setJavaScriptEnabled(true);
        // Wide viewport, together with overview mode below, lays the page out at its own width and
        // zooms out to fit the screen.
        settings.setUseWideViewPort(true);
        //将图片调整到适合WebView的大小
        settings.setLoadWithOverviewMode(true);
        // 缩放

        settings.setSupportZoom(true);
        // Built-in pinch zoom stays on while the on-screen zoom buttons are hidden.
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);

        //支持通过JS打开新窗口

        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        //自动加载图片
        settings.setLoadsImagesAutomatically(true);
        //设置编码格式
        settings.setDefaultTextEncodingName("utf-8");
        settings.setDomStorageEnabled(true);
        //不阻塞网络请求图片

        settings.setBlockNetworkImage(false);
        settings.setAllowContentAccess(true);
        webviewAll.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onProgressChanged(WebView view, int progress) {
                super.onProgressChanged(view, progress);
                // Network images are already unblocked above; this clears the flag again once
                // loading reaches 100 percent.
                if (progress == 100){
                    settings.setBlockNetworkImage(false);
                }
            }
        });
        webviewAll.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        webviewAll.loadUrl("http://datav.aliyuncs.com/share/YOUR_SHARE_ID");
        iv_webview_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(webviewAll!=null){
            webviewAll.stopLoading();
            ((ViewGroup) webviewAll.getParent()).removeView(webviewAll);
            webviewAll.removeAllViews();
            webviewAll.destroy();
        }
    }
}
