/*
 * Lets the user add a new delivery address or edit or delete an existing one, and finishes with
 * result code 9 once the server confirms the change. The intent's from-type extra picks the mode:
 * 1 means add, and any other value means edit the address whose id is passed. initViews reads the
 * extras and wires the form. initData registers one presenter callback for each request, and in
 * edit mode it loads the stored address to prefill the form. The region text comes from a picker
 * dialog that is built once and then reused.
 */
package com.braderex.yunapp.ui.activity.person;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;

import com.smarttop.library.bean.County;
import com.smarttop.library.bean.Province;
import com.smarttop.library.bean.Street;
import com.smarttop.library.widget.OnAddressSelectedListener;
import com.umeng.analytics.MobclickAgent;
import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.common.util.AppUtils;
import com.braderex.common.util.StringUtils;
import com.braderex.common.util.ToastUtils;
import com.braderex.yunapp.BaseActivity;
import com.braderex.yunapp.R;
import com.braderex.yunapp.bean.MyAddressDetailBean;
import com.braderex.yunapp.presenter.MyAddressPresenter;

public class AddOrEditAddressActivity extends BaseActivity {

    @BindView(R.id.tool_bar)
    Toolbar tool_bar;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.ll_root)
    LinearLayout ll_root;
    @BindView(R.id.ll_delete)
    LinearLayout ll_delete;
    @BindView(R.id.tv_save)
    TextView tv_save;
    @BindView(R.id.switch_btn)
    Switch switch_btn;
    @BindView(R.id.et_address_detail)
    EditText et_address_detail;
    @BindView(R.id.et_tel)
    EditText et_tel;
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.tv_title)
    TextView tv_title;

    /**
     * Intent extra keys: the caller puts 1 under EXTRA_FROM_TYPE to add, or puts the address id
     * under EXTRA_ID to edit.
     */
    public static final String EXTRA_FROM_TYPE = "from_type";
    public static final String EXTRA_ID = "id";
    /**
     * Name that the length watcher last cut down to the limit. It is restored when the user types
     * past 10 again, and reset to empty once the name is shorter than 10.
     */
    private String previousName = "";//名称
    private int fromType = -1;//1添加地址，其他为编辑
    private MyAddressPresenter presenter;
    private String addressId;
    /**
     * Flag value sent with add and update requests. It starts from the caller's "flag" extra, and
     * the switch then changes it.
     */
    private String defaultFlag = "0";//默认0为非默认地址
    private String initialFlag="0";//初始值 默认0为非默认地址1为默认
    @Override
    public int getLayoutId() {
        return R.layout.activity_add_or_edit_address;
    }
    @Override
    protected boolean useImmersionBar() {
        return false;
    }


    @Override
    public void initViews() {
        MobclickAgent.onEvent(this,"tianjiashouhuodizhiactivity");
        setStatusBarTransparent(tool_bar);
        Intent intent = getIntent();
        if (intent!=null){
            fromType = intent.getIntExtra(EXTRA_FROM_TYPE,-1);
            addressId = intent.getStringExtra(EXTRA_ID);
            // The "flag" extra may be absent, which gives null; the equals check below copes with
            // that because it calls equals on the literal.
            initialFlag=intent.getStringExtra("flag");
        }

        // Add mode hides the delete row because there is no id to delete yet; edit mode only
        // changes the title.
        if (fromType==1){
            ll_delete.setVisibility(View.GONE);
        }else{
            tv_title.setText("编辑收货地址");
        }
        if ("1".equals(initialFlag)){
            switch_btn.setChecked(true);
            defaultFlag="1";
        }
        tool_bar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        // Keeps defaultFlag in step with the switch, so the value saved is the switch's state at
        // the moment of saving.
        switch_btn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    defaultFlag = "1";
                } else {
                    defaultFlag = "0";
                }
            }
        });

        //名字最多10个字符
        et_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                Log.e("TAG","");
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.e("TAG","");

            }

            @Override
            public void afterTextChanged(Editable s) {
                // At exactly 10 characters nothing happens. Over 10, the name is cut back. Under
                // 10, previousName is cleared so the next overflow trims again instead of
                // restoring a stale value.
                if (s.toString().length()==10){

                }else if (s.toString().length()>10){
                    // No remembered 10-character name yet, so the last character is dropped.
                    // setText fires this watcher again, so 13 characters are trimmed one at a
                    // time: 12, 11, then 10, where the trimming stops. A toast shows on each pass.
                    if (StringUtils.isEmpty(previousName)||previousName.length()!=10){
                        ToastUtils.showToast(AddOrEditAddressActivity.this,"最多输入十个字符~");
                        String str = s.toString().substring(0, s.toString().length() - 1);
                        previousName=str;
                        et_name.setText(str);
                    }else{
                        ToastUtils.showToast(AddOrEditAddressActivity.this,"最多输入十个字符~");
                        et_name.setText(previousName);
                    }

                }else{
                    previousName="";
                }
            }
        });
        tv_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAreaPicker();
            }
        });

        tv_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //收货人
                String consignee = et_name.getText().toString();
                // Checks run in order: name, phone, phone format, region, detail. The first one
                // that fails shows a toast and returns before any request is sent.
                if (TextUtils.isEmpty(consignee)) {
                    ToastUtils.showToast(getApplicationContext(),"请输入名称");
                    return;
                }
                //手机号码
                String phone = et_tel.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                     ToastUtils.showToast(getApplicationContext(),"请输入手机号码");
                    return;
                }
                if (!AppUtils.isPhoneNumber(phone)) {
                     ToastUtils.showToast(getApplicationContext(),"手机格式不正确");
                    return;
                }

                //地域
                String address = tv_address.getText().toString();
                if (TextUtils.isEmpty(address)) {
                    ToastUtils.showToast(getApplicationContext(),"请选择区域");
                    return;
                }

                //详细地址
                String addressDetail = et_address_detail.getText().toString();
                if (TextUtils.isEmpty(addressDetail)) {
                    ToastUtils.showToast(getApplicationContext(),"请填写详细地址");
                    return;
                }

                // The loading indicator is hidden again only by the add, update or delete
                // callbacks set up in initData.
                showLoading();
                //添加地址
                if (fromType==1){
                    presenter.addAddress(getApplicationContext(), consignee, phone, address,addressDetail, defaultFlag);
                }else{
                    presenter.updateAddress(getApplicationContext(), addressId, consignee, phone, address,addressDetail, defaultFlag);
                }
            }
        });

        ll_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletion has no confirmation step; it sends the request for addressId at once.
                showLoading();
                presenter.deleteAddress(getApplicationContext(),addressId);
            }
        });
    }

    @Override
    public void initData() {
        // The presenter is created here, and the save and delete click handlers in initViews call
        // into it.
        presenter = new MyAddressPresenter();
        //添加状态
        presenter.setAddAddressCallBack(new IDataCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                hideLoading();
                //通知刷新
                setResult(9);
                finish();
            }

            @Override
            public void onError(int code, String msg) {
                hideLoading();
            }
        });
        //编辑状态
        presenter.setUpdateAddressCallBack(new IDataCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                hideLoading();
                //通知刷新
                setResult(9);
                finish();
            }

            @Override
            public void onError(int code, String msg) {
                hideLoading();
            }
        });

        //地址信息
        presenter.setMyAddressDetailCallBack(new IDataCallBack<MyAddressDetailBean>() {
            @Override
            public void onSuccess(MyAddressDetailBean myAddressDetailBean) {
                // Fields that come back null are shown as empty text rather than the word null.
                showDetail(myAddressDetailBean);
            }
            private void showDetail(MyAddressDetailBean detailBean){
                tv_address.setText(StringUtils.nullToEmpty(detailBean.region));
                et_tel.setText(StringUtils.nullToEmpty(detailBean.phone));
                et_name.setText(StringUtils.nullToEmpty(detailBean.userName));
                et_address_detail.setText(StringUtils.nullToEmpty(detailBean.detailAddress));
            }

            // No hideLoading here, because the detail load is started without showLoading.
            @Override
            public void onError(int code, String msg) {
                ToastUtils.showToast(AddOrEditAddressActivity.this,"地址信息加载失败");
            }
        });

        //删除地址
        presenter.setDeleteAddressCallBack(new IDataCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                hideLoading();
                setResult(9);
                finish();
            }

            @Override
            public void onError(int code, String msg) {
                hideLoading();
            }
        });

        // Only edit mode has a stored address to prefill the form with.
        if (fromType!=1) {
            presenter.loadMyAddressDetail(getApplicationContext(), addressId);
        }
    }


    /**
     * Region picker dialog, created on first use and shown again on later taps so it keeps its
     * state.
     */
    private AddressPickerDialog addressDialog;
    private com.smarttop.library.db.manager.AddressDictManager areaData;

    /**
     * 选择区域
     */
    private void showAreaPicker() {
        // Once the dialog exists it is only shown again; the listeners and styling below are set
        // just once.
        if (null != addressDialog) {
            addressDialog.show();
        } else {
            //第一步 创建Dialog
            addressDialog = new AddressPickerDialog(AddOrEditAddressActivity.this);
            //第二步，设置回调
            addressDialog.setOnAddressSelectedListener(new OnAddressSelectedListener() {
                @Override
                public void onAddressSelected(Province province, com.smarttop.library.bean.City city, County county, Street town) {
                    // Joins the selected levels that are not null, each followed by "-". For
                    // example, levels A, B and C build "A-B-C-".
                    StringBuilder address = new StringBuilder();
                    if (province != null) {
                        address.append(province.name + "-");
                    }
                    if (city != null) {
                        address.append(city.name + "-");
                    }
                    if (county != null) {
                        address.append(county.name + "-");
                    }
                    if (town != null) {
                        address.append(town.name + "-");
                    }
                    // Drops the trailing dash, so "A-B-C-" becomes "A-B-C". The result is the
                    // region text that save checks and sends.
                    tv_address.setText(address.toString().substring(0, address.length() - 1));
                    addressDialog.dismiss();
                }
            });

            //可单独实现关闭接口
            MyAddressSelector.OnDialogCloseListener dialogCloseLinster = new MyAddressSelector.OnDialogCloseListener() {
                @Override
                public void dialogclose() {
                    // Dismisses the dialog when the picker's own close control is used.
                    if (addressDialog != null)
                        addressDialog.dismiss();
                }
            };


            addressDialog.setOnDialogCloseListener(dialogCloseLinster);

            // Styling is applied once, before the first show.
            addressDialog.setCornerRadius(14.0F);
            addressDialog.setLineColor(android.R.color.holo_orange_light);
            addressDialog.setTextColor(android.R.color.holo_orange_light);
            addressDialog.setTextSize(R.dimen.text_size_small);

            //监听地址滚动
            addressDialog.setOnSelectorAreaPositionListener(new MyAddressSelector.onSelectorAreaPositionListener() {
                @Override
                public void selectorAreaPosition(int province, int city, int county, int town) {
                }
            });
            addressDialog.show();
        }
    }

    @Override
    protected void onDestroy() {
        // Pending presenter requests are disposed before the activity is torn down, so no callback
        // runs against views that are gone.
        presenter.disposeAll();
        super.onDestroy();
    }
}
