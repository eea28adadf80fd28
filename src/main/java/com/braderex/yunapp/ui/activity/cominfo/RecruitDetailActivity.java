/*
 * Shows the details of one job posting passed in by the launching screen. initViews does all the
 * work: it sets up the toolbar, reads the serialized posting list and index from the intent, fills
 * nine text fields from the chosen entry, and attaches the error-report button. initData has
 * nothing to load because the data arrives with the intent.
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
import com.braderex.yunapp.bean.RecruitMentInfoBean;
import com.braderex.yunapp.ui.activity.PatentChangeErrorActivity;
import com.braderex.yunapp.ui.view.ErrorViewHelper;

import java.util.List;

public class RecruitDetailActivity extends BaseActivity {
    @BindView(R.id.tool_bar)
    public Toolbar toolbar;
    @BindView(R.id.tv_recruit_name)
    public TextView tv_recruit_name;
    @BindView(R.id.linear_errorimageview)
    public RelativeLayout linear_errorimageview;
    @BindView(R.id. tv_recruit_money)
    public TextView tv_recruit_money;
    @BindView(R.id. tv_recruit_company)
    public TextView tv_recruit_company;
    @BindView(R.id. tv_recruit_address)
    public TextView tv_recruit_address;
    @BindView(R.id. tv_recruit_work_years)
    public TextView tv_recruit_work_years;
    @BindView(R.id. tv_recruit_edu)
    public TextView tv_recruit_edu;
    @BindView(R.id. tv_recruit_source)
    public TextView tv_recruit_source;
    @BindView(R.id. tv_recruit_people_num)
    public TextView tv_recruit_people_num;
    @BindView(R.id.tv_recruit_desc)
    public TextView tv_recruit_desc;

    /**
     * Posting list from the "infoList" extra; RecruitActivity sends a one-entry list holding the
     * tapped item.
     */
    private List<RecruitMentInfoBean.RecruitListBean> recruitList;
    /**
     * Index into recruitList from the "pos" extra, or -1 when that extra is absent.
     */
    private  int position;

    @Override
    public void initViews() {
        MobclickAgent.onEvent(RecruitDetailActivity.this,"zhaopin_xiangqing_activity");
        setStatusBarTransparent(toolbar);
        ActionBar mBar = getSupportActionBar();
        if (mBar != null) {
            mBar.setDisplayShowTitleEnabled(false);
        }
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RecruitDetailActivity.this.finish();
            }
        });
        Intent intent = getIntent();
        if (intent != null) {
            // The extra is read back as a raw Serializable and cast, so the sender must put a List
            // of RecruitListBean under this key.
            recruitList = (List<RecruitMentInfoBean.RecruitListBean>) intent.getSerializableExtra("infoList");
            position = intent.getIntExtra("pos", -1);
            // With no index, the text views keep whatever the layout defines. When the list screen
            // launches this one, pos is 0 and get(0) is the tapped posting.
            if (position != -1) {
                tv_recruit_name.setText(StringUtils.safeText(recruitList.get(position).title));
                tv_recruit_money.setText(StringUtils.safeText(recruitList.get(position).recruitmentSalary));
                tv_recruit_company.setText(StringUtils.safeText(recruitList.get(position).recruitmentOrgName));
                tv_recruit_address.setText(StringUtils.safeText(recruitList.get(position).recruitmentCity));
                tv_recruit_work_years.setText(StringUtils.safeText(recruitList.get(position).recruitmentExperience));
                tv_recruit_edu.setText(StringUtils.safeText(recruitList.get(position).recruitmentEducation));
                tv_recruit_source.setText(StringUtils.safeText(recruitList.get(position).recruitmentSource));
                tv_recruit_people_num.setText(StringUtils.safeText(recruitList.get(position).recruitmentNumber));
                tv_recruit_desc.setText(StringUtils.safeText(recruitList.get(position).recruitmentRemark));
            }
        }

        // Unlike the list screens, this screen attaches the error-report button whether or not any
        // extras arrived; the margins are given in dp and converted to pixels for the device.
        ErrorViewHelper.setMargins(0, 0, DensityUtil.dp2px(this, 8.0F), DensityUtil.dp2px(this, 118.0F));
        ErrorViewHelper.attach(this, linear_errorimageview, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(RecruitDetailActivity.this, PatentChangeErrorActivity.class);
                // Uses the same "fromType" value of "3" as the recruitment and shareholder list
                // screens.
                intent.putExtra("fromType", "3");
                startActivity(intent);
            }
        });

    }

    /**
     * Left empty: everything shown here comes from the intent read in initViews.
     */
    @Override
    public void initData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_detail_recruit;
    }

    @Override
    protected boolean useImmersionBar() {
        return false;
    }
}
