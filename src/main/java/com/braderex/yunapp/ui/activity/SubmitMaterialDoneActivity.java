package com.braderex.yunapp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.braderex.yunapp.BaseActivity;
import com.braderex.yunapp.R;

/**
 * 材料提交完成页面: shown after the proxy (委托书) upload. protype "0" means the material was
 * submitted, "1" that the user chose to submit it later (order_num names the order).
 */
public class SubmitMaterialDoneActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    public ImageView iv_back;
    @BindView(R.id.tv_submit_result)
    public TextView tv_submit_result;

    @Override
    public void initViews() {
        setTransparentStatusBar();
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        if ("1".equals(getIntent().getStringExtra("protype"))) {
            tv_submit_result.setText("您可稍后在订单中提交材料");
        } else {
            tv_submit_result.setText("材料提交成功");
        }
    }

    @Override
    public void initData() {

    }

    @Override
    protected boolean useImmersionBar() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_submit_material_done;
    }
}
