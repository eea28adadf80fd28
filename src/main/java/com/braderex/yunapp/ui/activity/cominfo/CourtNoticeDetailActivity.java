/*
 * Shows one court notice read from the starting intent: a serialized list under "infoList" and an
 * index under "pos". initViews does all the work: it fills six text views from the entry at that
 * index and attaches an error view whose click opens PatentChangeErrorActivity. initData is empty.
 * The list screen sends a one-entry list with index 0.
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
import com.braderex.yunapp.bean.CourtNoticeBean;
import com.braderex.yunapp.ui.activity.PatentChangeErrorActivity;
import com.braderex.yunapp.ui.view.ErrorViewHelper;

import java.util.List;

/**
 * @Description 法院公告详情
 */

public class CourtNoticeDetailActivity extends BaseActivity {
    private Intent intent;
    /**
     * Cast without a type check from the "infoList" extra.
     */
    private List<CourtNoticeBean.CourtNoticeListBean> noticeList;
    /**
     * Set to -1 when the "pos" extra is absent; in that case every text view keeps the text from
     * its layout.
     */
    private int position;
    @BindView(R.id.tv_courtnotice_kind)
    public TextView tv_courtnotice_kind;
    @BindView(R.id.tv_courtnotice_date)
    public TextView tv_courtnotice_date;
    @BindView(R.id.tv_courtnotice_applypeople)
    public TextView tv_courtnotice_applypeople;
    @BindView(R.id.tv_courtnotice_isapplyedpeople)
    public TextView tv_courtnotice_isapplyedpeople;
    @BindView(R.id.tv_courtnotice_content)
    public TextView tv_courtnotice_content;
    @BindView(R.id.tv_courtnotice_people)
    public TextView tv_courtnotice_people;
    @BindView(R.id.tool_bar)
    public Toolbar toolbar;
    @BindView(R.id.linear_errorimageview)
    public RelativeLayout linear_errorimageview;

    @Override
    public void initViews() {
        setStatusBarTransparent(toolbar);
        MobclickAgent.onEvent(this, "fayuangonggao_xiangqing_activity");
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
            noticeList = (List<CourtNoticeBean.CourtNoticeListBean>) intent.getSerializableExtra("infoList");
            position = intent.getIntExtra("pos", -1);
            // The fields are filled only when an index is present, and each field reads the list
            // entry at that index.
            if (position != -1) {
                tv_courtnotice_kind.setText(StringUtils.displayText(noticeList.get(position).announcementType));
                tv_courtnotice_date.setText(StringUtils.displayText(noticeList.get(position).announcementTime));
                tv_courtnotice_applypeople.setText(StringUtils.displayText(noticeList.get(position).plaintiff));
                tv_courtnotice_isapplyedpeople.setText(StringUtils.displayText(noticeList.get(position).defendant));
                tv_courtnotice_content.setText(StringUtils.displayText(noticeList.get(position).content));
                tv_courtnotice_people.setText(StringUtils.displayText(noticeList.get(position).court));
            }
        }
        // Unlike on the list screens, the error view is attached whether or not an intent came in,
        // and its click sends fromType "1" instead of "3".
        ErrorViewHelper.setMargins(0, 0, DensityUtil.dp2px(this, 8f), DensityUtil.dp2px(this, 118f));
        ErrorViewHelper.attach(this, linear_errorimageview, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent1 = new Intent(CourtNoticeDetailActivity.this, PatentChangeErrorActivity.class);
                intent1.putExtra("fromType", "1");
                startActivity(intent1);
            }
        });
    }

    /**
     * Nothing to load here; all the data comes from the intent in initViews.
     */
    @Override
    public void initData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_courtnotice_detail;
    }

    @Override
    protected boolean useImmersionBar() {
        return false;
    }
}
