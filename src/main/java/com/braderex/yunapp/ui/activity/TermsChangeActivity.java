/*
 * Lets the user choose which contract terms to change for an order and then submits the change. It
 * loads the available change items from contractPresenter and shows them in a two-column grid.
 * Taps set one of three modes: amount (key "9"), installment (key "10"), or a plain term change.
 * On submit, an existing order (is_orderDetail "1") goes straight to the contract calls. Otherwise
 * orderPresenter2 first creates an order from the encrypted order JSON, and its handleOrderBrand
 * continues with the returned number. Each mode completes through a different presenter callback
 * into finishAfterSubmit, which either closes the related screens or submits the invoice data and
 * opens TransactionRecordActivity.
 */
package com.braderex.yunapp.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.common.util.EncryptUtils;
import com.braderex.common.util.NumberUtils;
import com.braderex.common.util.StringUtils;
import com.braderex.common.util.ToastUtils;
import com.braderex.common.view.LoadingDialog;
import com.braderex.yunapp.R;
import com.braderex.yunapp.bean.FaPiaoBean;
import com.braderex.yunapp.bean.HeTongListBean;
import com.braderex.yunapp.bean.HeTongXiuGaiNewBean;
import com.braderex.yunapp.bean.OrderBrandBean;
import com.braderex.yunapp.presenter.ContractPresenter;
import com.braderex.yunapp.presenter.OrderPresenter2;
import com.braderex.yunapp.presenter.InvoicePresenter;
import com.braderex.yunapp.ui.activity.brandtransaction.OrderDetailActivity;
import com.braderex.yunapp.ui.activity.brandtransaction.TransactionRecordActivity;
import com.braderex.yunapp.ui.adapter.ContractTermsAdapter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 带合同修改的界面
 */
public class TermsChangeActivity extends FragmentActivity implements View.OnClickListener {

    /**
     * Loads the change items and sends the contract, installment and amount requests. Its
     * callbacks are replaced on each submit, and onDestroy disposes it.
     */
    private ContractPresenter contractPresenter = new ContractPresenter();

    /**
     * Replaced by the server list in handleAgreementList and handed to the adapter. The isSelected
     * flags are changed in place on these same objects, so the adapter redraws from them after
     * updateTerms.
     */
    private List<HeTongXiuGaiNewBean.HeTongChangeList> agreementChanges = new ArrayList<>();
    /**
     * Currently selected items, kept in selection order. The first entry supplies the template and
     * payment fields for addContractNew.
     */
    private List<HeTongXiuGaiNewBean.HeTongChangeList> selectedChanges = new ArrayList<>();

    /**
     * Created lazily on the first showLoading and then reused, so repeated shows never stack
     * several dialogs.
     */
    private Dialog loadingDialog;

    /**
     * Called right after each network request is issued. Every success and error path of those
     * requests calls hideLoading.
     */
    protected void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog.create(this);
        }
        loadingDialog.show();
    }

    /**
     * Does nothing when the dialog was never created or is already hidden, so error paths can call
     * it without checking.
     */
    protected void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    private Intent intent;
    private String cdNo = "";
    private String productNo = "";
    private String orderNum = "";
    private String payType = "";
    /**
     * Sent to getAgreementTypeNew through toString, so the default 0 arrives as "0.0".
     */
    private Double conAccount = 0.0;
    /**
     * Set only by tapping a key "10" item. The item click handler sets at most one of this and
     * isMoneyModel to true, and that choice picks the submit path.
     */
    private boolean huaiFenQISelect = false;
    /**
     * Set only by tapping a key "9" item. It sends the submit through changeContractAccount via
     * handleInvoiceResult.
     */
    private boolean isMoneyModel = false;
    private List<HeTongListBean> hetongList = new ArrayList<>();
    private FaPiaoBean fapiaoBean = new FaPiaoBean();
    protected InvoicePresenter invoicePresenter = new InvoicePresenter();
    private boolean isKaiPiao = true;
    /**
     * Overwritten from the intent in onCreate and may become null there. Every check uses
     * "1".equals(...), so null takes the new-order path, the same as "0".
     */
    private String is_orderDetail = "0";
    /**
     * Read from edit_input_money only at submit time in amount mode. Both other modes clear it, so
     * a leftover amount is never sent.
     */
    private String inputMoney = "";
    /**
     * Either "2" or "3" once a count button is tapped. resetFQMoudel sets it back to "", and an
     * empty value blocks an installment submit.
     */
    private String fenQiTypeString = "";
    private String firstRatioString = "";
    private String secondRatioString = "";
    private String thirdRatioString = "";
    /**
     * Comma-joined fractions for the installment request. For example, entries 30 and 70 give
     * "0.3,0.7".
     */
    private String ratioSumString = "";
    /**
     * Filled only from the options of key "10" items. It decides which count buttons are shown.
     */
    private List<String> optionList = new ArrayList<>();
    private boolean isHuiFenQi = false;
    protected OrderPresenter2 orderPresenter2 = new OrderPresenter2();
    /**
     * The order number returned by handleOrderBrand. On the new-order path, the completion
     * callbacks pass it to finishAfterSubmit.
     */
    private String orderNoSuccess = "";
    // 提交合同时使用的变更项key
    private String contractKeys = "";
    /**
     * Read from the intent. Together with biangeng it decides whether the amount field is hidden.
     */
    private boolean isChangeAmountPass = false;
    /**
     * Becomes "1" once the loaded list contains a key "9" item. That keeps the amount field
     * visible even when isChangeAmountPass is true.
     */
    private String biangeng = "0";
    /**
     * Recomputed on every submit from selectedChanges. True sends the order through
     * loadHuiFenQiOrders, false through loadBrandOrdersSecond.
     */
    private boolean isRecheckNeeded;
    /**
     * newContractId is parsed from the "hetongId_new" extra and sent as a string with every
     * addContractNew call.
     */
    private Integer newContractId, backUpId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_terms_change);
        // Must follow setContentView so ButterKnife can find the bound views. The returned
        // Unbinder is released in onDestroy.
        unbinder = ButterKnife.bind(this);
        intent = getIntent();
        payType = intent.getStringExtra("payType");


        // getDoubleExtra returns a primitive that is boxed into the Double field. A missing extra
        // gives 0.0.
        conAccount = intent.getDoubleExtra("conAccount", 0);
        orderNum = intent.getStringExtra("orderNum");
        cdNo = intent.getStringExtra("cdNo");
        productNo = intent.getStringExtra("productNo");
        isHuiFenQi = intent.getBooleanExtra("isHuiFenQi", false);
        order_data = intent.getStringExtra("order_data");
        hetongList = (List<HeTongListBean>) intent.getSerializableExtra("hetongList");
        fapiaoBean = (FaPiaoBean) intent.getSerializableExtra("fapiaoBean");
        isKaiPiao = intent.getBooleanExtra("isKaiPiao", true);
        is_orderDetail = intent.getStringExtra("isOrderDetail");
        isChangeAmountPass = intent.getBooleanExtra("isChangeAmountPass", false);
        String hetongId_new = intent.getStringExtra("hetongId_new");
        order_noen_data = intent.getStringExtra("order_noen_data");

        // On the new-order path, the parsed order JSON is the payload that gets "agreementType"
        // added and is then encrypted. If the text is empty or fails to parse, the object stays
        // null and the error is only printed.
        try {
            if (!StringUtils.isEmpty(order_noen_data)) {
                jsonObject_OrderDetail = new JSONObject(order_noen_data);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (!StringUtils.isEmpty(hetongId_new)) {
            // Integer.parseInt throws NumberFormatException for a non-numeric extra. An empty or
            // missing extra leaves newContractId null.
            newContractId = Integer.parseInt(hetongId_new);

        }

        imBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The starting state matches the state set when a tap picks neither key "9" nor "10": the
        // amount field cannot take focus, the count buttons are inert, and the titles use the
        // border color.
        edit_input_money.setFocusable(false);
        tv_fenqi_two.setClickable(false);
        tv_fenqi_three.setFocusable(false);
        tv_fenqi_two.setClickable(false);
        tv_fenqi_three.setFocusable(false);
        linear_huifenqi_wrap.setVisibility(View.GONE);

        edit_input_money.setBackground(getResources().getDrawable(R.drawable.bg_border_white_e6e6e6_2dp));
        tv_jine_title.setTextColor(getResources().getColor(R.color.edit_border));
        tv_huifenqi_title.setTextColor(getResources().getColor(R.color.edit_border));
        edit_input_money.setHintTextColor(getResources().getColor(R.color.edit_border));
        recycler_contract_kind.setLayoutManager(new GridLayoutManager(this, 2));
        // The loading dialog appears after the request is sent. The callback is registered right
        // after that, in the same onCreate pass.
        contractPresenter.getAgreementTypeNew(getApplicationContext(), cdNo, productNo, conAccount.toString(), payType, orderNum);
        showLoading();
        contractPresenter.setAgreementTypeNewCallBack(new IDataCallBack() {

            @Override
            public void onSuccess(Object data) {
                handleAgreementList((HeTongXiuGaiNewBean) data);
            }


            // The submit button gets its listener only here. With a null or empty list the method
            // returns early, so the grid stays empty and tapping submit does nothing.
            public void handleAgreementList(HeTongXiuGaiNewBean formData) {
                hideLoading();
                List<HeTongXiuGaiNewBean.HeTongChangeList> agreementType = formData.agreementType;

                if (agreementType == null || agreementType.size() <= 0) {
                    return;
                }


                // Scans the whole list without stopping early. Any single key "9" item sets the
                // flag.
                for (int i = 0; i < agreementType.size(); i++) {
                    if ("9".equals(agreementType.get(i).key)) {

                        biangeng = "1";
                    }
                }

                // The amount field is hidden only when the intent allows the change and the list
                // has no key "9" item. In every other case it is shown.
                if (true == isChangeAmountPass && biangeng.equals("0")) {
                    edit_input_money.setVisibility(View.GONE);
                } else {
                    edit_input_money.setVisibility(View.VISIBLE);
                }


                agreementChanges = agreementType;
                optionList.clear();

                // selectedChanges starts with the items the server marks as selected, and it is
                // appended to without being cleared first. The options of the key "10" item list
                // the installment counts offered.
                for (int i = 0; i < agreementChanges.size(); i++) {
                    if (agreementChanges.get(i).isSelected) {
                        selectedChanges.add(agreementChanges.get(i));
                    }
                    if ("10".equals(agreementChanges.get(i).key)) {
                        optionList.addAll(agreementChanges.get(i).options);
                    }
                }

                // Trims each option and joins them with commas, dropping the trailing comma. For
                // example, options "2" and " 3 " give "2,3".
                StringBuffer stringBuffer = new StringBuffer();
                String fenqiType = "";
                if (optionList != null) {
                    for (int i = 0; i < optionList.size(); i++) {
                        stringBuffer.append(optionList.get(i).toString().trim() + ",");
                    }
                    if (stringBuffer.length() > 0) {
                        fenqiType = stringBuffer.substring(0, stringBuffer.length() - 1).toString();
                    } else {
                        fenqiType = "";
                    }
                } else {
                    fenqiType = "";
                }
                // The check is a substring test on the joined text. "2,3" shows both count
                // buttons, and an empty text takes the last branch, which also hides the
                // installment block.
                if (fenqiType.contains("2") && !fenqiType.contains("3")) {
                    tv_fenqi_two.setVisibility(View.VISIBLE);
                    tv_fenqi_three.setVisibility(View.GONE);
                } else if (!fenqiType.contains("2") && fenqiType.contains("3")) {
                    tv_fenqi_two.setVisibility(View.GONE);
                    tv_fenqi_three.setVisibility(View.VISIBLE);
                } else if (fenqiType.contains("2") && fenqiType.contains("3")) {
                    tv_fenqi_two.setVisibility(View.VISIBLE);
                    tv_fenqi_three.setVisibility(View.VISIBLE);
                } else {
                    linear_huifenqi_wrap.setVisibility(View.GONE);

                    tv_fenqi_two.setVisibility(View.GONE);
                    tv_fenqi_three.setVisibility(View.GONE);
                }
                // The adapter gets the same list object, so changes to isSelected made later are
                // what updateTerms redraws.
                termsAdapter = new ContractTermsAdapter(TermsChangeActivity.this, agreementChanges);

                recycler_contract_kind.setAdapter(termsAdapter);
                termsAdapter.setOnItemClickListener(new ContractTermsAdapter.OnItemClickListener() {
                    @Override
                    public void OnItemClick(final int position) {
                        // Records the tapped key whether or not the selection changes. On the
                        // new-order path it is later written into the order JSON as
                        // "agreementType".
                        agreementPostKey = agreementChanges.get(position).key;


                        // The outer index is not used in the loop body, so the result depends only
                        // on selectedChanges. With nothing selected, the tapped item becomes the
                        // only choice. If a selected entry has single "1", a tapped single "1"
                        // item replaces the whole selection, and an unselected other item is
                        // added. If no selected entry has single "1", nothing changes. A tap never
                        // deselects. For example, with [A(single "1")], tapping B(single "0")
                        // gives [A, B], and then tapping C(single "1") gives [C].
                        outer:
                        for (int i = 0; i < agreementChanges.size(); i++) {

                            if (selectedChanges != null && selectedChanges.size() > 0) {
                                for (int j = 0; j < selectedChanges.size(); j++) {
                                    if (!StringUtils.isEmpty(selectedChanges.get(j).single) && "1".equals(selectedChanges.get(j).single)) {
                                        if ("1".equals(agreementChanges.get(position).single)) {
                                            selectedChanges.clear();
                                            for (int k = 0; k < agreementChanges.size(); k++) {
                                                agreementChanges.get(k).isSelected = false;
                                            }
                                            agreementChanges.get(position).isSelected = true;
                                            selectedChanges.add(agreementChanges.get(position));
                                            termsAdapter.updateTerms(agreementChanges);
                                            break outer;
                                        } else {
                                            if (!agreementChanges.get(position).isSelected) {
                                                agreementChanges.get(position).isSelected = true;
                                                selectedChanges.add(agreementChanges.get(position));
                                                termsAdapter.updateTerms(agreementChanges);
                                                break outer;
                                            }
                                        }
                                    }
                                }
                            } else {
                                agreementChanges.get(position).isSelected = true;
                                selectedChanges.clear();
                                selectedChanges.add(agreementChanges.get(position));
                                termsAdapter.updateTerms(agreementChanges);
                                break;
                            }
                        }

                        //判断是不是金额模式
                        if (!StringUtils.isEmpty(agreementChanges.get(position).key) && "9".equals(agreementChanges.get(position).key)) {
                            isMoneyModel = true;
                            huaiFenQISelect = false;
                            tv_fenqi_two.setClickable(false);
                            tv_fenqi_three.setFocusable(false);
                            tv_fenqi_two.setClickable(false);
                            tv_fenqi_three.setFocusable(false);
                            edit_input_money.setFocusable(true);
                            edit_input_money.setFocusableInTouchMode(true);
                            edit_input_money.requestFocus();
                            linear_huifenqi_wrap.setVisibility(View.GONE);

                            edit_input_money.setBackground(getResources().getDrawable(R.drawable.bg_border_white_999999_2dp));
                            tv_jine_title.setTextColor(getResources().getColor(R.color.textColor));

                            edit_input_money.setHintTextColor(getResources().getColor(R.color.list_divider));

                            // Clears any chosen count and ratio entries, so a switch to amount
                            // mode cannot carry installment data.
                            resetFQMoudel();
                        } else if (!StringUtils.isEmpty(agreementChanges.get(position).key) && "10".equals(agreementChanges.get(position).key)) {
                            linear_huifenqi_wrap.setVisibility(View.VISIBLE);
                            huaiFenQISelect = true;
                            isMoneyModel = false;
                            // Entering installment mode clears the typed amount and inputMoney.
                            edit_input_money.setText("");
                            inputMoney = "";
                            tv_huifenqi_title.setTextColor(getResources().getColor(R.color.textColor));


                            if (huaiFenQISelect == true) {

                                tv_fenqi_two.setClickable(true);
                                tv_fenqi_three.setFocusable(true);
                                tv_fenqi_two.setClickable(true);
                                tv_fenqi_three.setFocusable(true);
                                // Highlights the two-count button and dims the other. It shows the
                                // ratio block but hides the third ratio field with INVISIBLE,
                                // which keeps its layout space.
                                tv_fenqi_two.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                        tv_fenqi_two.setBackground(getResources().getDrawable(R.drawable.bg_border_ff6600_6dp));
                                        tv_fenqi_three.setBackground(getResources().getDrawable(R.drawable.bg_f2f2f2_6dp));
                                        tv_fenqi_two.setTextColor(getResources().getColor(R.color.jie_jue_fangan));
                                        tv_fenqi_three.setTextColor(getResources().getColor(R.color.grey_color2));
                                        fenQiTypeString = "2";
                                        linear_fenqi_wrap.setVisibility(View.VISIBLE);
                                        edit_three_percent.setVisibility(View.INVISIBLE);

                                    }
                                });

                                // The three-count button shows all three ratio fields. Both
                                // listeners are reattached on each key "10" tap, replacing the
                                // previous ones.
                                tv_fenqi_three.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                        tv_fenqi_two.setBackground(getResources().getDrawable(R.drawable.bg_f2f2f2_6dp));
                                        tv_fenqi_three.setBackground(getResources().getDrawable(R.drawable.bg_border_ff6600_6dp));
                                        tv_fenqi_two.setTextColor(getResources().getColor(R.color.grey_color2));
                                        tv_fenqi_three.setTextColor(getResources().getColor(R.color.jie_jue_fangan));
                                        fenQiTypeString = "3";
                                        linear_fenqi_wrap.setVisibility(View.VISIBLE);
                                        edit_three_percent.setVisibility(View.VISIBLE);


                                    }
                                });
                            }

                        } else {
                            // Any other key turns off both modes. It clears the amount and
                            // installment entries and restores the inert, greyed look from
                            // onCreate.
                            linear_huifenqi_wrap.setVisibility(View.GONE);
                            huaiFenQISelect = false;
                            isMoneyModel = false;
                            edit_input_money.setText("");
                            inputMoney = "";

                            tv_fenqi_two.setClickable(false);
                            tv_fenqi_two.setFocusable(false);
                            tv_fenqi_three.setClickable(false);
                            tv_fenqi_three.setFocusable(false);
                            edit_input_money.setFocusable(false);
                            resetFQMoudel();


                            edit_input_money.setBackground(getResources().getDrawable(R.drawable.bg_border_white_e6e6e6_2dp));
                            tv_jine_title.setTextColor(getResources().getColor(R.color.edit_border));
                            tv_huifenqi_title.setTextColor(getResources().getColor(R.color.edit_border));
                            edit_input_money.setHintTextColor(getResources().getColor(R.color.edit_border));
                        }
                    }
                });

                tvSubmitContractTerms.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        //设置金流单生成接口
                        orderPresenter2.setBrandOrderCallBack(new IDataCallBack() {

                            @Override
                            public void onSuccess(Object data) {
                                handleOrderBrand((OrderBrandBean) data);
                            }

                            @Override
                            public void onError(int errorCode, String msg) {
                                hideLoading();
                            }


                            // Continues the submit once the order exists. It stores the new order
                            // number, then follows the mode flags that were current at submit
                            // time: amount goes through handleInvoiceResult, installment sends the
                            // ratio change and then the contract, and any other mode sends only
                            // the contract.
                            private void handleOrderBrand(OrderBrandBean formData) {
                                hideLoading();

                                // formData.order must be present in the response. Its orderNum is
                                // what the later completion callbacks pass on.
                                orderNoSuccess = formData.order.orderNum;

                                if (isMoneyModel) {
                                    handleInvoiceResult(orderNoSuccess);
                                } else if (huaiFenQISelect) {
                                    contractPresenter.changeModifyInstallmentInfo(TermsChangeActivity.this, orderNoSuccess, fenQiTypeString, ratioSumString);


                                    // templateId, payTypeId and contractType come from the first
                                    // selected entry only. selectedChanges keeps selection
                                    // order, so the earliest pick or a server-preselected item
                                    // supplies them.
                                    contractPresenter.addContractNew(TermsChangeActivity.this, contractKeys, orderNoSuccess, newContractId.toString(), selectedChanges.get(0).templateId, selectedChanges.get(0).payTypeId, selectedChanges.get(0).contractType);

                                } else {
                                    contractPresenter.addContractNew(TermsChangeActivity.this, contractKeys, orderNoSuccess, newContractId.toString(), selectedChanges.get(0).templateId, selectedChanges.get(0).payTypeId, selectedChanges.get(0).contractType);

                                }
                            }
                        });

                        //设置汇分期电签生成接口
                        orderPresenter2.setHuiFenQiOrderCallBack(new IDataCallBack() {

                            @Override
                            public void onSuccess(Object data) {
                                handleOrderBrand((OrderBrandBean) data);
                            }

                            @Override
                            public void onError(int errorCode, String msg) {
                                hideLoading();
                            }


                            private void handleOrderBrand(OrderBrandBean formData) {
                                hideLoading();

                                orderNoSuccess = formData.order.orderNum;

                                if (isMoneyModel) {
                                    handleInvoiceResult(orderNoSuccess);
                                } else if (huaiFenQISelect) {
                                    contractPresenter.changeModifyInstallmentInfo(TermsChangeActivity.this, orderNoSuccess, fenQiTypeString, ratioSumString);


                                    contractPresenter.addContractNew(TermsChangeActivity.this, contractKeys, orderNoSuccess, newContractId.toString(), selectedChanges.get(0).templateId, selectedChanges.get(0).payTypeId, selectedChanges.get(0).contractType);

                                } else {
                                    contractPresenter.addContractNew(TermsChangeActivity.this, contractKeys, orderNoSuccess, newContractId.toString(), selectedChanges.get(0).templateId, selectedChanges.get(0).payTypeId, selectedChanges.get(0).contractType);

                                }
                            }
                        });


                        // Amount mode builds contractKeys later, in handleInvoiceResult, after the
                        // order number is known.
                        if (isMoneyModel) {

                            // isRecheckNeeded is true when any selected entry needs it. For
                            // example, with selected keys "3" then "2" the flag ends true. When
                            // true, loadHuiFenQiOrders is called, otherwise loadBrandOrdersSecond.
                            for (int i = 0; i < selectedChanges.size(); i++) {
                                if ("1".equals(selectedChanges.get(i).key) || "3".equals(selectedChanges.get(i).key) || "5".equals(selectedChanges.get(i).key) || "7".equals(selectedChanges.get(i).key) ||
                                        "13".equals(selectedChanges.get(i).key) || "14".equals(selectedChanges.get(i).key)) {

                                    isRecheckNeeded = true;
                                    break;
                                } else {
                                    isRecheckNeeded = false;
                                }
                            }
                            // Amount mode requires a non-empty amount. inputMoney is the value
                            // changeContractAccount sends.
                            inputMoney = edit_input_money.getText().toString().trim();
                            // An empty amount stops the submit with a toast before any request is
                            // sent. The order callbacks registered above stay in place.
                            if (StringUtils.isEmpty(inputMoney)) {
                                ToastUtils.show(TermsChangeActivity.this, "请输入您要修改的金额");
                                return;
                            } else {

                                // An existing order skips order creation and applies the amount
                                // change to orderNum directly.
                                if ("1".equals(is_orderDetail)) {
                                    handleInvoiceResult(orderNum);
                                } else {
                                    try {
                                        // Writes the tapped key, or "" when no item was tapped,
                                        // into the order JSON before encrypting it.
                                        if (StringUtils.isEmpty(agreementPostKey)) {
                                            if (jsonObject_OrderDetail != null) {
                                                jsonObject_OrderDetail.put("agreementType", "");
                                            }

                                        } else {
                                            if (jsonObject_OrderDetail != null) {
                                                jsonObject_OrderDetail.put("agreementType", agreementPostKey);
                                            }
                                        }
                                        encryOderNo = EncryptUtils.encrypt(jsonObject_OrderDetail.toString());
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }


                                    if (isRecheckNeeded) {
                                        orderPresenter2.loadHuiFenQiOrders(getApplicationContext(), encryOderNo);
                                        showLoading();
                                    } else {
                                        orderPresenter2.loadBrandOrdersSecond(getApplicationContext(), encryOderNo);
                                        showLoading();
                                    }
                                }
                            }


                        } else if (huaiFenQISelect) {
                            // For example, selected keys "3" and "10" give "3,10". This value is
                            // sent both here and after a new order is created.
                            contractKeys = joinSelectedKeys();
                            for (int i = 0; i < selectedChanges.size(); i++) {
                                if ("1".equals(selectedChanges.get(i).key) || "3".equals(selectedChanges.get(i).key) || "5".equals(selectedChanges.get(i).key) || "7".equals(selectedChanges.get(i).key) ||
                                        "13".equals(selectedChanges.get(i).key) || "14".equals(selectedChanges.get(i).key)) {

                                    isRecheckNeeded = true;
                                    break;
                                } else {
                                    isRecheckNeeded = false;
                                }
                            }
                            firstRatioString = edit_first_percent.getText().toString().trim();
                            secondRatioString = edit_two_percent.getText().toString().trim();
                            thirdRatioString = edit_three_percent.getText().toString().trim();

                            // With no count chosen, the submit returns before the
                            // change-installment callback below is registered.
                            if (StringUtils.isEmpty(fenQiTypeString)) {
                                ToastUtils.show(TermsChangeActivity.this, "请选择分期数");
                                return;
                            }


                            // Each ratio is typed as a percentage and divided by 100. The sum is
                            // built with BigDecimal.valueOf, which uses each double's shortest
                            // decimal text. For example, 30 and 70 give 0.3 + 0.7 = 1.0, which
                            // passes the compare with "1". An empty field or a sum other than 1
                            // shows a toast and sends nothing.
                            if ("2".equals(fenQiTypeString)) {
                                BigDecimal bd = new BigDecimal(0);
                                double firstRatio = 0.0;
                                double secondRatio = 0.0;
                                if (!StringUtils.isEmpty(firstRatioString) && !StringUtils.isEmpty(secondRatioString)) {

                                    firstRatio = Double.valueOf(firstRatioString) / 100.0;
                                    secondRatio = Double.valueOf(secondRatioString) / 100.0;

                                    // The sum is computed only when both fields are filled.
                                    // Otherwise bd stays 0, but the empty-field toasts below come
                                    // first.
                                    bd = (BigDecimal.valueOf(firstRatio).add(BigDecimal.valueOf(secondRatio)));

                                }

                                if (StringUtils.isEmpty(firstRatioString)) {
                                    ToastUtils.show(TermsChangeActivity.this, "请输入首期比例");

                                } else if (StringUtils.isEmpty(secondRatioString)) {
                                    ToastUtils.show(TermsChangeActivity.this, "请输入第二期比例");
                                } else if (NumberUtils.compare(bd, "1") != 0) {
                                    ToastUtils.show(TermsChangeActivity.this, "您输入的汇分期比例有误，请重新输入");
                                } else {

                                    ratioSumString = String.valueOf(firstRatio) + "," + String.valueOf(secondRatio);

                                    if ("1".equals(is_orderDetail)) {
                                        // For an existing order, the ratio change and the contract
                                        // are sent together for orderNum, with no order creation.
                                        contractPresenter.changeModifyInstallmentInfo(TermsChangeActivity.this, orderNum, fenQiTypeString, ratioSumString);
                                        contractPresenter.addContractNew(TermsChangeActivity.this, contractKeys, orderNum, newContractId.toString(), selectedChanges.get(0).templateId, selectedChanges.get(0).payTypeId, selectedChanges.get(0).contractType);
                                        showLoading();
                                    } else {
                                        try {
                                            if (StringUtils.isEmpty(agreementPostKey)) {
                                                jsonObject_OrderDetail.put("agreementType", "");
                                            } else {
                                                jsonObject_OrderDetail.put("agreementType", agreementPostKey);
                                            }

                                            encryOderNo = EncryptUtils.encrypt(jsonObject_OrderDetail.toString());
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }


                                        if (isRecheckNeeded) {
                                            orderPresenter2.loadHuiFenQiOrders(getApplicationContext(), encryOderNo);
                                            showLoading();
                                        } else {
                                            orderPresenter2.loadBrandOrdersSecond(getApplicationContext(), encryOderNo);
                                            showLoading();
                                        }
                                    }
                                }
                            } else if ("3".equals(fenQiTypeString)) {

                                // Same checks as the two-count case, with three fields. For
                                // example, 10, 20 and 70 become 0.1, 0.2 and 0.7, summing to
                                // exactly 1.0 in BigDecimal, so ratioSumString is "0.1,0.2,0.7".
                                BigDecimal bd = new BigDecimal(0);
                                double firstRatio = 0.0;
                                double secondRatio = 0.0;
                                double thirdRatio = 0.0;
                                if (!StringUtils.isEmpty(firstRatioString) && !StringUtils.isEmpty(secondRatioString) && !StringUtils.isEmpty(thirdRatioString)) {

                                    firstRatio = Double.valueOf(firstRatioString) / 100.0;
                                    secondRatio = Double.valueOf(secondRatioString) / 100.0;

                                    thirdRatio = Double.valueOf(thirdRatioString) / 100.0;
                                    bd = (BigDecimal.valueOf(firstRatio).add(BigDecimal.valueOf(secondRatio)).add(BigDecimal.valueOf(thirdRatio)));

                                }

                                if (StringUtils.isEmpty(firstRatioString)) {
                                    ToastUtils.show(TermsChangeActivity.this, "请输入首期比例");
                                } else if (StringUtils.isEmpty(secondRatioString)) {
                                    ToastUtils.show(TermsChangeActivity.this, "请输入第二期比例");
                                } else if (StringUtils.isEmpty(thirdRatioString)) {
                                    ToastUtils.show(TermsChangeActivity.this, "请输入第三期比例");
                                } else if (NumberUtils.compare(bd, "1") != 0) {
                                    ToastUtils.show(TermsChangeActivity.this, "您输入的汇分期比例有误，请重新输入");
                                } else {
                                    ratioSumString = String.valueOf(firstRatio) + "," + String.valueOf(secondRatio) + "," + String.valueOf(thirdRatio);


                                    if ("1".equals(is_orderDetail)) {
                                        contractPresenter.changeModifyInstallmentInfo(TermsChangeActivity.this, orderNum, fenQiTypeString, ratioSumString);
                                        contractPresenter.addContractNew(TermsChangeActivity.this, contractKeys, orderNum, newContractId.toString(), selectedChanges.get(0).templateId, selectedChanges.get(0).payTypeId, selectedChanges.get(0).contractType);
                                        showLoading();
                                    } else {
                                        try {
                                            if (StringUtils.isEmpty(agreementPostKey)) {
                                                jsonObject_OrderDetail.put("agreementType", "");
                                            } else {
                                                jsonObject_OrderDetail.put("agreementType", agreementPostKey);
                                            }

                                            encryOderNo = EncryptUtils.encrypt(jsonObject_OrderDetail.toString());
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }


                                        if (isRecheckNeeded) {
                                            orderPresenter2.loadHuiFenQiOrders(getApplicationContext(), encryOderNo);
                                            showLoading();
                                        } else {
                                            orderPresenter2.loadBrandOrdersSecond(getApplicationContext(), encryOderNo);
                                            showLoading();
                                        }
                                    }
                                }
                            }
                            // In installment mode the screen completes on the change-installment
                            // response. The addContractNew request sent alongside it is not what
                            // triggers finishAfterSubmit here.
                            contractPresenter.setChangeInstallmentCallBack(new IDataCallBack() {

                                @Override
                                public void onSuccess(Object data) {
                                    // An existing order finishes with orderNum. A new order
                                    // finishes with the number stored by handleOrderBrand.
                                    if ("1".equals(is_orderDetail)) {
                                        finishAfterSubmit(orderNum);
                                    } else {
                                        finishAfterSubmit(orderNoSuccess);
                                    }
                                }

                                @Override
                                public void onError(int errorCode, String msg) {
                                    hideLoading();
                                    if (!StringUtils.isEmpty(msg)) {
                                        ToastUtils.show(TermsChangeActivity.this, msg.toString());
                                    } else {
                                        ToastUtils.show(TermsChangeActivity.this, "合同提交失败，请稍后再试~");
                                    }
                                }
                            });


                        } else {
                            // With a single selection, the key is used as is. The loop has no
                            // break, but with one entry it gives the same flag as the other
                            // branches.
                            if (selectedChanges != null && selectedChanges.size() == 1) {


                                for (int i = 0; i < selectedChanges.size(); i++) {
                                    if ("1".equals(selectedChanges.get(i).key) || "3".equals(selectedChanges.get(i).key) || "5".equals(selectedChanges.get(i).key) || "7".equals(selectedChanges.get(i).key) ||
                                            "13".equals(selectedChanges.get(i).key) || "14".equals(selectedChanges.get(i).key)) {
                                        isRecheckNeeded = true;
                                    } else {
                                        isRecheckNeeded = false;
                                    }
                                }
                                contractKeys = selectedChanges.get(0).key;

                                if ("1".equals(is_orderDetail)) {
                                    contractPresenter.addContractNew(TermsChangeActivity.this, contractKeys, orderNum, newContractId.toString(), selectedChanges.get(0).templateId, selectedChanges.get(0).payTypeId, selectedChanges.get(0).contractType);
                                    showLoading();
                                } else {
                                    try {
                                        if (StringUtils.isEmpty(agreementPostKey)) {
                                            jsonObject_OrderDetail.put("agreementType", "");
                                        } else {
                                            jsonObject_OrderDetail.put("agreementType", agreementPostKey);
                                        }

                                        encryOderNo = EncryptUtils.encrypt(jsonObject_OrderDetail.toString());
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }


                                    if (isRecheckNeeded) {
                                        orderPresenter2.loadHuiFenQiOrders(getApplicationContext(), encryOderNo);
                                        showLoading();
                                    } else {
                                        orderPresenter2.loadBrandOrdersSecond(getApplicationContext(), encryOderNo);
                                        showLoading();
                                    }
                                }

                            } else if (selectedChanges != null && selectedChanges.size() > 1) {

                                // The flag is true as soon as any selected key is in the set. A
                                // later entry cannot reset it because of the break.
                                for (int i = 0; i < selectedChanges.size(); i++) {
                                    if ("1".equals(selectedChanges.get(i).key) || "3".equals(selectedChanges.get(i).key) || "5".equals(selectedChanges.get(i).key) || "7".equals(selectedChanges.get(i).key) ||
                                            "13".equals(selectedChanges.get(i).key) || "14".equals(selectedChanges.get(i).key)) {

                                        isRecheckNeeded = true;
                                        break;
                                    } else {
                                        isRecheckNeeded = false;
                                    }
                                }

                                // Appends each key with a trailing comma and then cuts the last
                                // comma off. For example, keys "2" and "4" give "2,4," and then
                                // "2,4".
                                StringBuffer stringBuffer = new StringBuffer();
                                String testString = "";
                                for (int i = 0; i < selectedChanges.size(); i++) {
                                    testString = stringBuffer.append(selectedChanges.get(i).key + ",").toString();
                                }

                                contractKeys = testString.substring(0, testString.length() - 1);
                                if ("1".equals(is_orderDetail)) {
                                    contractPresenter.addContractNew(TermsChangeActivity.this, contractKeys, orderNum, newContractId.toString(), selectedChanges.get(0).templateId, selectedChanges.get(0).payTypeId, selectedChanges.get(0).contractType);
                                    showLoading();
                                } else {
                                    try {
                                        if (StringUtils.isEmpty(agreementPostKey)) {
                                            jsonObject_OrderDetail.put("agreementType", "");
                                        } else {
                                            jsonObject_OrderDetail.put("agreementType", agreementPostKey);
                                        }

                                        encryOderNo = EncryptUtils.encrypt(jsonObject_OrderDetail.toString());
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }


                                    if (isRecheckNeeded) {
                                        orderPresenter2.loadHuiFenQiOrders(getApplicationContext(), encryOderNo);
                                        showLoading();
                                    } else {
                                        orderPresenter2.loadBrandOrdersSecond(getApplicationContext(), encryOderNo);
                                        showLoading();
                                    }
                                }
                            } else {
                                // No selection at all shows an error toast and sends nothing. The
                                // callback below is still registered.
                                ToastUtils.show(TermsChangeActivity.this, "数据异常，请稍后再试~");
                            }
                            // In this mode completion follows the addContractNew response. It
                            // passes orderNum for an existing order and the number stored by
                            // handleOrderBrand otherwise.
                            contractPresenter.setAddContractNewCallBack(new IDataCallBack() {

                                @Override
                                public void onSuccess(Object data) {
                                    if ("1".equals(is_orderDetail)) {
                                        finishAfterSubmit(orderNum);
                                    } else {
                                        finishAfterSubmit(orderNoSuccess);
                                    }
                                }

                                @Override
                                public void onError(int errorCode, String msg) {
                                    hideLoading();
                                    if (!StringUtils.isEmpty(msg)) {
                                        ToastUtils.show(TermsChangeActivity.this, msg.toString());
                                    } else {
                                        ToastUtils.show(TermsChangeActivity.this, "合同提交失败，请稍后再试~");
                                    }
                                }
                            });
                        }
                    }
                });
            }

            @Override
            public void onError(int errorCode, String msg) {
                hideLoading();
            }
        });

    }


    /**
     * Puts a comma only between keys, so an empty selection gives "" and ["3", "10"] gives "3,10".
     * Selection order is kept.
     */
    private String joinSelectedKeys() {
        StringBuffer keyBuffer = new StringBuffer();
        for (int i = 0; i < selectedChanges.size(); i++) {
            if (keyBuffer.length() > 0) {
                keyBuffer.append(",");
            }
            keyBuffer.append(selectedChanges.get(i).key);
        }
        return keyBuffer.toString();
    }

    /**
     * The parameter shadows the field of the same name. Callers pass either the new order number
     * or orderNum for an existing order, and that value is sent with both requests and passed on
     * to finishAfterSubmit.
     */
    private void handleInvoiceResult( final String orderNoSuccess) {
        // Sends the inputMoney read at submit time, together with the cdNo and productNo from the
        // intent.
        contractPresenter.changeContractAccount(this, orderNoSuccess, inputMoney, cdNo, productNo);

        contractKeys = joinSelectedKeys();
        // Like every addContractNew call, it takes templateId, payTypeId and contractType from the
        // first entry of selectedChanges, so the selection must not be empty.
        contractPresenter.addContractNew(this, contractKeys, orderNoSuccess, newContractId.toString(), selectedChanges.get(0).templateId, selectedChanges.get(0).payTypeId, selectedChanges.get(0).contractType);

        // In amount mode completion follows the changeContractAccount response, not the contract
        // response.
        contractPresenter.setChangeAccountCallBack(new IDataCallBack() {

            @Override
            public void onSuccess(Object data) {
                finishAfterSubmit(orderNoSuccess);
            }

            @Override
            public void onError(int errorCode, String msg) {
                hideLoading();
                if (!StringUtils.isEmpty(msg)) {
                    ToastUtils.show(TermsChangeActivity.this, msg.toString());
                } else {
                    ToastUtils.show(TermsChangeActivity.this, "提交失败，请稍后再试~");
                }
            }
        });
    }


    /**
     * Returns the installment controls to their unchosen state: both buttons dimmed, count
     * cleared, ratio block hidden and all three ratio texts emptied.
     */
    private void resetFQMoudel() {
        tv_fenqi_two.setBackground(getResources().getDrawable(R.drawable.bg_f2f2f2_6dp));
        tv_fenqi_three.setBackground(getResources().getDrawable(R.drawable.bg_f2f2f2_6dp));
        tv_fenqi_two.setTextColor(getResources().getColor(R.color.grey_color2));
        tv_fenqi_three.setTextColor(getResources().getColor(R.color.grey_color2));
        fenQiTypeString = "";
        linear_fenqi_wrap.setVisibility(View.GONE);
        edit_three_percent.setVisibility(View.INVISIBLE);
        edit_first_percent.setText("");
        edit_two_percent.setText("");
        edit_three_percent.setText("");
    }


    /**
     * For an existing order, it closes the order detail and PDF screens, returns result code 110
     * to the caller and finishes. For a new order, it goes on to submit the invoice data for that
     * order number.
     */
    private void finishAfterSubmit(String orderNoSuccess) {
        if ("1".equals(is_orderDetail)) {
            hideLoading();
            OrderDetailActivity.finishInstance();
            // Both finishIfRunning and the direct finish on the static instance are called. The
            // null check keeps the second call from failing when no instance is set.
            PdfHeTongActivity.finishIfRunning();
            if (PdfHeTongActivity.instance != null) {
                PdfHeTongActivity.instance.finish();
            }
            setResult(110);
            finish();
        } else {
            // 提交发票信息
            submitInvoice(orderNoSuccess);
        }
    }

    /**
     * Left empty. All click handling in this class goes through the anonymous listeners set in
     * onCreate.
     */
    @Override
    public void onClick(View v) {

    }


    /**
     * Stamps the order number onto fapiaoBean before sending it. If isKaiPiao is false, nothing is
     * sent and the transaction record screen opens directly.
     */
    private void submitInvoice(String orderNo) {

        fapiaoBean.orderNo = orderNo;
        if (isKaiPiao) {
            // Sends every field of fapiaoBean as it arrived in the intent. Only orderNo is changed
            // here.
            invoicePresenter.putFaPiao(getApplicationContext(),
                    fapiaoBean.invoiceType,
                    fapiaoBean.certifType,
                    fapiaoBean.invoiceHead,
                    fapiaoBean.invoiceCode,
                    fapiaoBean.orderNo,
                    fapiaoBean.phone,
                    fapiaoBean.email,
                    fapiaoBean.userName,
                    fapiaoBean.content,
                    fapiaoBean.crmid,
                    fapiaoBean.address,
                    fapiaoBean.custAddr,
                    fapiaoBean.custPhone,
                    fapiaoBean.taxpayerProve,
                    fapiaoBean.businessLicence,
                    fapiaoBean.bank,
                    fapiaoBean.bankId,
                    fapiaoBean.invoiceDataImg,
                    fapiaoBean.invoiceAddress
            );
        } else {
            hideLoading();
            openTransactionRecord();

        }
        // Registered after putFaPiao is called, within the same method.
        invoicePresenter.setPutFaPiaoCallback(new IDataCallBack() {
            @Override
            public void onSuccess(Object data) {
                handleSubmitResult((String) data);
            }

            // On success, it closes the PDF and order detail screens and any existing
            // TransactionRecordActivity, then starts a fresh one with "postion" 1 and finishes
            // this screen.
            private void handleSubmitResult(String s) {
                hideLoading();
                PdfHeTongActivity.finishIfRunning();
                OrderDetailActivity.finishInstance();
                if (PdfHeTongActivity.instance != null) {
                    PdfHeTongActivity.instance.finish();
                }
                TransactionRecordActivity.finishIfAlive();
                Intent intent = new Intent(TermsChangeActivity.this, TransactionRecordActivity.class);

                intent.putExtra("postion", 1);
                TermsChangeActivity.this.startActivity(intent);
                finish();

            }

            @Override
            public void onError(int errorCode, String msg) {
                // A failed invoice submit shows no message and still leads to the transaction
                // record screen.
                hideLoading();
                openTransactionRecord();
            }
        });
    }

    /**
     * Unlike the success handler, it does not close OrderDetailActivity or an existing
     * TransactionRecordActivity. It only closes the PDF screen, then starts the record list with
     * "postion" 1 and finishes.
     */
    public void openTransactionRecord() {
        PdfHeTongActivity.finishIfRunning();
        if (PdfHeTongActivity.instance != null) {
            PdfHeTongActivity.instance.finish();
        }
        Intent intent = new Intent(this, TransactionRecordActivity.class);

        intent.putExtra("postion", 1);
        startActivity(intent);
        finish();
    }

    /**
     * ButterKnife fills these views in onCreate. They are null before bind runs, and unbind clears
     * them in onDestroy.
     */
    @BindView(R.id.recycler_contract_kind)
    public RecyclerView recycler_contract_kind;

    @BindView(R.id.tv_fenqi_two)
    public TextView tv_fenqi_two;

    @BindView(R.id.tv_fenqi_three)
    public TextView tv_fenqi_three;

    @BindView(R.id.edit_input_money)
    public EditText edit_input_money;

    @BindView(R.id.linear_fenqi_wrap)
    public LinearLayout linear_fenqi_wrap;

    @BindView(R.id.edit_first_percent)
    public EditText edit_first_percent;

    @BindView(R.id.edit_two_percent)
    public EditText edit_two_percent;

    @BindView(R.id.edit_three_percent)
    public EditText edit_three_percent;

    @BindView(R.id.tv_jine_title)
    public TextView tv_jine_title;

    @BindView(R.id.linear_huifenqi_wrap)
    public LinearLayout linear_huifenqi_wrap;

    @BindView(R.id.tv_huifenqi_title)
    public TextView tv_huifenqi_title;


    /**
     * The key of the most recently tapped item, or "" when none was tapped. It is written to the
     * order JSON on every new-order submit.
     */
    private String agreementPostKey = "";
    /**
     * The encrypted order JSON passed to whichever order endpoint isRecheckNeeded picks. It is
     * rebuilt on every new-order submit.
     */
    private String encryOderNo = "";

    /**
     * Created when the list loads. Each tap calls updateTerms with the same list after its
     * isSelected flags change.
     */
    private ContractTermsAdapter termsAdapter;


    @BindView(R.id.tv_submit_contract_terms)
    public TextView tvSubmitContractTerms;

    @BindView(R.id.im_back)
    ImageView imBack;
    private String order_data;
    private String order_noen_data = "";
    private Unbinder unbinder;
    /**
     * Stays null when order_noen_data is empty or fails to parse. Only the amount branch checks
     * for null before writing into it.
     */
    private JSONObject jsonObject_OrderDetail;

    /**
     * Releases the bound views and disposes the requests held by contractPresenter and
     * orderPresenter2.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
        if (contractPresenter != null) {
            contractPresenter.disposeAll();
        }
        if (orderPresenter2 != null) {
            orderPresenter2.disposeAll();
        }
    }

}
