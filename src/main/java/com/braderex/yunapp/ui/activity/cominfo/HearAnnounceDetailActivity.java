/*
 * Shows every field of one court hearing announcement; the list activity passes a one-entry
 * "infoList" and a "pos" of 0. All text comes from the intent extras; initData loads nothing. The
 * toolbar's back button closes the screen, and the attached error view opens the report screen
 * with fromType "3".
 */
package com.braderex.yunapp.ui.activity.cominfo;

import android.content.Intent;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.umeng.analytics.MobclickAgent;
import com.braderex.common.util.DensityUtil;
import com.braderex.common.util.StringUtils;
import com.braderex.yunapp.BaseActivity;
import com.braderex.yunapp.R;
import com.braderex.yunapp.bean.OpenSessionAnnounceBean;
import com.braderex.yunapp.ui.activity.PatentChangeErrorActivity;
import com.braderex.yunapp.ui.view.ErrorViewHelper;

import java.util.List;

public class HearAnnounceDetailActivity extends BaseActivity {

    @BindView(R.id.tool_bar)
    public Toolbar toolbar;

    @BindView(R.id.tv_announce_reason)
    public TextView tv_announce_reason;

    @BindView(R.id.tv_announce_num)
    public TextView tv_announce_num;

    @BindView(R.id.tv_open_court_date)
    public TextView tv_open_court_date;

    @BindView(R.id.tv_announce_address)
    public TextView tv_announce_address;

    @BindView(R.id.tv_announce_schedule_date)
    public TextView tv_announce_schedule_date;

    @BindView(R.id.tv_announce_department)
    public TextView tv_announce_department;

    @BindView(R.id.tv_announce_chief_judge)
    public TextView tv_announce_chief_judge;

    @BindView(R.id.tv_announce_applypeople)
    public TextView tv_announce_applypeople;

    @BindView(R.id.tv_announce_isapplyedpeople)
    public TextView tv_announce_isapplyedpeople;

    @BindView(R.id.linear_errorimageview)
    public RelativeLayout linear_errorimageview;

    @BindView(R.id.tv_court)
    public TextView tv_court;

    @BindView(R.id.tv_tribunal)
    public TextView tv_tribunal;

    @BindView(R.id.tv_notice_content)
    public TextView tv_notice_content;

    /**
     * Kept as a field only so initViews can read the extras.
     */
    private Intent intent;
    /**
     * Index into announceList; -1 means no "pos" extra was given.
     */
    private int position;

    /**
     * Comes from the "infoList" extra; it is read only when "pos" is present.
     */
    private List<OpenSessionAnnounceBean.OpenAnnounceListBean> announceList;

    /**
     * Unlike the list screens, this does not call super.initViews and does not show a loading
     * view.
     */
    @Override
    public void initViews() {
        setStatusBarTransparent(toolbar);
        MobclickAgent.onEvent(this, "kaitingonggao_xiangqing_activity");
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
        }
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        intent = getIntent();
        if (intent != null) {
            // An unchecked cast: the extra must be a serialized list of announcement items.
            announceList = (List<OpenSessionAnnounceBean.OpenAnnounceListBean>) intent.getSerializableExtra("infoList");
            // When "pos" is given, "infoList" must also be given and hold that index, or the
            // lookups below fail.
            position = intent.getIntExtra("pos", -1);
            // With no "pos" extra, every text view keeps its layout default.
            if (position != -1) {
                // Each field goes through StringUtils.toDisplayText before it is shown.
                tv_announce_reason.setText(StringUtils.toDisplayText(announceList.get(position).cause));
                tv_announce_num.setText(StringUtils.toDisplayText(announceList.get(position).caseNum));
                tv_open_court_date.setText(StringUtils.toDisplayText(announceList.get(position).openSessionDate));
                tv_announce_address.setText(StringUtils.toDisplayText(announceList.get(position).area));
                tv_announce_schedule_date.setText(StringUtils.toDisplayText(announceList.get(position).pqDate));
                tv_announce_department.setText(StringUtils.toDisplayText(announceList.get(position).department));
                tv_announce_chief_judge.setText(StringUtils.toDisplayText(announceList.get(position).presidingJudge));
                tv_announce_applypeople.setText(StringUtils.toDisplayText(announceList.get(position).plaintiff));
                // Unlike the other fields, defendant is converted with toString first when it is
                // present.
                tv_announce_isapplyedpeople.setText(StringUtils.toDisplayText(announceList.get(position).defendant == null ? null : announceList.get(position).defendant.toString()));
                tv_court.setText(StringUtils.toDisplayText(announceList.get(position).court));
                tv_tribunal.setText(StringUtils.toDisplayText(announceList.get(position).courtroom));
                tv_notice_content.setText(StringUtils.toDisplayText(announceList.get(position).detail));
            }
        }
        // The error view is attached whether or not the intent carried data, unlike the list
        // screens, which require an id.
        ErrorViewHelper.setMargins(0, 0, DensityUtil.dp2px(this, 8.0F), DensityUtil.dp2px(this, 118.0F));
        ErrorViewHelper.attach(this, linear_errorimageview, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(HearAnnounceDetailActivity.this, PatentChangeErrorActivity.class);
                intent.putExtra("fromType", "3");
                startActivity(intent);
            }
        });
    }

    /**
     * Empty, because everything shown comes from the intent in initViews.
     */
    @Override
    public void initData() {

    }

    /**
     * Opts out of the immersion bar; the status bar is made transparent in initViews instead.
     */
    @Override
    protected boolean useImmersionBar() {
        return false;
    }

    @Override
    public int getLayoutId() {
        // Must contain all fourteen ids bound by the companion binding class.
        return R.layout.activity_detail_hear_announce;
    }
}
