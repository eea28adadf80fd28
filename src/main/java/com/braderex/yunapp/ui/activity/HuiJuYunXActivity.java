/*
 * Shows a scrolling promotional page of four images. initViews wires the click handlers, a scroll
 * listener that shows or hides a floating back button, and text watchers that copy the name, phone
 * and employee-id inputs into string fields. Tapping the first image or the flow link opens
 * BrandCloudActivity for a fixed commodity id, and either close control finishes the activity.
 * initData logs an analytics event and registers the presenter's submit callback, which shows a
 * success dialog or a toast.
 */
package com.braderex.yunapp.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.utils.ContextUtil;
import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.common.util.ImageLoader;
import com.braderex.common.util.ToastUtils;
import com.braderex.common.widgets.CommSucceedDialog;
import com.braderex.yunapp.BaseActivity;
import com.braderex.yunapp.R;
import com.braderex.yunapp.presenter.BrandQuestionPresenter;

public class HuiJuYunXActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tv_renew_back)
    TextView tvRenewBack;
    @BindView(R.id.tv_know_renewflow)
    TextView tvKnowRenewflow;
    @BindView(R.id.nest_scrollview)
    NestedScrollView nestScrollview;
    @BindView(R.id.rl_view)
    RelativeLayout rlView;
    @BindView(R.id.image1)
    ImageView image1;
    @BindView(R.id.image2)
    ImageView image2;
    @BindView(R.id.image3)
    ImageView image3;
    @BindView(R.id.image4)
    ImageView image4;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_gonghao)
    EditText etGonghao;
    @BindView(R.id.tv_renew_back1)
    TextView tvRenewBack1;
    @BindView(R.id.rl_close)
    RelativeLayout rlClose;

    /**
     * These hold the latest text of the three inputs, updated after every edit, and stay null
     * until the user types into the matching field.
     */
    private String name;
    private String phone;
    private String employeeId;

    /**
     * Created in initViews, which must run before initData because initData registers a callback
     * on it.
     */
    private BrandQuestionPresenter presenter;

    @Override
    protected boolean useImmersionBar() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Scroll offset in pixels that separates hiding the back button from showing it.
     */
    private int scrollThreshold = 200;

    @Override
    public void initViews() {
        setTransparentStatusBar();
        tvKnowRenewflow.setOnClickListener(this);
        rlView.setOnClickListener(this);
        image1.setOnClickListener(this);
        rlClose.setOnClickListener(this);
        // Images are loaded with the application-level context from ContextUtil rather than the
        // activity.
        ImageLoader.load(ContextUtil.getContext(), R.mipmap.huijieyun_x1, image1);
        ImageLoader.load(ContextUtil.getContext(), R.mipmap.huijieyun_x2, image2);
        ImageLoader.load(ContextUtil.getContext(), R.mipmap.huijieyun_x3, image3);
        ImageLoader.load(ContextUtil.getContext(), R.mipmap.huijieyun_x4, image4);
        presenter = new BrandQuestionPresenter();

        //根据滚动高度 设置返回按钮显示和消失
        nestScrollview.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Positive when the content scrolls toward its bottom.
                int touchslop = scrollY - oldScrollY;

                // Only a step of more than 9 pixels toward the bottom can show the button, and
                // only past the threshold; any other step hides it, but only at or below the
                // threshold. Scrolling from 250 to 270 shows it, and scrolling from 270 to 180
                // hides it. Scrolling from 300 to 290 leaves it unchanged.
                if (touchslop > 9) {
                    //返回按钮显示
                    if (scrollY > scrollThreshold) {
                        rlView.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (scrollY <= scrollThreshold) {
                        rlView.setVisibility(View.INVISIBLE);
                    }

                }
            }
        });
        etName.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The watchers keep only the final text after each change; the before and during
                // hooks do nothing.
                name = s.toString();
            }

        });
        etPhone.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                phone = s.toString();
            }

        });
        etGonghao.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                employeeId = s.toString();
            }

        });
    }

    @Override
    public void initData() {
        // Records one analytics event keyed "huijuyunx" each time the page's data is initialised.
        MobclickAgent.onEvent(getApplicationContext(), "huijuyunx");
        presenter.setSubmitCallback(new IDataCallBack() {
            @Override
            public void onError(int i, String s) {
                hideLoading();
                // Prepending "" turns a null message into the text "null" instead of passing null
                // to the toast.
                ToastUtils.show(ContextUtil.getContext(), "" + s);
            }

            @Override
            public void onSuccess(Object o) {
                // The payload is cast to String, so a payload of another type throws
                // ClassCastException here; handleSuccess does not read the string.
                handleSuccess((String) o);
            }

            public void handleSuccess(String s) {
                hideLoading();
                showSuccessDialog();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_xx;
    }

    @Override
    public void onClick(View v) {
        // image1 and tv_know_renewflow share one branch by falling through, and so do rl_close and
        // rl_view; clicks from any other view do nothing.
        switch (v.getId()) {
            case R.id.image1:
            case R.id.tv_know_renewflow:
                Intent intentDetail = new Intent(ContextUtil.getContext(), BrandCloudActivity.class);
                intentDetail.putExtra("commodityId", "2642");
                // The commodity id and name are passed as string extras, with an empty name.
                intentDetail.putExtra("commodityName", "");
                startActivity(intentDetail);
                break;
            case R.id.rl_close:
            case R.id.rl_view:
                finish();
                break;
        }
    }

    /**
     * 成功对话框
     */
    public void showSuccessDialog() {
        final CommSucceedDialog succeedDialog = new CommSucceedDialog(this, R.style.dialog, new CommSucceedDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                // The dialog dismisses itself only when its listener reports confirm; a
                // non-confirm click leaves it showing.
                if (confirm) {
                    dialog.dismiss();
                }
            }
        });
        succeedDialog.show();
    }

    @Override
    protected void onDestroy() {
        // Presenter work is disposed before the base onDestroy runs.
        if (presenter != null) {
            presenter.disposeAll();
        }
        super.onDestroy();
    }
}
