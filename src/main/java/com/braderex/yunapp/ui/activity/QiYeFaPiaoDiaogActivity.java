/*
 * Shows an order's invoice form as a popup-style activity and returns the filled FaPiaoBean to the
 * caller. The user picks electronic normal, paper normal or special VAT invoice, and the form is
 * filled from a passed bean, from a smart-recognition bean or from a server query. onCreate binds
 * the views, attaches TextWatchers that copy each EditText into a String field, builds the photo
 * popup and calls loadInvoiceData; every fill path, direct or through an InvoicePresenter
 * callback, ends in setupInvoiceTypes, which builds the type tags. Tag clicks switch the layout
 * through the three show*Layout methods, and those methods also set invoiceKind. Image taps record
 * pickTarget before the popup opens, and onActivityResult uses it to route the image to one of
 * five uploads whose callbacks store the returned URL. The confirm button checks the fields that
 * invoiceKind requires, copies them into invoice and finishes with result 777 or 666.
 */
package com.braderex.yunapp.ui.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.umeng.analytics.MobclickAgent;
import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.common.util.ImageLoader;
import com.braderex.common.util.StringUtils;
import com.braderex.common.util.ToastUtils;
import com.braderex.common.view.LoadingDialog;
import com.braderex.yunapp.R;
import com.braderex.yunapp.bean.FaPiaoBean;
import com.braderex.yunapp.bean.MyAddressBean;
import com.braderex.yunapp.bean.SmartRecognizeBean;
import com.braderex.yunapp.presenter.InvoicePresenter;
import com.braderex.yunapp.ui.activity.person.AddressManageActivity;
import com.braderex.yunapp.ui.storage.StoragePaths;
import com.braderex.yunapp.ui.view.ImageUtils;
import com.braderex.yunapp.ui.view.NestedScrollViewForPull2Refresh;
import com.braderex.yunapp.ui.view.PhotoPopupWindow;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 企业的发票界面(弹出的列表框)
 */
public class QiYeFaPiaoDiaogActivity extends FragmentActivity implements View.OnClickListener{

    /**
     * Close button; onClick finishes with result code 555 and no data.
     */
    @BindView(R.id.close)
    TextView close;

    /**
     * imageA, imageB and imageC are upload targets 1, 2 and 3; their returned URLs go to
     * taxpayerProveUrl, invoiceMaterialUrl and businessLicenceUrl, and the fill paths load those
     * same URLs back into them.
     */
    @BindView(R.id.image_a)
    ImageView imageA;
    @BindView(R.id.image_b)
    ImageView imageB;
    @BindView(R.id.image_c)
    ImageView imageC;
    /**
     * Upload target 4; its returned URL is stored in businessLicenceUrlAlt and sent only when the
     * electronic invoice is confirmed.
     */
    @BindView(R.id.image_dianzi)
    public ImageView image_dianzi;
    /**
     * Upload target 5; its returned URL is stored in businessLicenceUrlExtra and sent only when
     * the paper invoice is confirmed.
     */
    @BindView(R.id.image_zhizhi)
    public ImageView image_zhizhi;

    /**
     * Holds image_dianzi and is visible only in the electronic layout.
     */
    @BindView(R.id.linear_pupiao_dianzi)//电子发票布局
    public LinearLayout linear_pupiao_dianzi;
    /**
     * Holds image_zhizhi and is visible only in the paper layout.
     */
    @BindView(R.id.linear_pupiao_zhizhi)//纸质普通发票布局
    public LinearLayout linear_pupiao_zhizhi;

    /**
     * Receiver phone row, shown together with the receiver address and name rows; tapping it opens
     * the address picker just as rlAddress does.
     */
    @BindView(R.id.line_phone2)
    LinearLayout linePhone2;

    /**
     * Editable phone row; only showDigitalNormalLayout makes it visible, because only the
     * electronic invoice takes a typed phone and email.
     */
    @BindView(R.id.line_phone)
    LinearLayout linePhone;

    @BindView(R.id.line_dizhi)
    LinearLayout lineDizhi;
    /**
     * Holds one tag per entry of invoiceTypes; setupInvoiceTypes limits it to a single selection.
     */
    @BindView(R.id.id_flowlayout_money)
    TagFlowLayout idFlowlayoutMoney;

    /**
     * The "choose an address" row, shown in place of the receiver rows until an address is
     * present; it launches AddressManageActivity with request code 100.
     */
    @BindView(R.id.rl_address)
    LinearLayout rlAddress;

    /**
     * The fill paths for the EXTRA_DATA bean and for getFaPiao2 disable this field when they set a
     * title; the smart-recognition paths leave it editable.
     */
    @BindView(R.id.tv_fapiao_title)
    EditText tvFapiaoTitle;
    @BindView(R.id.im_back)
    ImageView imBack;

    /**
     * A plain TextView with no watcher, set from a loaded phone or a picked address; the paper and
     * VAT confirm checks read its text directly.
     */
    @BindView(R.id.et_phone2)
    TextView etPhone2;

    /**
     * Shows the receiver address from a loaded bean or from region + detailAddress of a picked
     * address; the paper and VAT checks read its text.
     */
    @BindView(R.id.et_address)
    TextView etAddress;

    @BindView(R.id.line_sp_mingcheng)
    LinearLayout lineSpMingcheng;

    /**
     * Receiver name; onActivityResult and the fill paths set it through StringUtils.nullToEmpty,
     * so a missing name shows as an empty text.
     */
    @BindView(R.id.et_sp_name)
    TextView etSpName;

    @BindView(R.id.scrollView)
    NestedScrollViewForPull2Refresh scrollView;
    @BindView(R.id.img_solution)
    ImageView imgSolution;
    @BindView(R.id.tv_solution)
    TextView tvSolution;
    @BindView(R.id.tv_mingxi)
    TextView tvMingxi;

    /**
     * Taxpayer label; the fill paths set it to 企业 for certifType "1" and to 个人 for "2", and any
     * other value keeps the layout's text.
     */
    @BindView(R.id.tv_geren)
    TextView tvGeren;

    @BindView(R.id.line_email)
    LinearLayout lineEmail;
    /**
     * Like the title, it is disabled when the EXTRA_DATA bean or getFaPiao2 supplies a value.
     */
    @BindView(R.id.tv_fapiao_hao)
    EditText tvFapiaoHao; //纳税人识别号

    @BindView(R.id.et_email)
    EditText etEmail;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.cominfo_check)
    TextView cominfoCheck;
    @BindView(R.id.line_kaipiao_dz)
    LinearLayout lineKaipiaoDz;
    @BindView(R.id.line_kaipiao_zc_dz)
    LinearLayout lineKaipiaoZcDz;
    @BindView(R.id.et_kp_zc_dz)
    EditText etKpZcDz;
    @BindView(R.id.line_kaipiao_bangong_phone)
    LinearLayout lineKaipiaoBangongPhone;
    @BindView(R.id.et_kp_bg_phone)
    EditText etKpBgPhone;
    @BindView(R.id.line_kaipiao_zhang)
    LinearLayout lineKaipiaoZhang;
    @BindView(R.id.et_kp_zhang)
    EditText etKpZhang;
    @BindView(R.id.line_kaipiao_zhanghao)
    LinearLayout lineKaipiaoZhanghao;
    @BindView(R.id.et_kp_zhanghao)
    EditText etKpZhanghao;
    @BindView(R.id.line_kaipiao_wenjian)
    LinearLayout lineKaipiaoWenjian;
    @BindView(R.id.et_kp_dz)
    EditText etKpDz;
    @BindView(R.id.line_kaipiao_yingye)
    LinearLayout lineKaipiaoYingye;
    @BindView(R.id.line_kaipiao_zhiliao)
    LinearLayout lineKaipiaoZhiliao;
    @BindView(R.id.linear_wenjian)
    LinearLayout linearWenjian;
    @BindView(R.id.linear_wenjian2)
    LinearLayout linearWenjian2;
    @BindView(R.id.linear_wenjian3)
    LinearLayout linearWenjian3;
    @BindView(R.id.tv_zhuanpaio)
    TextView tvZhuanpaio;
    /**
     * Taxpayer-number row; each show*Layout makes it visible and then hides it again when
     * taxpayerType is "2".
     */
    @BindView(R.id.linear_hao)
    LinearLayout linearHao;
    @BindView(R.id.view0)
    View view0;
    /**
     * The field names are offset from the ids: view1 binds R.id.view and view2 binds R.id.view1.
     */
    @BindView(R.id.view)
    View view1;
    @BindView(R.id.view1)
    View view2;
    @BindView(R.id.view22)
    View view22;
    @BindView(R.id.view3)
    View view3;
    @BindView(R.id.view4)
    View view4;
    @BindView(R.id.view5)
    View view5;
    @BindView(R.id.view6)
    View view6;


    /**
     * Tag labels in display order; onTagClick maps a tag's position to a layout through
     * invoiceCategory, so the order of the add calls in setupInvoiceTypes decides which layout
     * each tag opens.
     */
    private List<String> invoiceTypes = new ArrayList<>();
    /**
     * Created on first use by showLoading and reused afterwards, so repeated show and hide calls
     * work on one dialog.
     */
    private Dialog loadingDialog;
    private TagAdapter tagAdapter;
    /**
     * Address picked in AddressManageActivity; only the phone, region + detailAddress and userName
     * are copied out of it.
     */
    private MyAddressBean.Bean selectedAddress;
    /**
     * Label of the tag the user last tapped, taken from invoiceTypes at the tapped position.
     */
    private String selectedInvoiceType;



    /**
     * Holds one of the five target values below. onClick sets it before the popup opens, the popup
     * passes it to the photo picker, and every block in onActivityResult acts only when it equals
     * that block's target.
     */
    private int pickTarget = 1;//当前选择的是哪一张图片的标志
    private int  targetImageA = 1;
    private int  targetImageB = 2;
    private int  targetImageC = 3;
    //电子 发票图片
    private int  targetDianzi = 4;
    private int  targetZhizhi= 5;

    /**
     * File the camera writes to; onSaveInstanceState stores its path and onCreate restores it, so
     * a camera result can still find the file after the activity is recreated.
     */
    private File cameraFile = null;
    private String imagePath;
    /**
     * Paths returned by the album picker under the "pathList" extra; only the first entry is used.
     */
    private ArrayList<String> pathList = new ArrayList<>();
    /**
     * Shared by targets A, dianzi and zhizhi, while targets B and C use pathB and pathC.
     */
    private String selectedPath = "";
    private String pathB ="";
    private String pathC ="";
    /**
     * The single result bean. Each confirm branch writes into it and hands it to the caller, so
     * any field a branch does not set keeps its default.
     */
    FaPiaoBean  invoice = new FaPiaoBean();

    /**
     * Set only by the three show*Layout methods. The default "2" matches the first tag of
     * categories 0 and 1, which is the electronic invoice; category 2 calls showPaperNormalLayout
     * to get "3".
     */
    private String invoiceKind = "2";//发票类型 1：增值稅專用發票 2：電子普通發票(默认) 3:傳統紙質普通發票
    /**
     * Overwritten by certifType in every fill path; it also decides the tags for categories 1 and
     * 2 and whether the tax-number row is hidden.
     */
    private String taxpayerType = "1";//1:企业 2:个人
    private String invoiceTitle = "";//发票抬头
    private String taxpayerCode = "";//纳税人识别号

    /**
     * Read from the ORDER_NUM extra; it goes to loadPreInvoiceData and into invoice.orderNo.
     */
    private String orderNo = "";
    /**
     * Written by both the etPhone watcher and the address picker, so whichever ran last is what
     * the confirm step submits.
     */
    private String phone = "";//手机号
    private String email = "";//电子邮箱
    private String  userName ="";//收票人姓名
    /**
     * Assigned nowhere else in this class, so invoice.content is always this label.
     */
    private String goodsDetail = "商品明细";//电子发票商品明细 默认“商品明细”
    /**
     * Set from the crmid extra on the direct smart-recognition path and from the bean's crmId on
     * the other fill paths.
     */
    private String crmId ="";//crm客户标识
    /**
     * Receiver address with no watcher; it is set from a loaded bean's address or from a picked
     * address as region + detailAddress.
     */
    private String  address = "";//收件地址
    private String custAddress = "";//注册地址
    private String custPhone = "";//客户办公电话
    /**
     * Required only by the VAT branch; the first upload's error clears it so that an image that
     * failed to upload fails that check.
     */
    private String taxpayerProveUrl = "";//纳税人证明文件

    /**
     * Sent as invoice.businessLicence by the VAT branch, while the electronic and paper branches
     * send the Alt and Extra URLs under the same field.
     */
    private String businessLicenceUrl = "";//工商营业执照
    private String businessLicenceUrlAlt = "";//电子普通发票图片
    private String businessLicenceUrlExtra = "";//纸质普通发票图片

    private String  bankName = "";//开户银行
    private String  bankAccount = "";//开户行账号
    private String invoiceMaterialUrl = "";//开票材料

    /**
     * Copied from etKpDz by its watchers and sent only by the VAT branch.
     */
    private String invoiceAddress="";//发票邮寄地址
    /**
     * Position of the last tapped tag, recorded by onTagClick.
     */
    private int selectedPosition = 0;
    private InvoicePresenter presenter;
    PhotoPopupWindow photoPopup;
    /**
     * Read from the smartKind extra; "1" selects the smart-recognition load paths and result code
     * 777 with key "smartDate", and anything else selects result code 666 with key "bean".
     */
    private String smartKind = "0";//0手动识别(默认) 1智能识别
    private String custName="";
    /**
     * Read from the isChangeName extra; when it is "1" and a recognition bean was passed, the form
     * is filled from the pre-register query instead of from the bean.
     */
    private String isChangeName = "0";//1:客户名称已修改
    private String intentCrmId = "";
    /**
     * Recognition result from the "smartbeans" extra; it fills the form directly unless
     * isChangeName is "1".
     */
    private SmartRecognizeBean.InvoiceBean invoiceBean;

    /**
     * Read from EXTRA_TYPE with a default of 0; setupInvoiceTypes and onTagClick both branch on
     * it.
     */
    private int invoiceCategory=0;//0:全部发票类型 1:电子普通发票/增值税专用发票 2:纸质普通发票/增值税专用发票
    //发票类型
    public static final String EXTRA_TYPE ="type";
    /**
     * Intent key for a FaPiaoBean that fills the form without a server query.
     */
    public static final String EXTRA_DATA  ="data";

    /**
     * Binds the views, hooks up listeners and watchers, reads the launch extras and then loads the
     * invoice data; the popup is created before loading so that image taps can show it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the camera target before any result arrives, using the same "cameraFile" key
        // that onSaveInstanceState writes.
        if (savedInstanceState != null && savedInstanceState.getString("cameraFile") != null) {
            cameraFile = new File(savedInstanceState.getString("cameraFile"));
        }
        setContentView(R.layout.fapiao_qiye_diaog);
        // Must run after setContentView and before any bound field is used, because until then
        // every @BindView field is null.
        ButterKnife.bind(this);
        cominfoCheck.setOnClickListener(this);
        imBack.setOnClickListener(this);
        close.setOnClickListener(this);
        // The taxpayer label and the goods-detail label start selected with orange text.
        tvGeren.setSelected(true);
        tvGeren.setTextColor(Color.parseColor("#FF6600"));
        tvMingxi.setSelected(true);
        tvMingxi.setTextColor(Color.parseColor("#FF6600"));
        imageA.setOnClickListener(this);
        imageB.setOnClickListener(this);
        imageC.setOnClickListener(this);
        //电子发票图片选择
        image_dianzi.setOnClickListener(this);
        image_zhizhi.setOnClickListener(this);

        lineSpMingcheng.setOnClickListener(this);
        linePhone2.setOnClickListener(this);
        lineDizhi.setOnClickListener(this);


        // An extra that is missing reads as null here and invoiceCategory falls back to 0;
        // loadInvoiceData tests smartKind with StringUtils.isEmpty before comparing it.
        orderNo = getIntent().getStringExtra("ORDER_NUM");
        smartKind = getIntent().getStringExtra("smartKind");
        invoiceCategory = getIntent().getIntExtra(EXTRA_TYPE,0);
        custName = getIntent().getStringExtra("custNames");
        invoiceBean = (SmartRecognizeBean.InvoiceBean) getIntent().getSerializableExtra("smartbeans");
        isChangeName = getIntent().getStringExtra("isChangeName");
        intentCrmId = getIntent().getStringExtra("crmid");
        // Records the "qiyefapiao" analytics event each time the activity is created.
        MobclickAgent.onEvent(getApplicationContext(), "qiyefapiao");

        rlAddress.setOnClickListener(this);

        // Each watcher copies the text into its field after every change, including the setText
        // calls made by the fill paths. The confirm step reads these fields, not the views, so
        // anything typed here reaches invoice only through the watchers.
        tvFapiaoTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                invoiceTitle =  editable.toString();
            }
        });

        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                phone =  editable.toString();
            }
        });

        etEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                email =  editable.toString();
            }
        });


        tvFapiaoHao.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                taxpayerCode =  editable.toString();
            }
        });

        // Office phone, checked only by the VAT branch.
        etKpBgPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                custPhone =  editable.toString();
            }
        });

        // etKpDz has two watchers, and both copy its text into invoiceAddress; address is the
        // receiver's address, set only by the address picker and the loaded invoice.
        etKpDz.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                invoiceAddress =  editable.toString();
            }
        });

        // Registered address, checked only by the VAT branch.
        etKpZcDz.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                custAddress =  editable.toString();
            }
        });


        // Bank name, checked only by the VAT branch.
        etKpZhang.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                bankName =  editable.toString();
            }
        });

        // Bank account number, checked only by the VAT branch.
        etKpZhanghao.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                bankAccount =  editable.toString();
            }
        });

        // Second watcher on etKpDz; both write the same value to invoiceAddress, so the order in
        // which they run has no effect.
        etKpDz.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                invoiceAddress =  editable.toString();
            }
        });

        // The popup must exist before any image is tapped, because onClick calls
        // photoPopup.showAtLocation.
        createPhotoPopup();
        // Starts loading last, when every watcher is attached, so the fill setText calls also
        // update the backing fields.
        loadInvoiceData();
    }

    /**
     * 加载发票信息
     */
    private void loadInvoiceData() {
         // Created here, which is why onDestroy checks for null before calling disposeAll.
         presenter = new InvoicePresenter();

        //如果是智能识别
        if(!StringUtils.isEmpty(smartKind) && smartKind.equals("1")){
            //如果是修改客户名称,需要调用预注册接口查询
            if(invoiceBean!=null&&isChangeName.equals("1")) {
                // Smart recognition with a changed customer name fills the form from the
                // pre-register query for orderNo and custName instead of from the recognition
                // bean. The loading dialog stays up until the pre-invoice callback hides it.
                presenter.loadPreInvoiceData(this, orderNo,custName);
                showLoading();

            }else if(invoiceBean!=null&&!"1".equals(isChangeName)){
                // Recognition bean with an unchanged name: the fields come straight from the bean,
                // crmId comes from the crmid extra, and the title and tax code stay editable.
                taxpayerType = invoiceBean.certifType;
                // certifType "1" shows 企业 and "2" shows 个人 and hides the tax-number row; any other
                // value changes neither the label nor the row.
                if (!StringUtils.isEmpty(taxpayerType) && taxpayerType.equals("1")) {
                    tvGeren.setText("企业");

                } else if (!StringUtils.isEmpty(taxpayerType) && taxpayerType.equals("2")) {
                    tvGeren.setText("个人");
                    linearHao.setVisibility(View.GONE);
                }
                invoiceTitle = invoiceBean.invoiceHead;
                taxpayerCode = invoiceBean.invoiceCode;//纳税人识别号
                phone = invoiceBean.phone;
                email = invoiceBean.email;
                userName = invoiceBean.userName;
                crmId = intentCrmId;
                custAddress = invoiceBean.custAddr;
                custPhone = invoiceBean.custPhone;
                taxpayerProveUrl = invoiceBean.taxpayerProve;
                businessLicenceUrl = invoiceBean.businessLicence;
                bankName = invoiceBean.bank;
                bankAccount = invoiceBean.bankId;
                invoiceMaterialUrl = invoiceBean.invoiceDataImg;
                invoiceAddress = invoiceBean.invoiceAddress;


                // Only non-empty values are written to the views, so an empty bean field leaves
                // the view's current text, and each setText passes the value back through its
                // watcher into the same field.
                if (!StringUtils.isEmpty(invoiceTitle))
                    tvFapiaoTitle.setText(invoiceTitle);
                if (!StringUtils.isEmpty(phone)) {
                    etPhone.setText(phone);
                    etPhone2.setText(phone);
                }
                if (!StringUtils.isEmpty(email))
                    etEmail.setText(email);
                if (!StringUtils.isEmpty(taxpayerCode))
                    tvFapiaoHao.setText(taxpayerCode);
                if (!StringUtils.isEmpty(custAddress))
                    etKpZcDz.setText(custAddress);
                if (!StringUtils.isEmpty(custPhone))
                    etKpBgPhone.setText(custPhone);
                if (!StringUtils.isEmpty(bankName))
                    etKpZhang.setText(bankName);
                if (!StringUtils.isEmpty(bankAccount))
                    etKpZhanghao.setText(bankAccount);

                //纳税人证明文件
                if (!StringUtils.isEmpty(taxpayerProveUrl)) {
                    // Recognized image URLs are shown in imageA, imageB and imageC and already
                    // count as uploaded, so the VAT check passes without a new upload.
                    ImageLoader.loadImage(this, taxpayerProveUrl, imageA);
                }
                //开票材料
                if (!StringUtils.isEmpty(invoiceMaterialUrl)) {
                    ImageLoader.loadImage(this, invoiceMaterialUrl, imageB);
                }
                //营业执照
                if (!StringUtils.isEmpty(businessLicenceUrl)) {
                    ImageLoader.loadImage(this, businessLicenceUrl, imageC);
                }
                // address is not assigned on this path, so the receiver address view changes only
                // if address already held text.
                if (!StringUtils.isEmpty(address))//邮寄地址
                    etAddress.setText(address);
                if (!StringUtils.isEmpty(invoiceAddress)) //开户地址
                    etKpDz.setText(invoiceAddress);


                // Builds the tags once the fields, and taxpayerType in particular, are set,
                // because the tag list depends on taxpayerType.
                setupInvoiceTypes();
            }else{
                // Smart recognition without a bean takes the same pre-register query as a changed
                // name.
                presenter.loadPreInvoiceData(this, orderNo,custName);
                showLoading();


            }

        }else {
            // Outside smart recognition, a FaPiaoBean passed under EXTRA_DATA fills the form at
            // once; without one, getFaPiao2 loads it and the getFaPiao callback fills it.
            FaPiaoBean backbean = (FaPiaoBean) getIntent().getSerializableExtra(EXTRA_DATA);
            if(backbean ==null){
                // No loading dialog is shown for this request, and setupInvoiceTypes runs only
                // from its callback.
                presenter.getFaPiao2(getApplicationContext());
            }else{
                taxpayerType = backbean.certifType;
                if (!StringUtils.isEmpty(taxpayerType) && taxpayerType.equals("1")) {
                    tvGeren.setText("企业");

                } else if (!StringUtils.isEmpty(taxpayerType) && taxpayerType.equals("2")) {
                    tvGeren.setText("个人");
                    linearHao.setVisibility(View.GONE);
                }
                invoiceTitle = backbean.invoiceHead;
                taxpayerCode = backbean.invoiceCode;//纳税人识别号
                phone = backbean.phone;
                email = backbean.email;
                userName = backbean.userName;
                crmId = backbean.crmId;
                custAddress = backbean.custAddr;
                custPhone = backbean.custPhone;
                taxpayerProveUrl = backbean.taxpayerProve;
                businessLicenceUrl = backbean.businessLicence;
                bankName = backbean.bank;
                bankAccount = backbean.bankId;
                invoiceMaterialUrl = backbean.invoiceDataImg;
                invoiceAddress = backbean.invoiceAddress;
                address = backbean.address;


                if (!StringUtils.isEmpty(invoiceTitle)) {
                    tvFapiaoTitle.setText(invoiceTitle);
                    // A title taken from the bean is locked; the tax code below is locked the same
                    // way.
                    tvFapiaoTitle.setEnabled(false);
                }
                if (!StringUtils.isEmpty(phone)) {
                    etPhone.setText(phone);
                    etPhone2.setText(phone);
                }
                if (!StringUtils.isEmpty(email)) {
                    etEmail.setText(email);
                }
                if (!StringUtils.isEmpty(taxpayerCode)) {
                    tvFapiaoHao.setText(taxpayerCode);
                    tvFapiaoHao.setEnabled(false);
                }
                if (!StringUtils.isEmpty(custAddress))
                    etKpZcDz.setText(custAddress);
                if (!StringUtils.isEmpty(custPhone))
                    etKpBgPhone.setText(custPhone);
                if (!StringUtils.isEmpty(bankName))
                    etKpZhang.setText(bankName);
                if (!StringUtils.isEmpty(bankAccount))
                    etKpZhanghao.setText(bankAccount);

                // The receiver name is always written, as an empty string when the bean has no
                // userName.
                etSpName.setText(StringUtils.nullToEmpty(backbean.userName));

                //纳税人证明文件
                if (!StringUtils.isEmpty(taxpayerProveUrl)) {
                    ImageLoader.loadImage(this, taxpayerProveUrl, imageA);
                }
                //开票材料
                if (!StringUtils.isEmpty(invoiceMaterialUrl)) {
                    ImageLoader.loadImage(this, invoiceMaterialUrl, imageB);
                }
                //营业执照
                if (!StringUtils.isEmpty(businessLicenceUrl)) {
                    ImageLoader.loadImage(this, businessLicenceUrl, imageC);
                }
                if (!StringUtils.isEmpty(address))//邮寄地址
                    etAddress.setText(address);
                if (!StringUtils.isEmpty(invoiceAddress)) //开户地址
                    etKpDz.setText(invoiceAddress);
                // setupInvoiceTypes runs after the fill here as well, for the same taxpayerType
                // reason.
                setupInvoiceTypes();
            }

        }

        //回调接口
        presenter.setGetFaPiaoCallback(new IDataCallBack() {
            // Result of getFaPiao2; the data is cast to FaPiaoBean and applied exactly like an
            // EXTRA_DATA bean, including locking the title and tax code.
            @Override
            public void onSuccess(Object data) {
                applyInvoice((FaPiaoBean) data);
            }

            // A failed getFaPiao2 leaves the form blank but still builds the invoice-type tags.
            @Override
            public void onError(int errorType, String message) {
                setupInvoiceTypes();
            }

            // Copies every field from the server bean, updates the views for the non-empty ones,
            // then builds the tags.
            public void applyInvoice(FaPiaoBean result) {
                taxpayerType = result.certifType;
                if (!StringUtils.isEmpty(taxpayerType) && taxpayerType.equals("1")) {
                    tvGeren.setText("企业");

                } else if (!StringUtils.isEmpty(taxpayerType) && taxpayerType.equals("2")) {
                    tvGeren.setText("个人");
                    linearHao.setVisibility(View.GONE);
                }
                invoiceTitle = result.invoiceHead;
                taxpayerCode = result.invoiceCode;//纳税人识别号
                phone = result.phone;
                email = result.email;
                userName = result.userName;
                crmId = result.crmId;
                custAddress = result.custAddr;
                custPhone = result.custPhone;
                taxpayerProveUrl = result.taxpayerProve;
                businessLicenceUrl = result.businessLicence;
                bankName = result.bank;
                bankAccount = result.bankId;
                invoiceMaterialUrl = result.invoiceDataImg;
                invoiceAddress = result.invoiceAddress;
                address = result.address;


                if (!StringUtils.isEmpty(invoiceTitle)) {
                    tvFapiaoTitle.setText(invoiceTitle);
                    tvFapiaoTitle.setEnabled(false);
                }
                if (!StringUtils.isEmpty(phone)) {
                    etPhone.setText(phone);
                    etPhone2.setText(phone);
                }
                if (!StringUtils.isEmpty(email)) {
                    etEmail.setText(email);
                }
                if (!StringUtils.isEmpty(taxpayerCode)) {
                    tvFapiaoHao.setText(taxpayerCode);
                    tvFapiaoHao.setEnabled(false);
                }
                if (!StringUtils.isEmpty(custAddress))
                    etKpZcDz.setText(custAddress);
                if (!StringUtils.isEmpty(custPhone))
                    etKpBgPhone.setText(custPhone);
                if (!StringUtils.isEmpty(bankName))
                    etKpZhang.setText(bankName);
                if (!StringUtils.isEmpty(bankAccount))
                    etKpZhanghao.setText(bankAccount);

                // Written even when empty, so a bean without userName clears the receiver name
                // view.
                etSpName.setText(StringUtils.nullToEmpty(result.userName));

                //纳税人证明文件
                if (!StringUtils.isEmpty(taxpayerProveUrl)) {
                    ImageLoader.loadImage(QiYeFaPiaoDiaogActivity.this, taxpayerProveUrl, imageA);
                }
                //开票材料
                if (!StringUtils.isEmpty(invoiceMaterialUrl)) {
                    ImageLoader.loadImage(QiYeFaPiaoDiaogActivity.this, invoiceMaterialUrl, imageB);
                }
                //营业执照
                if (!StringUtils.isEmpty(businessLicenceUrl)) {
                    ImageLoader.loadImage(QiYeFaPiaoDiaogActivity.this, businessLicenceUrl, imageC);
                }
                //邮寄地址
                if (!StringUtils.isEmpty(address))
                    etAddress.setText(address);
                //开户地址
                if (!StringUtils.isEmpty(invoiceAddress))
                    etKpDz.setText(invoiceAddress);

                // Builds the tags on success here and in onError, so the tags appear whichever way
                // the request ends.
                setupInvoiceTypes();
            }
        });

        //智能识别预注册接口回调
        presenter.setPreInvoiceCallback(new IDataCallBack() {

            // Result of loadPreInvoiceData; the data is cast to FaPiaoBean and applied like a
            // server bean, but the title and tax code stay editable.
            @Override
            public void onSuccess(Object data) {
                applyInvoice((FaPiaoBean) data);
            }

            public void applyInvoice(FaPiaoBean result) {

                //智能识别预注册接口回调
                hideLoading();
                // hideLoading runs first in applyInvoice, so the dialog closes before the views
                // are filled.
                taxpayerType = result.certifType;
                if (!StringUtils.isEmpty(taxpayerType) && taxpayerType.equals("1")) {
                    tvGeren.setText("企业");

                } else if (!StringUtils.isEmpty(taxpayerType) && taxpayerType.equals("2")) {
                    tvGeren.setText("个人");
                    linearHao.setVisibility(View.GONE);
                }
                invoiceTitle = result.invoiceHead;
                taxpayerCode = result.invoiceCode;//纳税人识别号
                phone = result.phone;
                email = result.email;
                userName = result.userName;
                crmId = result.crmId;
                custAddress = result.custAddr;
                custPhone = result.custPhone;
                taxpayerProveUrl = result.taxpayerProve;
                businessLicenceUrl = result.businessLicence;
                bankName = result.bank;
                bankAccount = result.bankId;
                invoiceMaterialUrl = result.invoiceDataImg;
                invoiceAddress = result.invoiceAddress;
                address = result.address;

                if (!StringUtils.isEmpty(invoiceTitle))
                    tvFapiaoTitle.setText(invoiceTitle);
                if (!StringUtils.isEmpty(phone)) {
                    etPhone.setText(phone);
                    etPhone2.setText(phone);
                }
                if (!StringUtils.isEmpty(email))
                    etEmail.setText(email);
                if (!StringUtils.isEmpty(taxpayerCode))
                    tvFapiaoHao.setText(taxpayerCode);
                if (!StringUtils.isEmpty(custAddress))
                    etKpZcDz.setText(custAddress);
                if (!StringUtils.isEmpty(custPhone))
                    etKpBgPhone.setText(custPhone);
                if (!StringUtils.isEmpty(bankName))
                    etKpZhang.setText(bankName);
                if (!StringUtils.isEmpty(bankAccount))
                    etKpZhanghao.setText(bankAccount);
                etSpName.setText(StringUtils.nullToEmpty(result.userName));

                //纳税人证明文件
                if (!StringUtils.isEmpty(taxpayerProveUrl)) {
                    ImageLoader.loadImage(QiYeFaPiaoDiaogActivity.this, taxpayerProveUrl, imageA);
                }
                //开票材料
                if (!StringUtils.isEmpty(invoiceMaterialUrl)) {
                    ImageLoader.loadImage(QiYeFaPiaoDiaogActivity.this, invoiceMaterialUrl, imageB);
                }
                //营业执照
                if (!StringUtils.isEmpty(businessLicenceUrl)) {
                    ImageLoader.loadImage(QiYeFaPiaoDiaogActivity.this, businessLicenceUrl, imageC);
                }
                //邮寄地址
                if (!StringUtils.isEmpty(address))
                    etAddress.setText(address);
                //开户地址
                if (!StringUtils.isEmpty(invoiceAddress))
                    etKpDz.setText(invoiceAddress);

                setupInvoiceTypes();

            }

            // On error the dialog is closed, the tags are built from the current taxpayerType
            // (default "1") and the message is shown if it is non-empty.
            @Override
            public void onError(int errorType, String message) {
                hideLoading();
                setupInvoiceTypes();

                if(!StringUtils.isEmpty(message))
                    ToastUtils.show(QiYeFaPiaoDiaogActivity.this,message);

            }
        });

        //上传附件回调接口 纳税人证明文件
        presenter.setUploadCallback1(new IDataCallBack() {
            // First upload's callback: a non-null URL replaces taxpayerProveUrl and a success
            // toast is shown.
            @Override
            public void onSuccess(Object data) {
               onUploadSuccess((String)data);
            }

            @Override
            public void onError(int errorType, String message) {
                // When the error carries a message, the stored URL is cleared so the VAT check
                // rejects it, a failure toast is shown and imageA returns to the placeholder; a
                // null message changes nothing.
                if (message != null) {
                    taxpayerProveUrl  ="";
                    ToastUtils.show(getApplication(), "图片上传失败");
                    ImageLoader.loadResource(QiYeFaPiaoDiaogActivity.this, R.mipmap.shangchuan_wenjian, imageA);
                }

            }

            public void onUploadSuccess(String result) {
                if (result != null) {
                    taxpayerProveUrl = result;
                    ToastUtils.show(getApplication(), "图片上传成功");
                }
            }


        });

        //上传附件回调接口 开票材料
        presenter.setUploadCallback2(new IDataCallBack() {
            // Second upload's callback: it stores the returned URL in invoiceMaterialUrl, and on
            // an error with a message it clears that URL and resets imageB.
            @Override
            public void onSuccess(Object data) {
                onUploadSuccess((String)data);
            }

            @Override
            public void onError(int errorType, String message) {
                if (message != null) {
                    invoiceMaterialUrl  ="";
                    ToastUtils.show(getApplication(), "图片上传失败");
                    ImageLoader.loadResource(QiYeFaPiaoDiaogActivity.this, R.mipmap.shangchuan_wenjian, imageB);
                }

            }

            public void onUploadSuccess(String result) {
                if (result != null) {
                    invoiceMaterialUrl = result;
                    ToastUtils.show(getApplication(), "图片上传成功");
                }
            }


        });

        //上传附件回调接口 营业执照
        presenter.setUploadCallback3(new IDataCallBack() {
            // Third upload's callback: it stores the returned URL in businessLicenceUrl, and on an
            // error with a message it clears that URL.
            @Override
            public void onSuccess(Object data) {
                onUploadSuccess((String)data);
            }

            @Override
            public void onError(int errorType, String message) {
                if (message != null) {
                    businessLicenceUrl  ="";
                    ToastUtils.show(getApplication(), "图片上传失败");
                    ImageLoader.loadResource(QiYeFaPiaoDiaogActivity.this, R.mipmap.shangchuan_wenjian, imageC);
                }

            }

            public void onUploadSuccess(String result) {
                if (result != null) {
                    businessLicenceUrl = result;
                    ToastUtils.show(getApplication(), "图片上传成功");
                }
            }


        });

        //上传附件回调接口 电子普通发票
        presenter.setUploadCallback4(new IDataCallBack() {
            // Fourth upload's callback, for the electronic-invoice image: it stores the returned
            // URL in businessLicenceUrlAlt and clears it on an error with a message.
            @Override
            public void onSuccess(Object data) {
                onUploadSuccess((String)data);
            }

            @Override
            public void onError(int errorType, String message) {
                if (message != null) {
                    businessLicenceUrlAlt  ="";
                    ToastUtils.show(getApplication(), "图片上传失败");
                    ImageLoader.loadResource(QiYeFaPiaoDiaogActivity.this, R.mipmap.shangchuan_wenjian, imageC);
                }

            }

            public void onUploadSuccess(String result) {
                if (result != null) {
                    businessLicenceUrlAlt = result;
                    ToastUtils.show(getApplication(), "图片上传成功");
                }
            }


        });

        //上传附件回调接口 纸质普通发票
        presenter.setUploadCallback5(new IDataCallBack() {
            // Fifth upload's callback, for the paper-invoice image: it stores the returned URL in
            // businessLicenceUrlExtra and clears it on an error with a message.
            @Override
            public void onSuccess(Object data) {
                onUploadSuccess((String)data);
            }

            @Override
            public void onError(int errorType, String message) {
                if (message != null) {
                    businessLicenceUrlExtra  ="";
                    ToastUtils.show(getApplication(), "图片上传失败");
                    ImageLoader.loadResource(QiYeFaPiaoDiaogActivity.this, R.mipmap.shangchuan_wenjian, imageC);
                }

            }

            public void onUploadSuccess(String result) {
                if (result != null) {
                    businessLicenceUrlExtra = result;
                    ToastUtils.show(getApplication(), "图片上传成功");
                }
            }


        });

        // Success does nothing with its data; on error a non-empty message is shown as a toast.
        presenter.setPutFaPiaoCallback(new IDataCallBack() {
            @Override
            public void onSuccess(Object data) {
                onUploadSuccess((String)data);
            }

            @Override
            public void onError(int errorType, String message) {
                if (!StringUtils.isEmpty(message))
                    ToastUtils.show(QiYeFaPiaoDiaogActivity.this, message);
            }

            public void onUploadSuccess(String result) {

            }


        });

    }

    /**
     * Creates the dialog on the first call and shows that same instance on later calls.
     */
    protected void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog.create(this);
        }
        loadingDialog.show();
    }

    /**
     * Safe to call when the dialog was never created or is already hidden, because both cases are
     * checked first.
     */
    protected void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }




    /**
     * Appends the labels allowed by invoiceCategory and taxpayerType, binds them to the flow
     * layout and preselects the first tag. For example, category 1 with taxpayerType "2" gives
     * only 电子普通发票, and category 2 with "1" gives 纸质普通发票 then 增值税专用发票. When taxpayerType is neither
     * "1" nor "2", categories 1 and 2 add no tag.
     */
    private void setupInvoiceTypes() {
        final LayoutInflater inflater = LayoutInflater.from(QiYeFaPiaoDiaogActivity.this);
        // Category 0 offers all three types whatever taxpayerType is, in the order electronic,
        // paper, VAT, and onTagClick relies on that order.
        if(invoiceCategory==0) {
            invoiceTypes.add("电子普通发票");
            invoiceTypes.add("纸质普通发票");
            invoiceTypes.add("增值税专用发票");

        }else if(invoiceCategory==1){//只允许选择电子普通发票或增值税专用发票
            if("1".equals(taxpayerType)){
                invoiceTypes.add("电子普通发票");
                invoiceTypes.add("增值税专用发票");

            }else if("2".equals(taxpayerType)){
                invoiceTypes.add("电子普通发票");
            }
        }else if(invoiceCategory==2){//只允许选择纸质发票或增值发票
            // Category 2 puts the paper invoice first, so the paper layout is shown at once to
            // match the tag preselected below and to set invoiceKind to "3".
            if("1".equals(taxpayerType)) {
                invoiceTypes.add("纸质普通发票");
                invoiceTypes.add("增值税专用发票");

            }else if("2".equals(taxpayerType)){
                invoiceTypes.add("纸质普通发票");

            }
            //默认展示纸质普通发票布局
            showPaperNormalLayout();
        }


        // One TextView from fa_piao_tv per label, inflated into the flow layout without attaching
        // it.
        tagAdapter = new TagAdapter<String>(invoiceTypes) {
            @Override
            public View getView(FlowLayout parent, int position, String str) {
                TextView tv = (TextView) inflater.inflate(R.layout.fa_piao_tv, idFlowlayoutMoney, false);
               tv.setText(str);
                return tv;
            }
        };

        // Limits the flow layout to a single selection, so exactly one invoice type is chosen at a
        // time.
        idFlowlayoutMoney.setMaxSelectCount(1);  //只能单选

        idFlowlayoutMoney.setAdapter(tagAdapter);

        // Intentionally empty: layout switching is done in onTagClick, not here.
        idFlowlayoutMoney.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {

            }
        });

        //Flowlayout 的点击事件
        idFlowlayoutMoney.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // position indexes invoiceTypes, so it is always within the list built above.
                selectedPosition = position;
                selectedInvoiceType = invoiceTypes.get(position);

                // The same position means different types per category. For example, position 1 in
                // category 0 is the paper invoice, but in categories 1 and 2 it is the VAT
                // invoice; in category 0, position 2 or higher falls into the VAT branch.
                switch (invoiceCategory){
                    case 0:
                        if(position==0){//电子发票
                            showDigitalNormalLayout();

                        }else if(position==1){//纸质普通发票
                            showPaperNormalLayout();

                        }else{//增值税专用发票
                            showSpecialVatLayout();
                         }
                        break;
                    case 1:
                        if(position==0){//电子发票
                            showDigitalNormalLayout();

                        }else if(position==1){//增值税专用发票
                            showSpecialVatLayout();

                        }
                        break;
                    case 2:
                        if(position==0){//纸质普通发票
                            showPaperNormalLayout();

                        }else if(position==1){//增值税专用发票
                            showSpecialVatLayout();

                        }
                        break;


                }

                // Returning true tells the flow layout that the click was handled.
                return true;
            }
        });
        // Marks the first tag selected. Categories 0 and 1 rely on invoiceKind's default "2" for
        // it, and category 2 already called showPaperNormalLayout.
        tagAdapter.setSelectedList(new int[]{0});
    }

    /**
     * 电子普通发票布局
     */
    private void showDigitalNormalLayout() {
        // Electronic layout: the phone and email rows are shown, and the receiver, address-pick
        // and VAT-only rows are hidden.
        invoiceKind = "2";//电子普通发票
        linear_pupiao_dianzi.setVisibility(View.VISIBLE);//电子普通发票布局
        linear_pupiao_zhizhi.setVisibility(View.GONE);

        linePhone.setVisibility(View.VISIBLE);
        lineEmail.setVisibility(View.VISIBLE);
        view1.setVisibility(View.VISIBLE);
        view2.setVisibility(View.VISIBLE);

        linePhone2.setVisibility(View.GONE);
        lineDizhi.setVisibility(View.GONE);
        lineSpMingcheng.setVisibility(View.GONE);
        view0.setVisibility(View.GONE);
        rlAddress.setVisibility(View.GONE);

        linearHao.setVisibility(View.VISIBLE);

        view3.setVisibility(View.GONE);
        view4.setVisibility(View.GONE);
        view5.setVisibility(View.GONE);
        view6.setVisibility(View.GONE);

        tvZhuanpaio.setVisibility(View.GONE);

        lineKaipiaoDz.setVisibility(View.GONE);

        lineKaipiaoZcDz.setVisibility(View.GONE);
        lineKaipiaoZhang.setVisibility(View.GONE);
        lineKaipiaoZhanghao.setVisibility(View.GONE);
        lineKaipiaoWenjian.setVisibility(View.GONE);
        linearWenjian2.setVisibility(View.GONE);
        linearWenjian3.setVisibility(View.GONE);
        lineKaipiaoYingye.setVisibility(View.GONE);
        lineKaipiaoZhiliao.setVisibility(View.GONE);
        linearWenjian.setVisibility(View.GONE);

        lineKaipiaoBangongPhone.setVisibility(View.GONE);
        view22.setVisibility(View.GONE);
        // An individual taxpayer has no tax-number row, so it is hidden again after being shown
        // above.
        if("2".equals(taxpayerType)){
            linearHao.setVisibility(View.GONE);
        }
    }

    /**
     * 纸质普通发票布局
     */
    private void showPaperNormalLayout() {
        // Paper layout: the paper image is shown, phone and email are hidden, and the receiver
        // rows depend on the check below.
        invoiceKind = "3";//普通纸质发票
        linear_pupiao_dianzi.setVisibility(View.GONE);//电子普通发票布局
        linear_pupiao_zhizhi.setVisibility(View.VISIBLE);

        linePhone.setVisibility(View.GONE);
        lineEmail.setVisibility(View.GONE);
        linePhone2.setVisibility(View.VISIBLE);
        lineDizhi.setVisibility(View.VISIBLE);
        rlAddress.setVisibility(View.GONE);
        view1.setVisibility(View.GONE);
        view2.setVisibility(View.GONE);

        linearHao.setVisibility(View.VISIBLE);

        view3.setVisibility(View.GONE);
        view4.setVisibility(View.GONE);
        view5.setVisibility(View.GONE);
        view6.setVisibility(View.GONE);
        view0.setVisibility(View.GONE);

        // When the check holds, the receiver name, phone and address rows are shown and the pick
        // row is hidden; otherwise only the pick row is shown.
        if( !etAddress.getText().equals("") && !etPhone2.getText().equals("")  ) {
            lineDizhi.setVisibility(View.VISIBLE);
            linePhone2.setVisibility(View.VISIBLE);
            lineSpMingcheng.setVisibility(View.VISIBLE);
            view1.setVisibility(View.VISIBLE);
            view2.setVisibility(View.VISIBLE);
            rlAddress.setVisibility(View.GONE);

        }else {
            linePhone2.setVisibility(View.GONE);
            lineDizhi.setVisibility(View.GONE);
            rlAddress.setVisibility(View.VISIBLE);
            view1.setVisibility(View.GONE);
            view2.setVisibility(View.GONE);
        }


        tvZhuanpaio.setVisibility(View.GONE);
        lineKaipiaoDz.setVisibility(View.GONE);

        lineKaipiaoZcDz.setVisibility(View.GONE);
        lineKaipiaoZhang.setVisibility(View.GONE);
        lineKaipiaoZhanghao.setVisibility(View.GONE);
        lineKaipiaoWenjian.setVisibility(View.GONE);
        linearWenjian2.setVisibility(View.GONE);
        linearWenjian3.setVisibility(View.GONE);
        lineKaipiaoYingye.setVisibility(View.GONE);
        lineKaipiaoZhiliao.setVisibility(View.GONE);
        linearWenjian.setVisibility(View.GONE);

        lineKaipiaoBangongPhone.setVisibility(View.GONE);
        view22.setVisibility(View.GONE);
        // Individual taxpayers lose the tax-number row here as well.
        if("2".equals(taxpayerType)){
            linearHao.setVisibility(View.GONE);
        }


    }

    /**
     * 增值税专用发票布局
     */
    private void showSpecialVatLayout() {
        // VAT layout: both image blocks for normal invoices are hidden and every VAT-only row for
        // address, bank, account, files and office phone is shown.
        invoiceKind = "1";//增值稅專用發票
        linear_pupiao_dianzi.setVisibility(View.GONE);//电子普通发票布局
        linear_pupiao_zhizhi.setVisibility(View.GONE);

        linePhone.setVisibility(View.GONE);
        lineEmail.setVisibility(View.GONE);
        linePhone2.setVisibility(View.GONE);
        lineDizhi.setVisibility(View.GONE);
        // The pick row starts visible; the check below may hide it again when a receiver is
        // present.
        rlAddress.setVisibility(View.VISIBLE);//直接显示收件地址
        view1.setVisibility(View.GONE);
        view2.setVisibility(View.GONE);

        linearHao.setVisibility(View.VISIBLE);

        view3.setVisibility(View.GONE);
        // The views view4, view5, view6 and view22 appear only in the VAT layout.
        view4.setVisibility(View.VISIBLE);
        view5.setVisibility(View.VISIBLE);
        view6.setVisibility(View.VISIBLE);

        tvZhuanpaio.setVisibility(View.VISIBLE);
        lineKaipiaoDz.setVisibility(View.GONE);

        lineKaipiaoZcDz.setVisibility(View.VISIBLE);
        lineKaipiaoZhang.setVisibility(View.VISIBLE);
        lineKaipiaoZhanghao.setVisibility(View.VISIBLE);
        lineKaipiaoWenjian.setVisibility(View.VISIBLE);
        linearWenjian2.setVisibility(View.VISIBLE);
        linearWenjian3.setVisibility(View.VISIBLE);
        lineKaipiaoYingye.setVisibility(View.VISIBLE);
        lineKaipiaoZhiliao.setVisibility(View.VISIBLE);
        linearWenjian.setVisibility(View.VISIBLE);

        lineKaipiaoBangongPhone.setVisibility(View.VISIBLE);
        view22.setVisibility(View.VISIBLE);

        // The same receiver check as in the paper layout, except that view0 is hidden when the
        // receiver rows are shown.
        if( !etAddress.getText().equals("") && !etPhone2.getText().equals("")  ) {
            lineDizhi.setVisibility(View.VISIBLE);
            linePhone2.setVisibility(View.VISIBLE);
            lineSpMingcheng.setVisibility(View.VISIBLE);
            view0.setVisibility(View.GONE);
            view1.setVisibility(View.VISIBLE);
            view2.setVisibility(View.VISIBLE);
            rlAddress.setVisibility(View.GONE);
        }else {
            linePhone2.setVisibility(View.GONE);
            lineDizhi.setVisibility(View.GONE);
            rlAddress.setVisibility(View.VISIBLE);

            view1.setVisibility(View.GONE);
            view2.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the presenter's pending work; presenter is null only if loadInvoiceData never
        // ran.
        if (presenter != null) presenter.disposeAll();

    }

    @Override
    public void onClick(View view) {
        // Handles the confirm button, close, back, the five image targets and the four rows that
        // open the address picker.
        switch (view.getId()) {
            case R.id.close:
                // Close finishes with 555 and no data, unlike back, which sets no result.
                setResult(555);
                finish();
                break;
            case R.id.cominfo_check://点击确定
                //普通电子發票
                if(invoiceKind.equals("2")){
                    // Electronic invoice: the title, phone and email are required and the email
                    // must contain "@", so "a@b" passes and "ab" fails; the tax code is not
                    // checked.
                    if (StringUtils.isEmpty(invoiceTitle)) {
                        ToastUtils.show(getApplicationContext(), "发票抬头名称不能为空");
                        return;
                    }

                    if (StringUtils.isEmpty(phone)) {
                        ToastUtils.show(getApplicationContext(), "收票人手机不能为空");
                        return;
                    }

                    if (StringUtils.isEmpty(email)) {
                        ToastUtils.show(getApplicationContext(), "收票人邮箱不能为空");
                        return;
                    }

                    if(!email.contains("@")){
                        ToastUtils.show(QiYeFaPiaoDiaogActivity.this,"邮箱格式不正确");
                        return;
                    }


                    // The "fapiao" analytics event is recorded only after the checks pass.
                    MobclickAgent.onEvent(QiYeFaPiaoDiaogActivity.this, "fapiao");
                    invoice.invoiceType = invoiceKind;//发票类型 1：增值稅專用發票 2：電子普通發票(默认) 3:傳統紙質普通發票
                    invoice.certifType = taxpayerType;//1:企业 2:个人
                    invoice.invoiceHead = invoiceTitle;//发票抬头
                    invoice.invoiceCode = taxpayerCode;//纳税人识别号

                    invoice.orderNo = orderNo;
                    invoice.phone = phone;//手机号
                    invoice.email = email;//电子邮箱
                    invoice.userName = userName;//收票人姓名
                    invoice.content = goodsDetail;//电子发票商品明细 默认“商品明细”
                    // address and userName may still be empty here, because the electronic layout
                    // never asks for a receiver.
                    invoice.address = address;//收件地址
                    invoice.crmId = crmId;//crm客户标识

                    //营业执照
                    invoice.businessLicence = businessLicenceUrlAlt;


                // Smart recognition returns code 777 with the bean under "smartDate", and every
                // other case returns 666 under "bean"; the paper and VAT branches repeat this.
                if(!StringUtils.isEmpty(smartKind) && smartKind.equals("1")){
                    Bundle bundle = new Bundle();
                    Intent it = new Intent();
                    bundle.putSerializable("smartDate", invoice);
                    it.putExtras(bundle);
                    setResult(777, it);
                    finish();
                }else {
                    Bundle bundle = new Bundle();
                    Intent it = new Intent();
                    bundle.putSerializable("bean", invoice);
                    it.putExtras(bundle);
                    setResult(666, it);
                    finish();

                }


            //纸质普票
            }else if(invoiceKind.equals("3")){
                    // Paper invoice: the title and tax code are required, then the receiver name,
                    // phone and address views must all have text.
                    if (StringUtils.isEmpty(invoiceTitle)) {
                        ToastUtils.show(getApplicationContext(), "发票抬头名称不能为空");
                        return;
                    }

                    if (StringUtils.isEmpty(taxpayerCode)) {
                        ToastUtils.show(getApplicationContext(), "纳税人识别号不能为空");
                        return;
                    }

                    //收票人信息不可为空
                if(StringUtils.isEmpty(etSpName.getText().toString())){
                    // These three checks read the views' text, not the fields, and all show the
                    // same message.
                    ToastUtils.show(getApplicationContext(), "收票人信息不能为空");
                    return;
                }
                if(StringUtils.isEmpty(etPhone2.getText().toString())){
                    ToastUtils.show(getApplicationContext(), "收票人信息不能为空");
                    return;
                }
                if(StringUtils.isEmpty(etAddress.getText().toString())){
                    ToastUtils.show(getApplicationContext(), "收票人信息不能为空");
                    return;
                }

                // The paper branch fills the same fields as the electronic one but sends the paper
                // image URL as businessLicence.
                MobclickAgent.onEvent(QiYeFaPiaoDiaogActivity.this, "fapiao");
                invoice.invoiceType = invoiceKind;//发票类型 1：增值稅專用發票 2：電子普通發票(默认) 3:傳統紙質普通發票
                invoice.certifType = taxpayerType;//1:企业 2:个人
                invoice.invoiceHead = invoiceTitle;//发票抬头
                invoice.invoiceCode = taxpayerCode;//纳税人识别号
                invoice.orderNo = orderNo;
                invoice.phone = phone;//手机号
                invoice.email = email;//电子邮箱
                invoice.userName = userName;//收票人姓名
                invoice.content = goodsDetail;//电子发票商品明细 默认“商品明细”
                invoice.address = address;//收件地址
                invoice.crmId = crmId;//crm客户标识

                    //营业执照
                    invoice.businessLicence = businessLicenceUrlExtra;




                if(!StringUtils.isEmpty(smartKind) && smartKind.equals("1")){
                    Bundle bundle = new Bundle();
                    Intent it = new Intent();
                    bundle.putSerializable("smartDate", invoice);
                    it.putExtras(bundle);
                    setResult(777, it);
                    finish();
                }else {
                    Bundle bundle = new Bundle();
                    Intent it = new Intent();
                    bundle.putSerializable("bean", invoice);
                    it.putExtras(bundle);
                    setResult(666, it);
                    finish();

                }


            //增票
            }else if(invoiceKind.equals("1")){
                    // VAT invoice: the fields are checked in order (title, tax code, office phone,
                    // registered address, bank, account, the three file URLs, then the receiver
                    // views), and the first empty one stops with its own toast.
                    if (StringUtils.isEmpty(invoiceTitle)) {
                        ToastUtils.show(getApplicationContext(), "发票抬头名称不能为空");
                        return;
                    }

                    if (StringUtils.isEmpty(taxpayerCode)) {
                        ToastUtils.show(getApplicationContext(), "纳税人识别号不能为空");
                        return;
                    }

                    if (StringUtils.isEmpty(custPhone)) {
                        ToastUtils.show(getApplicationContext(), "客户办公电话不能为空");
                        return;
                    }

                    if (StringUtils.isEmpty(custAddress)) {
                        ToastUtils.show(getApplicationContext(), "注册地址不能为空");
                        return;
                    }

                    if (StringUtils.isEmpty(bankName)) {
                        ToastUtils.show(getApplicationContext(), "开户行不能为空");
                        return;
                    }

                    if (StringUtils.isEmpty(bankAccount)) {
                        ToastUtils.show(getApplicationContext(), "开户行账号不能为空");
                        return;
                    }
                    //纳税人证明文件
                    if (StringUtils.isEmpty(taxpayerProveUrl)) {
                        // A file URL is non-empty only after a successful upload or a recognized
                        // or loaded URL; a failed upload with a message clears it.
                        ToastUtils.show(getApplicationContext(), "纳税人证明文件不能为空");
                        return;
                    }

                    //开票材料
                    if (StringUtils.isEmpty(invoiceMaterialUrl)) {
                        ToastUtils.show(getApplicationContext(), "开票材料不能为空");
                        return;
                    }
                    //营业执照
                    if (StringUtils.isEmpty(businessLicenceUrl)) {
                        ToastUtils.show(getApplicationContext(), "营业执照扫描件不能为空");
                        return;
                    }


                //收票人信息不可为空
                if(StringUtils.isEmpty(etSpName.getText().toString())){
                    ToastUtils.show(getApplicationContext(), "收票人信息不能为空");
                    return;
                }
                if(StringUtils.isEmpty(etPhone2.getText().toString())){
                    ToastUtils.show(getApplicationContext(), "收票人信息不能为空");
                    return;
                }
                if(StringUtils.isEmpty(etAddress.getText().toString())){
                    ToastUtils.show(getApplicationContext(), "收票人信息不能为空");
                    return;
                }



                MobclickAgent.onEvent(QiYeFaPiaoDiaogActivity.this, "fapiao");

                // Only the VAT branch sends the registered address, office phone, bank details,
                // the three file URLs and invoiceAddress.
                invoice.invoiceType = invoiceKind;//发票类型 1：增值稅專用發票 2：電子普通發票(默认) 3:傳統紙質普通發票
                invoice.certifType = taxpayerType;//1:企业 2:个人
                invoice.invoiceHead = invoiceTitle;//发票抬头
                invoice.invoiceCode = taxpayerCode;//纳税人识别号

                invoice.orderNo = orderNo;
                invoice.phone = phone;//手机号
                invoice.email = email;//电子邮箱
                invoice.userName = userName;//收票人姓名
                invoice.content = goodsDetail;//电子发票商品明细 默认“商品明细”
                invoice.address = address;//收件地址
                invoice.crmId = crmId;//crm客户标识
                invoice.custAddr = custAddress;//注册地址
                invoice.custPhone = custPhone;//客户办公电话

                invoice.bank = bankName;//开户银行
                invoice.bankId = bankAccount;//开户行账号
                //营业执照  开票材料  纳税人证明文件
                invoice.businessLicence = businessLicenceUrl;
                invoice.invoiceDataImg = invoiceMaterialUrl;
                invoice.taxpayerProve = taxpayerProveUrl;
                invoice. invoiceAddress=invoiceAddress;//发票邮寄地址



                // The result is routed the same way as in the other two branches.
                if(!StringUtils.isEmpty(smartKind) && smartKind.equals("1")){
                    Bundle bundle = new Bundle();
                    Intent it = new Intent();
                    bundle.putSerializable("smartDate", invoice);
                    it.putExtras(bundle);
                    setResult(777, it);
                    finish();
                }else {
                    Bundle bundle = new Bundle();
                    Intent it = new Intent();
                    bundle.putSerializable("bean", invoice);
                    it.putExtras(bundle);
                    setResult(666, it);
                    finish();
                }

            }

                // Reached only when invoiceKind is none of "1", "2" or "3", or after a branch has
                // finished.
                break;
            case R.id.im_back:
                // Finishes without setResult, so the caller gets the default cancelled result.
                finish();
                break;
            case R.id.image_a:
                //选择第一张图片
                pickTarget  = targetImageA;
                // pickTarget must be set before the popup opens, because both the picker call and
                // onActivityResult read it later.
                photoPopup.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            case R.id.image_b:
                //选择第二张图片
                pickTarget  = targetImageB;
                photoPopup.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            case R.id.image_c:
                //选择第三张图片
                pickTarget = targetImageC;
                photoPopup.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            case R.id.image_dianzi:
                //选择电子普通发票图片
                pickTarget = targetDianzi;
                photoPopup.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            case R.id.image_zhizhi:
                //选择纸质普通发票图片
                pickTarget = targetZhizhi;
                photoPopup.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

                break;
            case R.id.line_sp_mingcheng:
                // The four receiver rows launch the same picker with type "1" and request code
                // 100, which onActivityResult matches together with result code 666.
                Intent intent = new Intent(getApplicationContext(), AddressManageActivity.class);
                intent.putExtra("type", "1");
                startActivityForResult(intent, 100);

                break;
            case R.id.line_phone2:
                Intent intent1 = new Intent(getApplicationContext(), AddressManageActivity.class);
                intent1.putExtra("type", "1");
                startActivityForResult(intent1, 100);
                break;
            case R.id.line_dizhi:
                Intent intent2 = new Intent(getApplicationContext(), AddressManageActivity.class);
                intent2.putExtra("type", "1");
                startActivityForResult(intent2, 100);
                break;
            case R.id.rl_address:
                Intent intent3 = new Intent(getApplicationContext(), AddressManageActivity.class);
                intent3.putExtra("type", "1");
                startActivityForResult(intent3, 100);
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Picked address: the receiver rows are shown, the pick row is hidden, and phone, address
        // and userName are taken from the bean.
        if (requestCode == 100 && resultCode == 666) {//收票人信息
            selectedAddress = (MyAddressBean.Bean) data.getExtras().getSerializable("bean");
            if (selectedAddress != null) {
                lineDizhi.setVisibility(View.VISIBLE);
                linePhone2.setVisibility(View.VISIBLE);
                lineSpMingcheng.setVisibility(View.VISIBLE);
                view0.setVisibility(View.VISIBLE);
                view1.setVisibility(View.VISIBLE);
                view2.setVisibility(View.VISIBLE);
                rlAddress.setVisibility(View.GONE);
                // The display address is region followed directly by detailAddress, so "R" and "D"
                // show as "RD".
                etAddress.setText(selectedAddress.region + selectedAddress.detailAddress);
                etPhone2.setText(selectedAddress.phone);
                etSpName.setText(StringUtils.nullToEmpty(selectedAddress.userName));

                // This overwrites a phone typed into etPhone, so the value submitted is the one
                // from whichever ran last.
                this.phone=selectedAddress.phone;
                this.address=selectedAddress.region + selectedAddress.detailAddress;
                this.userName=selectedAddress.userName;
            }




        }

        //相册返回 1002，相机返回 1001
        if (requestCode == 1002 && resultCode == RESULT_OK) {
            // Album result (1002) for target A. This and the blocks below are checked one after
            // another for every result, and each acts only when pickTarget matches its own target.
            pathList = data.getStringArrayListExtra("pathList");
            if (pathList != null && pathList.size() >= 1) {
                if(pickTarget ==targetImageA){
                // An empty path returns from onActivityResult at once, which also skips every
                // later block.
                selectedPath = pathList.get(0);
                if (TextUtils.isEmpty(selectedPath)) {
                    return;
                }
                // The local image is shown immediately, before its upload finishes.
                ImageLoader.loadImage(QiYeFaPiaoDiaogActivity.this, pathList.get(0), imageA);

                //开启异步请求上传附件

                File file = new File(selectedPath);

                // The file is sent as a multipart part named "file" that carries the file's own
                // name, so "/a/b/x.jpg" is sent as "x.jpg".
                RequestBody requestFile =  RequestBody.create(MediaType.parse("multipart/form-data"), file);
                MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);//获取文件


                    // The URL is stored only when the first upload callback runs.
                    presenter.uploadFaPiao1(QiYeFaPiaoDiaogActivity.this, body);
                }
                } else {
                ToastUtils.show(QiYeFaPiaoDiaogActivity.this, "选择图片失败！");
            }

        } else if (requestCode == 1001 && resultCode == RESULT_OK) {//相机返回
            // cameraFile is set by the popup's camera branch or the CAMERA grant, and
            // onSaveInstanceState keeps it when the activity is recreated meanwhile.
            imagePath = cameraFile.getPath();
            // Camera result (1001) for target A: the path of cameraFile is shown and uploaded like
            // an album pick.
            if (imagePath != null) {
                if(pickTarget ==targetImageA){
                    selectedPath = imagePath;
                    if (TextUtils.isEmpty(selectedPath)) {
                        return;
                    }

                    ImageLoader.loadImage(QiYeFaPiaoDiaogActivity.this, imagePath, imageA);

                    //开启异步请求上传附件
                    File file = new File(selectedPath);

                    RequestBody requestFile =  RequestBody.create(MediaType.parse("multipart/form-data"), file);
                    MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);//获取文件

                        presenter.uploadFaPiao1(QiYeFaPiaoDiaogActivity.this, body);
                }

                } else {
                ToastUtils.show(QiYeFaPiaoDiaogActivity.this, "选择图片失败！");
            }

        }

        //第二张图片
        if(requestCode== 1002 && resultCode == RESULT_OK){
            // The second block re-reads pathList and handles target B through pathB and
            // uploadFaPiao2.
            pathList = data.getStringArrayListExtra("pathList");
            if(pathList!=null && pathList.size() >=1){

                if(pickTarget==targetImageB) {
                    pathB = pathList.get(0);
                    if (TextUtils.isEmpty(pathB))
                        return;
                    ImageLoader.loadImage(this, pathList.get(0), imageB);

                    File file = new File(pathB);

                    RequestBody requestFile =  RequestBody.create(MediaType.parse("multipart/form-data"), file);
                    MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);//获取文件

                       presenter.uploadFaPiao2(this, body);
                }
            }else{
                ToastUtils.show(QiYeFaPiaoDiaogActivity.this,"选择图片失败！");
            }
        }else if(requestCode == 1001 && resultCode == RESULT_OK){
            // Camera path for target B; the same cameraFile is read again.
            imagePath = cameraFile.getPath();
            if(imagePath!=null){
                if(pickTarget==targetImageB) {
                    pathB = imagePath;
                    if (TextUtils.isEmpty(pathB))
                        return;
                    ImageLoader.loadImage(this, imagePath, imageB);

                    //开启异步请求上传附件
                    File file = new File(pathB);

                    RequestBody requestFile =  RequestBody.create(MediaType.parse("multipart/form-data"), file);
                    MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);//获取文件

                       presenter.uploadFaPiao2(this, body);
                    }
                }else{
                ToastUtils.show(QiYeFaPiaoDiaogActivity.this,"选择图片失败！");
            }
        }

        //第三张图片
        if(requestCode== 1002 && resultCode == RESULT_OK){
            // Album block for target C, which uploads through uploadFaPiao3.
            pathList = data.getStringArrayListExtra("pathList");
            if(pathList!=null && pathList.size() >=1){

                if(pickTarget==targetImageC) {
                    pathC = pathList.get(0);
                    if (TextUtils.isEmpty(pathC))
                        return;
                    ImageLoader.loadImage(this, pathList.get(0), imageC);

                    File file = new File(pathC);

                    RequestBody requestFile =  RequestBody.create(MediaType.parse("multipart/form-data"), file);
                    MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);//获取文件

                        presenter.uploadFaPiao3(this, body);
                   }
                }else{
                ToastUtils.show(QiYeFaPiaoDiaogActivity.this,"选择图片失败！");
            }
        }else if(requestCode == 1001 && resultCode == RESULT_OK){
            // Camera path for target C.
            imagePath = cameraFile.getPath();
            if(imagePath!=null){
                if(pickTarget==targetImageC) {
                    pathC = imagePath;
                    if (TextUtils.isEmpty(pathC))
                        return;
                    ImageLoader.loadImage(this, imagePath, imageC);

                    //开启异步请求上传附件
                    File file = new File(pathC);

                    RequestBody requestFile =  RequestBody.create(MediaType.parse("multipart/form-data"), file);
                    MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);//获取文件

                        presenter.uploadFaPiao3(this, body);
                    }
                }else{
                ToastUtils.show(QiYeFaPiaoDiaogActivity.this,"选择图片失败！");
            }
        }

        //电子发票
        if (requestCode == 1002 && resultCode == RESULT_OK) {
            // Album block for the electronic-invoice image (target 4), which uploads through
            // uploadFaPiao4.
            pathList = data.getStringArrayListExtra("pathList");
            if (pathList != null && pathList.size() >= 1) {
                if(pickTarget ==targetDianzi){
                    selectedPath = pathList.get(0);
                    if (TextUtils.isEmpty(selectedPath))
                        return;
                    ImageLoader.loadImage(QiYeFaPiaoDiaogActivity.this, pathList.get(0), image_dianzi);

                    //开启异步请求上传附件

                    File file = new File(selectedPath);
                    RequestBody requestFile =  RequestBody.create(MediaType.parse("multipart/form-data"), file);
                    MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);//获取文件

                    presenter.uploadFaPiao4(QiYeFaPiaoDiaogActivity.this, body);
                }

            } else {
                ToastUtils.show(QiYeFaPiaoDiaogActivity.this, "选择图片失败！");
            }
        } else if (requestCode == 1001 && resultCode == RESULT_OK) {//相机返回
            // Camera path for target 4.
            imagePath = cameraFile.getPath();
            if (imagePath != null) {
                if(pickTarget ==targetDianzi){
                selectedPath = imagePath;
                if (TextUtils.isEmpty(selectedPath)) {
                    return;
                }

                ImageLoader.loadImage(QiYeFaPiaoDiaogActivity.this, imagePath, image_dianzi);

                //开启异步请求上传附件
                File file = new File(selectedPath);

                RequestBody requestFile =  RequestBody.create(MediaType.parse("multipart/form-data"), file);
                MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);//获取文件

                presenter.uploadFaPiao4(QiYeFaPiaoDiaogActivity.this, body);
                    }

                } else {
                ToastUtils.show(QiYeFaPiaoDiaogActivity.this, "选择图片失败！");
            }

        }

        //纸质发票
        if (requestCode == 1002 && resultCode == RESULT_OK) {
            // Album block for the paper-invoice image (target 5), which uploads through
            // uploadFaPiao5.
            pathList = data.getStringArrayListExtra("pathList");
            if (pathList != null && pathList.size() >= 1) {
                if(pickTarget ==targetZhizhi){
                    selectedPath = pathList.get(0);
                    if (TextUtils.isEmpty(selectedPath))
                        return;
                    ImageLoader.loadImage(QiYeFaPiaoDiaogActivity.this, pathList.get(0), image_zhizhi);

                    //开启异步请求上传附件

                    File file = new File(selectedPath);
                    RequestBody requestFile =  RequestBody.create(MediaType.parse("multipart/form-data"), file);
                    MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);//获取文件

                    presenter.uploadFaPiao5(QiYeFaPiaoDiaogActivity.this, body);
                }

            } else {
                ToastUtils.show(QiYeFaPiaoDiaogActivity.this, "选择图片失败！");
            }
        } else if (requestCode == 1001 && resultCode == RESULT_OK) {//相机返回
            // Camera path for target 5.
            imagePath = cameraFile.getPath();
            if (imagePath != null) {
                if(pickTarget ==targetZhizhi){
                    selectedPath = imagePath;
                    if (TextUtils.isEmpty(selectedPath)) {
                        return;
                    }

                    ImageLoader.loadImage(QiYeFaPiaoDiaogActivity.this, imagePath, image_zhizhi);

                    //开启异步请求上传附件
                    File file = new File(selectedPath);

                    RequestBody requestFile =  RequestBody.create(MediaType.parse("multipart/form-data"), file);
                    MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);//获取文件

                    presenter.uploadFaPiao5(QiYeFaPiaoDiaogActivity.this, body);
                }

            } else {
                ToastUtils.show(QiYeFaPiaoDiaogActivity.this, "选择图片失败！");
            }

        }


    }

    /**
     * Only calls super; setIntent is not called, so getIntent keeps returning the launch intent.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Saves the camera file path so a camera result arriving after recreation still has a file
        // to read.
        super.onSaveInstanceState(outState);
        if (cameraFile != null) {
            outState.putString("cameraFile", cameraFile.getPath());
        }
    }

    /**
     * Builds the bottom popup with album, camera and cancel actions; album and camera each check a
     * permission first and continue in onRequestPermissionsResult when it has to be requested.
     */
    public void createPhotoPopup() {
        photoPopup = new PhotoPopupWindow(this, getWindow(), R.style.bottom_menu_animation, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.popup_upload_album:
                        // The album needs WRITE_EXTERNAL_STORAGE; without it the permission is
                        // requested with code 1 and the picker opens only after it is granted.
                        if(ContextCompat.checkSelfPermission(QiYeFaPiaoDiaogActivity.this,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED){
                            ActivityCompat.requestPermissions(QiYeFaPiaoDiaogActivity.this,new String[]{
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE},1);
                        }else{
                            // pickTarget is passed to the picker as well.
                            ImageUtils.openPhotoPicker(QiYeFaPiaoDiaogActivity.this,null,pickTarget,0);
                        }

                        // The popup closes whether the picker opened or a permission was
                        // requested.
                        photoPopup.dismiss();
                        break;
                    case R.id.popup_upload_photo:
                        // The camera needs the CAMERA permission; without it the permission is
                        // requested with code 2.
                        if(ContextCompat.checkSelfPermission(QiYeFaPiaoDiaogActivity.this,
                                Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED){
                            ActivityCompat.requestPermissions(QiYeFaPiaoDiaogActivity.this,new String[]{
                                    Manifest.permission.CAMERA},2);
                        }else{
                            // Each camera shot gets a new file under IMAGE_PATH on external
                            // storage, named "<current millis>.jpg". cameraFile keeps it for the
                            // 1001 result.
                            cameraFile = new File(Environment.getExternalStorageDirectory(),
                                    StoragePaths.IMAGE_PATH+System.currentTimeMillis() + ".jpg");
                            // A shot at time 12345 ms would be written to external storage as
                            // IMAGE_PATH + "12345.jpg", and onActivityResult reads the same
                            // cameraFile.
                            ImageUtils.openCamera(QiYeFaPiaoDiaogActivity.this, cameraFile,0);
                        }
                        // The popup closes in both cases.
                        photoPopup.dismiss();
                        break;
                    case R.id.popup_upload_cancel:
                        photoPopup.dismiss();
                        break;
                }
            }
        });
    }
    /**
     * Resumes the action that was waiting for a permission: code 2 opens the camera and code 1
     * opens the album picker.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first grant result is checked; a denial or an empty result does nothing, so the
        // user has to tap the image again.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (requestCode == 2) {
                // Creates the camera file the same way as the popup's camera branch, because
                // nothing was created while the permission was missing.
                cameraFile = new File(Environment.getExternalStorageDirectory(),
                        StoragePaths.IMAGE_PATH+System.currentTimeMillis() + ".jpg");
                ImageUtils.openCamera(QiYeFaPiaoDiaogActivity.this,cameraFile,0);
            } else if (requestCode == 1) {
                // Reuses the pickTarget recorded when the image was tapped.
                ImageUtils.openPhotoPicker(QiYeFaPiaoDiaogActivity.this,null,pickTarget,0);
            }
        }
    }

}
