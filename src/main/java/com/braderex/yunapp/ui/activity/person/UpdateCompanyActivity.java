/*
 * Lets the user edit the company part of the profile. The field is prefilled from UserUtils.
 * Saving sends the text through UserInfoPresenter2, together with the industry and job taken from
 * the launching intent. Only a success reply writes the new name back to UserUtils and closes the
 * screen. initViews wires the views and reads the extras, initData creates the presenter, onClick
 * starts the save, and onDestroy disposes the presenter.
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

public class UpdateCompanyActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tool_bar)
    public Toolbar toolbar;
    @BindView(R.id.edittext_nickname)
    public EditText edittextNickname;
    @BindView(R.id.personinfo_img_delete)
    public ImageView personInfoImgDelete;
    /**
     * Holds the trimmed text from the most recent save tap. The success callback stores this
     * value, so it must be assigned before the request starts.
     */
    private String companyName;
    @BindView(R.id.right_box_name)
    public TextView saveChange;
    private UserInfoPresenter2 presenter;
    /**
     * Passed unchanged from the intent extras into the request; it is null when the launching
     * intent has no such extra.
     */
    private String industry;
    private String job;

    @Override
    protected boolean useImmersionBar() {
        return false;
    }

    @Override
    public void initViews() {
        MobclickAgent.onEvent(getApplicationContext(),"gongshi");
        setStatusBarTransparent(toolbar);
        ActionBar bar = getSupportActionBar();
        if (bar != null) {
            //去除默认Title显示
            bar.setDisplayShowTitleEnabled(false);
        }
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        saveChange.setOnClickListener(this);
        // These two are read here so that the request can resend the current values of the fields
        // this screen does not edit.
        industry = getIntent().getStringExtra("industry");
        job = getIntent().getStringExtra("job");
        edittextNickname.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear icon follows the current text length, so it stays visible while text
                // remains.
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
        // If getCompany returns null, equals throws, and the catch leaves the field blank with no
        // hint.
        try {
            String company = UserUtils.getCompany(this);
            if (company.equals("")) {
                edittextNickname.setHint("未填写");
            } else {
                edittextNickname.setText(company);
            }
            // Places the cursor after any prefilled text; for an empty field the length is zero,
            // so the cursor sits at the start.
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
                // The reply is cast to String and shown as the toast, so a reply of any other type
                // throws ClassCastException here.
                handleSuccess((String) obj);
            }

            public void handleSuccess(String obj) {
                hideLoading();
                ToastUtils.show(getApplicationContext(), obj);
                // The local copy changes only after the server has accepted the update, and it
                // uses the value captured at tap time.
                UserUtils.setCompany(UpdateCompanyActivity.this, companyName);
                finish();
            }

            @Override
            public void onError(int code, String message) {
                hideLoading();
                // On failure the screen stays open with its text intact so the user can retry.
                // With a null message, only the loading indicator is hidden.
                if (message != null)
                    ToastUtils.show(getApplicationContext(), message);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_company_update;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.right_box_name:
                //保存修改
                companyName = edittextNickname.getText().toString().trim();
                if(companyName.equals("")) {
                    ToastUtils.show(getApplicationContext(), "请输入您的公司名称");
                } else {
                    saveCompany(companyName);
                }
                break;
        }
    }

    private void saveCompany(String name) {
        showLoading();
        // The edited name takes the first argument slot, followed by industry and job, the same
        // slot order the other two edit screens use.
        presenter.updateIndustry(name, industry, job,  UpdateCompanyActivity.this);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers destruction before initData has created the presenter.
        if (presenter != null) {
            presenter.disposeAll();
        }
    }
}
