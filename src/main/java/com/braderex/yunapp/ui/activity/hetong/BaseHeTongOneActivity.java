/*
 * Shows a contract confirmation screen that combines contract clauses, party and invoice details,
 * and the product and amount of an order, and lets the user edit clauses before submitting.
 * initViews registers every presenter callback, reads the launch extras and starts a
 * contract-detail request whose response fills the views. When fromType is 0, the submit button
 * validates the invoice bean, creates an order through OrderPresenter2, sends the contract changes
 * with the new order number through modifyContract, uploads the invoice through InvoicePresenter,
 * and then opens the transaction record screen. Any other fromType skips order creation and sends
 * the changes for the passed order number through modifyContract2. The presenters are disposed in
 * onDestroy.
 */
package com.braderex.yunapp.ui.activity.hetong;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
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
import com.braderex.yunapp.bean.OrderBrandBean;
import com.braderex.yunapp.presenter.ContractPresenter;
import com.braderex.yunapp.presenter.InvoicePresenter;
import com.braderex.yunapp.presenter.OrderPresenter2;
import com.braderex.yunapp.ui.activity.brandtransaction.TransactionRecordActivity;
import com.braderex.yunapp.ui.dialog.ContractExitDialog;
import com.braderex.yunapp.ui.dialog.ModifyHeTongDialog;
import com.braderex.yunapp.ui.dialog.patentrenew.CustomDialogListener;
import com.braderex.yunapp.ui.view.TextViewHeTong;
import com.braderex.yunapp.util.ChineseNumberUtil;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Abstract base for contract screens. The fields songDaTiaoKuangBj and deliveryEditBj are never
 * assigned in this class and are null-checked wherever they are used, and setYifangZhudaiText and
 * setSongDaText are the overridable points for filling optional clause views.
 */
@Deprecated
public abstract class BaseHeTongOneActivity extends BaseActivity {

    /**
     * Intent extra keys that launchers use. initViews and submitOrder read them; extraHetongId and
     * extraFromType are read as ints, extraBuyNum as an int, extraPrice and extraPriceDouble as
     * doubles, extraHuifenqi as a boolean and extraFaPiao as a Serializable FaPiaoBean.
     */
    public static final String extraHetongId = "hetong_id";
    public static final String extraHetongContractId = "hetong_contract_id";
    public static final String extraProductId = "product_id";
    public static final String extraProductNo = "product_no";
    public static final String extraBuyNum = "buyNum";
    public static final String extraIdentity = "identity";
    public static final String extraPrice = "price";
    public static final String extraPriceDouble = "price_double";
    public static final String extraName = "name";
    public static final String extraOrderType = "order_type";
    public static final String extraHuifenqi = "huifenqi";
    public static final String extraInvoice = "invoice";
    public static final String extraFromType = "from_type";
    public static final String extraOrderNum = "order_num";
    public static final String extraStatus = "status";
    public static final String extraFaPiao = "fa_piao";
    public static final String extraPayType = "pay_type";
    public static final String extraTaxs = "taxs";
    public static final String extraHeTongName = "he_tong_name";
    public static final String extraAccountNum = "accountNum";
    public static final String extraAccountName = "accountName";
    public static final String extraConName = "conName";
    public static final String extraBankName = "bankName";
    public static final String extraAddress = "address";
    public static final String extraAccountCode = "accountCode";
    public static final String extraSubjectCode = "subjectCode";

    /**
     * The navigation icon on this toolbar goes through handleBack, the same path as the hardware
     * back key.
     */
    @BindView(R.id.tb_back)
    Toolbar tb_back;

    /**
     * The *_bj views are per-clause edit buttons. The edit toggle makes them visible, and each one
     * opens showModifyDialog for its matching clause view.
     */
    @BindView(R.id.tv_quan_li_yi_wu_bj)
    TextView tv_quan_li_yi_wu_bj;

    @BindView(R.id.tv_bao_mi_tiao_kuan_bj)
    TextView tv_bao_mi_tiao_kuan_bj;

    @BindView(R.id.tv_bu_ke_kang_li_bj)
    TextView tv_bu_ke_kang_li_bj;

    @BindView(R.id.tv_zhishi_chanquan_tiaokuan_bj)
    TextView tv_zhishi_chanquan_tiaokuan_bj;

    @BindView(R.id.tv_wei_yue_ze_ren_bj)
    TextView tv_wei_yue_ze_ren_bj;

    @BindView(R.id.tv_qi_ta_bj)
    TextView tv_qi_ta_bj;

    @BindView(R.id.tv_song_da_tiao_kuang_bj)
    TextView tv_song_da_tiao_kuang_bj;

    /**
     * Two-state button. The first press enters edit mode, relabels the button and shows the edit
     * buttons. Every later press runs the submit path. The detail callback hides it when
     * contractStatus is not -1, so only contracts in that status can be edited or submitted here.
     */
    @BindView(R.id.tv_bianji)
    TextView tv_bianji;

    /**
     * Clause views hold the original text (setInitString) and an optional modified text
     * (setModifyString). submitContract sends getModifyStr only for views where isModifying is
     * true.
     */
    @BindView(R.id.tv_quan_li_yi_wu)
    TextViewHeTong tv_quan_li_yi_wu;

    @BindView(R.id.tv_bao_mi_tiao_kuan)
    TextViewHeTong tv_bao_mi_tiao_kuan;

    @BindView(R.id.tv_bu_ke_kang_li)
    TextViewHeTong tv_bu_ke_kang_li;

    @BindView(R.id.tv_zhishi_chanquan_tiaokuan)
    TextViewHeTong tv_zhishi_chanquan_tiaokuan;

    @BindView(R.id.tv_wei_yue_ze_ren)
    TextViewHeTong tv_wei_yue_ze_ren;

    @BindView(R.id.tv_qi_ta)
    TextViewHeTong tv_qi_ta;

    /**
     * Product row filled once from extras: name, unit price (price), quantity (buyNum) and total
     * (priceDouble).
     */
    @BindView(R.id.tv_product_name1)
    TextView tv_product_name1;

    @BindView(R.id.tv_product_price1)
    TextView tv_product_price1;

    @BindView(R.id.tv_product_count1)
    TextView tv_product_count1;

    @BindView(R.id.tv_product_sumprice1)
    TextView tv_product_sumprice1;

    /**
     * Both show priceDouble: tv_money_sum_xiao shows the formatted number and tv_money_sum_da
     * shows ChineseNumberUtil's conversion of that same formatted string.
     */
    @BindView(R.id.tv_money_sum_xiao)
    TextView tv_money_sum_xiao;

    @BindView(R.id.tv_money_sum_da)
    TextView tv_money_sum_da;

    @BindView(R.id.tv_he_tong_name)
    TextView tv_he_tong_name;

    @BindView(R.id.tv_jiafang)
    TextView tv_jiafang;

    @BindView(R.id.tv_jiafang_address)
    TextView tv_jiafang_address;

    @BindView(R.id.tv_jiafang_tel)
    TextView tv_jiafang_tel;

    @BindView(R.id.tv_jiafang_contact)
    TextView tv_jiafang_contact;

    @BindView(R.id.tv_jiafang_mail)
    TextView tv_jiafang_mail;

    /**
     * Up to three sources write this view, in this order: fillInvoiceInfo writes invoiceCode
     * synchronously before the detail request; the detail response then writes
     * litigantInfo.invoiceTaxNum; and it writes invoiceInfo.invoiceTaxNum last if that is
     * non-empty. The last non-empty response value therefore wins.
     */
    @BindView(R.id.tv_shui_hao)
    TextView tv_shui_hao;

    @BindView(R.id.tv_yifang_address)
    TextView tv_yifang_address;

    @BindView(R.id.tv_yifang_tel)
    TextView tv_yifang_tel;

    @BindView(R.id.tv_yifang_contact)
    TextView tv_yifang_contact;

    @BindView(R.id.tv_yifang_kaihuhang)
    TextView tv_yifang_kaihuhang;

    @BindView(R.id.tv_hu_ming)
    TextView tv_hu_ming;

    @BindView(R.id.tv_yifang)
    TextView tv_yifang;

    @BindView(R.id.tv_yinghang_num)
    TextView tv_yinghang_num;

    @BindView(R.id.tv_fapiao_tel)
    TextView tv_fapiao_tel;

    @BindView(R.id.tv_kaihuhang)
    TextView tv_kaihuhang;

    @BindView(R.id.tv_fapiao_address)
    TextView tv_fapiao_address;

    @BindView(R.id.tv_kaihuhang_num)
    TextView tv_kaihuhang_num;

    @BindView(R.id.tv_te_bie_shuo_ming)
    TextView tv_te_bie_shuo_ming;

    @BindView(R.id.tv_zhi_fu_shi_jian)
    TextView tv_zhi_fu_shi_jian;

    /**
     * This default applies only if no extras bundle exists. With a bundle, initViews replaces it
     * with the extra, or with "-1" when the key is missing.
     */
    protected String payType = "2";

    /**
     * These defaults survive only when the intent has no extras. If a bundle exists, a missing
     * String key replaces them with null, because bundle.getString without a default returns null.
     */
    protected String cdId = "2";
    protected String productNo = "312";
    protected Integer buyNum = 0;
    protected String orderType = "1";
    protected String orderSource = "2";
    protected String memLevel = "普通用户";
    protected String invoice = "1";
    protected String heTongName = "我的合同";
    /**
     * price is the unit price shown in the product row; priceDouble is the total, shown as both
     * the row sum and the amount in words.
     */
    protected Double price = 0.0;
    protected Double priceDouble = 0.0;

    private ContractPresenter contractPresenter;
    private OrderPresenter2 orderPresenter;
    /**
     * Order number from the extras. It is passed to getContractDetail and submitContract directly
     * when fromType is 1; when fromType is 0 the order-creation response supplies the number
     * instead.
     */
    private String orderNum;
    private InvoicePresenter invoicePresenter = new InvoicePresenter();
    /**
     * Invoice bean from the extras, read only when fromType is not 1. A non-null bean is required
     * before submitting with fromType 0, and after modifyContract succeeds it triggers putFaPiao.
     */
    private FaPiaoBean faPiao;
    /**
     * Order number returned by order creation. putFaPiao sends it so the uploaded invoice is tied
     * to the new order.
     */
    private String brandOrderNum;
    private boolean huifenqi = false;
    /**
     * Selects the flow: 0 creates a new order first; any other value works on an existing order.
     */
    private int fromType = 0;
    /**
     * Not assigned in this class; submitOrder sends it under the "oirderNo" key as it stands.
     */
    protected String orderNo;
    /**
     * Account and subject fields from the extras, read only when fromType is not 1. They are sent
     * to getContractDetail and copied into the order JSON in submitOrder; in the fromType 1 flow
     * they stay null.
     */
    protected String accountNo;
    protected String accountName;
    protected String subjectName;
    protected String bankCode;
    protected String address;
    protected String accountCode;
    protected String subjectCode;
    protected Integer pendingCount;

    /**
     * editable is true until the first press of tv_bianji. modified becomes true at that same
     * press, even if no clause is then changed, and it makes handleBack ask for confirmation.
     */
    private boolean editable = true;
    protected Double totalAmount;
    private boolean modified = false;
    /**
     * Read from the extras with a default of 0. It is sent as the request id for the detail call,
     * as contractId and as the single element of contractIdList.
     */
    protected Integer hetongId;
    protected String deviceInfo;
    @Override
    protected boolean useImmersionBar() {
        return false;
    }

    @Override
    public void initViews() {
        setStatusBarTransparent(tb_back);
        tb_back.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                handleBack();
            }
        });

        tv_quan_li_yi_wu_bj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showModifyDialog(tv_quan_li_yi_wu);
            }
        });

        tv_bao_mi_tiao_kuan_bj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showModifyDialog(tv_bao_mi_tiao_kuan);
            }
        });

        tv_bu_ke_kang_li_bj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showModifyDialog(tv_bu_ke_kang_li);
            }
        });

        tv_zhishi_chanquan_tiaokuan_bj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showModifyDialog(tv_zhishi_chanquan_tiaokuan);
            }
        });

        tv_wei_yue_ze_ren_bj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showModifyDialog(tv_wei_yue_ze_ren);
            }
        });

        tv_qi_ta_bj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showModifyDialog(tv_qi_ta);
            }
        });

        tv_bianji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Entering edit mode. Optional edit buttons are null-checked because they exist
                // only when the layout or detail response provided them.
                if (editable) {
                    modified = true;
                    tv_bianji.setText("提交");
                    editable = false;
                    tv_quan_li_yi_wu_bj.setVisibility(View.VISIBLE);
                    tv_bao_mi_tiao_kuan_bj.setVisibility(View.VISIBLE);
                    tv_bu_ke_kang_li_bj.setVisibility(View.VISIBLE);
                    tv_zhishi_chanquan_tiaokuan_bj.setVisibility(View.VISIBLE);
                    tv_wei_yue_ze_ren_bj.setVisibility(View.VISIBLE);
                    tv_qi_ta_bj.setVisibility(View.VISIBLE);
                    if (songDaTiaoKuangBj != null) {
                        songDaTiaoKuangBj.setVisibility(View.VISIBLE);
                    }

                    if (deliveryEditBj != null) {
                        deliveryEditBj.setVisibility(View.VISIBLE);
                    }

                    if (tvJiafangZhudaiBj != null) {
                        tvJiafangZhudaiBj.setVisibility(View.VISIBLE);
                    }

                    if (tvYifangZhudaiBj != null) {
                        tvYifangZhudaiBj.setVisibility(View.VISIBLE);
                    }
                } else {
                    // Validation applies only to the new-order flow. Invoice type "2" requires
                    // head, phone and email. Type "3" additionally requires code, user name and
                    // address but not email. Type "1" requires twelve fields, including bank data
                    // and three document fields. Any other type string skips all checks and
                    // submits. A null bean or null type shows the toast and stops.
                    if (fromType == 0) {
                        if (faPiao != null && faPiao.invoiceType != null) {
                            if (faPiao.invoiceType.equals("2")) {
                                if (StringUtils.isEmpty(faPiao.invoiceHead)) {
                                    ToastUtils.show(getApplicationContext(), "请先填写发票信息");
                                    return;
                                }
                                if (StringUtils.isEmpty(faPiao.phone)) {
                                    ToastUtils.show(getApplicationContext(), "请先填写发票信息");
                                    return;
                                }
                                if (StringUtils.isEmpty(faPiao.email)) {
                                    ToastUtils.show(getApplicationContext(), "请先填写发票信息");
                                    return;
                                }
                            } else if (faPiao.invoiceType.equals("3")) {
                                if (StringUtils.isEmpty(faPiao.invoiceHead)) {
                                    ToastUtils.show(getApplicationContext(), "请先填写发票信息");
                                    return;
                                }
                                if (StringUtils.isEmpty(faPiao.invoiceCode)) {
                                    ToastUtils.show(getApplicationContext(), "请先填写发票信息");
                                    return;
                                }
                                if (StringUtils.isEmpty(faPiao.userName)) {
                                    ToastUtils.show(getApplicationContext(), "请先填写发票信息");
                                    return;
                                }
                                if (StringUtils.isEmpty(faPiao.phone)) {
                                    ToastUtils.show(getApplicationContext(), "请先填写发票信息");
                                    return;
                                }
                                if (StringUtils.isEmpty(faPiao.address)) {
                                    ToastUtils.show(getApplicationContext(), "请先填写发票信息");
                                    return;
                                }
                            } else if (faPiao.invoiceType.equals("1")) {
                                if (StringUtils.isEmpty(faPiao.invoiceHead)) {
                                    ToastUtils.show(getApplicationContext(), "请先填写发票信息");
                                    return;
                                }
                                if (StringUtils.isEmpty(faPiao.invoiceCode)) {
                                    ToastUtils.show(getApplicationContext(), "请先填写发票信息");
                                    return;
                                }
                                if (StringUtils.isEmpty(faPiao.custPhone)) {
                                    ToastUtils.show(getApplicationContext(), "请先填写发票信息");
                                    return;
                                }
                                if (StringUtils.isEmpty(faPiao.custAddr)) {
                                    ToastUtils.show(getApplicationContext(), "请先填写发票信息");
                                    return;
                                }
                                if (StringUtils.isEmpty(faPiao.bank)) {
                                    ToastUtils.show(getApplicationContext(), "请先填写发票信息");
                                    return;
                                }
                                if (StringUtils.isEmpty(faPiao.bankId)) {
                                    ToastUtils.show(getApplicationContext(), "请先填写发票信息");
                                    return;
                                }
                                if (StringUtils.isEmpty(faPiao.taxpayerProve)) {
                                    ToastUtils.show(getApplicationContext(), "请先填写发票信息");
                                    return;
                                }
                                if (StringUtils.isEmpty(faPiao.invoiceDataImg)) {
                                    ToastUtils.show(getApplicationContext(), "请先填写发票信息");
                                    return;
                                }
                                if (StringUtils.isEmpty(faPiao.businessLicence)) {
                                    ToastUtils.show(getApplicationContext(), "请先填写发票信息");
                                    return;
                                }
                                if (StringUtils.isEmpty(faPiao.userName)) {
                                    ToastUtils.show(getApplicationContext(), "请先填写发票信息");
                                    return;
                                }
                                if (StringUtils.isEmpty(faPiao.phone)) {
                                    ToastUtils.show(getApplicationContext(), "请先填写发票信息");
                                    return;
                                }
                                if (StringUtils.isEmpty(faPiao.address)) {
                                    ToastUtils.show(getApplicationContext(), "请先填写发票信息");
                                    return;
                                }
                            }
                            // Order creation is asynchronous. Its callback stores the new order
                            // number and continues with submitContract.
                            submitOrder();
                        } else {
                            ToastUtils.show(getApplicationContext(), "请先填写发票信息");
                        }
                    } else {
                        // An existing order needs no creation step, so the contract changes go
                        // straight out with the order number from the extras.
                        submitContract(orderNum);
                    }
                }
            }
        });

        contractPresenter = new ContractPresenter();
        // Fills the screen from the contract detail. Duplicate "fu_jian" views are looked up on
        // each response and null-checked, since findViewById returns null for ids the layout does
        // not contain.
        contractPresenter.setContractDetailCallBack(new IDataCallBack() {
            @Override
            public void onSuccess(Object data) {
                HeTongDetailBean heTongDetailBean = (HeTongDetailBean) data;
                if (heTongDetailBean != null) {

                    tv_jiafang.setText(StringUtils.safeText(heTongDetailBean.litigantInfo.partyA));
                    TextView tv_jiafang_fu_jian = (TextView)findViewById(R.id.tv_jiafang_fu_jian);
                    if (tv_jiafang_fu_jian != null) {
                        tv_jiafang_fu_jian.setText(StringUtils.safeText(heTongDetailBean.litigantInfo.partyA));
                    }
                    tv_yifang.setText(StringUtils.safeText(heTongDetailBean.litigantInfo.partyB));
                    TextView tv_yifang_fu_jian = (TextView)findViewById(R.id.tv_yifang_fu_jian);
                    if (tv_yifang_fu_jian != null) {
                        tv_yifang_fu_jian.setText(StringUtils.safeText(heTongDetailBean.litigantInfo.partyB));
                    }
                    tv_jiafang_address.setText(StringUtils.safeText(heTongDetailBean.litigantInfo.contactAddr1));
                    TextView tv_jiafang_address_fu_jian = (TextView)findViewById(R.id.tv_jiafang_address_fu_jian);
                    if (tv_jiafang_address_fu_jian != null) {
                        tv_jiafang_address_fu_jian.setText(StringUtils.safeText(heTongDetailBean.litigantInfo.contactAddr1));
                    }
                    tv_jiafang_tel.setText(StringUtils.safeText(heTongDetailBean.litigantInfo.contactTel1));
                    TextView tv_jiafang_tel_fu_jian = (TextView)findViewById(R.id.tv_jiafang_tel_fu_jian);
                    if (tv_jiafang_tel_fu_jian != null) {
                        tv_jiafang_tel_fu_jian.setText(StringUtils.safeText(heTongDetailBean.litigantInfo.contactTel1));
                    }
                    tv_jiafang_contact.setText(StringUtils.safeText(heTongDetailBean.litigantInfo.contact1));
                    TextView tv_jiafang_contact_fu_jian = (TextView)findViewById(R.id.tv_jiafang_contact_fu_jian);
                    if (tv_jiafang_contact_fu_jian != null) {
                        tv_jiafang_contact_fu_jian.setText(StringUtils.safeText(heTongDetailBean.litigantInfo.contact1));
                    }
                    tv_jiafang_mail.setText(StringUtils.safeText(heTongDetailBean.litigantInfo.contactEmail1));
                    tv_shui_hao.setText(StringUtils.safeText(heTongDetailBean.litigantInfo.invoiceTaxNum));
                    tv_yifang_address.setText(StringUtils.safeText(heTongDetailBean.litigantInfo.contactAddr2));
                    TextView tv_yifang_address_fu_jian = (TextView)findViewById(R.id.tv_yifang_address_fu_jian);
                    if (tv_yifang_address_fu_jian != null) {
                        tv_yifang_address_fu_jian.setText(StringUtils.safeText(heTongDetailBean.litigantInfo.contactAddr2));
                    }
                    tv_yifang_tel.setText(StringUtils.safeText(heTongDetailBean.litigantInfo.contactTel2));
                    TextView tv_yifang_tel_fu_jian = (TextView)findViewById(R.id.tv_yifang_tel_fu_jian);
                    if (tv_yifang_tel_fu_jian != null) {
                        tv_yifang_tel_fu_jian.setText(StringUtils.safeText(heTongDetailBean.litigantInfo.contactTel2));
                    }
                    tv_yifang_contact.setText(StringUtils.safeText(heTongDetailBean.litigantInfo.contact2));
                    TextView tv_yifang_contact_fu_jian = (TextView)findViewById(R.id.tv_yifang_contact_fu_jian);
                    if (tv_yifang_contact_fu_jian != null) {
                        tv_yifang_contact_fu_jian.setText(StringUtils.safeText(heTongDetailBean.litigantInfo.contact2));
                    }
                    tv_yifang_kaihuhang.setText(StringUtils.safeText(heTongDetailBean.litigantInfo.bankName));
                    tv_hu_ming.setText(StringUtils.safeText(heTongDetailBean.litigantInfo.bankCompName));
                    tv_yinghang_num.setText(StringUtils.safeText(heTongDetailBean.litigantInfo.bankAccount));
                    TextView tv_zhanghao = (TextView)findViewById(R.id.tv_zhanghao);
                    if (tv_zhanghao != null) {
                        tv_zhanghao.setText(StringUtils.safeText(heTongDetailBean.litigantInfo.signHuijuerAccount));
                    }
                    // contractInfo supplies the original clause texts. This must run before the
                    // contractModify block below, because the Ab3 and Ab4 views are looked up only
                    // here.
                    if (heTongDetailBean.contractInfo != null) {
                        if (heTongDetailBean.contractInfo.modifiableRightsObligations != null) {
                            tv_quan_li_yi_wu.setInitString(heTongDetailBean.contractInfo.modifiableRightsObligations);
                        }

                        if (heTongDetailBean.contractInfo.modifiableConfidentialityClause != null) {
                            tv_bao_mi_tiao_kuan.setInitString(heTongDetailBean.contractInfo.modifiableConfidentialityClause);
                        }

                        if (heTongDetailBean.contractInfo.modifiableForceMajeure != null) {
                            tv_bu_ke_kang_li.setInitString(heTongDetailBean.contractInfo.modifiableForceMajeure);
                        }

                        // The delivery clause view is looked up only when the text exists and is
                        // then filled through setSongDaText, which subclasses may override.
                        if (heTongDetailBean.contractInfo.modifiableDeliveryClause != null) {
                            tvSongDaTiaoKuang = (TextViewHeTong)findViewById(R.id.tv_song_da_tiao_kuang);
                            setSongDaText(heTongDetailBean.contractInfo.modifiableDeliveryClause);
                        }

                        if (heTongDetailBean.contractInfo.modifiableIntellectualPropertyRight != null) {
                            tv_zhishi_chanquan_tiaokuan.setInitString(heTongDetailBean.contractInfo.modifiableIntellectualPropertyRight);
                        }

                        if (heTongDetailBean.contractInfo.modifiableLiabilityBreach != null) {
                            tv_wei_yue_ze_ren.setInitString(heTongDetailBean.contractInfo.modifiableLiabilityBreach);
                        }

                        if (heTongDetailBean.contractInfo.modifiableOthers != null) {
                            tv_qi_ta.setInitString(heTongDetailBean.contractInfo.modifiableOthers);
                        }

                        // The views for Ab3 and Ab4 and their edit buttons are bound only when the
                        // response carries those clauses. When absent, the fields stay null, and
                        // both the edit toggle and submitContract skip them.
                        if (heTongDetailBean.contractInfo.modifiableRightsObligationsAb3 != null) {
                            tvJiafangZhudai = (TextViewHeTong)findViewById(R.id.tv_jiafang_zhudai);
                            if (tvJiafangZhudai != null) {
                                tvJiafangZhudai.setInitString(heTongDetailBean.contractInfo.modifiableRightsObligationsAb3);
                            }

                            tvJiafangZhudaiBj = (TextView)findViewById(R.id.tv_jiafang_zhudai_bj);
                            if (tvJiafangZhudaiBj != null) {
                                tvJiafangZhudaiBj.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        showModifyDialog(tvJiafangZhudai);
                                    }
                                });
                            }
                        }

                        if (heTongDetailBean.contractInfo.modifiableRightsObligationsAb4 != null) {
                            tvYifangZhudai = (TextViewHeTong)findViewById(R.id.tv_yifang_zhudai);
                            if (tvYifangZhudai != null) {
                                setYifangZhudaiText(heTongDetailBean.contractInfo.modifiableRightsObligationsAb4);
                            }

                            tvYifangZhudaiBj = (TextView)findViewById(R.id.tv_yifang_zhudai_bj);
                            if (tvYifangZhudaiBj != null) {
                                tvYifangZhudaiBj.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        showModifyDialog(tvYifangZhudai);
                                    }
                                });
                            }
                        }

                    }

                    // contractModify holds previously saved edits, so each one is applied on top
                    // of the original text with setModifyString. submitContract will resend them
                    // unless they are changed again.
                    if (heTongDetailBean.contractModify != null) {
                        if (heTongDetailBean.contractModify.modifiableRightsObligations != null) {
                            tv_quan_li_yi_wu.setModifyString(heTongDetailBean.contractModify.modifiableRightsObligations);
                        }

                        if (heTongDetailBean.contractModify.modifiableConfidentialityClause != null) {
                            tv_bao_mi_tiao_kuan.setModifyString(heTongDetailBean.contractModify.modifiableConfidentialityClause);
                        }

                        if (heTongDetailBean.contractModify.modifiableForceMajeure != null) {
                            tv_bu_ke_kang_li.setModifyString(heTongDetailBean.contractModify.modifiableForceMajeure);
                        }

                        if (heTongDetailBean.contractModify.modifiableIntellectualPropertyRight != null) {
                            tv_zhishi_chanquan_tiaokuan.setModifyString(heTongDetailBean.contractModify.modifiableIntellectualPropertyRight);
                        }

                        if (heTongDetailBean.contractModify.modifiableLiabilityBreach != null) {
                            tv_wei_yue_ze_ren.setModifyString(heTongDetailBean.contractModify.modifiableLiabilityBreach);
                        }

                        if (heTongDetailBean.contractModify.modifiableOthers != null) {
                            tv_qi_ta.setModifyString(heTongDetailBean.contractModify.modifiableOthers);
                        }

                        if (heTongDetailBean.contractModify.modifiableRightsObligationsAb3 != null && tvJiafangZhudai != null) {
                            tvJiafangZhudai.setModifyString(heTongDetailBean.contractModify.modifiableRightsObligationsAb3);
                        }

                        if (heTongDetailBean.contractModify.modifiableRightsObligationsAb4 != null && tvYifangZhudai != null) {
                            tvYifangZhudai.setModifyString(heTongDetailBean.contractModify.modifiableRightsObligationsAb4);
                        }

                    }

                    // Non-empty invoice fields from the response replace whatever fillInvoiceInfo
                    // or litigantInfo wrote earlier.
                    if (heTongDetailBean.invoiceInfo != null) {
                        if (!TextUtils.isEmpty(heTongDetailBean.invoiceInfo.invoiceTaxNum)) {
                            tv_shui_hao.setText(heTongDetailBean.invoiceInfo.invoiceTaxNum);
                        }

                        if (!TextUtils.isEmpty(heTongDetailBean.invoiceInfo.invoiceAcc)) {
                            tv_kaihuhang_num.setText(heTongDetailBean.invoiceInfo.invoiceAcc);
                        }

                        if (!TextUtils.isEmpty(heTongDetailBean.invoiceInfo.invoiceAdd)) {
                            tv_fapiao_address.setText(heTongDetailBean.invoiceInfo.invoiceAdd);
                        }

                        if (!TextUtils.isEmpty(heTongDetailBean.invoiceInfo.invoiceBank)) {
                            tv_kaihuhang.setText(heTongDetailBean.invoiceInfo.invoiceBank);
                        }

                        if (!TextUtils.isEmpty(heTongDetailBean.invoiceInfo.invoiceTel)) {
                            tv_fapiao_tel.setText(heTongDetailBean.invoiceInfo.invoiceTel);
                        }
                    }

                    if (heTongDetailBean.contractStatus != -1) {
                        tv_bianji.setVisibility(View.GONE);
                    }
                }
                // Balances the showLoading issued just before getContractDetail, on both success
                // and error.
                hideLoading();
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                hideLoading();
            }
        });
        // Completion of modifyContract (fromType 0). With an invoice bean present, loading stays
        // up and the invoice upload's callback finishes the screen. Without one, the screen sets
        // result 110, opens the transaction record and finishes.
        contractPresenter.setModifyContractCallBack(new IDataCallBack() {
            @Override
            public void onSuccess(Object data) {
                String returnStr = (String) data;

                if (faPiao != null) {
                    invoicePresenter.putFaPiao(getApplicationContext(),
                            faPiao.invoiceType,
                            faPiao.certifType,
                            faPiao.invoiceHead,
                            faPiao.invoiceCode,
                            brandOrderNum,
                            faPiao.phone,
                            faPiao.email,
                            faPiao.userName,
                            faPiao.content,
                            faPiao.crmid,
                            faPiao.address,

                            faPiao.custAddr,
                            faPiao.custPhone,
                            faPiao.taxpayerProve,
                            faPiao.businessLicence,
                            faPiao.bank,
                            faPiao.bankId,
                            faPiao.invoiceDataImg,
                            faPiao.invoiceAddress);
                } else {
                    hideLoading();
                    setResult(110);
                    gotoTransactionRecord();
                    finish();
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                hideLoading();
            }
        });
        // Completion of modifyContract2 (fromType 1). It returns result 110 to the caller and
        // closes, without opening the transaction record.
        contractPresenter.setModifyContract2CallBack(new IDataCallBack() {
            @Override
            public void onSuccess(Object data) {
                String returnStr = (String) data;
                hideLoading();
                setResult(110);
                finish();
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                hideLoading();
            }
        });

        // Without extras, none of the fields below are set and no detail request is made.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            fromType = bundle.getInt(extraFromType, 0);
            // Both flows read the order number; only the new-order flow also reads the invoice
            // bean and pre-fills the invoice views from it.
            if (fromType == 1) {
                orderNum = bundle.getString(extraOrderNum);
            } else {
                orderNum = bundle.getString(extraOrderNum);
                faPiao = (FaPiaoBean) bundle.getSerializable(extraFaPiao);
                fillInvoiceInfo(faPiao);
            }

            hetongId = bundle.getInt(extraHetongId, 0);
            showLoading();
            if (fromType == 1) {
                // An existing order is looked up by order number with empty account fields; a new
                // order is looked up by account and subject data with an empty order number.
                contractPresenter.getContractDetail(getApplicationContext(), hetongId.toString(), orderNum, "", "", "", "", "");
            } else {
                accountNo = bundle.getString(extraAccountNum, "");
                accountName = bundle.getString(extraAccountName, "");
                subjectName = bundle.getString(extraConName, "");
                bankCode = bundle.getString(extraBankName, "");
                address = bundle.getString(extraAddress, "");
                accountCode = bundle.getString(extraAccountCode, "");
                subjectCode = bundle.getString(extraSubjectCode, "");
                contractPresenter.getContractDetail(getApplicationContext(), hetongId.toString(), "", accountNo, accountName, subjectName, bankCode, address);
            }
            cdId = bundle.getString(extraProductId);
            buyNum = bundle.getInt(extraBuyNum);
            productNo = bundle.getString(extraProductNo);
            memLevel = bundle.getString(extraIdentity);
            priceDouble = bundle.getDouble(extraPriceDouble);
            // The uppercase amount uses the same formatted string as the numeric view. If
            // conversion throws, tv_money_sum_da keeps its layout text.
            tv_money_sum_xiao.setText(StringUtils.formatPrice(priceDouble));
            try {
                String moneyA = ChineseNumberUtil.toChineseYuan(StringUtils.formatPrice(priceDouble));
                tv_money_sum_da.setText(moneyA);
            } catch (Exception e) {

            }

            orderType = bundle.getString(extraOrderType);
            huifenqi = bundle.getBoolean(extraHuifenqi, false);
            invoice = bundle.getString(extraInvoice);
            price = bundle.getDouble(extraPrice);
            // The "-1" default applies here, so a bundle without the key replaces the field
            // default "2".
            payType = bundle.getString(extraPayType, "-1");

            String productName = bundle.getString(extraName);
            heTongName = bundle.getString(extraHeTongName);
            // A missing or empty contract name shows the same default title the field starts with.
            if (TextUtils.isEmpty(heTongName)) {
                tv_he_tong_name.setText("我的合同");
            } else {
                tv_he_tong_name.setText(heTongName);
            }
            tv_product_name1.setText(productName);
            tv_product_price1.setText(StringUtils.formatPrice(price));
            // buyNum comes from getInt, so a missing key shows "0"; a value of 3 shows "3".
            tv_product_count1.setText(buyNum.toString());
            tv_product_sumprice1.setText(StringUtils.formatPrice(priceDouble));
        }

        // Both order types end the same way: the returned order number is stored for the invoice
        // upload and passed to submitContract. Errors only hide loading, leaving the user on the
        // screen to retry.
        orderPresenter = new OrderPresenter2();
        orderPresenter.setBrandOrderCallBack(new IDataCallBack() {
            @Override
            public void onSuccess(Object data) {
                OrderBrandBean bean = (OrderBrandBean) data;
                brandOrderNum = bean.order.orderNum;
                submitContract(bean.order.orderNum);
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                hideLoading();
            }
        });

        orderPresenter.setHuiFenQiOrderCallBack(new IDataCallBack() {
            @Override
            public void onSuccess(Object data) {
                OrderBrandBean bean = (OrderBrandBean) data;
                brandOrderNum = bean.order.orderNum;
                submitContract(bean.order.orderNum);
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                hideLoading();
            }
        });

        // Last step of the new-order flow. Success returns result 110, opens the transaction
        // record and finishes. An error still opens the transaction record, which finishes this
        // screen, but sets no result.
        invoicePresenter.setPutFaPiaoCallback(new IDataCallBack() {
            @Override
            public void onSuccess(Object data) {
                String s = (String) data;
                hideLoading();
                setResult(110);
                gotoTransactionRecord();
                finish();
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                hideLoading();
                gotoTransactionRecord();
            }
        });
    }

    /**
     * These hooks do nothing by default.
     */
    protected void onContractLoaded(String contract) {}

    protected void onOrderLoaded(String order) {}

    protected void onInvoiceLoaded(String invoice) {}

    /**
     * Copies only non-null fields, so a null bean or field leaves the layout text in place.
     * invoiceCode goes to the tax number view, bankId to the account number view and phone to the
     * invoice telephone view.
     */
    private void fillInvoiceInfo(FaPiaoBean faPiaoBean) {
        if (faPiaoBean != null) {
            if (faPiaoBean.invoiceCode != null) {
                tv_shui_hao.setText(faPiaoBean.invoiceCode);
            }

            if (faPiaoBean.bankId != null) {
                tv_kaihuhang_num.setText(faPiaoBean.bankId);
            }

            if (faPiaoBean.invoiceAddress != null) {
                tv_fapiao_address.setText(faPiaoBean.invoiceAddress);
            }

            if (faPiaoBean.bank != null) {
                tv_kaihuhang.setText(faPiaoBean.bank);
            }

            if (faPiaoBean.phone != null) {
                tv_fapiao_tel.setText(faPiaoBean.phone);
            }
        }
    }

    /**
     * Optional views. The detail callback binds the zhudai views and their edit buttons and
     * tvSongDaTiaoKuang only when the matching clause text is present; songDaTiaoKuangBj and
     * deliveryEditBj are not assigned in this class.
     */
    protected TextViewHeTong tvYifangZhudai;
    protected TextViewHeTong tvJiafangZhudai;
    protected TextViewHeTong tvSongDaTiaoKuang;
    protected TextView songDaTiaoKuangBj;
    protected TextView deliveryEditBj;
    protected TextView tvJiafangZhudaiBj;
    protected TextView tvYifangZhudaiBj;

    /**
     * Overridable. The detail callback calls it only after tvYifangZhudai was found, so the field
     * is non-null there.
     */
    protected void setYifangZhudaiText(String yifangZhudaiText) {
        tvYifangZhudai.setInitString(yifangZhudaiText);
    }

    /**
     * Overridable. It is called right after tvSongDaTiaoKuang is looked up, with no null check on
     * that lookup in between.
     */
    protected void setSongDaText(String songDa) {
        tvSongDaTiaoKuang.setInitString(songDa);
    }

    /**
     * Builds the contract submission. orderNum and contractId are always set; contractIdList is
     * added only for fromType 0; modifyContent holds only the clauses being modified. The JSON is
     * encrypted and sent through modifyContract (fromType 0) or modifyContract2. For example, with
     * hetongId 5, fromType 0 and only the confidentiality clause edited, the body has contractId
     * 5, contractIdList [5] and modifyContent with the single key modifiableConfidentialityClause.
     */
    private void submitContract(String orderNum) {
        JSONObject jsonObject = new JSONObject();
        JSONObject jsObject = new JSONObject();
        JSONArray jsonArray = new JSONArray();

        jsonArray.put(hetongId.intValue());

        String params = "";
        try {
            if (tv_quan_li_yi_wu.isModifying()) {
                jsObject.put("modifiableRightsObligations", tv_quan_li_yi_wu.getModifyStr());
            }

            if (tv_bao_mi_tiao_kuan.isModifying()) {
                jsObject.put("modifiableConfidentialityClause", tv_bao_mi_tiao_kuan.getModifyStr());
            }

            if (tv_bu_ke_kang_li.isModifying()) {
                jsObject.put("modifiableForceMajeure", tv_bu_ke_kang_li.getModifyStr());
            }

            if (tv_zhishi_chanquan_tiaokuan.isModifying()) {
                jsObject.put("modifiableIntellectualPropertyRight", tv_zhishi_chanquan_tiaokuan.getModifyStr());
            }

            if (tv_wei_yue_ze_ren.isModifying()) {
                jsObject.put("modifiableLiabilityBreach", tv_wei_yue_ze_ren.getModifyStr());
            }

            if (tv_qi_ta.isModifying()) {
                jsObject.put("modifiableOthers", tv_qi_ta.getModifyStr());
            }

            if (tvJiafangZhudai != null && tvJiafangZhudai.isModifying()) {
                jsObject.put("modifiableRightsObligationsAb3", tvJiafangZhudai.getModifyStr());
            }

            if (tvYifangZhudai != null && tvYifangZhudai.isModifying()) {
                jsObject.put("modifiableRightsObligationsAb4", tvYifangZhudai.getModifyStr());
            }
            jsonObject.put("orderNum", orderNum);
            jsonObject.put("contractId", hetongId.intValue());
            if (fromType == 0) {
                jsonObject.put("contractIdList", jsonArray);
            }

            // With no modified clauses, fromType 1 stops with a toast because there is nothing to
            // send. fromType 0 still submits, since an order was already created earlier in that
            // path.
            if (jsObject.length() > 0) {
                jsonObject.put("modifyContent", jsObject);
            } else {
                if (fromType == 1) {
                    ToastUtils.show(getApplicationContext(), "没有修改合同");
                    return;
                }
            }
            LogUtil2.log("endata", jsonObject.toString());
            params = EncryptUtils.encrypt(jsonObject.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The endpoint choice must match the callback above: modifyContract continues to the
        // invoice upload, while modifyContract2 just finishes.
        if (fromType == 0) {
            contractPresenter.modifyContract(getApplicationContext(), params);
        } else {
            contractPresenter.modifyContract2(getApplicationContext(), params);
        }
    }

    /**
     * Creates the order. Values are re-read from the extras rather than taken from the fields, so
     * the request reflects the launch intent. showLoading stays up until an order callback fails
     * or the chain that follows completes.
     */
    private void submitOrder() {
        showLoading();

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            cdId = bundle.getString(extraProductId);
            buyNum = bundle.getInt(extraBuyNum);
            productNo = bundle.getString(extraProductNo);
            memLevel = bundle.getString(extraIdentity);
            priceDouble = bundle.getDouble(extraPriceDouble);
            orderType = bundle.getString(extraOrderType);
            huifenqi = bundle.getBoolean(extraHuifenqi, false);
            invoice = bundle.getString(extraInvoice);
            price = bundle.getDouble(extraPrice);

            // Device info and the app version name are sent with the order alongside the payment
            // and account fields.
            deviceInfo = AppUtils.getDeviceInfo(getApplication());

            JSONObject jsonObject = null;
            String sign = null;
            try {
                jsonObject = new JSONObject();
                jsonObject.put("payType", payType);
                jsonObject.put("orderType", orderType);
                jsonObject.put("orderSource", orderSource);
                jsonObject.put("memLevel", memLevel);
                jsonObject.put("deviceInfo", deviceInfo);
                jsonObject.put("invoice", invoice);
                jsonObject.put("oirderNo", orderNo);
                jsonObject.put("interfaceVersion", AppUtils.getVersionName(getApplicationContext()));
                jsonObject.put("bankCode", bankCode);
                jsonObject.put("accountCode", accountCode);
                jsonObject.put("accountName", accountName);
                jsonObject.put("accountNo", accountNo);
                jsonObject.put("subjectCode", subjectCode);
                jsonObject.put("subjectName", subjectName);

                // Instalment orders (huifenqi) send cdNo, productNo and buyNum as flat fields.
                // Other orders send a one-item shoppingCartList in which productNo goes under the
                // key productId. For example, cdId "7", productNo "312" and buyNum 2 give
                // [{"cdId":"7","productId":"312","buyNum":2}].
                if (huifenqi) {
                    jsonObject.put("cdNo", cdId);
                    jsonObject.put("productNo", productNo);
                    jsonObject.put("buyNum", buyNum);
                } else {
                    JSONArray jsArray = new JSONArray();
                    JSONObject ob = new JSONObject();
                    ob.put("cdId", cdId);
                    ob.put("productId", productNo);
                    ob.put("buyNum", buyNum);
                    jsArray.put(ob);
                    jsonObject.put("shoppingCartList", jsArray);
                }

                LogUtil2.print(jsonObject.toString());
                sign = EncryptUtils.encrypt(jsonObject.toString());
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The encrypted JSON is passed as the sign argument, and huifenqi picks the endpoint.
            // Both endpoints lead to submitContract through the callbacks registered in initViews.
            if (huifenqi) {
                orderPresenter.loadHuiFenQiOrders(getApplicationContext(), sign);
            } else {
                orderPresenter.loadBrandOrdersSecond(getApplicationContext(), sign);
            }
        } else {
            // Without extras there is nothing to order, so loading is hidden and no request is
            // made.
            hideLoading();
        }
    }

    /**
     * The dialog is pre-filled with the view's current content. The edited text becomes the view's
     * modify string, which marks it as modifying for submitContract; the dialog's oldText is not
     * used.
     */
    protected void showModifyDialog(final TextViewHeTong tv) {
        new ModifyHeTongDialog.Builder(this).setText(tv.getContentStr())
                .setListener(new ModifyHeTongDialog.IModifyHeTong() {
                    @Override
                    public void modifyText(String oldText, String modifyText) {
                        tv.setModifyString(modifyText);
                    }
                }).build().show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        contractPresenter.disposeAll();
        orderPresenter.disposeAll();
        invoicePresenter.disposeAll();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back event is routed to handleBack and consumed. Repeats from a held key,
        // and all other keys, go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            handleBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 交易记录
     */
    protected void gotoTransactionRecord() {
        // Opens the transaction record with extra "postion" set to 1 and closes this screen.
        Intent intent = new Intent(this,
                TransactionRecordActivity.class);

        intent.putExtra("postion", 1);
        startActivity(intent);
        finish();
    }

    /**
     * Once edit mode has been entered, leaving goes through ContractExitDialog, whose click
     * listener finishes the activity. Otherwise the screen closes at once.
     */
    private void handleBack() {
        if (modified) {
            new ContractExitDialog(BaseHeTongOneActivity.this, R.style.selfDefDialog, null, null, new CustomDialogListener() {
                @Override
                public void OnClick(View view) {
                    finish();
                }
            }).show();
        } else {
            finish();
        }
    }
}
