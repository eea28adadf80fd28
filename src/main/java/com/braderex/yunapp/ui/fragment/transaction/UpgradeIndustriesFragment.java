/*
 * Collects a company name, need description, contact name and phone number, lets the user pick one
 * of three option views, and submits everything through IndustrialUpgradingPresenter. initData
 * creates the presenter and wires the click listeners, and initView sets the presenter callback,
 * so initData must run first. Tapping an option stores 1, 2 or 3 in selectedType and calls
 * loadNextPage to move the selected icon. A successful submit shows a toast and goes back.
 */
package com.braderex.yunapp.ui.fragment.transaction;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.common.util.AppUtils;
import com.braderex.common.util.ToastUtils;
import com.braderex.yunapp.BaseBindingFragment;
import com.braderex.yunapp.R;
import com.braderex.yunapp.search.presenter.IndustrialUpgradingPresenter;

public class UpgradeIndustriesFragment extends BaseBindingFragment {

    private IndustrialUpgradingPresenter consultRequest;
    @BindView(R.id.et_company_name)
    EditText et_company_name;
    @BindView(R.id.et_need_description)
    EditText et_need_description;
    @BindView(R.id.et_person_name)
    EditText et_person_name;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.tv_to_consult)
    TextView tv_to_consult;
    @BindView(R.id.tv_find_consult)
    TextView tv_find_consult;
    @BindView(R.id.tv_find_product)
    TextView tv_find_product;
    @BindView(R.id.tv_other)
    TextView tv_other;

    /**
     * Returns a fresh instance with no arguments.
     */
    public  static UpgradeIndustriesFragment loadFirstPage() {
        return new UpgradeIndustriesFragment();
    }

    /**
     * Starts at 1, the first option, and is sent as the second argument of the submit call.
     */
    private int selectedType = 1;

    private String companyName;
    private String needDescription;
    private String personName;
    private String phone;

    @Override
    public void initView() {
        consultRequest.setCallback(new IDataCallBack() {
            @Override
            public void onSuccess(Object result) {
                 handleResult((String)result);
            }

            @Override
            public void onError(int errorCode, String errorInfo) {
                // The response can arrive after the fragment has left its activity, so it is
                // ignored then.
                if (getActivity() == null) {
                    return;
                }
                ToastUtils.show(getContext(), errorInfo);
            }

            private void handleResult(String result) {
                if (getActivity() == null) {
                    return;
                }
                ToastUtils.show(getContext(), "提交成功！");
                // Closes this screen by passing a back press to the host activity.
                getActivity().onBackPressed();
            }
        });
    }

    @Override
    public void initData() {

        consultRequest = new IndustrialUpgradingPresenter();

        tv_find_consult.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedType = 1;
                loadNextPage();
            }
        });

        tv_find_product.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedType = 2;
                loadNextPage();
            }
        });

        tv_other.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedType = 3;
                loadNextPage();
            }
        });

        tv_to_consult.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The fields are read only on tap, so edits made after a rejected check are picked
                // up on the next tap.
                companyName = et_company_name.getText().toString();
                needDescription = et_need_description.getText().toString();
                personName = et_person_name.getText().toString();
                phone = et_phone.getText().toString();

                // Checks run in order and stop at the first failure with one toast, so an empty
                // company name is reported even if the phone is also empty.
                if (TextUtils.isEmpty(companyName)) {
                    ToastUtils.show(getContext(), "企业名称不能为空");
                } else if (TextUtils.isEmpty(needDescription)) {
                    ToastUtils.show(getContext(), "需求描述不能为空");
                } else if (TextUtils.isEmpty(personName)) {
                    ToastUtils.show(getContext(), "联系人不能为空");
                } else if (phone.length() == 0) {
                    ToastUtils.show(getContext(), "联系方式不能为空");
                } else if (phone.length() != 11) {
                    ToastUtils.show(getContext(), "手机号格式不正确");
                } else if (!AppUtils.isMobileNumber(phone)) {
                    ToastUtils.show(getContext(), "请输入正确的手机号");
                } else {
                    // The device id is sent with the request alongside the fixed type.
                    String deviceId = AppUtils.getDeviceId(getContext());
                    int type = 2;//类型我写死了
                    consultRequest.commitIndustrialUpgrade(companyName, selectedType, needDescription,
                            needDescription, phone, type, deviceId, personName, getContext());

                }
            }
        });

    }

    public void loadNextPage() {
        // drawableRight marks the chosen option and drawableRight2 the other two; both are loaded
        // again on every call.
        Drawable drawableRight = getContext().getResources().getDrawable(R.mipmap.zhichan_xuanzhong);
        Drawable drawableRight2 = getContext().getResources().getDrawable(R.mipmap.zhichan_weixuanzhong);
        // setCompoundDrawables draws a drawable only within its bounds, so each is sized to its
        // minimum width and height first.
        drawableRight.setBounds(0, 0, drawableRight.getMinimumWidth(), drawableRight.getMinimumHeight());
        drawableRight2.setBounds(0, 0, drawableRight2.getMinimumWidth(), drawableRight2.getMinimumHeight());
        // Each branch sets the left drawable of all three views; a selectedType outside 1 to 3
        // leaves them unchanged.
        if (selectedType == 1) {
            tv_find_consult.setCompoundDrawables(drawableRight, null, null, null);
            tv_find_product.setCompoundDrawables(drawableRight2, null, null, null);
            tv_other.setCompoundDrawables(drawableRight2, null, null, null);
        } else if (selectedType == 2) {
            tv_find_consult.setCompoundDrawables(drawableRight2, null, null, null);
            tv_find_product.setCompoundDrawables(drawableRight, null, null, null);
            tv_other.setCompoundDrawables(drawableRight2, null, null, null);
        } else if (selectedType == 3) {
            tv_find_consult.setCompoundDrawables(drawableRight2, null, null, null);
            tv_find_product.setCompoundDrawables(drawableRight2, null, null, null);
            tv_other.setCompoundDrawables(drawableRight, null, null, null);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_ipr_upgrading;
    }

}
