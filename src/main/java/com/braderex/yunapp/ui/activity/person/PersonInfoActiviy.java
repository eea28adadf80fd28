/*
 * Shows the signed-in user's profile (nickname, email, phone, company, industry, job) from values
 * read through UserUtils, and opens a separate editing screen for each tappable row. initViews
 * wires the toolbar and the row click listeners and fills every field once. onResume refills every
 * field except the phone each time the screen returns to the foreground, so edits made in the
 * child screens appear on return. The phone row instead launches WeiXinLoginActivity for a result,
 * and onActivityResult writes the returned number and locks the row. Empty stored values are shown
 * as placeholder text rather than left blank.
 */
package com.braderex.yunapp.ui.activity.person;

import android.content.Intent;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.umeng.analytics.MobclickAgent;
import com.braderex.common.util.StringUtils;
import com.braderex.common.util.UserUtils;
import com.braderex.yunapp.BaseActivity;
import com.braderex.yunapp.R;
import com.braderex.yunapp.login.activity.WeiXinLoginActivity;

public class PersonInfoActiviy extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.linear_nickname)
    public RelativeLayout linear_nickname;
    @BindView(R.id.linear_email)
    public RelativeLayout linear_email;
    @BindView(R.id.linear_company)
    public RelativeLayout linear_company;
    @BindView(R.id.linear_industry)
    public RelativeLayout linear_industry;
    @BindView(R.id.linear_work_position)
    public RelativeLayout linear_work_position;

    @BindView(R.id.textView_nickName)
    public TextView textViewNickName;
    @BindView(R.id.textView_email)
    public TextView textViewEmail;
    @BindView(R.id.textView_phoneNum)
    public TextView textView_phoneNum;
    @BindView(R.id.textView_company)
    public TextView textView_company;
    @BindView(R.id.textView_industry)
    public TextView textView_industry;
    @BindView(R.id.right_iv)
    public ImageView right_iv;
     @BindView(R.id.tool_bar)
    public Toolbar toolbar;
    @BindView(R.id.textView_job)
    public TextView textView_job;
    @BindView(R.id.personinfo_view2)
    View personinfoView2;
    @BindView(R.id.linear_phonenum)
    RelativeLayout linear_phonenum;
    @BindView(R.id.personinfo_view4)
    View personinfoView4;
    @BindView(R.id.personinfo_view5)
    View personinfoView5;

    /**
     * Snapshots of the displayed company, industry and job text, refreshed at the start of every
     * onClick and passed as extras so each edit screen receives the other two values.
     */
    private String companyName;
    private String industryName;
    private String jobTitle;

    @Override
    public void initViews() {
        // Reports an analytics event through Umeng's MobclickAgent, under the event id given here,
        // each time the views are initialised.
        MobclickAgent.onEvent(getApplicationContext(), "gerenxinxi");
        setStatusBarTransparent(toolbar);
        ActionBar actionBar = getSupportActionBar();
        // getSupportActionBar may return null when no action bar is set, so hiding the title is
        // guarded.
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
        }
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // All six rows share this activity's onClick, which dispatches on the clicked view's id.
        linear_nickname.setOnClickListener(this);
        linear_email.setOnClickListener(this);
        linear_phonenum.setOnClickListener(this);
        linear_company.setOnClickListener(this);
        linear_industry.setOnClickListener(this);
        linear_work_position.setOnClickListener(this);

        // An already bound phone number cannot be changed here
        if (!StringUtils.isEmpty(UserUtils.getPhoneNum(this))) {
            // INVISIBLE rather than GONE keeps the arrow's space in the row layout;
            // onActivityResult applies this same lock once a number comes back.
            linear_phonenum.setClickable(false);
            right_iv.setVisibility(View.INVISIBLE);
        }

        // Here an empty nickname is shown blank, whereas onResume shows the stored phone number in
        // that case.
        textViewNickName.setText(UserUtils.getNickName(this).equals("") ? "" : UserUtils.getNickName(this));
        // Each remaining field swaps an empty stored value for a placeholder: email and phone use
        // one string, and company, industry and job use another.
        textViewEmail.setText(UserUtils.getEmail(this).equals("") ? "未绑定" : UserUtils.getEmail(this));
        textView_phoneNum.setText(UserUtils.getPhoneNum(this).equals("") ? "未绑定" : UserUtils.getPhoneNum(this));
        textView_company.setText(UserUtils.getCompany(this).equals("") ? "未填写" : UserUtils.getCompany(this));
        textView_industry.setText(UserUtils.getIndustry(this).equals("") ? "未填写" : UserUtils.getIndustry(this));
        textView_job.setText(UserUtils.getJob(this).equals("") ? "未填写" : UserUtils.getJob(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // An empty nickname falls back to the stored phone number; the phone field itself is not
        // re-read here and changes only through onActivityResult.
        textViewNickName.setText(UserUtils.getNickName(this).equals("") ? UserUtils.getPhoneNum(this) : UserUtils.getNickName(this));
        textViewEmail.setText(UserUtils.getEmail(this).equals("") ? "未绑定" : UserUtils.getEmail(this));
        textView_company.setText(UserUtils.getCompany(this).equals("") ? "未填写" : UserUtils.getCompany(this));
        textView_industry.setText(UserUtils.getIndustry(this).equals("") ? "未填写" : UserUtils.getIndustry(this));
        textView_job.setText(UserUtils.getJob(this).equals("") ? "未填写" : UserUtils.getJob(this));
    }

    @Override
    public void initData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_personinfo;
    }


    @Override
    protected boolean useImmersionBar() {
        return false;
    }

    @Override
    public void onClick(View v) {
        // The current label text is read, so an empty field yields its placeholder string; for
        // example, with no company stored, companyName becomes the placeholder and is sent as the
        // "company" extra to the industry and job screens.
        companyName = textView_company.getText().toString().trim();
        industryName = textView_industry.getText().toString().trim();
        jobTitle = textView_job.getText().toString().trim();
        switch (v.getId()) {
            case R.id.linear_nickname:
                Intent intent_nickName = new Intent(this, NickNameActivity.class);
                startActivity(intent_nickName);
                break;
            case R.id.linear_email:
                Intent intent_email = new Intent(this, UpdataEmailActivity.class);
                startActivity(intent_email);
                break;
            case R.id.linear_phonenum:
                // Request code 1 pairs with the check in onActivityResult; a number is taken back
                // only when the launched screen finishes with result code 2.
                Intent intent = new Intent(this, WeiXinLoginActivity.class);
                startActivityForResult(intent, 1);
                break;

            case R.id.linear_company:
                Intent intent_company = new Intent(this, UpdateCompanyActivity.class);
                // Each edit screen receives the two values it does not edit, under the keys
                // "company", "industry" and "job".
                intent_company.putExtra("industry", industryName);
                intent_company.putExtra("job", jobTitle);
                startActivity(intent_company);
                break;
            case R.id.linear_industry:
                Intent intent_industry = new Intent(this, UpdateIndustryActivity.class);
                intent_industry.putExtra("company", companyName);
                intent_industry.putExtra("job", jobTitle);
                startActivity(intent_industry);
                break;
            case R.id.linear_work_position:
                Intent intent_work = new Intent(this, UpdateWorkActivity.class);
                intent_work.putExtra("company", companyName);
                intent_work.putExtra("industry", industryName);
                startActivity(intent_work);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 1 with result code 2 carries a number in the "phonenum" extra; any other
        // result, such as the user backing out, leaves the row as it was.
        if (requestCode == 1) {
            if (resultCode == 2) {
                String phoneNum = data.getStringExtra("phonenum");
                textView_phoneNum.setText(phoneNum);
                linear_phonenum.setClickable(false);
                right_iv.setVisibility(View.INVISIBLE);
            }
        }
    }
}
