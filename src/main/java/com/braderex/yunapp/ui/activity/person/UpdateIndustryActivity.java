/*
 * Lets the user edit the industry part of the profile. The field is prefilled from UserUtils.
 * Saving sends the text through UserInfoPresenter2, together with the company and job taken from
 * the launching intent. Only a success reply stores the new industry in UserUtils and finishes the
 * activity. Views and extras are set up in initViews, the presenter in initData, the request
 * starts in onClick, and onDestroy disposes the presenter.
 */
package com.braderex.yunapp.ui.activity.person;

import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.umeng.analytics.MobclickAgent;
import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.common.util.ToastUtils;
import com.braderex.common.util.UserUtils;
import com.braderex.yunapp.BaseActivity;
import com.braderex.yunapp.R;
import com.braderex.yunapp.presenter.UserInfoPresenter2;

public class UpdateIndustryActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tool_bar)
    public Toolbar toolbar;
    @BindView(R.id.right_box_name)
    public TextView saveChange;
    @BindView(R.id.edittext_nickname)
    public EditText edittextNickname;
    @BindView(R.id.personinfo_img_delete)
    public ImageView personInfoImgDelete;
    /**
     * Holds the trimmed text from the latest save tap, which the success callback writes to
     * UserUtils. onClick must set it before the request is sent.
     */
    private String industryName;
    private UserInfoPresenter2 presenter;
    /**
     * Passed unchanged from the intent extras into the request; it is null if the launching intent
     * did not supply it.
     */
    private String company;
    private String job;


    @Override
    protected boolean useImmersionBar() {
        return false;
    }

    @Override
    public void initViews() {
        MobclickAgent.onEvent(getApplicationContext(), "hangye");

        setStatusBarTransparent(toolbar);
        ActionBar bar = getSupportActionBar();
        if (bar != null) {
            //去除默认Title显示
            bar.setDisplayShowTitleEnabled(false);
        }
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        saveChange.setOnClickListener(this);
        // These two are kept only so that the request carries the fields this screen leaves
        // untouched.
        company = getIntent().getStringExtra("company");
        job = getIntent().getStringExtra("job");
        edittextNickname.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear icon follows the current text length, not how many characters this
                // edit inserted, so it stays visible while text remains.
                if (s.length() > 0) {
                    personInfoImgDelete.setVisibility(View.VISIBLE);
                } else {
                    personInfoImgDelete.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        personInfoImgDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edittextNickname.setText("");
            }
        });
        try {
            // This local is separate from the industryName field; only onClick assigns the field
            // that the callback stores.
            String industryName = UserUtils.getIndustry(this);
            // An empty stored value shows the placeholder hint instead of text. A null value makes
            // equals throw, and the catch skips the prefill.
            if (industryName.equals("")) edittextNickname.setHint("未填写"); else edittextNickname.setText(industryName);
            edittextNickname.setSelection(edittextNickname.length());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initData() {
        presenter = new UserInfoPresenter2(new IDataCallBack() {
            @Override
            public void onSuccess(Object obj) {
                // The reply must be a String; it becomes the toast text, and any other type throws
                // ClassCastException.
                handleSuccess((String) obj);
            }

            public void handleSuccess(String obj) {
                hideLoading();
                ToastUtils.show(getApplicationContext(), obj);
                // UserUtils is updated only after the server confirms the change, so a failed save
                // leaves the stored industry as it was.
                UserUtils.setIndustry(UpdateIndustryActivity.this, industryName);
                finish();
            }

            @Override
            public void onError(int code, String message) {
                // An error hides the loading indicator and keeps the screen open for another
                // attempt. The toast appears only when a message is present.
                hideLoading();
                if (message != null)
                    ToastUtils.show(getApplicationContext(), message);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_industry_update;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.right_box_name:
                //保存修改
                industryName = edittextNickname.getText().toString().trim();
                if (industryName.equals("")) {
                    ToastUtils.show(getApplicationContext(), "请输入您的行业名称");
                } else {
                    saveIndustry(industryName);
                }
                break;
        }
    }

    private void saveIndustry(String name) {
        showLoading();
        // The edited industry goes in the second slot, between company and job, matching the order
        // the sibling edit screens use.
        presenter.updateIndustry(company, name, job, UpdateIndustryActivity.this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is null if the activity is destroyed before initData ran, and the check
        // covers that case.
        if (presenter != null)
            presenter.disposeAll();
    }
}
