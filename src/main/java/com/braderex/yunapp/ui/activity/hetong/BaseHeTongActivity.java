/*
 * Shows a contract built from server data and lets the user edit its clauses, then places the
 * order and submits the contract and an optional invoice. initViews wires every click handler and
 * presenter callback, reads the launch extras, and requests the contract detail, which fillDetail
 * then spreads across the bound views. fromType picks the path: with 0 the edit button first
 * creates an order through requestOrder, and the order callback then submits the contract. With 1
 * the edited contract goes straight to modifyContract2 under the orderNum passed in. The state
 * shared across the asynchronous callbacks is kept in fields such as contractId, serverOrderNum,
 * invoiceBean, modifySubmitted and huifenqi, so their order of assignment matters.
 */
package com.braderex.yunapp.ui.activity.hetong;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.common.util.AppUtils;
import com.braderex.common.util.EncryptUtils;
import com.braderex.common.util.LogUtil2;
import com.braderex.common.util.StringUtils;
import com.braderex.common.util.ToastUtils;
import com.braderex.yunapp.BaseActivity;
import com.braderex.yunapp.R;
import com.braderex.yunapp.bean.FaPiaoBean;
import com.braderex.yunapp.bean.HeTongDetailBean;
import com.braderex.yunapp.bean.HeTongXiuGaiBean;
import com.braderex.yunapp.bean.OrderBrandBean;
import com.braderex.yunapp.presenter.ContractPresenter;
import com.braderex.yunapp.presenter.InvoicePresenter;
import com.braderex.yunapp.presenter.OrderPresenter2;
import com.braderex.yunapp.ui.activity.brandtransaction.TransactionRecordActivity;
import com.braderex.yunapp.ui.dialog.ContractExitDialog;
import com.braderex.yunapp.ui.dialog.ContractSubmitTipsDialog;
import com.braderex.yunapp.ui.dialog.ModifyHeTongDialog;
import com.braderex.yunapp.ui.dialog.XiuGaiHeTongDialog;
import com.braderex.yunapp.ui.dialog.patentrenew.CustomDialogListener;
import com.braderex.yunapp.ui.view.TextViewHeTong;
import com.braderex.yunapp.util.ChineseNumberUtil;
import com.braderex.yunapp.util.ContractUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 合同基类
 */

abstract public class BaseHeTongActivity extends BaseActivity {

    /**
     * Intent extra keys that a launching screen fills and initViews and requestOrder read back, so
     * renaming one breaks every caller that uses the literal.
     */
    public static final String EXTRA_HETONG_ID = "hetong_id";
    public static final String EXTRA_HETONG_CONTRACT_ID = "hetong_contract_id";
    public static final String EXTRA_PRODUCT_ID = "product_id";
    public static final String EXTRA_PRODUCT_NO = "product_no";
    public static final String EXTRA_BUY_NUM = "buyNum";
    public static final String EXTRA_IDENTITY = "identity";
    public static final String EXTRA_PRICE = "price";
    public static final String EXTRA_PRICE_DOUBLE = "price_double";
    public static final String EXTRA_NAME = "name";

    public static final String EXTRA_ORDER_TYPE = "order_type";
    public static final String EXTRA_HUIFENQI = "huifenqi";
    public static final String EXTRA_INVOICE = "invoice";

    /**
     * EXTRA_FROM_TYPE chooses between the order-first flow (0) and the direct-modify flow (1);
     * EXTRA_ORDER_NUM is only used as the order number in flow 1 and when loading its detail.
     */
    public static final String EXTRA_FROM_TYPE = "from_type";
    public static final String EXTRA_ORDER_NUM = "order_num";
    public static final String EXTRA_STATUS = "status";
    public static final String EXTRA_FA_PIAO = "fa_piao";
    public static final String EXTRA_PAY_TYPE = "pay_type";
    public static final String EXTRA_TAXS = "taxs";
    public static final String EXTRA_HE_TONG_NAME = "he_tong_name";

    /**
     * Payee and subject keys read only in flow 0; the values go both into the contract detail
     * request and into the order JSON built by requestOrder.
     */
    public static final String EXTRA_ACCOUNT_NUM = "accountNum";
    public static final String EXTRA_ACCOUNT_NAME = "accountName";
    public static final String EXTRA_CON_NAME = "conName";
    public static final String EXTRA_BANK_NAME = "bankName";
    public static final String EXTRA_ADDRESS = "address";
    public static final String EXTRA_ACCOUNT_CODE = "accountCode";
    public static final String EXTRA_SUBJECT_CODE = "subjectCode";

    /**
     * Account fields filled from the flow 0 extras; in flow 1 they stay null and are still put
     * into the order JSON.
     */
    protected String bankCode;
    protected String accountCode;
    protected String subjectCode;
    protected String address;
    protected String accountNo;
    protected String accountName;
    protected String subjectName;

    /**
     * Defaults that apply only until initViews reads the extras; payType, for example, becomes
     * "-1" when the launching intent has extras but no EXTRA_PAY_TYPE.
     */
    protected String payType = "2"; //支付方式~~~~
    protected String cdId = "2";
    protected String productNo = "312";
    protected Integer buyNum = 0;
    protected String orderType = "1";
    protected String orderSource = "2";
    protected String memLevel = "普通用户";
    protected String deviceInfo;
    protected String orderNo;

    /**
     * Boxed contract id: set from EXTRA_HETONG_ID (0 when absent) and, in flow 1, replaced by the
     * server's contractInfo.id once the detail arrives. submitContract and the instalment order
     * path unbox it.
     */
    protected Integer contractId;
    protected Integer reserveId;

    /**
     * orderApi and contractApi are created inside initViews after the callbacks they need are
     * prepared; invoiceApi is created with the instance.
     */
    private OrderPresenter2 orderApi;
    private ContractPresenter contractApi;
    private InvoicePresenter invoiceApi = new InvoicePresenter();

    /**
     * Invoice request taken from EXTRA_FA_PIAO in flow 0 only; when it is null, a successful
     * contract submission finishes without calling putFaPiao.
     */
    private FaPiaoBean invoiceBean;

    protected String invoice = "1"; //是否開發票~~~~~~~~
    protected String heTongName = "我的合同";
    /**
     * price is the unit price shown in the product row, while priceDouble is the total written to
     * the sum row and to both amount-in-words fields.
     */
    protected Double price = 0.0;
    protected Double priceDouble = 0.0;
    protected Double priceCache;
    private boolean huifenqi = false;

    /**
     * editable true means the view is not yet in edit mode; once toggleEditMode flips it to false,
     * the same tv_bianji button submits instead of entering edit mode.
     */
    private int fromType = 0;//0：先下单再提交合同，1：直接提交合同修改
    private boolean editable = true;
    /**
     * modified is set the first time edit mode is entered and makes handleBack ask for
     * confirmation before leaving.
     */
    private boolean modified = false;
    /**
     * Set only after getAgreementType succeeds, so a failed load is retried on the next tap of
     * tv_bianji.
     */
    private boolean modifyListLoaded = false;

    /**
     * Modification options from getAgreementType, split by the single flag: "1" goes to
     * singleModifyList, and anything else, including null, goes to multiModifyList.
     */
    private List<HeTongXiuGaiBean> singleModifyList = new ArrayList<>();
    private List<HeTongXiuGaiBean> multiModifyList = new ArrayList<>();
    /**
     * Order number returned by the order request; the invoice submission and addContract use it
     * instead of orderNum.
     */
    private String serverOrderNum;

    private String orderNum;

    /**
     * Becomes true when any supplementary agreement has classify "170"; it is passed to
     * XiuGaiHeTongDialog.
     */
    protected boolean hasSpecialAgreement = false;
    /**
     * modifySubmitted and modifyContent record a choice made in XiuGaiHeTongDialog; requestOrder
     * and the instalment order callback read them later.
     */
    private boolean modifySubmitted = false;
    private String modifyContent;

    @BindView(R.id.tb_back)
    Toolbar tb_back;
    @BindView(R.id.nest_scrollview)
    NestedScrollView nest_scrollview;
    @BindView(R.id.ll_main)
    LinearLayout ll_main;

    @BindView(R.id.tv_he_tong_name)
    TextView tv_he_tong_name;//合同名称
    @BindView(R.id.tv_jiafang)
    TextView tv_jiafang;//甲方
    @BindView(R.id.tv_yifang)
    TextView tv_yifang;//乙方
    @BindView(R.id.tv_jiafang_address)
    TextView tv_jiafang_address;//地址
    @BindView(R.id.tv_jiafang_tel)
    TextView tv_jiafang_tel;//电话
    @BindView(R.id.tv_jiafang_contact)
    TextView tv_jiafang_contact;//联系人
    @BindView(R.id.tv_jiafang_mail)
    TextView tv_jiafang_mail;//电子邮箱
    @BindView(R.id.tv_shui_hao)
    TextView tv_shui_hao;//税号
    @BindView(R.id.tv_yifang_address)
    TextView tv_yifang_address;
    @BindView(R.id.tv_yifang_tel)
    TextView tv_yifang_tel;
    @BindView(R.id.tv_yifang_contact)
    TextView tv_yifang_contact;
    @BindView(R.id.tv_yifang_kaihuhang)
    TextView tv_yifang_kaihuhang;
    @BindView(R.id.tv_hu_ming)
    TextView tv_hu_ming;  //就是用于收款的户名...
    @BindView(R.id.tv_yinghang_num)
    TextView tv_yinghang_num;  //银行账号

    @BindView(R.id.tv_product_name1)
    TextView tv_product_name1;
    @BindView(R.id.tv_product_price1)
    TextView tv_product_price1;
    @BindView(R.id.tv_product_count1)
    TextView tv_product_count1;
    @BindView(R.id.tv_product_sumprice1)
    TextView tv_product_sumprice1;

    @BindView(R.id.tv_money_sum_xiao)
    TextView tv_money_sum_xiao;
    @BindView(R.id.tv_money_sum_da)
    TextView tv_money_sum_da;
    @BindView(R.id.tv_zhi_fu_shi_jian)
    TextView tv_zhi_fu_shi_jian;
    @BindView(R.id.tv_te_bie_shuo_ming)
    TextView tv_te_bie_shuo_ming;
    @BindView(R.id.tv_kaihuhang)
    TextView tv_kaihuhang;
    @BindView(R.id.tv_fapiao_address)
    TextView tv_fapiao_address;
    @BindView(R.id.tv_fapiao_tel)
    TextView tv_fapiao_tel;

    @BindView(R.id.tv_kaihuhang_num)
    TextView tv_kaihuhang_num;

    /**
     * Each editable clause is a TextViewHeTong paired with a "_bj" TextView; tapping the pair
     * opens showClauseEditDialog for that clause, and toggleEditMode makes the buttons visible.
     */
    @BindView(R.id.tv_quan_li_yi_wu)
    TextViewHeTong tv_quan_li_yi_wu;
    @BindView(R.id.tv_quan_li_yi_wu_bj)
    TextView tv_quan_li_yi_wu_bj;
    @BindView(R.id.tv_bao_mi_tiao_kuan)
    TextViewHeTong tv_bao_mi_tiao_kuan;
    @BindView(R.id.tv_bao_mi_tiao_kuan_bj)
    TextView tv_bao_mi_tiao_kuan_bj;
    @BindView(R.id.tv_song_da_tiao_kuang_bj)
    TextView tv_song_da_tiao_kuang_bj;
    @BindView(R.id.tv_bu_ke_kang_li)
    TextViewHeTong tv_bu_ke_kang_li;
    @BindView(R.id.tv_bu_ke_kang_li_bj)
    TextView tv_bu_ke_kang_li_bj;
    @BindView(R.id.tv_zhishi_chanquan_tiaokuan)
    TextViewHeTong tv_zhishi_chanquan_tiaokuan;
    @BindView(R.id.tv_zhishi_chanquan_tiaokuan_bj)
    TextView tv_zhishi_chanquan_tiaokuan_bj;
    @BindView(R.id.tv_wei_yue_ze_ren)
    TextViewHeTong tv_wei_yue_ze_ren;
    @BindView(R.id.tv_wei_yue_ze_ren_bj)
    TextView tv_wei_yue_ze_ren_bj;
    @BindView(R.id.tv_qi_ta)
    TextViewHeTong tv_qi_ta; //其他
    @BindView(R.id.tv_qi_ta_bj)
    TextView tv_qi_ta_bj;

    @BindView(R.id.tv_bianji)
    TextView tv_bianji; //编辑

    /**
     * Optional clause views and their edit buttons, looked up in fillDetail only when the matching
     * contractInfo field arrives; they stay null otherwise, so every later use checks for null.
     */
    protected TextViewHeTong jiafangRightsView;
    protected TextViewHeTong yifangRightsView;
    protected TextViewHeTong jiafangZhudaiView;
    protected TextViewHeTong yifangZhudaiView;
    protected TextViewHeTong deliveryClauseView;

    protected TextView jiafangRightsEditButton;
    protected TextView yifangRightsEditButton;
    protected TextView jiafangZhudaiEditButton;
    protected TextView yifangZhudaiEditButton;

    /**
     * Sets up all listeners and presenter callbacks first, then reads the extras and fires the
     * detail request, so the response always finds its callback registered.
     */
    @Override
    public void initViews() {
        setStatusBarTransparent(tb_back);
        // The toolbar arrow and the hardware back key both go through handleBack, so both get the
        // same exit confirmation.
        tb_back.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                handleBack();
            }
        });
        tv_quan_li_yi_wu_bj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showClauseEditDialog(tv_quan_li_yi_wu);
            }
        });
        tv_bao_mi_tiao_kuan_bj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showClauseEditDialog(tv_bao_mi_tiao_kuan);
            }
        });
        tv_bu_ke_kang_li_bj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showClauseEditDialog(tv_bu_ke_kang_li);
            }
        });
        tv_zhishi_chanquan_tiaokuan_bj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showClauseEditDialog(tv_zhishi_chanquan_tiaokuan);
            }
        });
        tv_wei_yue_ze_ren_bj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showClauseEditDialog(tv_wei_yue_ze_ren);
            }
        });
        tv_qi_ta_bj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showClauseEditDialog(tv_qi_ta);
            }
        });

        // One button does three jobs. Before edit mode, it either loads the modification options
        // or reuses the loaded ones. If there are no options, it enters plain edit mode. Once in
        // edit mode, it submits.
        tv_bianji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(editable){
                    // The first tap only starts the request; the agreement-type callback then
                    // shows the dialog or enters edit mode, and later taps use the cached lists.
                    if(!modifyListLoaded){
                        showLoading();
                        contractApi.getAgreementType(getApplicationContext(), cdId, productNo);
                    }else {
                        if(singleModifyList.size() > 0 || multiModifyList.size() > 0){
                            showModifyDialog(singleModifyList, multiModifyList);
                        }else{
                            toggleEditMode();
                        }
                    }
                }else{
                    toggleEditMode();
                }
            }
        });

        contractApi = new ContractPresenter();
        // Detail callback: renders supplementary agreements, party data, base clause texts, then
        // any saved modifications, then invoice fields. That order lets modification strings land
        // on views that already hold their initial text.
        contractApi.setContractDetailCallBack(new IDataCallBack<HeTongDetailBean>() {
            @Override
            public void onSuccess(HeTongDetailBean data) {
                fillDetail(data);
            }

            private void fillDetail(HeTongDetailBean data) {
                if(data != null){
                    // 根据agreements添加补充协议
                    if(data.agreements != null && data.agreements.size() > 0){
                        // Adds one inflated block per agreement to ll_main in server order;
                        // agreements for which inflateSupplementLayout returns null are skipped,
                        // but a "170" classify still sets hasSpecialAgreement.
                        for(HeTongDetailBean.Agreement agreement : data.agreements){
                            View supplementLayout = ContractUtils
                                    .inflateSupplementLayout(
                                            getApplicationContext(),
                                            ll_main, agreement.classify,
                                            agreement.type);
                            if("170".equals(agreement.classify)){
                                hasSpecialAgreement = true;
                            }
                            if(supplementLayout != null){
                                // The supplement text depends on the agreement's classify and type
                                // plus the contract's huiInstallment and techPick values.
                                String supplementText = ContractUtils.getSupplementText(agreement.classify,
                                        agreement.type,
                                        data.huiInstallment,
                                        data.techPick);
                                TextView tv_bu_chong_yue_ding = (TextView) supplementLayout.findViewById(R.id.tv_bu_chong_yue_ding);
                                if(tv_bu_chong_yue_ding != null){
                                    tv_bu_chong_yue_ding.setText(supplementText);
                                }
                                ll_main.addView(supplementLayout);
                            }
                        }
                    }

                    // 设置甲乙双方信息
                    tv_jiafang.setText(StringUtils.safeString(data.litigantInfo.partyA));
                    // Each "_fu_jian" copy is looked up at runtime rather than bound, because a
                    // layout may not contain it, and it receives the same party value as the main
                    // field.
                    TextView tvJiafangFuJian = (TextView) findViewById(R.id.tv_jiafang_fu_jian);
                    if(tvJiafangFuJian != null){
                        tvJiafangFuJian.setText(StringUtils.safeString(data.litigantInfo.partyA));
                    }
                    tv_yifang.setText(StringUtils.safeString(data.litigantInfo.partyB));
                    TextView tvYifangFuJian = (TextView) findViewById(R.id.tv_yifang_fu_jian);
                    if(tvYifangFuJian != null){
                        tvYifangFuJian.setText(StringUtils.safeString(data.litigantInfo.partyB));
                    }
                    tv_jiafang_address.setText(StringUtils.safeString(data.litigantInfo.contactAddr1));
                    TextView tvJiafangAddressFuJian = (TextView) findViewById(R.id.tv_jiafang_address_fu_jian);
                    if(tvJiafangAddressFuJian != null){
                        tvJiafangAddressFuJian.setText(StringUtils.safeString(data.litigantInfo.contactAddr1));
                    }
                    tv_jiafang_tel.setText(StringUtils.safeString(data.litigantInfo.contactTel1));
                    TextView tvJiafangTelFuJian = (TextView) findViewById(R.id.tv_jiafang_tel_fu_jian);
                    if(tvJiafangTelFuJian != null){
                        tvJiafangTelFuJian.setText(StringUtils.safeString(data.litigantInfo.contactTel1));
                    }
                    tv_jiafang_contact.setText(StringUtils.safeString(data.litigantInfo.contact1));
                    TextView tvJiafangContactFuJian = (TextView) findViewById(R.id.tv_jiafang_contact_fu_jian);
                    if(tvJiafangContactFuJian != null){
                        tvJiafangContactFuJian.setText(StringUtils.safeString(data.litigantInfo.contact1));
                    }
                    tv_jiafang_mail.setText(StringUtils.safeString(data.litigantInfo.contactEmail1));
                    // The tax number set here can be overwritten below by invoiceInfo, or earlier
                    // by fillInvoiceInfo for flow 0.
                    tv_shui_hao.setText(StringUtils.safeString(data.litigantInfo.invoiceTaxNum));
                    tv_yifang_address.setText(StringUtils.safeString(data.litigantInfo.contactAddr2));
                    TextView tvYifangAddressFuJian = (TextView) findViewById(R.id.tv_yifang_address_fu_jian);
                    if(tvYifangAddressFuJian != null){
                        tvYifangAddressFuJian.setText(StringUtils.safeString(data.litigantInfo.contactAddr2));
                    }
                    tv_yifang_tel.setText(StringUtils.safeString(data.litigantInfo.contactTel2));
                    TextView tvYifangTelFuJian = (TextView) findViewById(R.id.tv_yifang_tel_fu_jian);
                    if(tvYifangTelFuJian != null){
                        tvYifangTelFuJian.setText(StringUtils.safeString(data.litigantInfo.contactTel2));
                    }
                    tv_yifang_contact.setText(StringUtils.safeString(data.litigantInfo.contact2));
                    TextView tvYifangContactFuJian = (TextView) findViewById(R.id.tv_yifang_contact_fu_jian);
                    if(tvYifangContactFuJian != null){
                        tvYifangContactFuJian.setText(StringUtils.safeString(data.litigantInfo.contact2));
                    }
                    tv_yifang_kaihuhang.setText(StringUtils.safeString(data.litigantInfo.bankName));
                    tv_hu_ming.setText(StringUtils.safeString(data.litigantInfo.bankCompName));
                    tv_yinghang_num.setText(StringUtils.safeString(data.litigantInfo.bankAccount));
                    // tv_zhanghao is optional in the layout and shows signHuijuerAccount rather
                    // than the bank account.
                    TextView tvZhanghao = (TextView) findViewById(R.id.tv_zhanghao);
                    if(tvZhanghao != null){
                        tvZhanghao.setText(StringUtils.safeString(data.litigantInfo.signHuijuerAccount));
                    }

                    if(data.contractInfo != null){
                        // Only the direct-modify flow takes the contract id from the server; flow
                        // 0 keeps the id from the intent.
                        if(fromType == 1){
                            contractId = data.contractInfo.id;
                        }
                        if(data.contractInfo.modifiableRightsObligations != null){
                            // 权利义务
                            tv_quan_li_yi_wu.setInitString(data.contractInfo.modifiableRightsObligations);
                        }
                        if(data.contractInfo.modifiableConfidentialityClause != null){
                            // 保密条款
                            tv_bao_mi_tiao_kuan.setInitString(data.contractInfo.modifiableConfidentialityClause);
                        }
                        if(data.contractInfo.modifiableForceMajeure != null){
                            // 不可抗力
                            tv_bu_ke_kang_li.setInitString(data.contractInfo.modifiableForceMajeure);
                        }
                        // The delivery clause view is found here and written through
                        // setDeliveryClauseText, which subclasses can override.
                        if(data.contractInfo.modifiableDeliveryClause != null){
                            // 送达条款
                            deliveryClauseView = (TextViewHeTong) findViewById(R.id.tv_song_da_tiao_kuang);
                            setDeliveryClauseText(data.contractInfo.modifiableDeliveryClause);
                        }
                        if(data.contractInfo.modifiableIntellectualPropertyRight != null){
                            // 知识产权条款
                            tv_zhishi_chanquan_tiaokuan.setInitString(data.contractInfo.modifiableIntellectualPropertyRight);
                        }
                        if(data.contractInfo.modifiableLiabilityBreach != null){
                            // 违约责任
                            tv_wei_yue_ze_ren.setInitString(data.contractInfo.modifiableLiabilityBreach);
                        }
                        if(data.contractInfo.modifiableOthers != null){
                            // 其他
                            tv_qi_ta.setInitString(data.contractInfo.modifiableOthers);
                        }
                        // Found views and buttons are stored in fields so that submitContract and
                        // toggleEditMode can reach them later; each click listener edits the view
                        // captured in its field.
                        if(data.contractInfo.modifiableRightsObligationsAb1 != null){
                            // 甲方的权利义务
                            jiafangRightsView = (TextViewHeTong) findViewById(R.id.tv_jiafang_quanli_yiwu);
                            setJiafangRightsText(data.contractInfo.modifiableRightsObligationsAb1);
                            jiafangRightsEditButton = (TextView) findViewById(R.id.tv_jiafang_quanli_yiwu_bj);
                            if(jiafangRightsEditButton != null){
                                jiafangRightsEditButton.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        showClauseEditDialog(jiafangRightsView);
                                    }
                                });
                            }
                        }
                        if(data.contractInfo.modifiableRightsObligationsAb2 != null){
                            yifangRightsView = (TextViewHeTong) findViewById(R.id.tv_yifang_quanli_yiwu);
                            setYifangRightsText(data.contractInfo.modifiableRightsObligationsAb2);
                            yifangRightsEditButton = (TextView) findViewById(R.id.tv_yifang_quanli_yiwu_bj);
                            if(yifangRightsEditButton != null){
                                yifangRightsEditButton.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        showClauseEditDialog(yifangRightsView);
                                    }
                                });
                            }
                        }
                        // The Ab3 and Ab4 setters do not check the view themselves, so the calls
                        // here are guarded.
                        if(data.contractInfo.modifiableRightsObligationsAb3 != null){
                            jiafangZhudaiView = (TextViewHeTong) findViewById(R.id.tv_jiafang_zhudai);
                            if(jiafangZhudaiView != null){
                                setJiafangZhudaiText(data.contractInfo.modifiableRightsObligationsAb3);
                            }
                            jiafangZhudaiEditButton = (TextView) findViewById(R.id.tv_jiafang_zhudai_bj);
                            if(jiafangZhudaiEditButton != null){
                                jiafangZhudaiEditButton.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        showClauseEditDialog(jiafangZhudaiView);
                                    }
                                });
                            }
                        }
                        if(data.contractInfo.modifiableRightsObligationsAb4 != null){
                            yifangZhudaiView = (TextViewHeTong) findViewById(R.id.tv_yifang_zhudai);
                            if(yifangZhudaiView != null){
                                setYifangZhudaiText(data.contractInfo.modifiableRightsObligationsAb4);
                            }
                            yifangZhudaiEditButton = (TextView) findViewById(R.id.tv_yifang_zhudai_bj);
                            if(yifangZhudaiEditButton != null){
                                yifangZhudaiEditButton.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        showClauseEditDialog(yifangZhudaiView);
                                    }
                                });
                            }
                        }
                    }

                    // Saved modifications are applied after the initial texts; the Ab views only
                    // accept one if contractInfo created them above, otherwise the modification is
                    // ignored.
                    if(data.contractModify != null){
                        if(data.contractModify.modifiableRightsObligations != null){
                            tv_quan_li_yi_wu.setModifyString(data.contractModify.modifiableRightsObligations);
                        }
                        if(data.contractModify.modifiableConfidentialityClause != null){
                            tv_bao_mi_tiao_kuan.setModifyString(data.contractModify.modifiableConfidentialityClause);
                        }
                        if(data.contractModify.modifiableForceMajeure != null){
                            tv_bu_ke_kang_li.setModifyString(data.contractModify.modifiableForceMajeure);
                        }
                        if(data.contractModify.modifiableIntellectualPropertyRight != null){
                            tv_zhishi_chanquan_tiaokuan.setModifyString(data.contractModify.modifiableIntellectualPropertyRight);
                        }
                        if(data.contractModify.modifiableLiabilityBreach != null){
                            tv_wei_yue_ze_ren.setModifyString(data.contractModify.modifiableLiabilityBreach);
                        }
                        if(data.contractModify.modifiableOthers != null){
                            tv_qi_ta.setModifyString(data.contractModify.modifiableOthers);
                        }
                        if(data.contractModify.modifiableRightsObligationsAb1 != null && jiafangRightsView != null){
                            jiafangRightsView.setModifyString(data.contractModify.modifiableRightsObligationsAb1);
                        }
                        if(data.contractModify.modifiableRightsObligationsAb2 != null && yifangRightsView != null){
                            yifangRightsView.setModifyString(data.contractModify.modifiableRightsObligationsAb2);
                        }
                        if(data.contractModify.modifiableRightsObligationsAb3 != null && jiafangZhudaiView != null){
                            jiafangZhudaiView.setModifyString(data.contractModify.modifiableRightsObligationsAb3);
                        }
                        if(data.contractModify.modifiableRightsObligationsAb4 != null && yifangZhudaiView != null){
                            yifangZhudaiView.setModifyString(data.contractModify.modifiableRightsObligationsAb4);
                        }
                    }

                    // Invoice fields from the server replace any shown value only when they are
                    // non-empty, so an empty server value keeps what fillInvoiceInfo set.
                    if(data.invoiceInfo != null){
                        if(!TextUtils.isEmpty(data.invoiceInfo.invoiceTaxNum)){
                            tv_shui_hao.setText(data.invoiceInfo.invoiceTaxNum);
                        }
                        if(!TextUtils.isEmpty(data.invoiceInfo.invoiceAcc)){
                            tv_kaihuhang_num.setText(data.invoiceInfo.invoiceAcc);
                        }
                        if(!TextUtils.isEmpty(data.invoiceInfo.invoiceAdd)){
                            tv_fapiao_address.setText(data.invoiceInfo.invoiceAdd);
                        }
                        if(!TextUtils.isEmpty(data.invoiceInfo.invoiceBank)){
                            tv_kaihuhang.setText(data.invoiceInfo.invoiceBank);
                        }
                        if(!TextUtils.isEmpty(data.invoiceInfo.invoiceTel)){
                            tv_fapiao_tel.setText(data.invoiceInfo.invoiceTel);
                        }
                    }

                    // Any status other than -1 hides the edit button, leaving the contract
                    // read-only.
                    if(data.contractStatus != -1){
                        tv_bianji.setVisibility(View.GONE);
                    }
                }
                // Loading is hidden even when data is null, so a null response ends the spinner
                // without filling anything.
                hideLoading();
            }

            @Override
            public void onError(int code, String msg) {
                hideLoading();
            }
        });

        // Callback for flow 0 submission: the invoice is submitted against serverOrderNum when one
        // was passed in. Otherwise the screen returns result 110 and opens the transaction record.
        contractApi.setModifyContractCallBack(new IDataCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                submitInvoice(data);
            }

            private void submitInvoice(String data) {
                if (invoiceBean != null) {
                    invoiceApi.putFaPiao(getApplicationContext(),
                            invoiceBean.invoiceType, invoiceBean.certifType, invoiceBean.invoiceHead,
                            invoiceBean.invoiceCode, serverOrderNum, invoiceBean.phone,
                            invoiceBean.email, invoiceBean.userName, invoiceBean.content,
                            invoiceBean.crmid, invoiceBean.address, invoiceBean.custAddr,
                            invoiceBean.custPhone, invoiceBean.taxpayerProve, invoiceBean.businessLicence,
                            invoiceBean.bank, invoiceBean.bankId, invoiceBean.invoiceDataImg,
                            invoiceBean.invoiceAddress);
                } else {
                    hideLoading();
                    setResult(110);
                    gotoTransactionRecord();
                    finish();
                }
            }

            @Override
            public void onError(int code, String msg) {
                hideLoading();
            }
        });

        // Flow 1 result: no invoice and no transaction record, just result 110 and close.
        contractApi.setModifyContract2CallBack(new IDataCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                finishAfterSave(data);
            }

            private void finishAfterSave(String data) {
                hideLoading();
                setResult(110);
                finish();
            }

            @Override
            public void onError(int code, String msg) {
                hideLoading();
            }
        });

        // Without extras, none of the detail request, product row or totals are set up, and
        // contractId stays null.
        Bundle extras = getIntent().getExtras();
        if(extras != null){
            fromType = extras.getInt(EXTRA_FROM_TYPE, 0);
            if(fromType == 1){
                orderNum = extras.getString(EXTRA_ORDER_NUM);
            }else{
                orderNum = extras.getString(EXTRA_ORDER_NUM);
                invoiceBean = (FaPiaoBean) extras.getSerializable(EXTRA_FA_PIAO);
                fillInvoiceInfo(invoiceBean);
            }

            // getInt with default 0 means a missing id is sent as "0" in the detail request.
            contractId = extras.getInt(EXTRA_HETONG_ID, 0);
            showLoading();
            // Flow 1 identifies the contract by id and order number and sends empty payee fields.
            // Flow 0 sends no order number but passes the payee data read from the extras.
            if(fromType == 1){
                contractApi.getContractDetail(getApplicationContext(), contractId.toString(),
                        orderNum, "", "", "", "", "");
            }else{
                accountNo = extras.getString(EXTRA_ACCOUNT_NUM, "");
                accountName = extras.getString(EXTRA_ACCOUNT_NAME, "");
                subjectName = extras.getString(EXTRA_CON_NAME, "");
                bankCode = extras.getString(EXTRA_BANK_NAME, "");
                address = extras.getString(EXTRA_ADDRESS, "");
                accountCode = extras.getString(EXTRA_ACCOUNT_CODE, "");
                subjectCode = extras.getString(EXTRA_SUBJECT_CODE, "");
                contractApi.getContractDetail(getApplicationContext(), contractId.toString(),
                        "", accountNo, accountName, subjectName, bankCode, address);
            }


            cdId = extras.getString(EXTRA_PRODUCT_ID);
            buyNum = extras.getInt(EXTRA_BUY_NUM);
            productNo = extras.getString(EXTRA_PRODUCT_NO);
            memLevel = extras.getString(EXTRA_IDENTITY);
            // The same total feeds the numeric sum and the amount in words; the conversion is
            // wrapped so that an exception there only leaves tv_money_sum_da unset and the
            // remaining extras still load.
            priceDouble = extras.getDouble(EXTRA_PRICE_DOUBLE);
            tv_money_sum_xiao.setText(StringUtils.formatMoney(priceDouble));
            try {
                String cut = StringUtils.formatMoney(priceDouble);
                String moneyBig = ChineseNumberUtil.toChineseYuan(cut);
                tv_money_sum_da.setText(moneyBig);
            } catch (Exception e) {
                e.printStackTrace();
            }
            orderType = extras.getString(EXTRA_ORDER_TYPE);
            huifenqi = extras.getBoolean(EXTRA_HUIFENQI, false);
            invoice = extras.getString(EXTRA_INVOICE);
            price = extras.getDouble(EXTRA_PRICE);
            // Reads payType with default "-1"; this value is later sent as payType in the order
            // JSON.
            payType = extras.getString(EXTRA_PAY_TYPE, "-1");
            String name = extras.getString(EXTRA_NAME);
            heTongName = extras.getString(EXTRA_HE_TONG_NAME);
            // An empty or missing contract name falls back to the literal "我的合同", the same text as
            // the heTongName default.
            if (TextUtils.isEmpty(heTongName)) {
                tv_he_tong_name.setText("我的合同");
            } else {
                tv_he_tong_name.setText(heTongName);
            }
            tv_product_name1.setText(name);
            tv_product_price1.setText(StringUtils.formatMoney(price));
            tv_product_count1.setText(buyNum.toString());
            tv_product_sumprice1.setText(StringUtils.formatMoney(priceDouble));
        }

        orderApi = new OrderPresenter2();
        // Regular order path: stores the returned order number, then builds and sends the contract
        // through submitContract, which ignores any dialog-chosen modifyContent.
        orderApi.setBrandOrderCallBack(new IDataCallBack<OrderBrandBean>() {
            @Override
            public void onSuccess(OrderBrandBean data) {
                handleOrderBrand(data);
            }

            private void handleOrderBrand(OrderBrandBean data) {
                serverOrderNum = data.order.orderNum;
                submitContract(data.order.orderNum);
            }

            @Override
            public void onError(int code, String msg) {
                hideLoading();
            }
        });
        orderApi.setHuiFenQiOrderCallBack(new IDataCallBack<OrderBrandBean>() {
            @Override
            public void onSuccess(OrderBrandBean data) {
                handleOrderBrand(data);
            }

            // The instalment order path is the only one that checks modifySubmitted. With a
            // dialog-chosen modification it sends the stored modifyContent through addContract.
            // Otherwise it falls back to the same submitContract call the brand order path uses.
            private void handleOrderBrand(OrderBrandBean data) {
                serverOrderNum = data.order.orderNum;
                if(modifySubmitted){
                    contractApi.addContract(getApplicationContext(),
                            modifyContent,
                            serverOrderNum,
                            contractId.toString());
                }else{
                    submitContract(data.order.orderNum);
                }
            }

            @Override
            public void onError(int code, String msg) {
                hideLoading();
            }
        });

        // Invoice result: on success it closes with result 110 after opening the transaction
        // record; on error it still opens the record, which also finishes this screen.
        invoiceApi.setPutFaPiaoCallback(new IDataCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                finishAfterInvoice(data);
            }

            private void finishAfterInvoice(String data) {
                hideLoading();
                setResult(110);
                gotoTransactionRecord();
                finish();
            }

            @Override
            public void onError(int code, String msg) {
                hideLoading();
                gotoTransactionRecord();
            }
        });
        // Modification option load: splits the options and either shows the choice dialog or, when
        // the list is empty, enters manual edit mode. For example, options with single "1", "2"
        // and null give one single and two multi entries.
        contractApi.setAgreementTypeCallBack(new IDataCallBack<List<HeTongXiuGaiBean>>() {
            @Override
            public void onSuccess(List<HeTongXiuGaiBean> data) {
                fillModifyList(data);
            }

            private void fillModifyList(List<HeTongXiuGaiBean> data) {
                if (data != null && data.size() > 0) {
                    for (HeTongXiuGaiBean heTongXiuGaiBean : data) {
                        if ("1".equals(heTongXiuGaiBean.single)) {
                            singleModifyList.add(heTongXiuGaiBean);
                        } else {
                            multiModifyList.add(heTongXiuGaiBean);
                        }
                    }
                    showModifyDialog(singleModifyList, multiModifyList);
                } else {
                    toggleEditMode();
                }
                hideLoading();
                // Marked loaded only on success, so later taps reuse the cached lists instead of
                // appending the same options again.
                modifyListLoaded = true;
            }

            @Override
            public void onError(int code, String msg) {
                hideLoading();
            }
        });
        // Result of the instalment path's addContract; it follows the same invoice-or-finish step
        // as the flow 0 modifyContract callback.
        contractApi.setAddContractCallBack(new IDataCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                submitInvoice(data);
            }

            private void submitInvoice(String data) {
                if (invoiceBean != null) {
                    invoiceApi.putFaPiao(getApplicationContext(),
                            invoiceBean.invoiceType, invoiceBean.certifType, invoiceBean.invoiceHead,
                            invoiceBean.invoiceCode, serverOrderNum, invoiceBean.phone,
                            invoiceBean.email, invoiceBean.userName, invoiceBean.content,
                            invoiceBean.crmid, invoiceBean.address, invoiceBean.custAddr,
                            invoiceBean.custPhone, invoiceBean.taxpayerProve, invoiceBean.businessLicence,
                            invoiceBean.bank, invoiceBean.bankId, invoiceBean.invoiceDataImg,
                            invoiceBean.invoiceAddress);
                } else {
                    hideLoading();
                    setResult(110);
                    gotoTransactionRecord();
                    finish();
                }

            }

            @Override
            public void onError(int code, String msg) {
                hideLoading();
            }
        });

    }

    /**
     * Prefills the invoice fields from the bean passed in; null fields leave the layout's text,
     * and the server's invoiceInfo may replace these later.
     */
    private void fillInvoiceInfo(FaPiaoBean invoiceBean) {
        if (invoiceBean != null) {
            if (invoiceBean.invoiceCode != null) {
                tv_shui_hao.setText(invoiceBean.invoiceCode);
            }
            if (invoiceBean.bankId != null) {
                tv_kaihuhang_num.setText(invoiceBean.bankId);
            }
            if (invoiceBean.invoiceAddress != null) {
                tv_fapiao_address.setText(invoiceBean.invoiceAddress);
            }
            if (invoiceBean.bank != null) {
                tv_kaihuhang.setText(invoiceBean.bank);
            }
            if (invoiceBean.custPhone != null) {
                tv_fapiao_tel.setText(invoiceBean.custPhone);
            }


        }
    }

    /**
     * Collects every clause the user changed into modifyContent, wraps it with the order and
     * contract ids, encrypts it, and sends it to modifyContract (flow 0) or modifyContract2 (flow
     * 1).
     */
    private void submitContract(String orderNum) {
        JSONObject jsonObject = new JSONObject();
        JSONObject modifyObj = new JSONObject();
        JSONArray jsonArray = new JSONArray();
        jsonArray.put(contractId.intValue());
        String encoded = "";
        try {

            // Only clauses that report isModifying are included, so untouched clauses are left out
            // of the request rather than sent with their original text.
            if(tv_quan_li_yi_wu.isModifying()) modifyObj.put("modifiableRightsObligations", tv_quan_li_yi_wu.getModifyStr());
            if(tv_bao_mi_tiao_kuan.isModifying()) modifyObj.put("modifiableConfidentialityClause", tv_bao_mi_tiao_kuan.getModifyStr());
            if(tv_bu_ke_kang_li.isModifying()) modifyObj.put("modifiableForceMajeure", tv_bu_ke_kang_li.getModifyStr());
            if(tv_zhishi_chanquan_tiaokuan.isModifying()) modifyObj.put("modifiableIntellectualPropertyRight", tv_zhishi_chanquan_tiaokuan.getModifyStr());
            if(tv_wei_yue_ze_ren.isModifying()) modifyObj.put("modifiableLiabilityBreach", tv_wei_yue_ze_ren.getModifyStr());
            if(tv_qi_ta.isModifying()) modifyObj.put("modifiableOthers", tv_qi_ta.getModifyStr());

            if(jiafangRightsView != null && jiafangRightsView.isModifying()) modifyObj.put("modifiableRightsObligationsAb1", jiafangRightsView.getModifyStr());
            if(yifangRightsView != null && yifangRightsView.isModifying()) modifyObj.put("modifiableRightsObligationsAb2", yifangRightsView.getModifyStr());
            if(jiafangZhudaiView != null && jiafangZhudaiView.isModifying()) modifyObj.put("modifiableRightsObligationsAb3", jiafangZhudaiView.getModifyStr());
            if(yifangZhudaiView != null && yifangZhudaiView.isModifying()) modifyObj.put("modifiableRightsObligationsAb4", yifangZhudaiView.getModifyStr());

            jsonObject.put("orderNum", orderNum);
            jsonObject.put("contractId", contractId.intValue());
            // Example: contractId 12 in flow 0 with one edited clause gives
            // {"orderNum":..,"contractId":12,"contractIdList":[12],"modifyContent":{..}}; flow 1
            // omits contractIdList.
            if (fromType == 0) {
                jsonObject.put("contractIdList", jsonArray);
            }
            // An empty modification set is allowed in flow 0, where the order already exists. In
            // flow 1 it stops with a toast, and nothing is sent.
            if(modifyObj.length() > 0){
                jsonObject.put("modifyContent", modifyObj);
            }else{
                if(fromType == 1){
                    ToastUtils.show(getApplicationContext(), "没有修改合同");
                    return;
                }
            }

            LogUtil2.log("endata", jsonObject.toString());
            encoded = EncryptUtils.encrypt(jsonObject.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        if(fromType == 0){
            contractApi.modifyContract(getApplicationContext(), encoded);
        }else{
            contractApi.modifyContract2(getApplicationContext(), encoded);
        }

    }

    /**
     * Rebuilds the order from the launch extras and sends it to the instalment or the brand order
     * endpoint; the matching callback continues with contract submission.
     */
    private void requestOrder() {
        showLoading();
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            cdId = extras.getString(EXTRA_PRODUCT_ID);
            buyNum = extras.getInt(EXTRA_BUY_NUM);
            productNo = extras.getString(EXTRA_PRODUCT_NO);
            memLevel = extras.getString(EXTRA_IDENTITY);
            priceDouble = extras.getDouble(EXTRA_PRICE_DOUBLE);
            orderType = extras.getString(EXTRA_ORDER_TYPE);
            // Once the dialog has set huifenqi, the extras are not reread, so an instalment choice
            // made there is not overwritten by EXTRA_HUIFENQI.
            if (!modifySubmitted) {
                huifenqi = extras.getBoolean(EXTRA_HUIFENQI, false);
            }
            invoice = extras.getString(EXTRA_INVOICE);
            price = extras.getDouble(EXTRA_PRICE);
            // Device info and interface version are taken fresh for every order request.
            deviceInfo = AppUtils.getDeviceInfo(getApplication());

            JSONObject jsonObject = new JSONObject();
            String result = null;
            try {

                // The order JSON carries the payee fields from flow 0 and the payType read in
                // initViews; the field keys are sent exactly as written.
                jsonObject.put("payType", payType);
                jsonObject.put("orderType", orderType);
                jsonObject.put("orderSource", orderSource);
                jsonObject.put("memLevel", memLevel);
                jsonObject.put("deviceInfo", deviceInfo);
                jsonObject.put("invoice", invoice);
                jsonObject.put("oirderNo", orderNo);
                jsonObject.put("interfaceVersion", AppUtils.getInterfaceVersion(getApplicationContext()));
                jsonObject.put("bankCode", bankCode);
                jsonObject.put("accountCode", accountCode);
                jsonObject.put("accountName", accountName);
                jsonObject.put("accountNo", accountNo);
                jsonObject.put("subjectCode", subjectCode);
                jsonObject.put("subjectName", subjectName);

                // Both branches build the same one-item shoppingCartList; the huifenqi flag
                // affects only which endpoint is called below.
                if (huifenqi) {
                    // shoppingCartList
                    JSONArray shoppingCartListJson = new JSONArray();
                    JSONObject shoppingCartJson = new JSONObject();
                    shoppingCartJson.put("cdId", cdId);
                    shoppingCartJson.put("productId", productNo);
                    shoppingCartJson.put("buyNum", buyNum);
                    shoppingCartListJson.put(shoppingCartJson);
                    jsonObject.put("shoppingCartList", shoppingCartListJson);
                } else {
                    JSONArray shoppingCartListJson = new JSONArray();
                    JSONObject shoppingCartJson = new JSONObject();
                    shoppingCartJson.put("cdId", cdId);
                    shoppingCartJson.put("productId", productNo);
                    shoppingCartJson.put("buyNum", buyNum);
                    shoppingCartListJson.put(shoppingCartJson);
                    jsonObject.put("shoppingCartList", shoppingCartListJson);
                }
                LogUtil2.debug(jsonObject.toString());
                result = EncryptUtils.encrypt(jsonObject.toString());
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (huifenqi) {
                orderApi.loadHuiFenQiOrders(getApplicationContext(), result);
            } else {
                orderApi.loadBrandOrdersSecond(getApplicationContext(), result);
            }
        } else {
            hideLoading();
        }
    }

    /**
     * With editable still true, it enters edit mode: relabels the button, shows every edit button
     * that exists and scrolls to the first clause. Otherwise it submits by flow type.
     */
    private void toggleEditMode() {
        if(editable){
            // Setting modified here means leaving after merely entering edit mode already asks for
            // confirmation.
            modified = true;
            tv_bianji.setText("提交");
            editable = false;
            tv_quan_li_yi_wu_bj.setVisibility(View.VISIBLE);
            tv_bao_mi_tiao_kuan_bj.setVisibility(View.VISIBLE);
            tv_bu_ke_kang_li_bj.setVisibility(View.VISIBLE);
            tv_zhishi_chanquan_tiaokuan_bj.setVisibility(View.VISIBLE);
            tv_wei_yue_ze_ren_bj.setVisibility(View.VISIBLE);
            tv_qi_ta_bj.setVisibility(View.VISIBLE);
            if(jiafangRightsEditButton != null) jiafangRightsEditButton.setVisibility(View.VISIBLE);
            if(yifangRightsEditButton != null) yifangRightsEditButton.setVisibility(View.VISIBLE);
            if(jiafangZhudaiEditButton != null) jiafangZhudaiEditButton.setVisibility(View.VISIBLE);
            if(yifangZhudaiEditButton != null) yifangZhudaiEditButton.setVisibility(View.VISIBLE);
            scrollToFirstClause();
        }else{
            // Flow 0 must create the order first, and the order callback then calls
            // submitContract; flow 1 submits directly with the orderNum from the extras.
            if(fromType == 0){
                requestOrder();
            }else{
                submitContract(orderNum);
            }

        }
    }

    /**
     * Shows the option dialog. Submitting records the choice and asks for confirmation before
     * ordering. Cancelling falls back to manual edit mode, because editable is still true at that
     * point.
     */
    protected void showModifyDialog(List<HeTongXiuGaiBean> singleHeTongModifyList,
                                 List<HeTongXiuGaiBean> multiHeTongModifyList) {
        XiuGaiHeTongDialog dialog = new XiuGaiHeTongDialog(this, R.style.DialogTheme, cdId, singleHeTongModifyList,
                multiHeTongModifyList, new XiuGaiHeTongDialog.OnSubmitListener() {
            @Override
            public void onClick(String str, String huifenqi_) {
                // These fields are read later by requestOrder and the instalment order callback,
                // so they must be set before showSubmitDialog leads to requestOrder.
                modifySubmitted = true;
                // Only "1" switches instalment on; any other value keeps the current huifenqi.
                if ("1".equals(huifenqi_)) {
                    huifenqi = true;
                }
                // 去掉末尾的分隔符
                modifyContent = str.substring(0, str.length() - 1);
                showSubmitDialog();

            }

            @Override
            public void onCancel() {
                toggleEditMode();
            }
        }, hasSpecialAgreement);
        dialog.show();
    }

    /**
     * Scrolls the NestedScrollView to the window y of the rights-and-obligations clause; a clause
     * above the window top (say y = -40) clamps to 0.
     */
    private void scrollToFirstClause() {
        int[] outLocation = new int[2];
        tv_quan_li_yi_wu.getLocationInWindow(outLocation);
        int scrollY = outLocation[1];
        if(scrollY < 0) scrollY = 0;
        nest_scrollview.scrollTo(0, scrollY);
    }

    /**
     * Opens the edit dialog with the clause's current content; the confirmed text becomes the
     * view's modify string, which submitContract reads through isModifying and getModifyStr.
     */
    protected void showClauseEditDialog(final TextViewHeTong textView) {
        ModifyHeTongDialog.Builder builder = new ModifyHeTongDialog.Builder(this);
        builder.setText(textView.getContentStr())
                .setListener(new ModifyHeTongDialog.IModifyHeTong() {
                    @Override
                    public void modifyText(String origin, String modify) {
                        textView.setModifyString(modify);
                    }
                }).build().show();
    }

    /**
     * Confirming the tips dialog places the order; dismissing it sends nothing, and the dialog
     * choice stays recorded.
     */
    private void showSubmitDialog() {
        new ContractSubmitTipsDialog(this, R.style.selfDefDialog, null, null, new CustomDialogListener() {
            @Override
            public void OnClick(View view) {
                requestOrder();
            }
        }).show();
    }

    @Override
    protected boolean useImmersionBar(){
        return false;
    }

    /**
     * Disposes all three presenters so pending requests do not call back into a destroyed
     * activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        contractApi.disposeAll();
        orderApi.disposeAll();
        invoiceApi.disposeAll();
    }

    /**
     * Only the first back-key event is intercepted; repeated events from a held key fall through
     * to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            handleBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Opens the transaction record with "postion" set to 1 and finishes this screen, so callers
     * that also call finish() just repeat the close.
     */
    protected void gotoTransactionRecord() {
        Intent intent = new Intent(this, TransactionRecordActivity.class);
        intent.putExtra("postion", 1);
        startActivity(intent);
        finish();
    }

    /**
     * Asks for confirmation only after edit mode has been entered; otherwise it closes at once
     * without any result code.
     */
    private void handleBack() {
        if(modified){
            new ContractExitDialog(BaseHeTongActivity.this, R.style.selfDefDialog, null, null, new CustomDialogListener() {
                @Override
                public void OnClick(View view) {
                    finish();
                }
            }).show();
        }else{
            finish();
        }
    }

    /**
     * The rights setters tolerate a missing view, so a subclass may call them even when its layout
     * lacks the view.
     */
    protected void setJiafangRightsText(String jiafangRightsString){
        if(jiafangRightsView != null) jiafangRightsView.setInitString(jiafangRightsString);
    }

    protected void setYifangRightsText(String yifangRightsString){
        if(yifangRightsView != null) yifangRightsView.setInitString(yifangRightsString);
    }

    /**
     * No null check here; fillDetail checks jiafangZhudaiView before calling, and yifangZhudaiView
     * likewise before setYifangZhudaiText.
     */
    protected void setJiafangZhudaiText(String jiafangZhudaiString){
        jiafangZhudaiView.setInitString(jiafangZhudaiString);
    }

    protected void setYifangZhudaiText(String yifangZhudaiString){
        yifangZhudaiView.setInitString(yifangZhudaiString);
    }

    /**
     * Writes into deliveryClauseView, which fillDetail looks up right before calling this.
     */
    protected void setDeliveryClauseText(String deliveryClauseString){
        deliveryClauseView.setInitString(deliveryClauseString);
    }


}
