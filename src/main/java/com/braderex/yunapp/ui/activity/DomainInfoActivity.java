/*
 * Shows details of one domain record in three collapsible sections. The data comes either from a
 * list item passed in the launching intent or from a network lookup by id. initViews wires the
 * back navigation and the three header toggles. initData then reads the intent and asks
 * DomainInfoPresenter to load the record only when no 'list' extra is present; the presenter's
 * success callback fills the same text views through showDomainInfo. onDestroy disposes the
 * presenter's pending work.
 */
package com.braderex.yunapp.ui.activity;

import android.content.Intent;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.umeng.analytics.MobclickAgent;
import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.common.util.StringUtils;
import com.braderex.yunapp.BaseActivity;
import com.braderex.yunapp.R;
import com.braderex.yunapp.bean.DomainInfoEntity;
import com.braderex.yunapp.bean.EntDomainEntity;
import com.braderex.yunapp.presenter.DomainInfoPresenter;

public class DomainInfoActivity extends BaseActivity {

    @BindView(R.id.do_info_base_title)
    public LinearLayout baseLayout;
    @BindView(R.id.do_info_register_title)
    public LinearLayout registerLayout;
    @BindView(R.id.do_info_dec_title)
    public LinearLayout decLayout;

    @BindView(R.id.do_info_base_ly)
    public RelativeLayout baseListLy;
    @BindView(R.id.do_info_register_ly)
    public RelativeLayout registerListLy;
    @BindView(R.id.do_info_dec_ly)
    public RelativeLayout decListLy;

    @BindView(R.id.do_info_name_txt)
    public TextView do_info_name_txt;
    @BindView(R.id.do_info_register_txt)
    public TextView do_info_register_txt;
    @BindView(R.id.do_info_type_txt)
    public TextView do_info_type_txt;
    @BindView(R.id.do_info_email_txt)
    public TextView do_info_email_txt;
    @BindView(R.id.do_info_time_txt)
    public TextView do_info_time_txt;
    @BindView(R.id.do_info_end_txt)
    public TextView do_info_end_txt;
    @BindView(R.id.do_info_code_txt)
    public TextView do_info_code_txt;
    @BindView(R.id.do_info_net_txt)
    public TextView do_info_net_txt;

    @BindView(R.id.do_info_pull1)
    public ImageView pullIcon1;
    @BindView(R.id.do_info_pull2)
    public ImageView pullIcon2;
    @BindView(R.id.do_info_pull3)
    public ImageView pullIcon3;

    @BindView(R.id.tool_bar)
    public Toolbar toolbar;

    /**
     * Created in initData; onDestroy calls disposeAll on it only when it was set.
     */
    private DomainInfoPresenter presenter;
    /**
     * Item handed over under the 'list' extra; null when the caller passed only an id.
     */
    private EntDomainEntity.ListBean listBean;

    @Override
    public void initViews() {
        setStatusBarTransparent(toolbar);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayShowTitleEnabled(false);
        }
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Each header toggles its own body and flips its arrow. A body that is GONE opens and
        // shows expand_up; any other state, VISIBLE or INVISIBLE, closes to GONE and shows
        // expand_down.
        baseLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (baseListLy.getVisibility() == View.GONE) {
                    baseListLy.setVisibility(View.VISIBLE);
                    pullIcon1.setImageResource(R.mipmap.expand_up);
                } else {
                    baseListLy.setVisibility(View.GONE);
                    pullIcon1.setImageResource(R.mipmap.expand_down);
                }
            }
        });

        // Same toggle as the base section, applied to the registration body and pullIcon2.
        registerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (registerListLy.getVisibility() == View.GONE) {
                    registerListLy.setVisibility(View.VISIBLE);
                    pullIcon2.setImageResource(R.mipmap.expand_up);
                } else {
                    registerListLy.setVisibility(View.GONE);
                    pullIcon2.setImageResource(R.mipmap.expand_down);
                }
            }
        });

        // Same toggle again, for the third body and pullIcon3.
        decLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (decListLy.getVisibility() == View.GONE) {
                    decListLy.setVisibility(View.VISIBLE);
                    pullIcon3.setImageResource(R.mipmap.expand_up);
                } else {
                    decListLy.setVisibility(View.GONE);
                    pullIcon3.setImageResource(R.mipmap.expand_down);
                }
            }
        });
    }

    @Override
    public void initData() {
        MobclickAgent.onEvent(getApplicationContext(), "yumingxiangqing");
        // The success callback casts data to DomainInfoEntity without a check. onError does
        // nothing, so after a failed load the text views keep whatever the layout set.
        presenter = new DomainInfoPresenter(new IDataCallBack() {
            @Override
            public void onSuccess(Object data) {
                DomainInfoEntity domainInfoEntity = (DomainInfoEntity) data;
                showDomainInfo(domainInfoEntity);
            }

            @Override
            public void onError(int code, String error) {
            }
        });
        Intent intent = getIntent();
        // id is read only for the network path; if both extras are absent, the presenter receives
        // a null id.
        String id = intent.getStringExtra("id");
        listBean = (EntDomainEntity.ListBean) intent.getSerializableExtra("list");
        // A list item already carries most displayed fields, so no request is made. Email and end
        // date are not read from it and show "--".
        if (listBean != null) {
            do_info_name_txt.setText(StringUtils.toDisplayText(listBean.getDomain()));
            do_info_type_txt.setText(StringUtils.toDisplayText(listBean.getOperatingStatus()));
            do_info_email_txt.setText("--");
            do_info_time_txt.setText(StringUtils.toDisplayText(listBean.getCheckTime()));
            do_info_end_txt.setText("--");
            do_info_code_txt.setText(StringUtils.toDisplayText(listBean.getRecordNumber()));
            do_info_net_txt.setText(StringUtils.toDisplayText(listBean.getSiteName()));
            do_info_register_txt.setText(StringUtils.toDisplayText(listBean.getHost()));
        } else {
            // Passes this activity to the presenter; the result comes back through the callback
            // created above.
            presenter.loadDomainInfo(id, this);
        }
    }

    /**
     * Fills all eight text views from a loaded entity, passing each value through
     * StringUtils.toDisplayText first. It writes the same views the list-item branch writes, so
     * whichever path runs last decides what is shown.
     */
    private void showDomainInfo(DomainInfoEntity entity) {
        do_info_name_txt.setText(StringUtils.toDisplayText(entity.getDomainName()));
        do_info_type_txt.setText(StringUtils.toDisplayText(entity.getStatus()));
        do_info_email_txt.setText(StringUtils.toDisplayText(entity.getOwnerEmail()));
        do_info_time_txt.setText(StringUtils.toDisplayText(entity.getCheckDate()));
        do_info_end_txt.setText(StringUtils.toDisplayText(entity.getEndDate()));
        do_info_code_txt.setText(StringUtils.toDisplayText(entity.getRecordNumber()));
        do_info_net_txt.setText(StringUtils.toDisplayText(entity.getSiteName()));
        do_info_register_txt.setText(StringUtils.toDisplayText(entity.getHost()));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_domain_info;
    }

    @Override
    protected boolean useImmersionBar() {
        return false;
    }

    @Override
    protected void onDestroy() {
        // Disposing after super.onDestroy stops the presenter's outstanding work from delivering
        // results to a destroyed screen.
        super.onDestroy();
        if (presenter != null) {
            presenter.disposeAll();
        }
    }
}
