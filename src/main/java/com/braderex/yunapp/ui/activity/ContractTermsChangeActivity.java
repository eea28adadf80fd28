/*
 * Collects edited contract clauses from a form and sends them through a chain of network calls,
 * where each step's callback starts the next. The launch extras choose the path. When
 * "isOrderDetail" is "1", the existing order number goes straight to the modifyContract2 call, and
 * on success the screen closes with result 110. Otherwise an order is first created from the plain
 * order JSON, as an installment or a brand order. The returned order number then goes to
 * modifyContract, then to invoice submission (or straight to the transaction record screen when no
 * invoice is wanted). State passes between the steps through fields: clause strings, order numbers
 * and flags set in initViews and the submit handler.
 */
package com.braderex.yunapp.ui.activity;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.common.util.EncryptUtils;
import com.braderex.common.util.LogUtil2;
import com.braderex.common.util.StringUtils;
import com.braderex.common.util.ToastUtils;
import com.braderex.yunapp.BaseActivity;
import com.braderex.yunapp.R;
import com.braderex.yunapp.bean.FaPiaoBean;
import com.braderex.yunapp.bean.HeTongDetailBean;
import com.braderex.yunapp.bean.HeTongListBean;
import com.braderex.yunapp.bean.OrderBrandBean;
import com.braderex.yunapp.presenter.ContractPresenter;
import com.braderex.yunapp.presenter.InvoicePresenter;
import com.braderex.yunapp.presenter.OrderPresenter2;
import com.braderex.yunapp.ui.activity.brandtransaction.OrderDetailActivity;
import com.braderex.yunapp.ui.activity.brandtransaction.TransactionRecordActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 修改条款
 */
public class ContractTermsChangeActivity extends BaseActivity {

    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.iv_download_contract)
    public ImageView ivDownloadContract;
    @BindView(R.id.edit_quanli_yiwu)
    public EditText editQuanliYiwu;
    @BindView(R.id.edit_baomi_xieyi)
    public EditText editBaomiXieyi;
    @BindView(R.id.edit_buke_kangli)
    public EditText editBukeKangli;
    @BindView(R.id.edit_zhishi_tiaokuan)
    public EditText editZhishiTiaokuan;
    @BindView(R.id.edit_weiyue_zeren)
    public EditText editWeiyueZeren;
    @BindView(R.id.edit_qita)
    public EditText editQita;
    @BindView(R.id.tv_contract_dismiss)
    public TextView tvContractDismiss;
    @BindView(R.id.tv_contract_submit)
    public TextView tvContractSubmit;
    /**
     * Four rows of extra rights-and-obligations inputs; initViews shows them in pairs (one/two,
     * three/four) according to the contract detail.
     */
    @BindView(R.id.linear_quanyiyiwu_one)
    public LinearLayout linear_quanyiyiwu_one;
    @BindView(R.id.linear_quanyiyiwu_two)
    public LinearLayout linear_quanyiyiwu_two;
    @BindView(R.id.linear_quanyiyiwu_three)
    public LinearLayout linear_quanyiyiwu_three;
    @BindView(R.id.linear_quanyiyiwu_four)
    public LinearLayout linear_quanyiyiwu_four;
    /**
     * Extra inputs read into rightsObligationsAb1..Ab4 on submit; their values are sent even when
     * their row is hidden.
     */
    @BindView(R.id.edit_jiayi_quanli_one)
    public EditText edit_jiayi_quanli_one;
    @BindView(R.id.edit_jiayi_quanli_two)
    public EditText edit_jiayi_quanli_two;
    @BindView(R.id.edit_jiayi_quanli_three)
    public EditText edit_jiayi_quanli_three;
    @BindView(R.id.edit_jiayi_quanli_four)
    public EditText edit_jiayi_quanli_four;
    /**
     * Wrapper around the four extra rows; it is hidden as a whole when the contract detail offers
     * neither pair.
     */
    @BindView(R.id.linear_jiayi_quanli_wrap)
    public LinearLayout linear_jiayi_quanli_wrap;
    /**
     * orderJson is parsed from the "order_noen_data" extra and is the body of the create-order
     * request; contractIdNew comes from "hetongId_new" and is sent only on the order-detail path;
     * contractId is taken from the first contract list entry.
     */
    private Intent intent;
    private JSONObject orderJson;
    private Integer contractIdNew;
    private Integer contractId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_contract_terms_change;
    }

    @Override
    protected boolean useImmersionBar() {
        return false;
    }

    /**
     * Read from the "hetongDetailBean" extra; its contractInfo decides which extra rows are
     * visible.
     */
    private HeTongDetailBean contractDetail;


    /**
     * Reads the launch extras, sets the visibility of the extra rows, and wires the close, submit
     * and download buttons.
     */
    @Override
    public void initViews() {
        setStatusBarTransparent(toolBar);
        toolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        intent = getIntent();
        if (null != intent) {
            orderNum = intent.getStringExtra("orderNum");
            contractList = (List<HeTongListBean>) intent.getSerializableExtra("hetongList");
            invoiceBean = (FaPiaoBean) intent.getSerializableExtra("fapiaoBean");
            // Defaults to true when the extra is absent, so an invoice is submitted unless the
            // caller says otherwise.
            needInvoice = intent.getBooleanExtra("isKaiPiao", true);
            isOrderDetail = intent.getStringExtra("isOrderDetail");
            String contractIdString = intent.getStringExtra("hetongId_new");//新的合同id
            // Only a non-empty id is parsed; otherwise contractIdNew stays null.
            if (!StringUtils.isEmpty(contractIdString))
                contractIdNew = Integer.parseInt(contractIdString);
            contractDetail = (HeTongDetailBean) intent.getSerializableExtra("hetongDetailBean");
            isHuiFenQi = intent.getBooleanExtra("isHuiFenQi", false);
            orderData = intent.getStringExtra("order_data");
            orderNoEnData = intent.getStringExtra("order_noen_data");

            // A parse failure is only printed, and orderJson stays null.
            try {
                if (!StringUtils.isEmpty(orderNoEnData)) {
                    orderJson = new JSONObject(orderNoEnData);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Visibility table: Ab1 set and Ab3 empty shows rows one and two; Ab3 set and Ab1 empty
        // shows rows three and four; both set shows all four; neither set hides the wrapper. A
        // missing detail or contractInfo also hides the wrapper.
        if (contractDetail != null) {
            if (contractDetail.contractInfo != null) {
                linear_jiayi_quanli_wrap.setVisibility(View.VISIBLE);
                if (!StringUtils.isEmpty(contractDetail.contractInfo.modifiableRightsObligationsAb1) && StringUtils.isEmpty(contractDetail.contractInfo.modifiableRightsObligationsAb3)) {
                    linear_quanyiyiwu_one.setVisibility(View.VISIBLE);
                    linear_quanyiyiwu_two.setVisibility(View.VISIBLE);
                    linear_quanyiyiwu_three.setVisibility(View.GONE);
                    linear_quanyiyiwu_four.setVisibility(View.GONE);
                } else if (!StringUtils.isEmpty(contractDetail.contractInfo.modifiableRightsObligationsAb3) && StringUtils.isEmpty(contractDetail.contractInfo.modifiableRightsObligationsAb1)) {
                    linear_quanyiyiwu_one.setVisibility(View.GONE);
                    linear_quanyiyiwu_two.setVisibility(View.GONE);
                    linear_quanyiyiwu_three.setVisibility(View.VISIBLE);
                    linear_quanyiyiwu_four.setVisibility(View.VISIBLE);
                } else if (!StringUtils.isEmpty(contractDetail.contractInfo.modifiableRightsObligationsAb1) && !StringUtils.isEmpty(contractDetail.contractInfo.modifiableRightsObligationsAb3)) {
                    linear_quanyiyiwu_one.setVisibility(View.VISIBLE);
                    linear_quanyiyiwu_two.setVisibility(View.VISIBLE);
                    linear_quanyiyiwu_three.setVisibility(View.VISIBLE);
                    linear_quanyiyiwu_four.setVisibility(View.VISIBLE);
                } else {
                    linear_jiayi_quanli_wrap.setVisibility(View.GONE);
                    linear_quanyiyiwu_one.setVisibility(View.GONE);
                    linear_quanyiyiwu_two.setVisibility(View.GONE);
                    linear_quanyiyiwu_three.setVisibility(View.GONE);
                    linear_quanyiyiwu_four.setVisibility(View.GONE);
                }


            } else {
                linear_jiayi_quanli_wrap.setVisibility(View.GONE);
            }
        } else {
            linear_jiayi_quanli_wrap.setVisibility(View.GONE);
        }


        tvContractDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // On submit, all ten inputs are trimmed into fields so that submitContractChange can read
        // them later, possibly from a network callback.
        tvContractSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rightsObligations = editQuanliYiwu.getText().toString().trim();
                confidentialityClause = editBaomiXieyi.getText().toString().trim();
                forceMajeure = editBukeKangli.getText().toString().trim();
                intellectualPropertyRight = editZhishiTiaokuan.getText().toString().trim();
                liabilityBreach = editWeiyueZeren.getText().toString().trim();
                others = editQita.getText().toString().trim();
                rightsObligationsAb1 = edit_jiayi_quanli_one.getText().toString().trim();
                rightsObligationsAb2 = edit_jiayi_quanli_two.getText().toString().trim();
                rightsObligationsAb3 = edit_jiayi_quanli_three.getText().toString().trim();
                rightsObligationsAb4 = edit_jiayi_quanli_four.getText().toString().trim();
                // Only when every one of the ten fields is empty is the user asked for content; a
                // single non-empty clause is enough to proceed.
                if (StringUtils.isEmpty(rightsObligations) && StringUtils.isEmpty(confidentialityClause) && StringUtils.isEmpty(forceMajeure) && StringUtils.isEmpty(intellectualPropertyRight) && StringUtils.isEmpty(liabilityBreach)
                        && StringUtils.isEmpty(others) && StringUtils.isEmpty(rightsObligationsAb1) && StringUtils.isEmpty(rightsObligationsAb2) && StringUtils.isEmpty(rightsObligationsAb3) && StringUtils.isEmpty(rightsObligationsAb4)) {
                    ToastUtils.show(ContractTermsChangeActivity.this, "请输入您要修改的条款内容");
                } else {
                    //请求网络提交修改
                    if ("1".equals(isOrderDetail)) {
                        submitContractChange(orderNum);
                    } else {

                        //先创建新订单，创建订单成功后，再提交修改合同
                        try {
                            // Writes agreementType into the order JSON, as an empty string when it
                            // is empty; both writes are skipped when orderJson is null.
                            if (StringUtils.isEmpty(agreementType)) {
                                if (null != orderJson) {
                                    orderJson.put("agreementType", "");
                                }
                            } else {
                                if (null != orderJson) {
                                    orderJson.put("agreementType", agreementType);
                                }
                            }

                            // The encrypted order JSON is kept in encryptedData and sent as the
                            // body of the create-order request below.
                            encryptedData = EncryptUtils.encrypt(orderJson.toString());

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // isHuiFenQi, from the launch extra of the same name, picks the
                        // installment endpoint over the brand-order endpoint; both report back
                        // through the callbacks registered below.
                        if (isHuiFenQi) {//提交灰分期的订单

                            contractPresenter.loadHuiFenQiOrders(getApplicationContext(), encryptedData);
                            showLoading();
                        } else {//提交品牌合同订单
                            contractPresenter.loadBrandOrdersSecond(getApplicationContext(), encryptedData);
                            showLoading();
                        }
                    }
                }
                // Registered on every submit click. On success, the new order number from the
                // returned bean is stored in newOrderNum, which the modify callback later uses for
                // the invoice, and is then passed on to submitContractChange. On error, only the
                // loading indicator is hidden.
                contractPresenter.setBrandOrderCallBack(new IDataCallBack() {
                    @Override
                    public void onSuccess(Object data) {
                        handleOrderResult((OrderBrandBean) data);
                    }

                    public void handleOrderResult(OrderBrandBean orderData) {
                        hideLoading();
                        newOrderNum = orderData.order.orderNum;
                        submitContractChange(newOrderNum);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        hideLoading();
                    }
                });

                // Same handling as the brand-order callback, for orders created through the
                // installment endpoint.
                contractPresenter.setHuiFenQiOrderCallBack(new IDataCallBack() {
                    @Override
                    public void onSuccess(Object data) {
                        handleOrderResult((OrderBrandBean) data);
                    }

                    public void handleOrderResult(OrderBrandBean orderData) {
                        hideLoading();
                        newOrderNum = orderData.order.orderNum;
                        submitContractChange(newOrderNum);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        hideLoading();
                    }
                });
            }
        });

        ivDownloadContract.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }


        });
    }

    @Override
    public void initData() {

    }

    /**
     * Clause fields default to "", so the modifyContent object always carries all ten keys, empty
     * or not.
     */
    private List<HeTongListBean> contractList = new ArrayList<>();
    private String rightsObligations = "";//权利与义务
    private String confidentialityClause = "";//保密协议
    private String forceMajeure = "";//不可抗力
    private String intellectualPropertyRight = "";//知识产权条款
    private String liabilityBreach = "";//违约责任
    private String others = "";//其他
    private String rightsObligationsAb1 = "";//权利与义务
    private String rightsObligationsAb2 = "";
    private String rightsObligationsAb3 = "";
    private String rightsObligationsAb4 = "";
    /**
     * Order number from the launch extras, used for both the modification and the invoice on the
     * order-detail path.
     */
    private String orderNum = "";
    /**
     * Any value other than "1" selects the create-order-first path.
     */
    private String isOrderDetail = "0";//该值判断是否从订单详情页面进入
    private String remark = "";
    /**
     * Replaced by the "fapiaoBean" extra in initViews; submitInvoice fills in its order number
     * before sending.
     */
    private FaPiaoBean invoiceBean = new FaPiaoBean();
    /**
     * Sends the contract modification requests; order creation goes through contractPresenter
     * instead.
     */
    protected ContractPresenter contractChangePresenter = new ContractPresenter();
    protected InvoicePresenter invoicePresenter = new InvoicePresenter();

    private boolean needInvoice = true;

    /**
     * Builds the modification request, e.g. {"orderNum":"N1","contractId":57,"modifyContent":{ten
     * clause keys},"contractIdList":[57]}, encrypts it and sends it. The order-detail path instead
     * uses contractIdNew, omits contractIdList and calls modifyContract2.
     */
    public void submitContractChange(String neworderNum) {
        JSONObject obj;
        JSONObject modifyObj;
        JSONArray contractIdList;
        String endata = "";
        // An empty order number shows an error toast and sends nothing; the callbacks below are
        // still registered.
        if (!StringUtils.isEmpty(neworderNum)) {
            obj = new JSONObject();
            modifyObj = new JSONObject();
            contractIdList = new JSONArray();
            // With a list whose first entry has id 57, contractId becomes 57 and contractIdList
            // becomes [57].
            if (contractList != null && contractList.size() > 0) {
                contractId = contractList.get(0).id;
                contractIdList.put(contractId.intValue());
            }
            try {
                obj.put("orderNum", neworderNum);
                if (!"1".equals(isOrderDetail)) {
                    obj.put("contractId", contractId.intValue());
                } else {
                    obj.put("contractId", contractIdNew);
                }
                modifyObj.put("modifiableConfidentialityClause", confidentialityClause);
                modifyObj.put("modifiableForceMajeure", forceMajeure);
                modifyObj.put("modifiableIntellectualPropertyRight", intellectualPropertyRight);
                modifyObj.put("modifiableLiabilityBreach", liabilityBreach);
                modifyObj.put("modifiableOthers", others);
                modifyObj.put("modifiableRightsObligations", rightsObligations);
                modifyObj.put("modifiableRightsObligationsAb1", rightsObligationsAb1);
                modifyObj.put("modifiableRightsObligationsAb2", rightsObligationsAb2);
                modifyObj.put("modifiableRightsObligationsAb3", rightsObligationsAb3);
                modifyObj.put("modifiableRightsObligationsAb4", rightsObligationsAb4);
                obj.put("modifyContent", modifyObj);
                if (!"1".equals(isOrderDetail)) {
                    obj.put("contractIdList", contractIdList);
                }

                LogUtil2.log("endata", obj.toString());
                // endata keeps its initial "" if building or encryption throws, and the call below
                // is made with it.
                endata = EncryptUtils.encrypt(obj.toString());
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (!"1".equals(isOrderDetail)) {
                contractChangePresenter.modifyContract(getApplicationContext(), endata);
            } else {
                contractChangePresenter.modifyContract2(getApplicationContext(), endata);
            }
        } else {
            ToastUtils.show(this, "订单异常，请稍后再试");
        }
        // Used by the non-detail path: success leads to invoice submission for the order that was
        // just modified, and errors show the server message or a generic retry toast.
        contractChangePresenter.setModifyContractCallBack(new IDataCallBack() {
            @Override
            public void onSuccess(Object data) {
                handleModifyResult((String) data);
            }

            public void handleModifyResult(String data) {
                if ("1".equals(isOrderDetail)) {
                    submitInvoice(orderNum);//发票
                } else {
                    submitInvoice(newOrderNum);//发票
                }
            }

            @Override
            public void onError(int code, String msg) {
                hideLoading();
                if (!StringUtils.isEmpty(msg)) {
                    ToastUtils.show(ContractTermsChangeActivity.this, msg);
                } else {
                    ToastUtils.show(ContractTermsChangeActivity.this, "提交失败，请稍后再试~");
                }
            }
        });

        // Used by the order-detail path: success hides loading, closes the PDF contract and order
        // detail screens, and returns result 110 to the caller.
        contractChangePresenter.setModifyContract2CallBack(new IDataCallBack() {
            @Override
            public void onSuccess(Object data) {
                handleFinalResult((String) data);
            }

            public void handleFinalResult(String data) {
                hideLoading();
                PdfHeTongActivity.finishIfRunning();
                OrderDetailActivity.finishInstance();

                if (null != PdfHeTongActivity.instance)
                    PdfHeTongActivity.instance.finish();
                setResult(110);
                finish();
            }

            @Override
            public void onError(int code, String msg) {
                hideLoading();
                if (!StringUtils.isEmpty(msg)) {
                    ToastUtils.show(ContractTermsChangeActivity.this, msg);
                } else {
                    ToastUtils.show(ContractTermsChangeActivity.this, "提交失败，请稍后再试~");
                }
            }
        });

    }

    /**
     * Attaches the order number to the invoice bean, then sends every invoice field when
     * needInvoice is set; otherwise it goes straight to the transaction record screen.
     */
    private void submitInvoice(String number) {
        //提交订单的发票信息
        invoiceBean.orderNo = number;
        if (needInvoice) {//有选择发票
            invoicePresenter.putFaPiao(getApplicationContext(), invoiceBean.invoiceType, invoiceBean.certifType, invoiceBean.invoiceHead, invoiceBean.invoiceCode, invoiceBean.orderNo, invoiceBean.phone,
                    invoiceBean.email, invoiceBean.userName, invoiceBean.content, invoiceBean.crmid, invoiceBean.address, invoiceBean.custAddr, invoiceBean.custPhone, invoiceBean.taxpayerProve, invoiceBean.businessLicence, invoiceBean.bank, invoiceBean.bankId, invoiceBean.invoiceDataImg, invoiceBean.invoiceAddress);
        } else {
            hideLoading();
            goToTransactionRecord();
        }
        // Both outcomes end on the transaction record screen, so an invoice failure does not block
        // the flow after the contract change has succeeded.
        invoicePresenter.setPutFaPiaoCallback(new IDataCallBack() {
            @Override
            public void onSuccess(Object data) {
                handleInvoiceResult((String) data);
            }

            public void handleInvoiceResult(String data) {
                hideLoading();
                PdfHeTongActivity.finishIfRunning();
                if (null != PdfHeTongActivity.instance)
                    PdfHeTongActivity.instance.finish();
                OrderDetailActivity.finishInstance();

                // Any running record screen is finished first, so that only the newly started one,
                // opened at position 1, remains.
                TransactionRecordActivity.finishIfAlive();
                Intent i = new Intent(ContractTermsChangeActivity.this, TransactionRecordActivity.class);
                i.putExtra("postion", 1);
                startActivity(i);
                finish();
            }

            @Override
            public void onError(int code, String msg) {
                hideLoading();
                goToTransactionRecord();
            }
        });
    }

    /**
     * 退回到交易记录
     */
    protected void goToTransactionRecord() {
        // Opens the transaction record screen at position 1 under the "postion" key, then closes
        // the PDF contract screen and this one.
        Intent intent = new Intent(ContractTermsChangeActivity.this, TransactionRecordActivity.class);
        intent.putExtra("postion", 1);
        startActivity(intent);
        PdfHeTongActivity.finishIfRunning();
        if (null != PdfHeTongActivity.instance)
            PdfHeTongActivity.instance.finish();
        finish();
    }

    /**
     * Disposes the pending work of all three presenters, so no callback runs against this screen
     * after it is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != contractChangePresenter) {
            contractChangePresenter.disposeAll();
        }
        if (null != invoicePresenter) {
            invoicePresenter.disposeAll();
        }
        if (null != contractPresenter) {
            contractPresenter.disposeAll();
        }
    }

    /**
     * Set from the "isHuiFenQi" extra; chooses the installment create-order call on submit.
     */
    private boolean isHuiFenQi = false;
    private String orderData;
    protected OrderPresenter2 contractPresenter = new OrderPresenter2();
    /**
     * Filled from the create-order response; the modify callback reads it on the non-detail path.
     */
    private String newOrderNum = "";
    private String orderNoEnData = "";
    private String agreementType = "";
    private String encryptedData = "";
}
