/*
 * Collects the invoice request for one order in a full-screen form and either returns it to the
 * caller or sends it through InvoicePresenter. Three string flags from the intent
 * (isSpecialTicket, isPaperInvoice, isElectronicInvoice) decide which invoice kinds appear as
 * tags, and the chosen tag calls one of three show*Layout methods, which set invoiceType and
 * toggle the matching rows. loadInvoiceData prefills the form from one of several sources: the
 * server invoice detail, a recognised bean from the intent, pre-invoice data, the intent's "data"
 * bean or the default invoice. Each source copies its values into the shared String fields and
 * then into the views. Text watchers keep those fields in step with the edit boxes, and the image
 * slots upload picked or captured photos whose returned values land in the same fields. onClick
 * checks the fields for the current invoiceType, then finishes with a result code or starts a
 * request whose callback finishes the screen.
 */
package com.braderex.yunapp.ui.fragment.transaction;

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
import com.braderex.yunapp.bean.InvoicedetailBean;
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
 * Reports back to its caller through result codes: 555 from the close button, 666 with a "bean"
 * extra for a plain return, 777 with a "smartDate" extra when smartKind is "1", and 10 after a
 * successful create or change request. The back button finishes with no result set. The address
 * picker it starts with request 100 is expected to answer with 666 and a "bean" extra holding a
 * MyAddressBean.Bean.
 */
public class InvoiceDialogPageActivity extends FragmentActivity implements View.OnClickListener{
    public static final String KEY_TYPE = "type";
    public static final String KEY_DATA = "data";
    /**
     * Recognised invoice data from the "smartbeans" extra. The form is prefilled from it only when
     * smartKind is "1" and isChangeName is not "1"; otherwise, when smartKind is "1", pre-invoice
     * data is requested instead.
     */
    private SmartRecognizeBean.InvoiceBean smartInvoiceBean;
    /**
     * Holds the view most recently inflated by the tag adapter's getView, so it is overwritten
     * once for each tag drawn.
     */
    private TextView tagView;
    /**
     * Submit button. Its click runs the validation and dispatch branch in onClick for the current
     * invoiceType.
     */
    @BindView(R.id.cominfo_check)
    TextView cominfoCheck;

    /**
     * Stays null until initTagFlowLayout runs. For that reason every selection call in
     * selectTagForType is guarded by a null check.
     */
    private TagAdapter tagAdapter;
    /**
     * The receiver rows etSpName, etPhone2 and etAddress are filled from loaded data or from the
     * address picker result. The paper and special submit branches check their displayed text, not
     * the userName, phone and address fields.
     */
    @BindView(R.id.et_sp_name)
    TextView etSpName;
    @BindView(R.id.et_phone2)
    TextView etPhone2;
    @BindView(R.id.et_address)
    TextView etAddress;
    @BindView(R.id.tv_solution)
    TextView tvSolution;
    @BindView(R.id.img_solution)
    ImageView imgSolution;
    @BindView(R.id.tv_mingxi)
    TextView tvMingxi;
    /**
     * Shows "企业" when certifType is "1" and "个人" when it is "2". It starts selected and orange,
     * set in onCreate.
     */
    @BindView(R.id.tv_geren)
    TextView tvGeren;
    /**
     * Made visible only by showSpecialLayout and hidden by the other two layouts.
     */
    @BindView(R.id.tv_zhuanpaio)
    TextView tvZhuanpaio;
    @BindView(R.id.close)
    TextView close;
    @BindView(R.id.line_sp_mingcheng)
    LinearLayout lineSpMingcheng;
    @BindView(R.id.line_phone)
    LinearLayout linePhone;
    @BindView(R.id.line_phone2)
    LinearLayout linePhone2;
    @BindView(R.id.line_dizhi)
    LinearLayout lineDizhi;
    @BindView(R.id.line_email)
    LinearLayout lineEmail;
    @BindView(R.id.rl_address)
    LinearLayout rlAddress;
    @BindView(R.id.line_kaipiao_dz)
    LinearLayout lineKaipiaoDz;
    @BindView(R.id.line_kaipiao_zc_dz)
    LinearLayout lineKaipiaoZcDz;
    @BindView(R.id.line_kaipiao_zhang)
    LinearLayout lineKaipiaoZhang;
    @BindView(R.id.line_kaipiao_zhanghao)
    LinearLayout lineKaipiaoZhanghao;
    @BindView(R.id.line_kaipiao_wenjian)
    LinearLayout lineKaipiaoWenjian;
    @BindView(R.id.linear_wenjian2)
    LinearLayout linearWenjian2;
    @BindView(R.id.linear_wenjian3)
    LinearLayout linearWenjian3;
    @BindView(R.id.line_kaipiao_yingye)
    LinearLayout lineKaipiaoYingye;
    @BindView(R.id.line_kaipiao_zhiliao)
    LinearLayout lineKaipiaoZhiliao;
    @BindView(R.id.linear_wenjian)
    LinearLayout linearWenjian;
    @BindView(R.id.line_kaipiao_bangong_phone)
    LinearLayout lineKaipiaoBangongPhone;
    @BindView(R.id.im_back)
    ImageView imBack;
    /**
     * The title box is mirrored into invoiceHead by a watcher. It is disabled after being
     * prefilled from the server detail, the default invoice or the intent bean, but it stays
     * editable when filled from recognised or pre-invoice data.
     */
    @BindView(R.id.tv_fapiao_title)
    EditText tvFapiaoTitle;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_email)
    EditText etEmail;
    @BindView(R.id.et_kp_zhang)
    EditText etKpZhang;
    @BindView(R.id.et_kp_zhanghao)
    EditText etKpZhanghao;
    @BindView(R.id.et_kp_dz)
    EditText etKpDz;
    /**
     * Mirrored into invoiceCode. It is locked under the same rule as the title box.
     */
    @BindView(R.id.tv_fapiao_hao)
    EditText tvFapiaoHao;
    @BindView(R.id.et_kp_zc_dz)
    EditText etKpZcDz;
    @BindView(R.id.et_kp_bg_phone)
    EditText etKpBgPhone;

    /**
     * Upload slots 1 to 3. A successful upload from imageA, imageB or imageC stores the returned
     * value in taxpayerProve, invoiceDataImg or businessLicence respectively, and the special
     * submit branch requires all three.
     */
    @BindView(R.id.image_a)
    ImageView imageA;
    @BindView(R.id.image_c)
    ImageView imageC;
    @BindView(R.id.image_b)
    ImageView imageB;

    /**
     * Upload slot 4. Its upload result goes to businessLicenceUrl, which the electronic submit
     * branch sends as businessLicence.
     */
    @BindView(R.id.image_dianzi)
    public ImageView image_dianzi;
    /**
     * Upload slot 5. Its upload result goes to businessLicenceUrl2, which the paper submit branch
     * sends as businessLicence.
     */
    @BindView(R.id.image_zhizhi)
    public ImageView image_zhizhi;
    @BindView(R.id.linear_pupiao_dianzi)
    public LinearLayout linear_pupiao_dianzi;
    @BindView(R.id.linear_pupiao_zhizhi)
    public LinearLayout linear_pupiao_zhizhi;

    /**
     * Path of the last camera capture, read back from photoFile when a request 1001 result
     * arrives.
     */
    private String capturedPath;
    /**
     * Created in loadInvoiceData, which onCreate calls last. Callbacks are registered on it there,
     * and onDestroy disposes it.
     */
    private InvoicePresenter presenter;
    /**
     * Labels for the tag flow layout. The tag position reported by a click is an index into this
     * list, and onTagSelected maps that index back to a layout using the same flag combinations
     * that built the list.
     */
    private List<String> tagList = new ArrayList<>();

    /**
     * Records which image slot the photo popup is acting for. onClick sets it before showing the
     * popup, it is passed to openPhotoPicker, and onActivityResult compares it with the five slot
     * values below to choose which view to update and which upload to start.
     */
    private int imageTarget = 1;
    /**
     * Fixed slot numbers 1 to 5. These are compared by value with imageTarget, so each must stay
     * distinct.
     */
    private int imageATarget = 1;
    private int imageBTarget = 2;
    private int imageCTarget = 3;
    private int imageDianziTarget=4;
    private int imageZhiziTarget=5;

    /**
     * File the camera writes into. It is kept across recreation through onSaveInstanceState and
     * the check at the top of onCreate, because the request 1001 result reads its path.
     */
    private File photoFile = null;

    /**
     * Result of the photo picker's "pathList" extra. Only its first entry is used.
     */
    private ArrayList<String> selectedPaths = new ArrayList<>();
    /**
     * Local path of the last picked or captured image. pathA is written by slots 1, 4 and 5, while
     * pathB and pathC belong to slots 2 and 3.
     */
    private String pathA = "";
    private String pathB = "";
    private String pathC = "";
    @BindView(R.id.scrollView)
    NestedScrollViewForPull2Refresh scrollView;



    /**
     * These flags arrive from the intent as "0" or "1" and are compared only with "1".equals or
     * "0".equals. A missing extra leaves the field null, which matches neither value and so falls
     * through every branch keyed on it.
     */
    private String isSpecialTicket = "0";
    private String isPaperInvoice = "0";
    private String isElectronicInvoice = "0";
    /**
     * When "1", a successful create request also calls updateInvoice.
     */
    private String isPaidChangeInvoice = "";

    /**
     * One instance is reused for every submit. The electronic and paper branches set only the
     * common fields and businessLicence, while the special branch also sets custAddr, custPhone,
     * bank, bankId, invoiceDataImg, taxpayerProve and invoiceAddress. The create call reads all of
     * these fields from it.
     */
    FaPiaoBean invoiceInfo = new FaPiaoBean();

    /**
     * "1", "2" or "3", set by showSpecialLayout, showElectronicLayout or showPaperLayout. It
     * chooses the validation branch in onClick. A value loaded from the server detail is used to
     * pick the tag and layout.
     */
    private String invoiceType = "2";
    /**
     * "1" shows "企业" and "2" shows "个人". Value "2" also removes the special invoice tag in
     * initTagFlowLayout and hides linearHao in every layout.
     */
    private String certifType = "1";

    private String invoiceHead = "";
    private String invoiceCode = "";
    private String orderNum = "";
    private String phone = "";
    private String email = "";
    private String userName = "";
    /**
     * Sent unchanged as content in every submit. No view edits it.
     */
    private String content = "商品明细";
    private String crmId = "";
    private String address = "";
    private String custAddr = "";
    private String custPhone = "";
    /**
     * These hold the values returned by the uploads (or loaded from the server) and not local file
     * paths. Each is cleared to "" when its upload reports an error with a message.
     */
    private String taxpayerProve = "";
    private String businessLicence = "";
    private String businessLicenceUrl = "";
    private String businessLicenceUrl2 = "";
    private String bankName = "";
    private String bankAccount = "";

    private String invoiceDataImg = "";
    private String invoiceAddress = "";

    /**
     * Index of the last tag clicked. The click handler writes it and reapplies it as the single
     * selection.
     */
    private int selectedTagIndex = 0;
    private String selectedTag;
    private String smartKind="0";
    private String custNames="";

    /**
     * When "1" in the recognised-data path, pre-invoice data is requested by custNames instead of
     * using the recognised bean.
     */
    private String isChangeName="0";
    /**
     * Last address returned by the picker. Its phone, combined address and user name are copied
     * into phone, address and userName.
     */
    private MyAddressBean.Bean selectedAddress;
    /**
     * CRM id from the intent. It is copied into crmId only when the form is filled from the
     * recognised bean; every other source supplies its own value.
     */
    private String crmid="";
    /**
     * Created on the first showLoading call and reused afterwards.
     */
    private Dialog loadingDialog;
    /**
     * With isPayPage, this decides both loading and submitting. Both "1" loads the existing
     * detail, and on submit isInvoice "0" creates while "1" changes. When isPayPage is not "1",
     * the bean is returned to the caller.
     */
    private String isInvoice="0";
    private String isPayPage="0";
    @BindView(R.id.view0)
    View view0;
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
    @BindView(R.id.linear_hao)
    LinearLayout linearHao;
    PhotoPopupWindow bottomMenuPopup;
    /**
     * Read from the "type" extra, defaulting to 0.
     */
    private int type=0;
    @BindView(R.id.id_flowlayout_money)
    TagFlowLayout idFlowlayoutMoney;
    /**
     * Order matters here. photoFile is restored first, the layout is set and bound before any
     * bound view is touched, and the intent fields are read before loadInvoiceData uses them.
     * initImagePopup runs before any image slot can be clicked, since onClick shows
     * bottomMenuPopup.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Rebuilds photoFile when the activity was recreated, for example while the camera app was
        // in front, so the later request 1001 result still has a path to read.
        if (savedInstanceState != null && savedInstanceState.getString("photoFile") != null) {
            photoFile = new File(savedInstanceState.getString("photoFile"));
        }
        setContentView(R.layout.fapiao_qiye_diaog);
        // Fills every @BindView field. Any use of those views before this line would find them
        // null.
        ButterKnife.bind(this);
        cominfoCheck.setOnClickListener(this);
        imBack.setOnClickListener(this);
        close.setOnClickListener(this);
        // Marks the certificate label and the detail label as selected and colours them orange
        // from the start.
        tvGeren.setSelected(true);
        tvGeren.setTextColor(Color.parseColor("#FF6600"));
        tvMingxi.setSelected(true);
        tvMingxi.setTextColor(Color.parseColor("#FF6600"));

        imageA.setOnClickListener(this);
        imageB.setOnClickListener(this);
        imageC.setOnClickListener(this);
        image_dianzi.setOnClickListener(this);
        image_zhizhi.setOnClickListener(this);

        lineSpMingcheng.setOnClickListener(this);
        linePhone2.setOnClickListener(this);
        lineDizhi.setOnClickListener(this);

        // getStringExtra returns null for an absent key, so each of these String fields can be
        // null here. The checks further down use "1".equals or StringUtils.isEmpty, which tolerate
        // that.
        orderNum = getIntent().getStringExtra("order_num");
        isPaidChangeInvoice = getIntent().getStringExtra("isPaidChangeInvoice");
        smartKind=getIntent().getStringExtra("smartKind");
        type=getIntent().getIntExtra("type",0);
        custNames=getIntent().getStringExtra("custNames");
        // Casts the "smartbeans" extra. An extra of a different Serializable type would throw
        // ClassCastException here.
        smartInvoiceBean= (SmartRecognizeBean.InvoiceBean) getIntent().getSerializableExtra("smartbeans");
        isChangeName=getIntent().getStringExtra("isChangeName");
        crmid=getIntent().getStringExtra("crmid");
        isSpecialTicket = getIntent().getStringExtra("isSpecialTicket");
        isPaperInvoice = getIntent().getStringExtra("isPaperInvoice");
        isElectronicInvoice = getIntent().getStringExtra("isElectronicInvoice");
        isInvoice=getIntent().getStringExtra("isInvoice");
        isPayPage=getIntent().getStringExtra("isPayPage");
        // Logs the "qiyefapiao" analytics event each time the screen is created.
        MobclickAgent.onEvent(getApplicationContext(),"qiyefapiao");

        rlAddress.setOnClickListener(this);
        // The watchers below copy each box's text into its field after every change. The prefill
        // code's setText calls fire them too, so a field matches its box whichever side changed
        // last.
        tvFapiaoTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                invoiceHead = s.toString();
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

        etEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                email = s.toString();
            }
        });

        tvFapiaoHao.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                invoiceCode = s.toString();
            }
        });

        etKpBgPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                custPhone = s.toString();
            }
        });

        etKpDz.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                invoiceAddress = s.toString();
            }
        });

        etKpZcDz.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                custAddr = s.toString();
            }
        });

        etKpZhang.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                bankName = s.toString();
            }
        });

        etKpZhanghao.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                bankAccount = s.toString();
            }
        });
        // Second watcher on etKpDz. It writes the same text into invoiceAddress as the earlier
        // one, so the field ends with the same value.
        etKpDz.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                invoiceAddress = s.toString();
            }
        });

        // Prepares the camera/album popup before loading starts.
        initImagePopup();

        // Starts prefilling and registers all presenter callbacks; see loadInvoiceData.
        loadInvoiceData();
    }

    /**
     * Picks one prefill source. For a paid order that already has an invoice, it fetches the
     * detail from the server; otherwise it chooses a layout from the three flags. When smartKind
     * is "1", recognised data or pre-invoice data is used; for any other order without an invoice,
     * the intent bean or the default invoice is used. When isInvoice is "1" but isPayPage is not,
     * none of the prefill calls runs. After that it registers the presenter callbacks that handle
     * the results.
     */
    private void loadInvoiceData() {
        // A new presenter on each call. Every use of presenter elsewhere assumes this has already
        // run.
        presenter = new InvoicePresenter();
        //已开票：加载已有的发票详情
        if ("1".equals(isInvoice) && "1".equals(isPayPage)) {
            presenter.getInvoiceDetail(this, orderNum);
            showLoading();
            // On success, copies the saved invoice into the fields and views, builds the tags, and
            // then restores the saved invoice kind.
            presenter.setGetInvoiceDetailCallback(new IDataCallBack() {
                @Override
                public void onSuccess(Object data) {
                    hideLoading();
                    InvoicedetailBean invoiceBean = (InvoicedetailBean) data;
                    // certifType must be set before initTagFlowLayout, which drops the special tag
                    // for "2".
                    certifType = invoiceBean.certifType;
                    if ("1".equals(certifType)) {
                        tvGeren.setText("企业");
                    } else if ("2".equals(certifType)) {
                        tvGeren.setText("个人");
                        linearHao.setVisibility(View.GONE);
                    }

                    // Runs before selectTagForType at the end of this callback, so tagAdapter
                    // already exists when the saved kind is selected.
                    initTagFlowLayout();

                    invoiceHead = invoiceBean.invoiceHead;
                    invoiceCode = invoiceBean.invoiceCode;
                    phone = invoiceBean.phone;
                    email = invoiceBean.email;
                    userName = invoiceBean.user;
                    crmId = invoiceBean.unionId;
                    custAddr = invoiceBean.custAddr;
                    custPhone = invoiceBean.custPhone;
                    taxpayerProve = invoiceBean.taxpayerProve;
                    businessLicence = invoiceBean.businessLicence;
                    bankName = invoiceBean.bank;
                    bankAccount = invoiceBean.bankId;
                    invoiceDataImg = invoiceBean.invoiceDataImg;
                    invoiceAddress = invoiceBean.invoiceAddress;
                    address = invoiceBean.address;

                    // Title and tax code are locked once filled from the saved invoice, but other
                    // fields stay editable.
                    if (!StringUtils.isEmpty(invoiceHead)) {
                        tvFapiaoTitle.setText(invoiceHead);
                        tvFapiaoTitle.setEnabled(false);
                    }
                    if (!StringUtils.isEmpty(phone)) {
                        etPhone.setText(phone);
                        etPhone2.setText(phone);
                    }
                    if (!StringUtils.isEmpty(email)) {
                        etEmail.setText(email);
                    }
                    if (!StringUtils.isEmpty(invoiceCode)) {
                        tvFapiaoHao.setText(invoiceCode);
                        tvFapiaoHao.setEnabled(false);
                    }
                    if (!StringUtils.isEmpty(custAddr)) {
                        etKpZcDz.setText(custAddr);
                    }
                    if (!StringUtils.isEmpty(custPhone)) {
                        etKpBgPhone.setText(custPhone);
                    }
                    if (!StringUtils.isEmpty(bankName)) {
                        etKpZhang.setText(bankName);
                    }
                    if (!StringUtils.isEmpty(bankAccount)) {
                        etKpZhanghao.setText(bankAccount);
                    }
                    // safeText is used so a null user name from the server does not reach setText
                    // directly.
                    etSpName.setText(StringUtils.safeText(userName));

                    // Loads the stored images into slots A, B and C. The upload fields already
                    // hold these values, so a special submit passes without a new upload.
                    if (!StringUtils.isEmpty(taxpayerProve)) {
                        ImageLoader.loadImage(InvoiceDialogPageActivity.this, taxpayerProve, imageA);
                    }
                    if (!StringUtils.isEmpty(invoiceDataImg)) {
                        ImageLoader.loadImage(InvoiceDialogPageActivity.this, invoiceDataImg, imageB);
                    }
                    if (!StringUtils.isEmpty(businessLicence)) {
                        ImageLoader.loadImage(InvoiceDialogPageActivity.this, businessLicence, imageC);
                    }

                    if (!StringUtils.isEmpty(address)) {
                        etAddress.setText(address);
                    }
                    if (!StringUtils.isEmpty(invoiceAddress)) {
                        etKpDz.setText(invoiceAddress);
                    }

                    // Restores the saved kind. For example, invoiceType "1" with flags special
                    // "1", paper "1", electronic "0" gives the tags [paper, special], so
                    // selectTagForType(1) selects index 1 and showSpecialLayout sets invoiceType
                    // back to "1".
                    invoiceType = invoiceBean.invoiceType;
                    if ("1".equals(invoiceType)) {
                        selectTagForType(1);
                        showSpecialLayout();
                    } else if ("2".equals(invoiceType)) {
                        selectTagForType(2);
                        showElectronicLayout();
                    } else if ("3".equals(invoiceType)) {
                        selectTagForType(3);
                        showPaperLayout();
                    }
                }

                @Override
                public void onError(int errCode, String errMsg) {
                    // If the detail cannot be loaded, falls back to the intent bean or the default
                    // invoice.
                    hideLoading();
                    loadFromIntent();
                }
            });
        } else if ("1".equals(isSpecialTicket) && "0".equals(isPaperInvoice) && "0".equals(isElectronicInvoice)) { //专票
            selectTagForType(1);
            showSpecialLayout();
        } else if ("0".equals(isSpecialTicket) && "1".equals(isPaperInvoice) && "0".equals(isElectronicInvoice)) { //纸票
            selectTagForType(3);
            showPaperLayout();
        } else if ("0".equals(isSpecialTicket) && "0".equals(isPaperInvoice) && "1".equals(isElectronicInvoice)) { //电子票
            selectTagForType(2);
            showElectronicLayout();
        } else if ("1".equals(isSpecialTicket) && "1".equals(isPaperInvoice) && "0".equals(isElectronicInvoice)) { //专 纸
            selectTagForType(3);
            showPaperLayout();
        } else if ("1".equals(isSpecialTicket) && "0".equals(isPaperInvoice) && "1".equals(isElectronicInvoice)) { //专 电
            selectTagForType(2);
            showElectronicLayout();
        } else if ("0".equals(isSpecialTicket) && "1".equals(isPaperInvoice) && "1".equals(isElectronicInvoice)) { //纸 电
            selectTagForType(2);
            showElectronicLayout();
        } else if ("1".equals(isSpecialTicket) && "1".equals(isPaperInvoice) && "1".equals(isElectronicInvoice)) { //专 纸 电
            selectTagForType(2);
            showElectronicLayout();
        }

        // Recognised-data path, taken only when smartKind is exactly "1".
        if (!StringUtils.isEmpty(smartKind)&&smartKind.equals("1")){
            // A name change means the recognised bean is not used. Pre-invoice data is requested
            // for custNames and handled by the pre-invoice callback.
            if(smartInvoiceBean !=null && "1".equals(isChangeName)){
                presenter.loadPreInvoiceData(this,orderNum,custNames);
                showLoading();
            }else if (smartInvoiceBean !=null &&!"1".equals(isChangeName)){
             // Copies the recognised bean's values. Here crmId comes from the intent's crmid and
             // not from the bean, and address is not taken from the bean.
             certifType = smartInvoiceBean.certifType;
            if(!StringUtils.isEmpty(certifType)&&certifType.equals("1")){
                tvGeren.setText("企业");
            }else if(!StringUtils.isEmpty(certifType)&&certifType.equals("2")){
                tvGeren.setText("个人");
                linearHao.setVisibility(View.GONE);
            }

            invoiceHead = smartInvoiceBean.invoiceHead;
            invoiceCode =smartInvoiceBean.invoiceCode;
            phone = smartInvoiceBean.phone;
            email = smartInvoiceBean.email;
            userName = smartInvoiceBean.userName;
            crmId = crmid;
            custAddr = smartInvoiceBean.custAddr;
            custPhone = smartInvoiceBean.custPhone;
            taxpayerProve = smartInvoiceBean.taxpayerProve;
            businessLicence = smartInvoiceBean.businessLicence;
            bankName = smartInvoiceBean.bank;
            bankAccount = smartInvoiceBean.bankId;
            invoiceDataImg = smartInvoiceBean.invoiceDataImg;
            invoiceAddress = smartInvoiceBean.invoiceAddress;

                // Unlike the server and intent paths, these boxes stay editable.
                if (!StringUtils.isEmpty(invoiceHead)){
                    tvFapiaoTitle.setText(invoiceHead);
                }
                if (!StringUtils.isEmpty(phone)){
                    etPhone.setText(phone);
                    etPhone2.setText(phone);
                }
                if (!StringUtils.isEmpty(email)){
                    etEmail.setText(email);
                }
                if (!StringUtils.isEmpty(invoiceCode)){
                    tvFapiaoHao.setText(invoiceCode);
                }
                if (!StringUtils.isEmpty(custAddr)){
                    etKpZcDz.setText(custAddr);
                }
                if (!StringUtils.isEmpty(custPhone)){
                    etKpBgPhone.setText(custPhone);
                }
                if (!StringUtils.isEmpty(bankName)){
                    etKpZhang.setText(bankName);
                }
                if (!StringUtils.isEmpty(bankAccount)){
                    etKpZhanghao.setText(bankAccount);
                }

            if (!StringUtils.isEmpty(taxpayerProve)){
                ImageLoader.loadImage(this,taxpayerProve,imageA);
            }
                if (!StringUtils.isEmpty(invoiceDataImg)){
                    ImageLoader.loadImage(this,invoiceDataImg,imageB);
                }
                if (!StringUtils.isEmpty(businessLicence)){
                    ImageLoader.loadImage(this,businessLicence,imageC);
                }
                if (!StringUtils.isEmpty(address)){
                etAddress.setText(address);
            }
            if (!StringUtils.isEmpty(invoiceAddress)){
                etKpDz.setText(invoiceAddress);
            }

                // Builds the tags from the flags and the certifType just read.
                initTagFlowLayout();
            }else{
                // No recognised bean was passed, so pre-invoice data is requested instead.
                presenter.loadPreInvoiceData(this,orderNum,custNames);
                showLoading();
            }
        }else if (!"1".equals(isInvoice)){

            loadFromIntent();
        }



        // Result of getFaPiao2, which loadFromIntent starts.
        presenter.setGetFaPiaoCallback(new IDataCallBack() {
            @Override
            public void onSuccess(Object data) {
                handleResult((FaPiaoBean) data);
            }

            // Handles the result of loadDefaultInvoice, which loadFromIntent starts when the
            // intent carries no bean. On error the form stays empty but the tags are still built.
            public void handleResult(FaPiaoBean invoiceBean) {
                // Empty or unknown certifType leaves the label as set in the layout.
                certifType = invoiceBean.certifType;
                if(!StringUtils.isEmpty(certifType)&&certifType.equals("1")){
                    tvGeren.setText("企业");
                }else if(!StringUtils.isEmpty(certifType)&&certifType.equals("2")){
                    tvGeren.setText("个人");
                    linearHao.setVisibility(View.GONE);
                }

                invoiceHead = invoiceBean.invoiceHead;
                invoiceCode = invoiceBean.invoiceCode;
                phone = invoiceBean.phone;
                email = invoiceBean.email;
                userName = invoiceBean.userName;
                crmId = invoiceBean.crmId;
                custAddr = invoiceBean.custAddr;
                custPhone = invoiceBean.custPhone;
                taxpayerProve = invoiceBean.taxpayerProve;
                businessLicence = invoiceBean.businessLicence;
                bankName = invoiceBean.bank;
                bankAccount = invoiceBean.bankId;
                invoiceDataImg = invoiceBean.invoiceDataImg;
                invoiceAddress = invoiceBean.invoiceAddress;
                address=invoiceBean.address;

                // As in the detail path, title and tax code are locked once prefilled.
                if (!StringUtils.isEmpty(invoiceHead)){
                    tvFapiaoTitle.setText(invoiceHead);
                    tvFapiaoTitle.setEnabled(false);
                }
                if (!StringUtils.isEmpty(phone)){
                    etPhone.setText(phone);
                    etPhone2.setText(phone);
                }
                if (!StringUtils.isEmpty(email)){
                    etEmail.setText(email);
                }
                if (!StringUtils.isEmpty(invoiceCode)){
                    tvFapiaoHao.setText(invoiceCode);
                    tvFapiaoHao.setEnabled(false);
                }
                if (!StringUtils.isEmpty(custAddr)){
                    etKpZcDz.setText(custAddr);
                }
                if (!StringUtils.isEmpty(custPhone)){
                    etKpBgPhone.setText(custPhone);
                }
                if (!StringUtils.isEmpty(bankName)){
                    etKpZhang.setText(bankName);
                }
                if (!StringUtils.isEmpty(bankAccount)){
                    etKpZhanghao.setText(bankAccount);
                }
                etSpName.setText(StringUtils.safeText(invoiceBean.userName));

                if (!StringUtils.isEmpty(taxpayerProve)){
                    ImageLoader.loadImage(InvoiceDialogPageActivity.this,taxpayerProve,imageA);
                }
                if (!StringUtils.isEmpty(invoiceDataImg)){
                    ImageLoader.loadImage(InvoiceDialogPageActivity.this,invoiceDataImg,imageB);
                }
                if (!StringUtils.isEmpty(businessLicence)){
                    ImageLoader.loadImage(InvoiceDialogPageActivity.this,businessLicence,imageC);
                }

                if (!StringUtils.isEmpty(address)){
                    etAddress.setText(address);
                }
                if (!StringUtils.isEmpty(invoiceAddress)){
                    etKpDz.setText(invoiceAddress);
                }

                // Tags are built last, after certifType has been set above.
                initTagFlowLayout();

            }


            @Override
            public void onError(int errCode, String errMsg) {
                initTagFlowLayout();
            }
        });

        // Result of loadPreInvoiceData, started from the recognised-data path. The loading dialog
        // shown there is hidden first on both success and error.
        presenter.setPreInvoiceCallback(new IDataCallBack() {
            @Override
            public void onSuccess(Object data) {
                handleResult((FaPiaoBean) data);
            }

            public void handleResult(FaPiaoBean invoiceBean) {
                hideLoading();
                certifType = invoiceBean.certifType;
                if(!StringUtils.isEmpty(certifType)&&certifType.equals("1")){
                    tvGeren.setText("企业");
                }else if(!StringUtils.isEmpty(certifType)&&certifType.equals("2")){
                    tvGeren.setText("个人");
                    linearHao.setVisibility(View.GONE);
                }

                invoiceHead = invoiceBean.invoiceHead;
                invoiceCode = invoiceBean.invoiceCode;
                phone = invoiceBean.phone;
                email = invoiceBean.email;
                userName = invoiceBean.userName;
                crmId = invoiceBean.crmId;
                custAddr = invoiceBean.custAddr;
                custPhone = invoiceBean.custPhone;
                taxpayerProve = invoiceBean.taxpayerProve;
                businessLicence = invoiceBean.businessLicence;
                bankName = invoiceBean.bank;
                bankAccount = invoiceBean.bankId;
                invoiceDataImg = invoiceBean.invoiceDataImg;
                invoiceAddress = invoiceBean.invoiceAddress;
                address=invoiceBean.address;

                // Prefilled title and tax code stay editable here.
                if (!StringUtils.isEmpty(invoiceHead)){
                    tvFapiaoTitle.setText(invoiceHead);
                }
                if (!StringUtils.isEmpty(phone)){
                    etPhone.setText(phone);
                    etPhone2.setText(phone);
                }
                if (!StringUtils.isEmpty(email)){
                    etEmail.setText(email);
                }
                if (!StringUtils.isEmpty(invoiceCode)){
                    tvFapiaoHao.setText(invoiceCode);
                }
                if (!StringUtils.isEmpty(custAddr)){
                    etKpZcDz.setText(custAddr);
                }
                if (!StringUtils.isEmpty(custPhone)){
                    etKpBgPhone.setText(custPhone);
                }
                if (!StringUtils.isEmpty(bankName)){
                    etKpZhang.setText(bankName);
                }
                if (!StringUtils.isEmpty(bankAccount)){
                    etKpZhanghao.setText(bankAccount);
                }
                etSpName.setText(StringUtils.safeText(invoiceBean.userName));

                if (!StringUtils.isEmpty(taxpayerProve)){
                    ImageLoader.loadImage(InvoiceDialogPageActivity.this,taxpayerProve,imageA);
                }
                if (!StringUtils.isEmpty(invoiceDataImg)){
                    ImageLoader.loadImage(InvoiceDialogPageActivity.this,invoiceDataImg,imageB);
                }
                if (!StringUtils.isEmpty(businessLicence)){
                    ImageLoader.loadImage(InvoiceDialogPageActivity.this,businessLicence,imageC);
                }

                if (!StringUtils.isEmpty(address)){
                    etAddress.setText(address);
                }
                if (!StringUtils.isEmpty(invoiceAddress)){
                    etKpDz.setText(invoiceAddress);
                }

                // Builds the tags only after certifType has been set from the response.
                initTagFlowLayout();
            }

            @Override
            public void onError(int errCode, String errMsg) {
                hideLoading();
                // Tags are still built on error so an invoice kind can be chosen; the server
                // message is shown only when non-empty.
                initTagFlowLayout();
                if (!StringUtils.isEmpty(errMsg)) {
                    ToastUtils.show(InvoiceDialogPageActivity.this, errMsg);
                }
            }
        });

        // Result of putFaPiao, started from a submit when isPayPage is "1" and isInvoice is "0".
        presenter.setPutFaPiaoCallback(new IDataCallBack() {
            @Override
            public void onSuccess(Object data) {
                handleResult((String) data);
            }

            public void handleResult(String msg) {
                // For a paid order whose invoice is being changed, also asks the server to update
                // it with "1". That request's callback below ignores its outcome.
                if ("1".equals(isPaidChangeInvoice)) {
                    presenter.updateInvoice(InvoiceDialogPageActivity.this, "1", orderNum);
                }
                // Shows the server's message when it is non-empty and the fixed success text
                // otherwise, including a null result.
                if(msg!=null){
                 String message=msg.toString();
                    if (!StringUtils.isEmpty(message)) {
                        ToastUtils.show(InvoiceDialogPageActivity.this, message);
                    } else {
                        ToastUtils.show(InvoiceDialogPageActivity.this,"开票成功");
                    }
                }else {
                    ToastUtils.show(InvoiceDialogPageActivity.this,"开票成功");
                }

                // Result code 10 tells the caller the invoice was created before the screen
                // closes.
                setResult(10);
                finish();
            }

            @Override
            public void onError(int errCode, String errMsg) {
                if (StringUtils.isEmpty(errMsg)) {
                    ToastUtils.show(InvoiceDialogPageActivity.this, "开票失败，请稍后再试~");
                } else {
                    ToastUtils.show(InvoiceDialogPageActivity.this, errMsg);
                }
            }
        });

        // Outcome of updateInvoice is not acted on.
        presenter.setUpdateInvoiceCallback(new IDataCallBack() {
            @Override
            public void onSuccess(Object data) {

            }

            @Override
            public void onError(int errCode, String errMsg) {

            }
        });

        // Result of changeInvoiceInfo, started from a submit when isPayPage and isInvoice are both
        // "1"; it hides the loading dialog that submit showed.
        presenter.setChangeInvoiceInfoCallback(new IDataCallBack() {
            @Override
            public void onSuccess(Object data) {
                hideLoading();
                if(data!=null){
                    String message=data.toString();
                    if (StringUtils.isEmpty(message)) {
                        ToastUtils.show(InvoiceDialogPageActivity.this, "修改成功");
                    } else {
                        ToastUtils.show(InvoiceDialogPageActivity.this, message);
                    }
                }else {
                    ToastUtils.show(InvoiceDialogPageActivity.this , "修改成功");
                }

                // Same result code 10 as a create, then closes.
                setResult(10);
                finish();
            }

            @Override
            public void onError(int errCode, String errMsg) {
                hideLoading();
                if (StringUtils.isEmpty(errMsg)) {
                    ToastUtils.show(InvoiceDialogPageActivity.this, "修改失败，请稍后再试~");
                } else {
                    ToastUtils.show(InvoiceDialogPageActivity.this, errMsg);
                }
            }
        });

        // Slot 1 upload result. The returned String replaces taxpayerProve, while a null result
        // leaves it unchanged and shows no toast.
        presenter.setUploadCallback1(new IDataCallBack() {
            @Override
            public void onSuccess(Object data) {
                handleResult((String) data);
            }

            public void handleResult(String invoiceResultInfo) {
                if (invoiceResultInfo != null) {
                    taxpayerProve = invoiceResultInfo;
                    ToastUtils.show(getApplication(), "图片上传成功");
                }
            }

            @Override
            public void onError(int errCode, String errMsg) {
                // Clears the value and restores the placeholder image only when the error carries
                // a message; an error with a null message changes nothing.
                if (errMsg !=null){
                    taxpayerProve="";
                    ToastUtils.show(getApplication(), "图片上传失败");
                    ImageLoader.loadResource(InvoiceDialogPageActivity.this, R.mipmap.shangchuan_wenjian, imageA);
                }
            }
        });


        // Slot 2 upload result, stored in invoiceDataImg with the same null and error rules as
        // slot 1.
        presenter.setUploadCallback2(new IDataCallBack() {
            @Override
            public void onSuccess(Object data) {
                handleResult((String) data);
            }

            public void handleResult(String invoiceResultInfo) {
                if (invoiceResultInfo != null) {
                    invoiceDataImg = invoiceResultInfo;
                    ToastUtils.show(getApplication(), "图片上传成功");
                }
            }

            @Override
            public void onError(int errCode, String errMsg) {
                if (errMsg !=null){
                     invoiceDataImg =  "";
                    ToastUtils.show(getApplication(), "图片上传失败");
                    ImageLoader.loadResource(InvoiceDialogPageActivity.this, R.mipmap.shangchuan_wenjian, imageB);
                }
            }
        });


        // Slot 3 upload result, stored in businessLicence.
        presenter.setUploadCallback3(new IDataCallBack() {
            @Override
            public void onSuccess(Object data) {
                handleResult((String) data);
            }

            public void handleResult(String invoiceResultInfo) {
                if (invoiceResultInfo != null) {
                    businessLicence = invoiceResultInfo;
                    ToastUtils.show(getApplication(), "图片上传成功");
                }
            }

            @Override
            public void onError(int errCode, String errMsg) {
                if (errMsg !=null){
                    businessLicence =  "";
                    ToastUtils.show(getApplication(), "图片上传失败");
                    ImageLoader.loadResource(InvoiceDialogPageActivity.this, R.mipmap.shangchuan_wenjian, imageC);
                }
            }
        });

        // Slot 4 upload result, stored in businessLicenceUrl, which the electronic branch sends.
        presenter.setUploadCallback4(new IDataCallBack() {
            @Override
            public void onSuccess(Object data) {
                handleResult((String) data);
            }

            public void handleResult(String invoiceResultInfo) {
                if (invoiceResultInfo != null) {
                    businessLicenceUrl = invoiceResultInfo;
                    ToastUtils.show(getApplication(), "图片上传成功");
                }
            }

            @Override
            public void onError(int errCode, String errMsg) {
                // On error the placeholder is loaded into imageC.
                if (errMsg !=null){
                    businessLicenceUrl =  "";
                    ToastUtils.show(getApplication(), "图片上传失败");
                    ImageLoader.loadResource(InvoiceDialogPageActivity.this, R.mipmap.shangchuan_wenjian, imageC);
                }
            }
        });

        // Slot 5 upload result, stored in businessLicenceUrl2, which the paper branch sends.
        presenter.setUploadCallback5(new IDataCallBack() {
            @Override
            public void onSuccess(Object data) {
                handleResult((String) data);
            }

            public void handleResult(String invoiceResultInfo) {
                if (invoiceResultInfo != null) {
                    businessLicenceUrl2 = invoiceResultInfo;
                    ToastUtils.show(getApplication(), "图片上传成功");
                }
            }

            @Override
            public void onError(int errCode, String errMsg) {
                if (errMsg !=null){
                    businessLicenceUrl2 =  "";
                    ToastUtils.show(getApplication(), "图片上传失败");
                    ImageLoader.loadResource(InvoiceDialogPageActivity.this, R.mipmap.shangchuan_wenjian, imageC);
                }
            }
        });
    }

    //根据参数设置选中的发票类型
    private void selectTagForType(int type){
        // Maps an invoice kind (1 special, 2 electronic, 3 paper) to its index in tagList for the
        // current flag set. With a single flag the only tag is index 0 whatever the kind. It is
        // also called from loadInvoiceData before initTagFlowLayout has built the adapter; the
        // null checks then make it select nothing.
        if ("1".equals(isSpecialTicket) && "0".equals(isPaperInvoice) && "0".equals(isElectronicInvoice)){
            if(null != tagAdapter){
                tagAdapter.setSelectedList(new int[]{0});
            }
        }else if ("0".equals(isSpecialTicket) && "1".equals(isPaperInvoice) && "0".equals(isElectronicInvoice)){
            if(null != tagAdapter){
                tagAdapter.setSelectedList(new int[]{0});
            }
        }else if ("0".equals(isSpecialTicket) && "0".equals(isPaperInvoice) && "1".equals(isElectronicInvoice)){
            if(null != tagAdapter){
                tagAdapter.setSelectedList(new int[]{0});
            }
        }else if ("1".equals(isSpecialTicket) && "1".equals(isPaperInvoice) && "0".equals(isElectronicInvoice)){
            // Special and paper give tags [paper, special]: kind 3 selects 0, kind 1 selects 1,
            // and kind 2 also selects 0.
            if (type == 3){
                if(null != tagAdapter){
                    tagAdapter.setSelectedList(new int[]{0});
                }
            }else if (type == 1){
                if(null != tagAdapter){
                    tagAdapter.setSelectedList(new int[]{1});
                }
            }else if (type == 2){
                if(null != tagAdapter){
                    tagAdapter.setSelectedList(new int[]{0});
                }
            }

        }else if ("0".equals(isSpecialTicket) && "1".equals(isPaperInvoice) && "1".equals(isElectronicInvoice)){
            // Paper and electronic give [electronic, paper]: kind 2 selects 0, kind 3 selects 1,
            // and kind 1 selects 2.
            if (type == 2){
                if(null != tagAdapter){
                    tagAdapter.setSelectedList(new int[]{0});
                }
            }else if (type == 3){
                if(null != tagAdapter){
                    tagAdapter.setSelectedList(new int[]{1});
                }
            }else if (type == 1){
                if(null != tagAdapter){
                    tagAdapter.setSelectedList(new int[]{2});
                }
            }
        }else if ("1".equals(isSpecialTicket) && "0".equals(isPaperInvoice) && "1".equals(isElectronicInvoice)){
            // Special and electronic give [electronic, special]: kind 2 selects 0, and kinds 1 and
            // 3 both select 1.
            if (type == 2){
                if(null != tagAdapter){
                    tagAdapter.setSelectedList(new int[]{0});
                }
            }else if (type == 1){
                if(null != tagAdapter){
                    tagAdapter.setSelectedList(new int[]{1});
                }
            }else if (type == 3){
                if(null != tagAdapter){
                    tagAdapter.setSelectedList(new int[]{1});
                }
            }
        }else if ("1".equals(isSpecialTicket) && "1".equals(isPaperInvoice) && "1".equals(isElectronicInvoice)){
            // All three flags give [electronic, paper, special]. The first if handles kind 2 → 0,
            // and the separate if-else handles 3 → 1 and 1 → 2.
            if (type == 2){
                if(null != tagAdapter){
                    tagAdapter.setSelectedList(new int[]{0});
                }
            }
            if (type == 3){
                if(null != tagAdapter){
                    tagAdapter.setSelectedList(new int[]{1});
                }
            }else if (type == 1){
                if(null != tagAdapter){
                    tagAdapter.setSelectedList(new int[]{2});
                }
            }
        }
    }

    //切换tag
    private void onTagSelected(int position) {
        // Turns a clicked tag index back into a layout using the same orderings that
        // initTagFlowLayout builds. With a single flag the position is ignored. For example, with
        // all three flags set, position 2 is the special tag and calls showSpecialLayout.
        if ("1".equals(isSpecialTicket) && "0".equals(isPaperInvoice) && "0".equals(isElectronicInvoice)){
            showSpecialLayout();
        }else if ("0".equals(isSpecialTicket) && "1".equals(isPaperInvoice) && "0".equals(isElectronicInvoice)){
            showPaperLayout();
        }else if ("0".equals(isSpecialTicket) && "0".equals(isPaperInvoice) && "1".equals(isElectronicInvoice)){
            showElectronicLayout();
        }else if ("1".equals(isSpecialTicket) && "1".equals(isPaperInvoice) && "0".equals(isElectronicInvoice)){
            if (position == 0){
                showPaperLayout();
            }else if (position == 1) {
                showSpecialLayout();
            }
        }else if ("0".equals(isSpecialTicket) && "1".equals(isPaperInvoice) && "1".equals(isElectronicInvoice)){
            if (position == 0){
                showElectronicLayout();
            }else if (position == 1){
                showPaperLayout();
            }
        }else if ("1".equals(isSpecialTicket) && "0".equals(isPaperInvoice) && "1".equals(isElectronicInvoice)){
            // Special and electronic: position 0 is electronic and 1 is special.
            if (position == 0){
                showElectronicLayout();
            }
            if (position == 1){
                showSpecialLayout();
            }
        }else if ("1".equals(isSpecialTicket) && "1".equals(isPaperInvoice) && "1".equals(isElectronicInvoice)){
            if (position == 0){
                showElectronicLayout();
            }
            if (position == 1){
                showPaperLayout();
            }else if (position == 2){
                showSpecialLayout();
            }
        }
    }

    /**
     * Prefills from the "data" extra when present, locking the title and tax code like the server
     * path. Without it, the default invoice is requested and the getFaPiao callback fills the form
     * instead. Both routes end in initTagFlowLayout.
     */
    public void loadFromIntent(){
        FaPiaoBean invoiceBean = (FaPiaoBean) this.getIntent().getSerializableExtra("data");
        if (invoiceBean == null) {
            // Uses the application context for this request.
            presenter.getFaPiao2(this.getApplicationContext());
        } else {
            // Same copy sequence as the presenter callbacks, here using the bean the caller
            // passed.
            certifType = invoiceBean.certifType;
            if(!StringUtils.isEmpty(certifType)&&certifType.equals("1")){
                tvGeren.setText("企业");
            }else if(!StringUtils.isEmpty(certifType)&&certifType.equals("2")){
                tvGeren.setText("个人");
                linearHao.setVisibility(View.GONE);
            }

            invoiceHead = invoiceBean.invoiceHead;
            invoiceCode = invoiceBean.invoiceCode;
            phone = invoiceBean.phone;
            email = invoiceBean.email;
            userName = invoiceBean.userName;
            crmId = invoiceBean.crmId;
            custAddr = invoiceBean.custAddr;
            custPhone = invoiceBean.custPhone;
            taxpayerProve = invoiceBean.taxpayerProve;
            businessLicence = invoiceBean.businessLicence;
            bankName = invoiceBean.bank;
            bankAccount = invoiceBean.bankId;
            invoiceDataImg = invoiceBean.invoiceDataImg;
            invoiceAddress = invoiceBean.invoiceAddress;
            address=invoiceBean.address;

            if (!StringUtils.isEmpty(invoiceHead)){
                tvFapiaoTitle.setText(invoiceHead);
                tvFapiaoTitle.setEnabled(false);
            }
            if (!StringUtils.isEmpty(phone)){
                etPhone.setText(phone);
                etPhone2.setText(phone);
            }
            if (!StringUtils.isEmpty(email)){
                etEmail.setText(email);
            }
            if (!StringUtils.isEmpty(invoiceCode)){
                tvFapiaoHao.setText(invoiceCode);
                tvFapiaoHao.setEnabled(false);
            }
            if (!StringUtils.isEmpty(custAddr)){
                etKpZcDz.setText(custAddr);
            }
            if (!StringUtils.isEmpty(custPhone)){
                etKpBgPhone.setText(custPhone);
            }
            if (!StringUtils.isEmpty(bankName)){
                etKpZhang.setText(bankName);
            }
            if (!StringUtils.isEmpty(bankAccount)){
                etKpZhanghao.setText(bankAccount);
            }
            etSpName.setText(StringUtils.safeText(invoiceBean.userName));

            if (!StringUtils.isEmpty(taxpayerProve)){
                ImageLoader.loadImage(this,taxpayerProve,imageA);
            }
            if (!StringUtils.isEmpty(invoiceDataImg)){
                ImageLoader.loadImage(this,invoiceDataImg,imageB);
            }
            if (!StringUtils.isEmpty(businessLicence)){
                ImageLoader.loadImage(this,businessLicence,imageC);
            }

            if (!StringUtils.isEmpty(address)){
                etAddress.setText(address);
            }
            if (!StringUtils.isEmpty(invoiceAddress)){
                etKpDz.setText(invoiceAddress);
            }
            initTagFlowLayout();
        }
    }

    /**
     * Creates the dialog once and reuses it. Paired with hideLoading, which is a no-op when
     * nothing is showing.
     */
    protected void showLoading() {
        if (loadingDialog == null){
            loadingDialog = LoadingDialog.create(this);
        }
        loadingDialog.show();
    }

    protected void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()){
            loadingDialog.dismiss();
        }
    }

    //根据可开的发票类型生成tag
    private void initTagFlowLayout() {
        // The inflater is captured final so the adapter's getView can use it.
        final LayoutInflater inflater = LayoutInflater.from(this);

        // For certifType "2" only the paper and electronic flags count, so the special tag never
        // appears. When both of those flags are "0", no tag is added.
        if ("2".equals(certifType)) {
            if ("0".equals(isPaperInvoice) && "1".equals(isElectronicInvoice)){ //纸 票 false  电 票 true 电子
                tagList.add("电子普通发票");
            }else if ("1".equals(isPaperInvoice) && "0".equals(isElectronicInvoice)){ //纸 票 true  电 票 false 纸质
                tagList.add("纸质普通发票");
            }else if ("1".equals(isPaperInvoice) && "1".equals(isElectronicInvoice)){ //纸 票 true  电 票 true
                tagList.add("电子普通发票");
                tagList.add("纸质普通发票");
            }
        } else if ("1".equals(isSpecialTicket) && "0".equals(isPaperInvoice) && "0".equals(isElectronicInvoice)){ //专 true  纸 票 false 电 票 false 专票
            tagList.add("增值税专用发票");
        }else if ("0".equals(isSpecialTicket) && "1".equals(isPaperInvoice) && "0".equals(isElectronicInvoice)){ //专 false  纸 票 true 电 票 false 纸质
            tagList.add("纸质普通发票");
        }else if ("0".equals(isSpecialTicket) && "0".equals(isPaperInvoice) && "1".equals(isElectronicInvoice)){ //专 false 纸 票 false 电 票 true 电子
            tagList.add("电子普通发票");
        }else if ("1".equals(isSpecialTicket) && "1".equals(isPaperInvoice) && "0".equals(isElectronicInvoice)){ //专 true  纸 票 true 电 票 false 纸质 专票
            tagList.add("纸质普通发票");
            tagList.add("增值税专用发票");
        }else if ("0".equals(isSpecialTicket) && "1".equals(isPaperInvoice) && "1".equals(isElectronicInvoice)){ //专 false  纸 票 true 电 票 true
            tagList.add("电子普通发票");
            tagList.add("纸质普通发票");
        }else if ("1".equals(isSpecialTicket) && "0".equals(isPaperInvoice) && "1".equals(isElectronicInvoice)){ //专 true 纸 票 false  电 票 true 专票电子
            tagList.add("电子普通发票");
            tagList.add("增值税专用发票");
        }else if ("1".equals(isSpecialTicket) && "1".equals(isPaperInvoice) && "1".equals(isElectronicInvoice)){ //专 true 纸 票 true  电 票 true
            tagList.add("电子普通发票");
            tagList.add("纸质普通发票");
            tagList.add("增值税专用发票");
        }

        // Each tag inflates fa_piao_tv into the flow layout without attaching it and shows the
        // label.
        tagAdapter = new TagAdapter<String>(tagList) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                tagView = (TextView) inflater.inflate(R.layout.fa_piao_tv, idFlowlayoutMoney, false);
                tagView.setText(s);
                return tagView;
            }
        };

        // Only one invoice kind can be selected at a time.
        idFlowlayoutMoney.setMaxSelectCount(1);
        idFlowlayoutMoney.setAdapter(tagAdapter);
        // Selection changes are handled in the click listener below, so this listener does
        // nothing.
        idFlowlayoutMoney.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectposition) {
            }
        });
        // Records the clicked index and label, reapplies it as the only selection so a second
        // click cannot clear it, and switches layout. Returning true marks the click as consumed.
        idFlowlayoutMoney.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                selectedTagIndex = position;
                selectedTag = tagList.get(position);
                tagAdapter.setSelectedList(new int[]{selectedTagIndex});
                onTagSelected(position);
                return true;
            }
        });
        // Preselects the first tag for orders without an invoice. For invoiced orders, the saved
        // kind is selected afterwards by selectTagForType.
        if(!"1".equals(isInvoice)){
            tagAdapter.setSelectedList(new int[]{0});
        }
    }

    /**
     * Electronic layout: sets invoiceType "2", shows the phone and email rows and hides the
     * receiver, address and special-invoice rows. linearHao is shown unless certifType is "2".
     */
    private void showElectronicLayout() {
        invoiceType = "2";
        linear_pupiao_dianzi.setVisibility(View.VISIBLE);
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
        if ("2".equals(certifType)) {
            linearHao.setVisibility(View.GONE);
        }

    }

    /**
     * Paper layout: sets invoiceType "3", hides phone and email and the special-invoice rows. It
     * then shows either the filled receiver rows or the rlAddress row that opens the address
     * picker, depending on the etAddress and etPhone2 check below.
     */
    private void showPaperLayout() {
        invoiceType = "3";
        linear_pupiao_dianzi.setVisibility(View.GONE);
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
        // The first branch shows the receiver rows and hides rlAddress; the other hides them and
        // shows rlAddress.
        if (!etAddress.getText().equals("") && !etPhone2.getText().equals("")){
            lineDizhi.setVisibility(View.VISIBLE);
            linePhone2.setVisibility(View.VISIBLE);
            lineSpMingcheng.setVisibility(View.VISIBLE);
            view1.setVisibility(View.VISIBLE);
            view2.setVisibility(View.VISIBLE);
            rlAddress.setVisibility(View.GONE);
        }else{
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
        if ("2".equals(certifType)) {
            linearHao.setVisibility(View.GONE);
        }

    }

    /**
     * Special layout: sets invoiceType "1", hides phone and email, and shows the registered
     * address, office phone, bank, account and the three upload rows (A, B, C). The receiver rows
     * then follow the same etAddress and etPhone2 check as the paper layout.
     */
    private void showSpecialLayout() {
        invoiceType = "1";
        linear_pupiao_dianzi.setVisibility(View.GONE);
        linear_pupiao_zhizhi.setVisibility(View.GONE);
        linePhone.setVisibility(View.GONE);
        lineEmail.setVisibility(View.GONE);
        linePhone2.setVisibility(View.GONE);
        lineDizhi.setVisibility(View.GONE);
        rlAddress.setVisibility(View.VISIBLE);
        view1.setVisibility(View.GONE);
        view2.setVisibility(View.GONE);
        linearHao.setVisibility(View.VISIBLE);
        view3.setVisibility(View.GONE);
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
        if (!etAddress.getText().equals("") && !etPhone2.getText().equals("")){
            lineDizhi.setVisibility(View.VISIBLE);
            linePhone2.setVisibility(View.VISIBLE);
            lineSpMingcheng.setVisibility(View.VISIBLE);
            view0.setVisibility(View.GONE);
            view1.setVisibility(View.VISIBLE);
            view2.setVisibility(View.VISIBLE);
            rlAddress.setVisibility(View.GONE);
        }else{
            linePhone2.setVisibility(View.GONE);
            lineDizhi.setVisibility(View.GONE);
            rlAddress.setVisibility(View.VISIBLE);
            view1.setVisibility(View.GONE);
            view2.setVisibility(View.GONE);
        }
    }

    /**
     * Calls disposeAll on the presenter, if it was created, when the activity is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(presenter != null){
            presenter.disposeAll();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // 555 tells the caller the form was closed without submitting.
            case R.id.close:

                setResult(555);
                finish();
                break;
            case R.id.im_back:
                finish();
                break;
            // The four receiver rows all open the address manager in mode "1" with request 100,
            // whose result is handled in onActivityResult.
            case R.id.rl_address:
                Intent intent = new Intent(getApplicationContext(),AddressManageActivity.class);
                intent.putExtra("type","1");
                this.startActivityForResult(intent,100);
                break;
            case R.id.line_sp_mingcheng:
                Intent intent2 = new Intent(getApplicationContext(),AddressManageActivity.class);
                intent2.putExtra("type","1");
                this.startActivityForResult(intent2,100);
                break;
            case R.id.line_phone2:
                Intent intent3 = new Intent(getApplicationContext(),AddressManageActivity.class);
                intent3.putExtra("type","1");
                this.startActivityForResult(intent3,100);
                break;
            case R.id.line_dizhi:
                Intent intent4 = new Intent(getApplicationContext(),AddressManageActivity.class);
                intent4.putExtra("type","1");
                this.startActivityForResult(intent4,100);
                break;
            // Validates the fields for the current invoiceType and stops at the first missing
            // value with a toast. It then copies the fields into invoiceInfo. Recognised-data mode
            // returns that bean with 777. A paid order creates or changes the invoice on the
            // server, and any other case returns the bean with 666.
            case R.id.cominfo_check:
                // Electronic invoices need a title, phone and an email containing "@". For
                // example, "a@b" passes while "ab" shows the format toast.
                if (invoiceType.equals("2")){
                    if (StringUtils.isEmpty(invoiceHead)){
                        ToastUtils.show(getApplicationContext(),"发票抬头名称不能为空");
                        return;
                    }
                    if (StringUtils.isEmpty(phone)){
                        ToastUtils.show(getApplicationContext(),"收票人手机不能为空");
                        return;
                    }
                    if (StringUtils.isEmpty(email)){
                        ToastUtils.show(getApplicationContext(),"收票人邮箱不能为空");
                        return;
                    }
                    if (!email.contains("@")){
                        ToastUtils.show(InvoiceDialogPageActivity.this,"邮箱格式不正确");
                        return;
                    }
                    // The "fapiao" analytics event is logged only once validation has passed.
                    MobclickAgent.onEvent(InvoiceDialogPageActivity.this,"fapiao");

                    invoiceInfo.invoiceType = invoiceType;
                    invoiceInfo.certifType = certifType;
                    invoiceInfo.invoiceHead = invoiceHead;
                    invoiceInfo.invoiceCode = invoiceCode;
                    invoiceInfo.orderNo = orderNum;
                    invoiceInfo.phone = phone;
                    invoiceInfo.email = email;
                    invoiceInfo.userName = userName;
                    invoiceInfo.content = content;
                    invoiceInfo.address = address;
                    invoiceInfo.crmId = crmId;
                    // The electronic branch sends the slot 4 upload as the licence.
                    invoiceInfo.businessLicence = businessLicenceUrl;

                    // Recognised-data mode hands the bean back instead of calling the server.
                    if(!StringUtils.isEmpty(smartKind)&&smartKind.equals("1")){
                        Bundle b = new Bundle();
                        Intent intents = new Intent();
                        b.putSerializable("smartDate",invoiceInfo);
                        intents.putExtras(b);
                        this.setResult(777,intents);
                        finish();
                    }else {
                        if ("1".equals(isPayPage)) {
                            if ("0".equals(isInvoice)) {
                                // Create request, answered by the putFaPiao callback, which
                                // finishes with result 10.
                                presenter.putFaPiao(this, invoiceInfo.invoiceType ,invoiceInfo.certifType , invoiceInfo.invoiceHead , invoiceInfo.invoiceCode ,invoiceInfo.orderNo, invoiceInfo.phone,
                                        invoiceInfo.email, invoiceInfo.userName, invoiceInfo.content, invoiceInfo.crmId, invoiceInfo.address, invoiceInfo.custAddr, invoiceInfo.custPhone, invoiceInfo.taxpayerProve,
                                        invoiceInfo.businessLicence, invoiceInfo.bank, invoiceInfo.bankId, invoiceInfo.invoiceDataImg, invoiceInfo.invoiceAddress);
                            } else if ("1".equals(isInvoice)) {
                                // Change request. It passes "" in two positions and leaves the tax
                                // code and title out. The loading dialog shown next is hidden by
                                // the change callback.
                                presenter.changeInvoiceInfo(this, invoiceInfo.invoiceType, invoiceInfo.orderNo, invoiceInfo.phone,
                                        invoiceInfo.email, invoiceInfo.userName, "", invoiceInfo.address, invoiceInfo.custAddr, invoiceInfo.custPhone, invoiceInfo.taxpayerProve, invoiceInfo.businessLicence,
                                        invoiceInfo.bank, invoiceInfo.bankId, invoiceInfo.invoiceDataImg, "");
                                showLoading();
                            }
                        }else{
                            // Outside the payment page the bean is returned to the caller with 666
                            // and nothing is sent to the server.
                            Bundle b = new Bundle();
                            Intent intents = new Intent();
                            b.putSerializable("bean",invoiceInfo);
                            intents.putExtras(b);
                            this.setResult(666,intents);
                            finish();
                        }
                    }
                }else if (invoiceType.equals("3")){
                    if (StringUtils.isEmpty(invoiceHead)){
                        ToastUtils.show(getApplicationContext(),"发票抬头名称不能为空");
                        return;
                    }
                    if (StringUtils.isEmpty(invoiceCode)){
                        ToastUtils.show(getApplicationContext(),"纳税人识别号不能为空");
                        return;
                    }
                    if (StringUtils.isEmpty(etSpName.getText().toString())){
                        ToastUtils.show(getApplicationContext(),"收票人信息不能为空");
                        return;
                    }
                    if (StringUtils.isEmpty(etPhone2.getText().toString())){
                        ToastUtils.show(getApplicationContext(),"收票人信息不能为空");
                        return;
                    }
                    if (StringUtils.isEmpty(etAddress.getText().toString())){
                        ToastUtils.show(getApplicationContext(),"收票人信息不能为空");
                        return;
                    }
                    MobclickAgent.onEvent(InvoiceDialogPageActivity.this,"fapiao");

                    invoiceInfo.invoiceType = invoiceType;
                    invoiceInfo.certifType = certifType;
                    invoiceInfo.invoiceHead = invoiceHead;
                    invoiceInfo.invoiceCode = invoiceCode;
                    invoiceInfo.orderNo = orderNum;
                    invoiceInfo.phone = phone;
                    invoiceInfo.email = email;
                    invoiceInfo.userName = userName;
                    invoiceInfo.content = content;
                    invoiceInfo.address = address;
                    invoiceInfo.crmId = crmId;
                    // The paper branch sends the slot 5 upload as the licence.
                    invoiceInfo.businessLicence = businessLicenceUrl2;

                    if(!StringUtils.isEmpty(smartKind)&&smartKind.equals("1")){
                        Bundle b = new Bundle();
                        Intent intents = new Intent();
                        b.putSerializable("smartDate",invoiceInfo);
                        intents.putExtras(b);
                        this.setResult(777,intents);
                        finish();
                    }else {
                        if ("1".equals(isPayPage)) {
                            if ("0".equals(isInvoice)) {
                                presenter.putFaPiao(this, invoiceInfo.invoiceType, invoiceInfo.certifType, invoiceInfo.invoiceHead, invoiceInfo.invoiceCode ,invoiceInfo.orderNo, invoiceInfo.phone,
                                        invoiceInfo.email, invoiceInfo.userName, invoiceInfo.content, invoiceInfo.crmId, invoiceInfo.address, invoiceInfo.custAddr, invoiceInfo.custPhone, invoiceInfo.taxpayerProve,
                                        invoiceInfo.businessLicence, invoiceInfo.bank, invoiceInfo.bankId, invoiceInfo.invoiceDataImg, invoiceInfo.invoiceAddress);
                            } else if ("1".equals(isInvoice)) {
                                presenter.changeInvoiceInfo(this, invoiceInfo.invoiceType, invoiceInfo.orderNo, invoiceInfo.phone,
                                        invoiceInfo.email, invoiceInfo.userName, "", invoiceInfo.address, invoiceInfo.custAddr, invoiceInfo.custPhone, invoiceInfo.taxpayerProve, invoiceInfo.businessLicence,
                                        invoiceInfo.bank, invoiceInfo.bankId, invoiceInfo.invoiceDataImg, "");
                                showLoading();
                            }
                        }else{
                            Bundle b = new Bundle();
                            Intent intents = new Intent();
                            b.putSerializable("bean",invoiceInfo);
                            intents.putExtras(b);
                            this.setResult(666,intents);
                            finish();
                        }
                    }
                }else if (invoiceType.equals("1")){


                    if (StringUtils.isEmpty(invoiceHead)){
                        ToastUtils.show(getApplicationContext(),"发票抬头名称不能为空");
                        return;
                    }
                    if (StringUtils.isEmpty(invoiceCode)){
                        ToastUtils.show(getApplicationContext(),"纳税人识别号不能为空");
                        return;
                    }
                    if (StringUtils.isEmpty(custPhone)){
                        ToastUtils.show(getApplicationContext(),"客户办公电话不能为空");
                        return;
                    }
                    if (StringUtils.isEmpty(custAddr)){
                        ToastUtils.show(getApplicationContext(),"注册地址不能为空");
                        return;
                    }
                    if (StringUtils.isEmpty(bankName)){
                        ToastUtils.show(getApplicationContext(),"开户行不能为空");
                        return;
                    }
                    if (StringUtils.isEmpty(bankAccount)){
                        ToastUtils.show(getApplicationContext(),"开户行账号不能为空");
                        return;
                    }
                    // These three fields hold server values from uploads or loaded data, so a
                    // failed or pending upload leaves them empty and blocks the submit.
                    if (StringUtils.isEmpty(taxpayerProve)){
                        ToastUtils.show(getApplicationContext(),"纳税人证明文件不能为空");
                        return;
                    }
                    if (StringUtils.isEmpty(invoiceDataImg)){
                        ToastUtils.show(getApplicationContext(),"开票材料不能为空");
                        return;
                    }
                    if (StringUtils.isEmpty(businessLicence)){
                        ToastUtils.show(getApplicationContext(),"营业执照扫描件不能为空");
                        return;
                    }
                    if (StringUtils.isEmpty(etSpName.getText().toString())){
                        ToastUtils.show(getApplicationContext(),"收票人信息不能为空");
                        return;
                    }
                    if (StringUtils.isEmpty(etPhone2.getText().toString())){
                        ToastUtils.show(getApplicationContext(),"收票人信息不能为空");
                        return;
                    }
                    if (StringUtils.isEmpty(etAddress.getText().toString())){
                        ToastUtils.show(getApplicationContext(),"收票人信息不能为空");
                        return;
                    }
                    MobclickAgent.onEvent(InvoiceDialogPageActivity.this,"fapiao");

                    invoiceInfo.invoiceType = invoiceType;
                    invoiceInfo.certifType = certifType;
                    invoiceInfo.invoiceHead = invoiceHead;
                    invoiceInfo.invoiceCode = invoiceCode;
                    invoiceInfo.orderNo = orderNum;
                    invoiceInfo.phone = phone;
                    invoiceInfo.email = email;
                    invoiceInfo.userName = userName;
                    invoiceInfo.content = content;
                    invoiceInfo.address = address;
                    invoiceInfo.crmId = crmId;
                    invoiceInfo.custAddr = custAddr;
                    invoiceInfo.custPhone = custPhone;
                    invoiceInfo.bank = bankName;
                    invoiceInfo.bankId = bankAccount;
                    invoiceInfo.businessLicence = businessLicence;
                    invoiceInfo.invoiceDataImg = invoiceDataImg;
                    invoiceInfo.taxpayerProve = taxpayerProve;
                    invoiceInfo.invoiceAddress = invoiceAddress;

                    if(!StringUtils.isEmpty(smartKind)&&smartKind.equals("1")){
                        Bundle b = new Bundle();
                        Intent intents = new Intent();
                        b.putSerializable("smartDate",invoiceInfo);
                        intents.putExtras(b);
                        this.setResult(777,intents);
                        finish();
                    }else {
                        if ("1".equals(isPayPage)) {
                            if ("0".equals(isInvoice)) {
                                presenter.putFaPiao(this, invoiceInfo.invoiceType ,invoiceInfo.certifType , invoiceInfo.invoiceHead , invoiceInfo.invoiceCode ,invoiceInfo.orderNo, invoiceInfo.phone,
                                        invoiceInfo.email, invoiceInfo.userName, invoiceInfo.content, invoiceInfo.crmId, invoiceInfo.address, invoiceInfo.custAddr, invoiceInfo.custPhone, invoiceInfo.taxpayerProve,
                                        invoiceInfo.businessLicence, invoiceInfo.bank, invoiceInfo.bankId, invoiceInfo.invoiceDataImg, invoiceInfo.invoiceAddress);
                            } else if ("1".equals(isInvoice)) {
                                presenter.changeInvoiceInfo(this, invoiceInfo.invoiceType, invoiceInfo.orderNo, invoiceInfo.phone,
                                        invoiceInfo.email, invoiceInfo.userName, "", invoiceInfo.address, invoiceInfo.custAddr, invoiceInfo.custPhone, invoiceInfo.taxpayerProve, invoiceInfo.businessLicence,
                                        invoiceInfo.bank, invoiceInfo.bankId, invoiceInfo.invoiceDataImg, "");
                                showLoading();
                            }
                        }else{
                            Bundle b = new Bundle();
                            Intent intents = new Intent();
                            b.putSerializable("bean",invoiceInfo);
                            intents.putExtras(b);
                            this.setResult(666,intents);
                            finish();
                        }
                    }
                }
                break;
            // Each image slot records itself in imageTarget before showing the popup, so the later
            // camera or album result updates that slot.
            case R.id.image_a:
                imageTarget = imageATarget;
                bottomMenuPopup.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;

            case R.id.image_b:
                imageTarget = imageBTarget;
                bottomMenuPopup.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;

            case R.id.image_c:
                imageTarget = imageCTarget;
                bottomMenuPopup.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            case R.id.image_dianzi:
                imageTarget = imageDianziTarget;
                bottomMenuPopup.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            case R.id.image_zhizhi:
                imageTarget = imageZhiziTarget;
                bottomMenuPopup.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            default:
                break;
        }
    }

    /**
     * Handles three kinds of result: the address picker (request 100, result 666), the album
     * picker (1002) and the camera (1001). The five slot blocks below each test the same request
     * codes but act only when imageTarget matches their slot, so one result starts one upload.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result code from the address manager, such as a cancel, is ignored.
        if (requestCode == 100 && resultCode == 666){
            // Assumes data and its extras are present whenever the result is 666.
            selectedAddress = (MyAddressBean.Bean)  data.getExtras().getSerializable("bean");
            if (selectedAddress !=null){
                lineDizhi.setVisibility(View.VISIBLE);
                linePhone2.setVisibility(View.VISIBLE);
                lineSpMingcheng.setVisibility(View.VISIBLE);
                view0.setVisibility(View.VISIBLE);
                view1.setVisibility(View.VISIBLE);
                view2.setVisibility(View.VISIBLE);
                rlAddress.setVisibility(View.GONE);
                // The displayed address is region followed directly by detailAddress. For example,
                // "A区" and "B路1号" become "A区B路1号", and the same string is stored in address.
                etAddress.setText(selectedAddress.region+selectedAddress.detailAddress);
                etPhone2.setText(selectedAddress.phone);
                etSpName.setText(StringUtils.safeText(selectedAddress.userName));
                // Overwrites phone and userName, which the electronic branch also sends.
                phone= selectedAddress.phone;
                address= selectedAddress.region+selectedAddress.detailAddress;
                userName = selectedAddress.userName;
            }

        }


        // Album result: takes the first path from "pathList", shows it in slot A and uploads it as
        // a multipart part named "file".
        if (requestCode == 1002 && resultCode == RESULT_OK) {
            selectedPaths = data.getStringArrayListExtra("pathList");
            if (selectedPaths != null && selectedPaths.size() >= 1) {
                if (imageTarget == imageATarget) {
                    pathA = selectedPaths.get(0);
                    if (!TextUtils.isEmpty(pathA)) {
                        ImageLoader.loadImage(this, selectedPaths.get(0), imageA);
                        File file = new File(pathA);
                        // The part is sent with the generic multipart/form-data type and the
                        // file's own name.
                        RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"),file);
                        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(),fileBody);
                        presenter.uploadFaPiao1(InvoiceDialogPageActivity.this, part);
                    }
                }
            } else {
                ToastUtils.show(this, "选择图片失败！");
            }
        } else if (requestCode == 1001 && resultCode == RESULT_OK) {
            // Camera result: the image is in photoFile, so no data extra is read.
            capturedPath = photoFile.getPath();
            if (capturedPath != null) {
                if (imageTarget == imageATarget) {
                    pathA = capturedPath;
                    if (!TextUtils.isEmpty(pathA)) {
                        ImageLoader.loadImage(this, capturedPath, imageA);
                        File file = new File(pathA);
                        RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"),file);
                        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(),fileBody);
                        presenter.uploadFaPiao1(InvoiceDialogPageActivity.this, part);
                    }
                }
            } else {
                ToastUtils.show(this, "选择图片失败！");
            }
        }

        // Same handling for slot B, which uploads through uploadFaPiao2.
        if (requestCode == 1002 && resultCode == RESULT_OK) {
            selectedPaths = data.getStringArrayListExtra("pathList");
            if (selectedPaths != null && selectedPaths.size() >= 1) {
                if (imageTarget == imageBTarget) {
                    pathB = selectedPaths.get(0);
                    if (!TextUtils.isEmpty(pathB)) {
                        ImageLoader.loadImage(this, selectedPaths.get(0), imageB);
                        File file = new File(pathB);
                        RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"),file);
                        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(),fileBody);
                        presenter.uploadFaPiao2(InvoiceDialogPageActivity.this, part);
                    }
                }
            } else {
                ToastUtils.show(this, "选择图片失败！");
            }
        } else if (requestCode == 1001 && resultCode == RESULT_OK) {
            capturedPath = photoFile.getPath();
            if (capturedPath != null) {
                if (imageTarget == imageBTarget) {
                    pathB = capturedPath;
                    if (!TextUtils.isEmpty(pathB)) {
                        ImageLoader.loadImage(this, capturedPath, imageB);
                        File file = new File(pathB);
                        RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"),file);
                        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(),fileBody);
                        presenter.uploadFaPiao2(InvoiceDialogPageActivity.this, part);
                    }
                }
            } else {
                ToastUtils.show(this, "选择图片失败！");
            }
        }

        // Same handling for slot C, which uploads through uploadFaPiao3.
        if (requestCode == 1002 && resultCode == RESULT_OK) {
            selectedPaths = data.getStringArrayListExtra("pathList");
            if (selectedPaths != null && selectedPaths.size() >= 1) {
                if (imageTarget == imageCTarget) {
                    pathC = selectedPaths.get(0);
                    if (!TextUtils.isEmpty(pathC)) {
                        ImageLoader.loadImage(this, selectedPaths.get(0), imageC);
                        File file = new File(pathC);
                        RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"),file);
                        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(),fileBody);
                        presenter.uploadFaPiao3(InvoiceDialogPageActivity.this, part);
                    }
                }
            } else {
                ToastUtils.show(this, "选择图片失败！");
            }
        } else if (requestCode == 1001 && resultCode == RESULT_OK) {
            capturedPath = photoFile.getPath();
            if (capturedPath != null) {
                if (imageTarget == imageCTarget) {
                    pathC = capturedPath;
                    if (!TextUtils.isEmpty(pathC)) {
                        ImageLoader.loadImage(this, capturedPath, imageC);
                        File file = new File(pathC);
                        RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"),file);
                        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(),fileBody);
                        presenter.uploadFaPiao3(InvoiceDialogPageActivity.this, part);
                    }
                }
            } else {
                ToastUtils.show(this, "选择图片失败！");
            }
        }

        // Slot 4 reuses pathA, shows the image in image_dianzi and uploads through uploadFaPiao4.
        if (requestCode == 1002 && resultCode == RESULT_OK) {
            selectedPaths = data.getStringArrayListExtra("pathList");
            if (selectedPaths != null && selectedPaths.size() >= 1) {
                if (imageTarget == imageDianziTarget) {
                    pathA = selectedPaths.get(0);
                    if (!TextUtils.isEmpty(pathA)) {
                        ImageLoader.loadImage(this, selectedPaths.get(0), image_dianzi);
                        File file = new File(pathA);
                        RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"),file);
                        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(),fileBody);
                        presenter.uploadFaPiao4(InvoiceDialogPageActivity.this, part);
                    }
                }
            } else {
                ToastUtils.show(this, "选择图片失败！");
            }
        } else if (requestCode == 1001 && resultCode == RESULT_OK) {
            capturedPath = photoFile.getPath();
            if (capturedPath != null) {
                if (imageTarget == imageDianziTarget) {
                    pathA = capturedPath;
                    if (!TextUtils.isEmpty(pathA)) {
                        ImageLoader.loadImage(this, capturedPath, image_dianzi);
                        File file = new File(pathA);
                        RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"),file);
                        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(),fileBody);
                        presenter.uploadFaPiao4(InvoiceDialogPageActivity.this, part);
                    }
                }
            } else {
                ToastUtils.show(this, "选择图片失败！");
            }
        }

        // Slot 5 also reuses pathA, shows the image in image_zhizhi and uploads through
        // uploadFaPiao5.
        if (requestCode == 1002 && resultCode == RESULT_OK) {
            selectedPaths = data.getStringArrayListExtra("pathList");
            if (selectedPaths != null && selectedPaths.size() >= 1) {
                if (imageTarget == imageZhiziTarget) {
                    pathA = selectedPaths.get(0);
                    if (!TextUtils.isEmpty(pathA)) {
                        ImageLoader.loadImage(this, selectedPaths.get(0), image_zhizhi);
                        File file = new File(pathA);
                        RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"),file);
                        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(),fileBody);
                        presenter.uploadFaPiao5(InvoiceDialogPageActivity.this, part);
                    }
                }
            } else {
                ToastUtils.show(this, "选择图片失败！");
            }
        } else if (requestCode == 1001 && resultCode == RESULT_OK) {
            capturedPath = photoFile.getPath();
            if (capturedPath != null) {
                if (imageTarget == imageZhiziTarget) {
                    pathA = capturedPath;
                    if (!TextUtils.isEmpty(pathA)) {
                        ImageLoader.loadImage(this, capturedPath, image_zhizhi);
                        File file = new File(pathA);
                        RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"),file);
                        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(),fileBody);
                        presenter.uploadFaPiao5(InvoiceDialogPageActivity.this, part);
                    }
                }
            } else {
                ToastUtils.show(this, "选择图片失败！");
            }
        }
    }

    /**
     * Only calls super. Without setIntent, getIntent still returns the intent from creation, so
     * the values read in onCreate stay in use.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    /**
     * Saves the camera file path so onCreate can rebuild photoFile after the activity is
     * recreated.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (photoFile != null) {
            outState.putString("photoFile", photoFile.getPath());
        }
    }

    /**
     * Builds the bottom popup. Camera and album each check their permission first, request it when
     * missing (code 2 for the camera, 1 for storage), and otherwise open straight away. The popup
     * is dismissed after each choice.
     */
    public void initImagePopup() {
        bottomMenuPopup = new PhotoPopupWindow(this, getWindow(), R.style.bottom_menu_animation,new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.popup_upload_photo:
                        // 拍照按钮被点击
                        if (ContextCompat.checkSelfPermission(InvoiceDialogPageActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                            // 申请相机权限
                            ActivityCompat.requestPermissions(InvoiceDialogPageActivity.this, new String[]{Manifest.permission.CAMERA}, 2);
                        } else {
                            // Names the capture file with the current time in milliseconds under
                            // StoragePaths.IMAGE_PATH in external storage, so each capture gets
                            // its own file.
                            photoFile = new File(Environment.getExternalStorageDirectory(), StoragePaths.IMAGE_PATH + System.currentTimeMillis() + ".jpg");
                            ImageUtils.openCamera(InvoiceDialogPageActivity.this, photoFile, 0);
                        }
                        bottomMenuPopup.dismiss();
                        break;
                    case R.id.popup_upload_album:
                        // 从相册中选择按钮被点击
                        // 检查是否获取了WRITE_EXTERNAL_STORAGE权限
                        if (ContextCompat.checkSelfPermission(InvoiceDialogPageActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                            // 申请WRITE_EXTERNAL_STORAGE权限
                            ActivityCompat.requestPermissions(InvoiceDialogPageActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                        } else {
                            // Passes the current slot number to the picker.
                            ImageUtils.openPhotoPicker(InvoiceDialogPageActivity.this, null, imageTarget, 0);
                        }
                        bottomMenuPopup.dismiss();
                        break;
                    case R.id.popup_upload_cancel:
                        // 取消按钮被点击
                        bottomMenuPopup.dismiss();
                        break;

                    default:
                        break;
                }
            }
        });
    }

    /**
     * Resumes the action that was waiting for permission: code 2 opens the camera with a new
     * photoFile and code 1 opens the album for the current slot. A denial or an empty result does
     * nothing.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first grant result is checked, since each request asks for one permission.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (requestCode == 2) {
                photoFile = new File(Environment.getExternalStorageDirectory(), StoragePaths.IMAGE_PATH + System.currentTimeMillis() + ".jpg");
                ImageUtils.openCamera(InvoiceDialogPageActivity.this, photoFile, 0);
            } else if (requestCode == 1) {
                ImageUtils.openPhotoPicker(InvoiceDialogPageActivity.this, null, imageTarget, 0);
            }
        }

    }


}
