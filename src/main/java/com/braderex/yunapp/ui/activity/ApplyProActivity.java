/*
 * Collects a phone number and a name for a project application and reports the outcome through the
 * TecProApplyView methods. The task id comes from the launching intent in initData. The get*Val
 * methods read and check the form fields, show a toast and return null when a value is missing or
 * invalid. All six view methods hide the loading dialog first. onSucess also closes the screen,
 * while onFail leaves it open for another attempt.
 */
package com.braderex.yunapp.ui.activity;

import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.umeng.analytics.MobclickAgent;
import com.braderex.common.util.LogUtil2;
import com.braderex.common.util.RegexUtils;
import com.braderex.common.util.StringUtils;
import com.braderex.yunapp.BaseActivity;
import com.braderex.yunapp.R;
import com.braderex.yunapp.presenter.ProjectApplyPresenter;
import com.braderex.yunapp.presenter.view.TecProApplyView;

@Deprecated
public class  ApplyProActivity extends BaseActivity implements View.OnClickListener, TecProApplyView{

    @BindView(R.id.pro_apply_phone_val)
    public EditText proApplyPhoneVal;
    @BindView(R.id.pro_apply_name_val)
    public EditText proApplyNameVal;
    @BindView(R.id.pro_edit_apply_job)
    public EditText proeditApplyJob;
    @BindView(R.id.pro_apply_bt)
    public Button proApplyBt;
    @BindView(R.id.toolbar)
    public Toolbar mToolbarTb;
    @BindView(R.id.title_box_name)
    public TextView titleApply;

    private String taskId;
    private ProjectApplyPresenter presenter;

    @Override
    public void initViews() {
        setStatusBarTransparent(mToolbarTb);
        titleApply.setText("项目申请");
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
        }
        mToolbarTb.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        proApplyBt.setOnClickListener(this);
    }

    @Override
    protected boolean useImmersionBar() {
        return false;
    }

    @Override
    public void initData() {
        MobclickAgent.onEvent(this.getApplicationContext(), "xiangmushenqing");
        // taskId stays null when the intent has no "taskId" extra; getIdVal turns that case into
        // an empty string.
        taskId = getIntent().getStringExtra("taskId");
        LogUtil2.log("yxx",taskId+"----ApplyProActivity");
    }

    @Override
    public int getLayoutId() {
        return R.layout.apply_pro_layout;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.pro_apply_bt:
                showLoading();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // the presenter is never created here
        if (presenter != null) {
            presenter.disposeAll();
        }
    }

    /**
     * The phone text is checked in two stages: empty first, then the mobile pattern from
     * RegexUtils. Either failure shows its own toast and returns null, so callers must treat null
     * as "invalid".
     */
    @Override
    public String getPhoneVal() {
        hideLoading();
        String phone = proApplyPhoneVal.getText().toString();
        if (StringUtils.isEmpty(phone)) {
            Toast.makeText(this, "手机号不能为空", Toast.LENGTH_LONG).show();
            phone = null;
        } else if (!RegexUtils.isMobile(phone)) {
            Toast.makeText(this, "请输入正确的手机号", Toast.LENGTH_LONG).show();
            phone = null;
        }

        return phone;
    }

    /**
     * Only emptiness is checked; any non-empty name is returned exactly as typed.
     */
    @Override
    public String getNameVal() {
        hideLoading();
        String name = proApplyNameVal.getText().toString();
        if (StringUtils.isEmpty(name)) {
            Toast.makeText(this, "姓名不能为空", Toast.LENGTH_LONG).show();
            name = null;
        }
        return name;
    }

    @Override
    public String getIdVal() {
        hideLoading();
        // taskId is parsed as a double and rounded to a whole number, so "15.0" gives "15" and
        // "15.6" gives "16". A null taskId gives an empty string, and text that is not a number
        // makes parseDouble throw NumberFormatException.
        return taskId == null ? "" : ""+Math.round(Double.parseDouble(taskId));
    }

    @Override
    public String getText() {
        hideLoading();
        return null;
    }

    @Override
    public void onSucess() {
        hideLoading();
        // The toast stays visible after finish, because toasts are shown by the system
        // independently of the activity.
        Toast.makeText(this, "提交成功，稍后工作人员会与您联系，请保持电话畅通~", Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void onFail() {
        hideLoading();
        // The activity stays open, so the entered values remain in the form for another
        // submission.
        Toast.makeText(this, "出错了~,请稍后再试", Toast.LENGTH_SHORT).show();
    }


}
