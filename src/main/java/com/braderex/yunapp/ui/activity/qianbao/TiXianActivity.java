/*
 * Provides the withdrawal amount form. The amount field is limited to two decimal places, and a
 * leading dot is rewritten as "0.". Tapping tv_tixian opens a TiXianDialog whose input callback
 * just dismisses it. The toolbar back arrow finishes the screen, and an analytics event is logged
 * when the views are set up.
 */
package com.braderex.yunapp.ui.activity.qianbao;

import android.app.Dialog;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.umeng.analytics.MobclickAgent;
import com.braderex.common.util.StringUtils;
import com.braderex.yunapp.BaseActivity;
import com.braderex.yunapp.R;
import com.braderex.yunapp.ui.dialog.TiXianDialog;
import com.braderex.yunapp.ui.view.DecimalDigitsInputFilter;

public class TiXianActivity extends BaseActivity {
    @BindView(R.id.tv_tixian)
    TextView tv_tixian;
    @BindView(R.id.tool_bar)
    Toolbar tool_bar;
    @BindView(R.id.edit_tixian_money)
    public EditText edit_tixian_money;



    /**
     * Holds the current dialog so that its own listener can dismiss it. Each tap on tv_tixian
     * replaces it with a new instance.
     */
    private TiXianDialog tiXianDialog;
    @Override
    public int getLayoutId() {
        return R.layout.activity_ti_xian;
    }

    @Override
    public void initViews() {
        MobclickAgent.onEvent(getApplicationContext(), "tixian");
//   设置透明状态栏
        setStatusBarTransparent(tool_bar);
        tool_bar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv_tixian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback's phone argument is not used; receiving input only closes the
                // dialog.
                tiXianDialog = new TiXianDialog(TiXianActivity.this, R.style.selfDefDialog, new TiXianDialog.PhoneCodeInputListener() {
                    @Override
                    public void inputListener(Dialog dialog, String phone) {
                        tiXianDialog.dismiss();

                    }
                });
                tiXianDialog.show();
            }
        });

        edit_tixian_money.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //保留小数点后两位限制
                edit_tixian_money.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(2)});
                String str = s.toString();
                if (StringUtils.isEmpty(str))
                    return;
                // Same rule as the recharge form: "." becomes "0." and the cursor moves to index
                // 2. When the watcher runs again on "0.", nothing changes.
                if (str.contains(".") && str.substring(0, 1).equals(".")) {
                    edit_tixian_money.setText("0.");
                    edit_tixian_money.setSelection(edit_tixian_money.getText().toString().length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


    }

    @Override
    public void initData() {

    }

    @Override
    protected boolean useImmersionBar() {
        return false;
    }
}
