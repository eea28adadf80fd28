/*
 * Shows one hot-read article in a WebView, filled from an HTML asset template, with an optional
 * product banner below it. initData takes the article fields from the intent extras, then asks
 * HotReadPresenter for the article detail and CartPresenter for a related product. The article
 * callback overwrites the fields and calls loadHtml, which substitutes them into the template. The
 * product callback either fills the banner and arms the buy button through the shared commodity
 * field, or hides the banner and lets the WebView take its space. onDestroy tears down the WebView
 * and disposes both presenters.
 */
package com.braderex.yunapp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.umeng.analytics.MobclickAgent;
import com.braderex.common.bean.ResponseData;
import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.common.util.AssetUtils;
import com.braderex.common.util.ImageLoader;
import com.braderex.common.util.OvalImageView4;
import com.braderex.common.util.StringUtils;
import com.braderex.yunapp.BaseActivity;
import com.braderex.yunapp.R;
import com.braderex.yunapp.bean.ZiXunBean;
import com.braderex.yunapp.model.HotRead;
import com.braderex.yunapp.presenter.CartPresenter;
import com.braderex.yunapp.presenter.HotReadPresenter;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 热门阅读详情
 */

public class HotReadInfoActivity extends BaseActivity {
    @BindView(R.id.tool_bar)
    public Toolbar toolbar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_huiyuan_biaoqian)
    TextView tvHuiyuanBiaoqian;
    @BindView(R.id.tv_yj_price)
    TextView tvYjPrice;
    @BindView(R.id.tv_gm)
    TextView tvGm;
    @BindView(R.id.im_brand_bj)
    OvalImageView4 imBrandBj;

    /**
     * These fields start from the intent extras and are replaced by the detail response before
     * loadHtml reads them.
     */
    private String newsTitle;
    private String newsContent;
    private String source;
    private String imagePath;
    private Integer newsId;
    private Long createTime;
    private String htmlContent;
    private HotReadPresenter hotReadPresenter;
    @BindView(R.id.web_view)
    WebView mWebView;
    private CartPresenter commodityPresenter;
    /**
     * Set by the product callback and read by tvGm's click handler, so a tap before a product
     * arrives does nothing.
     */
    ZiXunBean commodity;
    @BindView(R.id.linear_gg)
    LinearLayout linearGg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields through the matching ViewBinding class.
        ButterKnife.bind(this);
    }

    @Override
    public void initViews() {
        setStatusBarTransparent(toolbar);
        // Created here so that initData can request the product through it.
        commodityPresenter = new CartPresenter();
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
        }
        // The navigation icon closes the screen.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        WebSettings setting = mWebView.getSettings();
        // Links clicked inside the article stay on this page; see NoRedirectWebViewClient.
        mWebView.setWebViewClient(new NoRedirectWebViewClient());
        //支持javascript
        setting.setJavaScriptEnabled(true);
        //为图片添加放大缩小功能
        setting.setUseWideViewPort(false);
        setting.setLoadWithOverviewMode(true);
        setting.setSupportZoom(true);
        setting.setBuiltInZoomControls(true);
        setting.setDisplayZoomControls(false); //隐藏webview缩放按钮
        // Cached content is used whenever present, regardless of its age, before the network is
        // tried.
        setting.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        setting.setAllowFileAccess(true);
        setting.setJavaScriptCanOpenWindowsAutomatically(true);
        setting.setLoadsImagesAutomatically(true); //支持自动加载图片
        setting.setDefaultTextEncodingName("utf-8");
    }

    @Override
    public void initData() {
        Bundle bundle = getIntent().getExtras();
        MobclickAgent.onEvent(getApplicationContext(), "remenyuduxiangqing");
        // With no extras, no detail request is sent and the article fields stay null.
        if (bundle != null) {
            newsContent = bundle.getString("newInfo", "");
            newsTitle = bundle.getString("title", "");
            // Missing extras default to empty strings, 0 for the time and 0 for the id.
            createTime = bundle.getLong("createtime", 0L);
            source = bundle.getString("source", "");
            imagePath = bundle.getString("imgpath", "");
            newsId = bundle.getInt("id", 0);
            hotReadPresenter = new HotReadPresenter();
            hotReadPresenter.setHotNewDetailCallBack(new IDataCallBack() {
                @Override
                public void onSuccess(Object data) {
                    // The response is cast to HotNewBean, its fields replace the extras, and the
                    // page is rendered from them.
                    bindNewsDetail((HotRead.HotNewBean) data);
                }

                @Override
                public void onError(int errorCode, String errorMsg) {

                }

                public void bindNewsDetail(HotRead.HotNewBean hotNew) {
                    newsContent = hotNew.newsSubject;
                    newsTitle = hotNew.newsHeadline;
                    createTime = hotNew.createTime;
                    source = hotNew.source;
                    imagePath = hotNew.inforSourcePath;
                    loadHtml();
                }
            });
            // The id is converted back to a string for the request.
            hotReadPresenter.loadLastNewDetail(newsId.toString(), getApplicationContext());
        }
        commodityPresenter.getZiXun(getApplicationContext(), newsId.toString(), "0");
        commodityPresenter.setZiXunCallBack(new IDataCallBack() {
            @Override
            public void onSuccess(Object data) {
                // The response is cast to ResponseData<ZiXunBean> before its data is read.
                bindBrandInfo((ResponseData<ZiXunBean>) data);
            }

            @Override
            public void onError(int errorCode, String errorMsg) {

            }
            public void bindBrandInfo(ResponseData<ZiXunBean> result) {
                commodity = result.getData();
                if (commodity != null) {
                    // Fills the banner with the image (commodity_default as placeholder and error
                    // image), the name, and both prices as "¥ " + price + "起"; for example, 99
                    // becomes "¥ 99起".
                    ImageLoader.loadImage(getApplicationContext(), commodity.getAppImag(), imBrandBj, R.mipmap.commodity_default, R.mipmap.commodity_default);
                    tvName.setText(commodity.getCdName());
                    tvPrice.setText("¥ " + commodity.getMemberPrice() + "起");
                    tvYjPrice.setText("¥ " + commodity.getCommemPrice() + "起");
                }
                if (commodity == null) {
                    // Without a product, the banner is removed from the layout and the WebView's
                    // bottom margin is set to 0 so the article fills the space; the cast requires
                    // the WebView's layout params to be FrameLayout.LayoutParams.
                    linearGg.setVisibility(View.GONE);
                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mWebView.getLayoutParams();
                    params.bottomMargin = 0;
                    mWebView.setLayoutParams(params);
                }
            }
        });
        tvGm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (commodity != null) {
                    Intent intent = new Intent(getApplicationContext(), BrandCloudActivity.class);
                    // The id is passed as a string by concatenating it with "".
                    intent.putExtra("commodityId", "" + commodity.getId());
                    intent.putExtra("commodityName", commodity.getCdName());
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_hot_read_info;
    }

    @Override
    protected boolean useImmersionBar() {
        return false;
    }

    /**
     * Builds the article page from the asset hot_news.html and loads it into the WebView.
     */
    private void loadHtml() {
        String html = AssetUtils.readAsset(getApplicationContext(), "hot_news.html");
        if (html != null) {
            // The content is inserted as raw HTML while the title is HTML-escaped; a fixed quoted
            // image URL in the template is swapped for imagePath.
            html = html.replace("{{cotent}}", newsContent).replace("{{title}}", TextUtils.htmlEncode(newsTitle)).replaceAll("\"http://storage.example/activity/saveFile/2562731128016674566/153430029966024.jpg\"", imagePath);
            // A time of 0, the default for a missing extra, leaves the {{create_time}} placeholder
            // in the page; otherwise the epoch milliseconds are formatted as year, month and day
            // in the device's default time zone.
            if (createTime > 0L) {
                try {
                    Date date = new Date(createTime);
                    html = html.replaceAll("\\{\\{create_time\\}\\}", new SimpleDateFormat("yyyy年MM月dd日").format(date));
                }catch (Throwable ex) {
                    ex.printStackTrace();
                }
            }
            // Like the title, the source is HTML-escaped before it is inserted.
            html = html.replaceAll("\\{\\{source\\}\\}", TextUtils.htmlEncode(source));
        }
        // StringUtils.wrapHtml produces the final document, which is loaded as UTF-8 text/html
        // with no base URL.
        htmlContent = StringUtils.wrapHtml(html);
        mWebView.loadDataWithBaseURL(null, htmlContent, "text/html", "utf-8", null);
    }

    /**
     * 通过WebView打开界面，禁止网页跳转
     */
    private class NoRedirectWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning true cancels every navigation the page requests, so the article never
            // leaves this screen.
            return true;
        }
    }

    @Override
    protected void onDestroy() {
        if (mWebView != null) {
            // Empties, clears and detaches the WebView before destroying it, then drops the
            // reference.
            mWebView.loadData(null, "text/html", "utf-8");
            mWebView.clearHistory();
            ((ViewGroup) mWebView.getParent()).removeView(mWebView);
            mWebView.destroy();
            mWebView = null;
        }
        // Both presenters are disposed after the WebView has been torn down.
        if (hotReadPresenter != null) {
            hotReadPresenter.disposeAll();
        }
        if (commodityPresenter != null) {
            commodityPresenter.disposeAll();
        }
        super.onDestroy();
    }

}
