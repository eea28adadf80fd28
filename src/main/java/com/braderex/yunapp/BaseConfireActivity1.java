/*
 * Runs a confirmation page for an order. It locates the user, loads the service subject for that
 * city, then loads that subject's invoice rules, while the tax amount and the user's saved invoice
 * info load alongside. initData registers every presenter callback and starts the tax request, the
 * invoice-info request and location. A location result, or a city picked in the address dialog,
 * triggers loadThemeDetail, and its success triggers getSubjectInvoice. The pay button is enabled
 * only once the first subject detail and the tax result have both arrived. Subclasses react
 * through onTaxReady and the dialog hooks, and invoice-editor results update invoiceKind and the
 * warning.
 */
package com.braderex.yunapp;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.smarttop.library.widget.OnAddressSelectedListener;
import com.braderex.common.activity.LocationHelper;
import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.common.util.DialogUtils;
import com.braderex.yunapp.bean.ContractSubjectBean;
import com.braderex.yunapp.bean.FaPiaoBean;
import com.braderex.yunapp.bean.OrderTaxesBean;
import com.braderex.yunapp.bean.ZhuTiDetailBean;
import com.braderex.yunapp.login.activity.WeiXinLoginActivity;
import com.braderex.yunapp.presenter.AccountPresenter;
import com.braderex.yunapp.presenter.InvoicePresenter;
import com.braderex.yunapp.presenter.OrderPresenter2;
import com.braderex.yunapp.ui.activity.CompleteInformationActivity;
import com.braderex.yunapp.ui.activity.person.MyPatentRenewalActivity;
import com.braderex.yunapp.ui.adapter.AddressSelector2;
import com.braderex.yunapp.ui.dialog.AddressSelectorDialog;
import com.braderex.yunapp.ui.dialog.patentrenew.CustomConfirmDialog;
import com.braderex.yunapp.ui.dialog.patentrenew.CustomDialogListener;

/**
 * @discription 汇聚类确认信息页面
 */
public abstract class BaseConfireActivity1 extends BaseActivity {

    //数据准备是否完成
    protected boolean hasLoaded = false;

    /**
     * These public views are not bound in this class, so a subclass must assign them before
     * initData runs; the callbacks below use them without null checks.
     */
    public TextView ownerLabel; //“归属公司”标签
    public TextView locationText; //用户位置
    public TextView accountNameView; //主体名称
    public TextView warningText; //发票错误提示
    public LinearLayout warningLayout; //容纳发票错误提示的布局
    public Switch invoiceSwitch; //是否开具发票

    protected LinearLayout contentLayout; //可点击页面
    protected LinearLayout payLayout; //“支付”布局

    /**
     * Sent as the last argument of every loadThemeDetail call; it is read at each call, so a
     * change only affects later subject queries.
     */
    protected Integer selectType = 2; //根据不同的业务线，显示不同的主体名称。（专利续费）
    /**
     * Starts as an empty bean so the subject-invoice callback can read certifType before
     * getFaPiao2 answers. With an empty bean, no default invoice kind is chosen.
     */
    protected FaPiaoBean invoiceInfo = new FaPiaoBean();//发票类型
    /**
     * Set to false by editor result 555 ("本次不开票") and back to true by result 666; it is the only
     * flag here that marks "no invoice this time".
     */
    protected boolean invoiceEnabled = true; //发票类型选项是否可用

    /**
     * Like the views above, this must be assigned by the subclass; both invoice callbacks and
     * onActivityResult write its text.
     */
    protected TextView invoiceTypeText; //发票类型

    /**
     * accountName is also the key sent to getSubjectInvoice, so it must be set before that
     * request; the theme-detail callback sets it first.
     */
    protected String accountName; //主体名称
    protected String accountCode;
    protected String subjectName; //主体名称
    protected String subjectCode;
    protected String bankName; //开户银行
    protected String accountNum; //银行账号
    /**
     * Set before onTaxReady is called, so subclasses can read it there.
     */
    protected Double renewTax; //税额

    private LocationHelper locationHelper;
    private AMapLocationListener locationListener;

    /**
     * 当前主体
     */
    protected ContractSubjectBean contractSubject;

    /**
     * Filled in by BaseConfireActivity1_ViewBinding; enablePayButton still checks it for null.
     */
    @BindView(R.id.tv_pay_now)
    public TextView tv_pay_now;

    /**
     * 发票类型：1-增值税发票,2-普通发票
     */
    protected String invoiceKind;

    /**
     * Counts readiness signals toward the pay button: one from the first subject detail and one
     * from a non-null tax result.
     */
    private int readyCount = 0;

    //判断用户位置所需
    protected InvoicePresenter invoicePresenter = new InvoicePresenter();
    /**
     * Used for every subject-detail (loadThemeDetail) query, whether from location or from the
     * city picker.
     */
    protected AccountPresenter addressPresenter = new AccountPresenter();
    protected OrderPresenter2 taxPresenter = new OrderPresenter2();
    /**
     * Replaced by the full located address string or by the picked city name; on location failure
     * it keeps its old value, though the query uses "北京市".
     */
    protected String city = "北京";

    //是否首次加载
    private boolean firstLoad = true;


    //发票错误类型
    protected int invoiceErrorType = 1;

    /**
     * Kept in a field so the dialog's own listener can dismiss it.
     */
    private CustomConfirmDialog confirmDialog;

    /**
     * Only ever set to true, when a subject detail reports byOwner "0"; a later subject with
     * another value leaves it true.
     */
    private boolean personalOwner = false;

    /**
     * Each callback is registered before the request that answers it, so no early response is
     * lost: theme detail before location starts, taxes before loadTaxes, invoice info before
     * getFaPiao2.
     */
    @Override
    public void initData() {

        // Tapping the owner label lets the user pick a city, which reloads the subject for that
        // city.
        ownerLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showAddressSelector();
            }
        });

        addressPresenter.setThemeDetailCallback(new IDataCallBack() {
            @Override
            public void onSuccess(Object o) {
                // A null bean means no subject, so loading is hidden and nothing further is
                // requested.
                ZhuTiDetailBean bean = (ZhuTiDetailBean) o;
                if (bean != null) {
                    bankName = bean.bankName;
                    accountCode = bean.accountCode;
                    accountName = bean.accountName;
                    accountNum = bean.accountNum;
                    subjectCode = bean.subjectCode;
                    subjectName = bean.name;
                    accountNameView.setText(bean.accountName);

                    //初始化默认显示个人标签
                    if ("0".equals(bean.byOwner)) {
                        ownerLabel.setVisibility(View.VISIBLE);//显示个人标签
                        personalOwner = true;
                    }

                    // Only the first successful subject detail counts toward the pay button. Later
                    // reloads after a city pick skip this block, so readyCount is not pushed past
                    // what the tax result adds.
                    if (firstLoad) {
                        firstLoad = false;
                        enablePayButton();
                    }

                    //根据主体名字，正常获取发票列表
                    invoicePresenter.getSubjectInvoice(getApplicationContext(), accountName);
                } else {
                    //未从服务器获取到主体信息
                    hideLoading();
                }
            }

            @Override
            public void onError(int code, String msg) {
                // The pay button stays disabled, since enablePayButton is not reached on this
                // path.
                accountNameView.setText("未查询到公司主体");
                //未从服务器获取到主体信息
                hideLoading();
            }
        });
        taxPresenter.setTaxesCallBack(new IDataCallBack() {
            @Override
            public void onSuccess(Object o) {
                OrderTaxesBean bean = (OrderTaxesBean) o;
                // onTaxReady runs before enablePayButton, so the subclass sees renewTax while the
                // button may still be disabled. A null bean skips both, but loading is still
                // hidden.
                if (bean != null) {
                    renewTax = bean.renew_tax;
                    onTaxReady();
                    enablePayButton();
                }
                hideLoading();
            }

            @Override
            public void onError(int code, String msg) {
                hideLoading();
            }
        });
        // Taxes are requested only once, from here.
        taxPresenter.loadTaxes(getApplicationContext());

        invoicePresenter.setGetFaPiaoCallback(new IDataCallBack() {
            @Override
            public void onSuccess(Object obj) {
                // This callback sets only invoiceInfo and the label. invoiceKind stays unset until
                // the subject-invoice callback or an editor result fills it.
                invoiceInfo = (FaPiaoBean) obj;
                // invoiceType is set to "2" before the label is chosen, so the label shown is the
                // electronic one for certifType "2" (personal) or "1" (company).
                invoiceInfo.invoiceType = "2";
                if (invoiceInfo != null && invoiceInfo.certifType != null) {
                    if (invoiceInfo.certifType.equals("2")) {
                        if (invoiceInfo.invoiceType.equals("2")) {
                            invoiceTypeText.setText("电子(商品明细-个人)");
                        } else if (invoiceInfo.invoiceType.equals("1")) {
                            invoiceTypeText.setText("增值税(商品明细-个人)");
                        } else if (invoiceInfo.invoiceType.equals("3")) {
                            //完善个人信息后，开具发票默认显示电子发票
                            invoiceInfo.invoiceType = "2";
                            invoiceTypeText.setText("电子(商品明细-个人)");
                        }
                    } else if (invoiceInfo.certifType.equals("1")) {
                        if (invoiceInfo.invoiceType.equals("2")) {
                            invoiceTypeText.setText("电子(商品明细-企业)");
                        } else if (invoiceInfo.invoiceType.equals("1")) {
                            invoiceTypeText.setText("增值税(商品明细-企业)");
                        } else if (invoiceInfo.invoiceType.equals("3")) {
                            //完善个人信息后，开具发票默认显示电子发票
                            invoiceInfo.invoiceType = "2";
                            invoiceTypeText.setText("电子(商品明细-企业)");
                        }
                    }
                }
            }

            // Errors are ignored; invoiceInfo remains the empty bean and the label keeps its text.
            @Override
            public void onError(int code, String msg) {

            }
        });
        invoicePresenter.getFaPiao2(getApplicationContext());

        // 初始化定位
        locationHelper = new LocationHelper(getApplicationContext());
        locationListener = new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                // Only a zero getErrorCode() with a non-empty getAddress() stops the helper and stores
                // getAddress() as city.
                // Every other outcome queries "北京市" and leaves the helper running, so each later
                // callback queries again.
                if (aMapLocation.getErrorCode() == 0) {
                    // An empty address on a zero error code counts as a failure and falls back to
                    // the default city query.
                    String address = aMapLocation.getAddress();
                    if (TextUtils.isEmpty(address)) {
                        locationText.setText("定位失败");
                        addressPresenter.loadThemeDetail(getApplicationContext(),"北京市","","1",selectType.toString()); //默认北京，专利续费类型
                    } else {
                        //定位成功，调用接口查询归属公司名称
                        locationHelper.stop();
                        locationText.setText(address);
                        // The full address string, not only a city name, is stored and sent as the
                        // city argument.
                        city = address;
                        addressPresenter.loadThemeDetail(getApplicationContext(),address,"","1",selectType.toString());
                        //接口成功后，获取发票信息
                    }
                } else {
                    locationText.setText("定位失败");
                    addressPresenter.loadThemeDetail(getApplicationContext(),"北京市","","1",selectType.toString()); //默认北京，专利续费类型
                }
            }
        };
        // The listener is added before start so the first fix reaches it.
        locationHelper.addListener(locationListener);
        locationHelper.start();

        // Registered before any request can trigger it, since getSubjectInvoice is only called
        // from the subject detail success.
        invoicePresenter.setGetSubjectInvoiceCallback(new IDataCallBack() {
            @Override
            public void onSuccess(Object o) {
                // Checks invoiceKind against the subject's flags, where "0" means not allowed. A
                // refusal shows the warning and sets invoiceErrorType to 1 (special VAT) or 2
                // (electronic); an allowed kind hides the warning and sets it to 0.
                if (o != null && o instanceof ContractSubjectBean) {
                    contractSubject = (ContractSubjectBean) o;
                    if ("1".equals(invoiceKind)) {  //选择增值税发票
                        //判断是否允许开具专用发票 //0-不允许，1-允许
                        if ("0".equals(contractSubject.isSpecialTicket)) {
                            warningLayout.setVisibility(View.VISIBLE);  //显示错误提示
                            warningText.setText("*当前服务主体，不支持开具增值税专用发票，请重新修改发票信息"); //提示文字
                            //设置错误类型-增值税专用发票
                            invoiceErrorType = 1;
                        } else {
                            warningLayout.setVisibility(View.GONE); //隐藏错误提示
                            invoiceErrorType = 0;
                        }
                    } else if ("2".equals(invoiceKind)) {   //电子(商品明细)
                        //判断是否允许开具电子普通发票
                        if ("0".equals(contractSubject.isElectronicInvoice)) {
                            warningLayout.setVisibility(View.VISIBLE);  //显示错误提示
                            warningText.setText("*当前服务主体，不支持开具电子普通发票，请重新修改发票信息"); //提示文字
                            //设置错误类型-电子普通发票
                            invoiceErrorType = 2;
                        } else {
                            warningLayout.setVisibility(View.GONE); //隐藏错误提示
                            invoiceErrorType = 0;
                        }
                    } else if ("3".equals(invoiceKind)) {   //纸质(商品明细)
                        //纸质发票改为电子普通发票，判断是否允许开具电子普通发票
                        invoiceKind = "2";
                        // Paper kind "3" becomes "2" before the check. For example, invoiceKind
                        // "3" with isElectronicInvoice "0" gives invoiceKind "2", a visible
                        // warning and invoiceErrorType 2.
                        if ("0".equals(contractSubject.isElectronicInvoice)) {
                            warningLayout.setVisibility(View.VISIBLE);  //显示错误提示
                            warningText.setText("*当前服务主体，不支持开具电子普通发票，请重新修改发票信息"); //提示文字
                            //设置错误类型-电子普通发票
                            invoiceErrorType = 2;
                        } else {
                            warningLayout.setVisibility(View.GONE); //隐藏错误提示
                            invoiceErrorType = 0;
                        }
                    }
                    //完善个人信息后，页面无发票类型，显示电子普通发票
                    if (TextUtils.isEmpty(invoiceKind)) {
                        // With no kind yet, the first allowed option wins: electronic, then paper
                        // (both give "2" and the electronic label), then special ("1"). For
                        // example, certifType "1", isElectronicInvoice "0" and isPaperInvoice "1"
                        // give "2" with 电子(商品明细-企业). If no flag is "1", or certifType is neither
                        // "1" nor "2", invoiceKind stays empty. The warning is left as it was.
                        if ("1".equals(invoiceInfo.certifType)) {
                            if("1".equals(contractSubject.isElectronicInvoice)) {
                                invoiceKind = "2";//后台定义：2-电子普通
                                invoiceTypeText.setText("电子(商品明细-企业)");
                            }else if("1".equals(contractSubject.isPaperInvoice)){
                                invoiceKind = "2";
                                invoiceTypeText.setText("电子(商品明细-企业)");
                            }else if("1".equals(contractSubject.isSpecialTicket)){
                                invoiceKind = "1";//增值税专用
                                invoiceTypeText.setText("增值税(商品明细-企业)");
                            }
                        } else if ("2".equals(invoiceInfo.certifType)) {
                            if("1".equals(contractSubject.isElectronicInvoice)) {
                                invoiceKind = "2";//后台定义：2-电子普通
                                invoiceTypeText.setText("电子(商品明细-个人)");
                            }else if("1".equals(contractSubject.isPaperInvoice)){
                                invoiceKind = "2";
                                invoiceTypeText.setText("电子(商品明细-个人)");
                            }else if("1".equals(contractSubject.isSpecialTicket)){
                                invoiceKind = "1";//增值税专用
                                invoiceTypeText.setText("增值税(商品明细-个人)");
                            }
                        }
                        // Keeps invoiceInfo.invoiceType in step with the chosen default; it may be
                        // empty here.
                        invoiceInfo.invoiceType = invoiceKind;
                    }
                }
                // Hidden for every outcome, including a non-ContractSubjectBean result, which ends
                // the location → subject → invoice-rules chain.
                hideLoading();
            }

            @Override
            public void onError(int code, String msg) {
                hideLoading();
            }
        });
    }

    /**
     * 数据和税率准备完成后
     * 会被调用
     */
    protected void onTaxReady() {
    }

    /**
     * 用户取消“修改主体”弹窗
     * 会被调用
     */
    protected void onDialogCancel(){
    }

    /**
     * 用户确认“修改主体”弹窗后
     * 会被调用
     */
    protected void onDialogConfirm() {
    }

    /**
     * "同意" calls onDialogConfirm without dismissing, so the subclass decides what happens to the
     * dialog; "取消" calls onDialogCancel and then dismisses. Other button ids are ignored.
     */
    protected void showConfirmDialog(String msg) {
        confirmDialog = new CustomConfirmDialog(this, R.style.selfDefDialog, "提示", msg, "取消", "同意", new CustomDialogListener() {
            @Override
            public void OnClick(View button) {
                switch (button.getId()) {
                    case R.id.dlg_yes:  //修改主体
                        onDialogConfirm();
                        break;
                    case R.id.dlg_no:  //主体保持不变
                        onDialogCancel();
                        confirmDialog.dismiss();
                        break;
                }
            }
        });
        confirmDialog.show();
    }


    /**
     * Opens the patent renewal list and finishes this page, so back does not return here.
     */
    protected void openPatentRenewal() {
        startActivity(new Intent(this, MyPatentRenewalActivity.class));
        finish();
    }

    /**
     * Worked order: the first subject success makes readyCount 1 and the tax success makes it 2,
     * which enables the button with white text. The order of the two does not matter.
     */
    private void enablePayButton() {
        readyCount++;
        // ">= 2" means any further call simply re-applies the enabled state.
        if (readyCount >= 2) {
            if (tv_pay_now != null) {
                tv_pay_now.setEnabled(true);
                tv_pay_now.setTextColor(getResources().getColor(R.color.white));
            }
        }
    }

    /**
     * Only a positive button is set. It opens CompleteInformationActivity with startActivity, so
     * no result comes back to onActivityResult.
     */
    protected void showCompleteInfoDialog(String msg) {
        DialogUtils.Builder builder = new DialogUtils.Builder(this);
        builder.setTitle("提示");
        builder.setMessage(msg);
        builder.setPositiveButton("去认证", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                Intent intent = new Intent(BaseConfireActivity1.this, CompleteInformationActivity.class);
                startActivity(intent);
            }
        });
        builder.create(R.layout.dialog_custom_normal).show();
    }


    /**
     * Same shape as showCompleteInfoDialog, but it opens WeiXinLoginActivity.
     */
    protected void showWeixinUnbindDialog(String msg) {
        DialogUtils.Builder builder = new DialogUtils.Builder(this);
        builder.setTitle("提示");
        builder.setMessage(msg);
        builder.setPositiveButton("去绑定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                Intent intent = new Intent(BaseConfireActivity1.this, WeiXinLoginActivity.class);
                startActivity(intent);
            }
        });
        builder.create(R.layout.dialog_custom_normal).show();
    }

    /**
     * 添加地址信息
     */
    private void showAddressSelector() {
        // Declared final so both listeners below can dismiss it.
        final AddressSelectorDialog dialog = new AddressSelectorDialog(this);
        dialog.setOnAddressSelectedListener(new OnAddressSelectedListener() {
            @Override
            public void onAddressSelected(com.smarttop.library.bean.Province province, com.smarttop.library.bean.City city,
                                          com.smarttop.library.bean.County county, com.smarttop.library.bean.Street street) {
                String cityName = null;
                // If province.name ends with "市" it is used as the city; otherwise city.name is used.
                // With a null province nothing is loaded, but the dialog still closes.
                if (province != null) {
                    // For example, province "北京市" gives cityName "北京市", while province "广东省" with
                    // city "深圳市" gives "深圳市". A non-"市" province with a null city loads nothing.
                    if (province.name.endsWith("市")) {
                        cityName = province.name;
                    } else {
                        if (city != null) {
                            cityName = city.name;
                        }
                    }
                }
                if (cityName != null) {
                    locationText.setText(cityName);
                    // Qualified with the outer class because the city parameter shadows the field.
                    BaseConfireActivity1.this.city = cityName;
                    // 选择城市后，去加载页面内容
                    showLoading();
                    addressPresenter.loadThemeDetail(getApplicationContext(),cityName,"","1",selectType.toString()); //专利续费类型

                }
                dialog.dismiss();
            }
        });
        dialog.setOnDialogCloseListener(new AddressSelector2.OnDialogCloseListener() {
            @Override
            public void dialogclose() {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
        dialog.setTextSize(14.0F);
        dialog.setMaxItemCount(R.color.indicator_color);
        dialog.setSelectedTextColor(R.color.no_select_color);
        dialog.setIndicatorColor(R.color.select_color);
        dialog.setOnSelectorAreaPositionListener(new AddressSelector2.onSelectorAreaPositionListener() {
            @Override
            public void selectorAreaPosition(int i, int i1, int i2, int i3) {

            }
        });
        dialog.show();
    }

    /**
     * Request 100 is the invoice editor: result 666 returns the edited bean under "bean" and 555
     * means no invoice. Request 110 with result 110 closes the page.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100 && resultCode == 666) {
            invoiceEnabled = true;
            // Unlike the getFaPiao2 result, the returned invoiceType is kept as-is, so paper "3"
            // shows the 纸质 label.
            invoiceInfo = (FaPiaoBean) data.getSerializableExtra("bean");
            if (invoiceInfo != null && invoiceInfo.certifType != null) {
                if ("2".equals(invoiceInfo.certifType)) {
                    if ("2".equals(invoiceInfo.invoiceType)) {
                        invoiceTypeText.setText("电子(商品明细-个人)");
                    } else if ("1".equals(invoiceInfo.invoiceType)) {
                        invoiceTypeText.setText("增值税(商品明细-个人)");
                    } else if ("3".equals(invoiceInfo.invoiceType)) {
                        invoiceTypeText.setText("纸质(商品明细-个人)");
                    }
                } else if ("1".equals(invoiceInfo.certifType)) {
                    if ("2".equals(invoiceInfo.invoiceType)) {
                        invoiceTypeText.setText("电子(商品明细-企业)");
                    } else if ("1".equals(invoiceInfo.invoiceType)) {
                        invoiceTypeText.setText("增值税(商品明细-企业)");
                    } else if ("3".equals(invoiceInfo.invoiceType)) {
                        invoiceTypeText.setText("纸质(商品明细-企业)");
                    }
                }
                //判断是否支持开具发票
                invoiceKind = invoiceInfo.invoiceType;
                // Without a loaded subject, only the label and invoiceKind change; the check then
                // runs when the subject-invoice callback arrives. Here kind "3" is checked against
                // isPaperInvoice and gives invoiceErrorType 3, whereas the callback maps "3" to
                // "2".
                if (contractSubject != null) {
                    if ("1".equals(invoiceKind)) {  //选择增值税发票
                        //判断是否允许开具专用发票 //0-不允许，1-允许
                        if ("0".equals(contractSubject.isSpecialTicket)) {
                            warningLayout.setVisibility(View.VISIBLE);  //显示错误提示
                            warningText.setText("*当前服务主体，不支持开具增值税专用发票，请重新修改发票信息"); //提示文字
                            //设置错误类型-增值税专用发票
                            invoiceErrorType = 1;
                        } else {
                            invoiceErrorType = 0;
                            warningLayout.setVisibility(View.GONE); //隐藏错误提示
                        }
                    } else if ("2".equals(invoiceKind)) {   //电子(商品明细)
                        //判断是否允许开具电子普通发票
                        if ("0".equals(contractSubject.isElectronicInvoice)) {
                            warningLayout.setVisibility(View.VISIBLE);  //显示错误提示
                            warningText.setText("*当前服务主体，不支持开具电子普通发票，请重新修改发票信息"); //提示文字
                            //设置错误类型-电子普通发票
                            invoiceErrorType = 2;
                        } else {
                            invoiceErrorType = 0;
                            warningLayout.setVisibility(View.GONE); //隐藏错误提示
                        }
                    } else if ("3".equals(invoiceKind)) {   //纸质(商品明细)
                        //判断是否允许开具纸质普通发票
                        if ("0".equals(contractSubject.isPaperInvoice)) {
                            warningLayout.setVisibility(View.VISIBLE);  //显示错误提示
                            warningText.setText("*当前服务主体，不支持开具纸质普通发票，请重新修改发票信息"); //提示文字
                            //设置错误类型-纸质普通发票
                            invoiceErrorType = 3;
                        } else {
                            invoiceErrorType = 0;
                            warningLayout.setVisibility(View.GONE); //隐藏错误提示
                        }
                    }
                }
            }
        } else if (requestCode == 100 && resultCode == 555) {
            // The warning is hidden, but invoiceKind and invoiceErrorType keep their values;
            // invoiceEnabled false marks this state.
            invoiceTypeText.setText("本次不开票");
            invoiceEnabled = false;
            warningLayout.setVisibility(View.GONE);
        } else if (requestCode == 110 && resultCode == 110) {
            //修改成功，关闭页面
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // locationHelper and locationListener are created in initData, so this relies on initData
        // having run. The listener is removed before the helper is stopped and destroyed.
        locationHelper.removeListener(locationListener);
        locationHelper.stop();
        locationHelper.destroy();

        taxPresenter.disposeAll();
        invoicePresenter.disposeAll();
        addressPresenter.disposeAll();

        super.onDestroy();
    }
}
