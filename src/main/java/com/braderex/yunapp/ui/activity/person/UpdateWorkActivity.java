/*
 * Lets the user edit the job title in the profile. The field is prefilled from UserUtils. Saving
 * sends the text through UserInfoPresenter2, together with the company and industry taken from the
 * launching intent. Only a success reply stores the new title in UserUtils and closes the screen.
 * initViews sets up views and extras, initData creates the presenter, onClick triggers the save,
 * and onDestroy disposes the presenter.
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

public class UpdateWorkActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tool_bar)
    public Toolbar toolbar;
    @BindView(R.id.edittext_nickname)
    public EditText edittextNickname;
    @BindView(R.id.personinfo_img_delete)
    public ImageView personInfoImgDelete;
    @BindView(R.id.right_box_name)
    public TextView saveChange;
    private UserInfoPresenter2 presenter;
    /**
     * Passed unchanged from the intent extras; it is null when the extra is absent.
     */
    private String company;
    private String industry;
    /**
     * Holds the trimmed text from the latest save tap; the success callback saves this value, so
     * onClick assigns it before sending.
     */
    private String workName;

    @Override
    protected boolean useImmersionBar() {
        return false;
    }

    @Override
    public void initViews() {
        MobclickAgent.onEvent(getApplicationContext(),"zhiwu");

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
        // These two are read so that the request can resend the profile fields this screen does
        // not edit.
        company = getIntent().getStringExtra("company");
        industry = getIntent().getStringExtra("industry");
        edittextNickname.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear icon follows the current text length, so it stays while text remains.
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
            String job = (UserUtils.getJob(this));
            // If getJob returns null, equals throws, and the catch leaves the field empty. An
            // empty stored value shows the placeholder as a hint instead.
            edittextNickname.setText(job);
            if (job.equals("")) edittextNickname.setHint("未填写");
            // Puts the cursor after the prefilled text, or at the start when the field is empty.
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
                // The reply is cast to String for the toast, so any other type throws
                // ClassCastException.
                handleSuccess((String) obj);
            }

            public void handleSuccess(String obj) {
                hideLoading();
                ToastUtils.show(getApplicationContext(), obj);
                // The stored job changes only after the server accepts the update, and it uses the
                // text captured when save was tapped.
                UserUtils.setJob(UpdateWorkActivity.this, workName);
                finish();
            }

            @Override
            public void onError(int code, String message) {
                // Failure hides the loading indicator and leaves the screen and its text in place
                // for a retry. A null message shows no toast.
                hideLoading();
                if (message != null)
                    ToastUtils.show(getApplicationContext(), message);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_work_update;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.right_box_name:
                //保存修改
                workName = edittextNickname.getText().toString().trim();
                if (workName.equals("")) {
                    ToastUtils.show(getApplicationContext(), "请输入您的职务名称");
                } else {
                    saveWork(workName);
                }
                break;
        }
    }

    private void saveWork(String name) {
        showLoading();
        // The edited title takes the third slot, after company and industry, in the same slot
        // order the other two edit screens use.
        presenter.updateIndustry(company, industry, name,  UpdateWorkActivity.this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is only created in initData, so it is null if the activity is destroyed
        // earlier.
        if (presenter != null) {
            presenter.disposeAll();
        }
    }
}
