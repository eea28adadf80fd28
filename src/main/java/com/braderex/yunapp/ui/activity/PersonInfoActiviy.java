/*
 * Shows the stored profile values from AppUtils, with placeholders for empty ones ("未绑定" for email
 * and "未填写" for company, industry and job), and opens an edit screen for each row. The activity is
 * itself the click listener for each row and dispatches on view id. onResume reads the values
 * again, so changes made in the edit screens show on return.
 */
package com.braderex.yunapp.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.braderex.yunapp.R;
import com.braderex.yunapp.util.AppUtils;
import com.braderex.yunapp.ui.activity.base.BaseActivity;

public class PersonInfoActiviy extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.back_btn)
    public ImageView backBtn;
    @BindView(R.id.textView_nickName)
    public TextView textViewNickName;
    @BindView(R.id.linear_nickname)
    public RelativeLayout linear_nickname;
    @BindView(R.id.textView_email)
    public TextView textViewEmail;
    @BindView(R.id.linear_email)
    public RelativeLayout linear_email;

    @BindView(R.id.textView_phoneNum)
    public TextView textView_phoneNum;

    @BindView(R.id.textView_company)
    public TextView textView_company;

    @BindView(R.id.linear_company)
    public RelativeLayout linear_company;

    @BindView(R.id.textView_industry)
    public TextView textView_industry;

    @BindView(R.id.linear_industry)
    public RelativeLayout linear_industry;

    @BindView(R.id.textView_job)
    public TextView textView_job;

    @BindView(R.id.linear_work_position)
    public RelativeLayout linear_work_position;


    /**
     * Each AppUtils getter used here must return non-null, since every result is compared with
     * equals("").
     */
    @Override
    public void initData() {

        backBtn.setOnClickListener(this);
        linear_nickname.setOnClickListener(this);
        linear_email.setOnClickListener(this);
        linear_company.setOnClickListener(this);
        linear_industry.setOnClickListener(this);
        linear_work_position.setOnClickListener(this);

        // An empty nickname shows as empty here, but onResume, which Android runs after creation,
        // replaces it with the user name.
        textViewNickName.setText(AppUtils.getNickName().equals("") ? "" : AppUtils.getNickName());
        textViewEmail.setText(AppUtils.getEmail().equals("") ? "未绑定" : AppUtils.getEmail());
        textView_company.setText(AppUtils.getCompany().equals("") ? "未填写" : AppUtils.getCompany());
        textView_industry.setText(AppUtils.getIndustry().equals("") ? "未填写" : AppUtils.getIndustry());
        textView_job.setText(AppUtils.getJob().equals("") ? "未填写" : AppUtils.getJob());

    }

    @Override
    public void initView() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_personinfo;
    }

    @Override
    public void onClick(View view) {
        // Ids not listed fall through with no action; a new row needs both a case here and a
        // setOnClickListener call in initData.
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.linear_nickname:
                startActivity(new Intent(this, NickNameActivity.class));
                break;
            case R.id.linear_email:
                startActivity(new Intent(this, UpdataEmailActivity.class));
                break;
            case R.id.linear_company:
                startActivity(new Intent(this, UpdateCompanyActivity.class));
                break;
            case R.id.linear_industry:
                startActivity(new Intent(this, UpdateIndustryActivity.class));
                break;
            case R.id.linear_work_position:
                startActivity(new Intent(this, UpdateWorkActivity.class));
                break;
        }
    }

    /**
     * Reads the same values as initData after returning from an edit screen, differing only in
     * falling back to getUserName for an empty nickname.
     */
    @Override
    protected void onResume() {
        super.onResume();
        textViewNickName.setText(AppUtils.getNickName().equals("") ? AppUtils.getUserName() : AppUtils.getNickName());
        textViewEmail.setText(AppUtils.getEmail().equals("") ? "未绑定" : AppUtils.getEmail());
        textView_company.setText(AppUtils.getCompany().equals("") ? "未填写" : AppUtils.getCompany());
        textView_industry.setText(AppUtils.getIndustry().equals("") ? "未填写" : AppUtils.getIndustry());
        textView_job.setText(AppUtils.getJob().equals("") ? "未填写" : AppUtils.getJob());
    }
}
