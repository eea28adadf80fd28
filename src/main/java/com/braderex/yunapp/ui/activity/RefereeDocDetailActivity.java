/*
 * Shows one judgment document in detail. initViews wires the toolbar's back arrow to finish() and
 * reads the "writId" extra. initData then registers a JudgmentPresenter callback and asks for that
 * document. On success the body HTML goes into the WebView and the title and publish date go into
 * two TextViews; on error the message is toasted. The presenter created in initData is disposed in
 * onDestroy.
 */
package com.braderex.yunapp.ui.activity;

import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.umeng.analytics.MobclickAgent;
import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.common.util.StringUtils;
import com.braderex.yunapp.BaseActivity;
import com.braderex.yunapp.R;
import com.braderex.yunapp.bean.RefereeDetailBean;
import com.braderex.yunapp.presenter.JudgmentPresenter;

public class RefereeDocDetailActivity extends BaseActivity{

    @BindView(R.id.tv_referee_detailcontent)
    public WebView tvRefereeDetailContent;
    @BindView(R.id.refereedetail_title)
    public TextView refereedetailTitle;
    @BindView(R.id.publish_date)
    public TextView publishDate;
    @BindView(R.id.tool_bar)
    public Toolbar toolbar;

    /**
     * Starts empty and is replaced in initViews by the intent extra, which is null when the intent
     * carries no "writId".
     */
    private String writId = "";
    private JudgmentPresenter presenter;
    private WebSettings webSettings;

    @Override
    public void initViews() {
        setStatusBarTransparent(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // Hides the action bar's own title text; the title is shown in the refereedetail_title
            // TextView instead.
            actionBar.setDisplayShowTitleEnabled(false);
        }
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        writId = getIntent().getStringExtra("writId");
    }

    @Override
    public void initData() {
        MobclickAgent.onEvent(getApplicationContext(), "caipanwenshuxiangqing");
        presenter = new JudgmentPresenter();
        // The callback is set before loadRefereeDetail is called, so it is in place whenever the
        // reply arrives.
        presenter.setRefereeCallback(new IDataCallBack() {
            @Override
            public void onSuccess(Object result) {
                // Assumes the presenter hands back a RefereeDetailBean; any other type throws
                // ClassCastException here.
                RefereeDetailBean bean = (RefereeDetailBean) result;
                webSettings = tvRefereeDetailContent.getSettings();
                //设置WebView是否支持使用屏幕控件或手势进行缩放，默认是false
                webSettings.setSupportZoom(true);
                tvRefereeDetailContent.setHorizontalScrollBarEnabled(false); //禁止滚动时出现水平条
                tvRefereeDetailContent.setVerticalScrollBarEnabled(false);  //禁止滚动时出现垂直条
                //设置字体大小，默认样式是NORMAL
                webSettings.setTextSize(WebSettings.TextSize.SMALLER);
                // Loads the formatted content as UTF-8 HTML, with an empty base URL and an empty
                // history URL.
                tvRefereeDetailContent.loadDataWithBaseURL("", StringUtils.formatText(bean.content),"text/html", "UTF-8","");
                refereedetailTitle.setText(StringUtils.formatText(bean.writName));
                // The label is joined to the date before formatting, so a null pubilishDate shows
                // as the label followed by the text "null".
                publishDate.setText(StringUtils.formatText("发布日期："+bean.pubilishDate));
            }

            @Override
            public void onError(int errCode, String msg) {
                Toast.makeText(RefereeDocDetailActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        });
        // Passes this activity as the context for the request.
        presenter.loadRefereeDetail(writId, this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_refereedoc_detail;
    }

    @Override
    protected boolean useImmersionBar() {
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // presenter stays null if initData never ran, so the check avoids a NullPointerException
        // during teardown.
        if (presenter != null){
            presenter.disposeAll();
        }
    }
}
