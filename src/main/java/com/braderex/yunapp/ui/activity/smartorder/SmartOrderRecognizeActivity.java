/*
 * Lets the user review and complete an order built from a recognized contract, then submit it.
 * initData asks SmartPresenter for the contract record, and its callback fills the form, the
 * license, contract and receipt image grids, the bill rows and the commodity rows held in
 * recognizeBean.orderDetail. Picked or captured images go from onActivityResult to the upload
 * methods, and each upload callback appends the returned server paths to the matching image list.
 * The submit click snapshots and validates the form, optionally sends invoice data first, and then
 * buildSubmitData encrypts one JSON payload for submitOrder.
 */
package com.braderex.yunapp.ui.activity.smartorder;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.lcw.library.imagepicker.ImagePicker;
import com.umeng.analytics.MobclickAgent;
import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.common.network.callback.IListCallBack;
import com.braderex.common.util.AppUtils;
import com.braderex.common.util.DensityUtil;
import com.braderex.common.util.DialogUtils;
import com.braderex.common.util.EncryptUtils;
import com.braderex.common.util.LogUtil2;
import com.braderex.common.util.NumberUtils;
import com.braderex.common.util.StringUtils;
import com.braderex.common.util.ToastUtils;
import com.braderex.yunapp.BaseSelectPhotoActivity;
import com.braderex.yunapp.R;
import com.braderex.yunapp.bean.AccountListBeans;
import com.braderex.yunapp.bean.CommodityKindBean;
import com.braderex.yunapp.bean.FaPiaoBean;
import com.braderex.yunapp.bean.IndustryIsSelectId;
import com.braderex.yunapp.bean.SmartBillListBean;
import com.braderex.yunapp.bean.SmartImgBean;
import com.braderex.yunapp.bean.SmartRecognizeBean;
import com.braderex.yunapp.bean.SmartSkuListBean;
import com.braderex.yunapp.listener.IndustrySelectedListener;
import com.braderex.yunapp.presenter.InvoicePresenter;
import com.braderex.yunapp.presenter.MaterialUploadPresenter;
import com.braderex.yunapp.presenter.SmartPresenter;
import com.braderex.yunapp.ui.activity.CompleteInformationActivity;
import com.braderex.yunapp.ui.activity.QiYeFaPiaoDiaogActivity;
import com.braderex.yunapp.ui.activity.SmartChangeJiaFangNameActivity;
import com.braderex.yunapp.ui.adapter.SmartOrderBillInfoAdapter;
import com.braderex.yunapp.ui.adapter.SmartOrderBusLicenseAdapter;
import com.braderex.yunapp.ui.adapter.SmartOrderDetailAdapter;
import com.braderex.yunapp.ui.adapter.SmartOrderRecognizeAdapter;
import com.braderex.yunapp.ui.adapter.SmartOrderShoujuAdapter;
import com.braderex.yunapp.ui.dialog.IndustrySelectorDialog;
import com.braderex.yunapp.ui.view.DatePickerPopWin;
import com.braderex.yunapp.ui.view.GlideLoader;
import com.braderex.yunapp.ui.view.IndustrySelector;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every bound row and icon below goes through the single onClick switch of this class; the back
 * arrow, adapter items and dialogs use their own anonymous listeners instead.
 */
public class SmartOrderRecognizeActivity extends BaseSelectPhotoActivity implements View.OnClickListener {
    @BindView(R.id.rel_kehuzhanghao)
    public RelativeLayout rel_kehuzhanghao;
    @BindView(R.id.rel_hetong_laiyuan)
    public RelativeLayout rel_hetong_laiyuan;
    @BindView(R.id.rel_hetongjine)
    public RelativeLayout rel_hetongjine;
    @BindView(R.id.rel_shoukuan_fangshi)
    public RelativeLayout rel_shoukuan_fangshi;
    @BindView(R.id.rel_zhifu_tiaokuan)
    public RelativeLayout rel_zhifu_tiaokuan;
    @BindView(R.id.tv_zhifutiaokuan)
    public TextView tv_zhifutiaokuan;
    @BindView(R.id.tv_shoukuan_type)
    public TextView tv_shoukuan_type;
    @BindView(R.id.edit_kehuzhanghao)
    public EditText edit_kehuzhanghao;
    @BindView(R.id.edit_kehuzhanghaos)
    public EditText edit_kehuzhanghaos;

    @BindView(R.id.iv_back)
    public ImageView iv_back;
    @BindView(R.id.tv_hetong_name)
    public TextView tv_hetong_name;
    @BindView(R.id.tv_jiafang_mingcheng)
    public EditText tv_jiafang_mingcheng;
    @BindView(R.id.tv_detail_hetong_money)
    public EditText tv_detail_hetong_money;
    @BindView(R.id.tv_hetongbianma)
    public EditText tv_hetongbianma;
    @BindView(R.id.tv_order_commodity_type)
    public TextView tv_order_commodity_type;
    @BindView(R.id.tv_sign_time)
    public TextView tv_sign_time;
    @BindView(R.id.tv_validity_time)
    public TextView tv_validity_time;

    @BindView(R.id.recycler_company_bill)
    public RecyclerView recyclerCompanyBill;

    @BindView(R.id.all_money_hetong)
    public TextView all_money_hetong;
    @BindView(R.id.all_money_shangpin)
    public TextView all_money_shangpin;
    @BindView(R.id.iv_kehuzhanghao)
    public ImageView iv_kehuzhanghao;
    @BindView(R.id.tv_submit_order)
    public TextView tv_submit_order;
    @BindView(R.id.switch_btn)
    public Switch switch_btn;
    @BindView(R.id.tv_addcommodity)
    public TextView tvAddCommodity;
    @BindView(R.id.recycler_smartorder_commodity)
    public RecyclerView recycler_smartorder_commodity;
    @BindView(R.id.recycler_upload_zhizhao)
    public RecyclerView recyclerUploadZhiZhao;
    @BindView(R.id.recycler_upload_hetong)
    public RecyclerView recycler_upload_hetong;
    @BindView(R.id.recycler_upload_shouju)
    public RecyclerView recyclerUploadShouJu;
    @BindView(R.id.all_money)
    public TextView allMoney;
    @BindView(R.id.tv_commodity_shuliang)
    public TextView tv_commodity_shuliang;
    @BindView(R.id.tv_company_bill)
    public TextView tv_company_bill;
    @BindView(R.id.rel_company_bill)
    public RelativeLayout rel_company_bill;
    @BindView(R.id.iv_bill_add)
    public ImageView iv_bill_add;
    @BindView(R.id.iv_bill_minus)
    public ImageView iv_bill_minus;
    @BindView(R.id.tv_fapiao_info)
    public TextView tvFaPiaoInfo;
    @BindView(R.id.tv_laiyuan)
    public TextView tv_laiyuan;
    @BindView(R.id.rel_shangpin_leixing)
    public RelativeLayout rel_shangpin_leixing;
    @BindView(R.id.rel_hetongbianma)
    public RelativeLayout rel_hetongbianma;
    @BindView(R.id.rel_jiafang_mingcheng)
    public RelativeLayout rel_jiafang_mingcheng;
    private SmartOrderBusLicenseAdapter busLicenseAdapter;
    private SmartOrderRecognizeAdapter contractPicAdapter;
    private SmartOrderDetailAdapter detailAdapter;
    private SmartPresenter orderPresenter;
    private SmartRecognizeBean recognizeBean;
    private MaterialUploadPresenter uploadPresenter;
    private SmartOrderShoujuAdapter receiptPicAdapter;
    private TagAdapter tagAdapter;
    public TagFlowLayout tagFlowLayout;
    /**
     * Row built for a newly picked commodity in onActivityResult (request code 5) before it is
     * appended to recognizeBean.orderDetail.
     */
    private SmartRecognizeBean.OrderDetailList editingDetail = null;
    /**
     * Scratch list cleared before each use, so the addAll that follows appends exactly the one row
     * held in editingDetail.
     */
    private List<SmartRecognizeBean.OrderDetailList> detailBuffer = new ArrayList<>();
    /**
     * Bill rows shown by billInfoAdapter and written out as accountData on submit. It starts with
     * one blank row, iv_bill_add grows it to at most five, and iv_bill_minus never takes it below
     * one.
     */
    private List<IndustryIsSelectId> billItems = new ArrayList<>();
    private List<IndustryIsSelectId> selectedBillItems = new ArrayList<>();
    private int selectedTagIndex = -1;
    private List<CommodityKindBean> commodityKinds = new ArrayList<>();
    private Intent intent;
    private List<String> tagLabels = new ArrayList<>();
    private int tagCounter = 0;
    private String deviceInfo;
    /**
     * Filled from the "id" extra in initViews; the load request itself uses contractNo.
     */
    private String recognizeId = "";
    private String contractId = "";
    /**
     * Record id of the loaded contract, sent as "id" in the submit payload; contractId is sent as
     * "conId".
     */
    private String recordId = "";
    private String contractNo = "";

    /**
     * Local file paths of the latest batch picked or captured for each image kind. They feed the
     * upload methods, and each new batch replaces the previous one instead of adding to it.
     */
    private List<String> contractPaths = new ArrayList<>();
    private List<String> licensePaths = new ArrayList<>();
    private List<String> receiptPaths = new ArrayList<>();
    private List<String> payMethods = new ArrayList<>();
    /**
     * Account choices for the bill selector, taken from the loaded contract and refilled in place
     * when the name change screen returns.
     */
    private List<SmartRecognizeBean.AccountList> accountList = new ArrayList<>();
    /**
     * Initial blank bill row; iv_bill_add reassigns this field to each row it appends.
     */
    IndustryIsSelectId billItem = new IndustryIsSelectId();

    private String goodsTypeId = "";

    /**
     * Sums recomputed from zero by updateTotals on every call; totalSelling is also copied into
     * totalPriceStr at submit, the value sent as conCount.
     */
    private double totalPaid = 0.00;
    private double totalPrice = 0.00;
    private double totalBillAmount = 0.00;
    private double totalSelling = 0.00;
    private int totalCount = 0;
    /**
     * Server paths returned by the most recent upload of each kind; the same values are appended
     * to the image lists used for display and submit.
     */
    private List<String> serverContractPics = new ArrayList<>();
    private List<String> serverLicensePics = new ArrayList<>();
    private List<String> serverReceiptPics = new ArrayList<>();
    /**
     * Id of the chosen payment clause, seeded from the loaded contract and replaced by a tap in
     * showPaymentTermsDialog.
     */
    private String clauseId = "";
    /**
     * Encrypted payload that buildSubmitData hands to submitOrder.
     */
    private String submitJsonStr = "";
    /**
     * Bill id and label from the last pick in the account selector; both go into the payload as
     * billId and billName.
     */
    private String billId = "";
    private String billName = "";
    private Double billBalance = 0.00d;
    private Double paidSum = 0.00d;
    private Double pendingAmount = 0.00;
    private int billIndex = -1;
    private Double billBalanceSum = 0.00;
    /**
     * Sent as isEidtTk: "1" while switch_btn is checked and "0" otherwise, starting at "1" until
     * the loaded contract says otherwise.
     */
    private String editTkFlag = "1";
    /**
     * The fields from here through receiptImages are snapshots. The submit click fills most of
     * them, and buildSubmitData fills the image strings. They hold their values, so
     * buildSubmitData can still read them when it runs later from the invoice callback.
     */
    private String contractCode = "";
    private String loginName = "";
    private String conName = "";
    private String partyName = "";
    private String paymentMethod = "";
    private String payClause = "";
    private String submitClauseId = "";
    private String goodsType = "";
    private String totalPriceStr = "";
    private String dealTime = "";
    private String expireTime = "";
    private String contractImages = "";
    private String licenseImages = "";
    private String receiptImages = "";
    /**
     * The submit scan sets these to "1" when a commodity row has no positive paid amount or
     * selling price. Submit stops with a prompt while either one is "1".
     */
    private String emptyAmountFlag = "0";
    private String emptySellingFlag = "0";
    private List<String> pendingPaths = new ArrayList<>();
    /**
     * "1" means invoice data must go through invoicePresenter before the order; "0" means submit
     * goes straight to buildSubmitData. It is seeded from the loaded contract and switched by the
     * invoice screen's results.
     */
    private String invoiceFlag = "0";
    private FaPiaoBean invoiceInfo = new FaPiaoBean();
    private InvoicePresenter invoicePresenter = new InvoicePresenter();
    private JSONObject payJson;
    /**
     * Becomes "1" after the name change screen returns and is passed to the invoice screen as
     * isChangeName.
     */
    private String nameChangedFlag = "0";
    /**
     * Server image paths per kind. The grids display them, the viewer receives them and
     * buildSubmitData joins them. They are filled from the loaded contract and then by the upload
     * callbacks, and the delete buttons trim them.
     */
    private List<String> licenseImageList = new ArrayList<>();
    private List<String> contractImageList = new ArrayList<>();
    private List<String> receiptImageList = new ArrayList<>();
    private List<String> pendingLicenseList = new ArrayList<>();
    private List<String> pendingContractList = new ArrayList<>();
    private List<String> pendingReceiptList = new ArrayList<>();
    /**
     * Comma-separated server paths per kind, pulled out of the contract's imagePath JSON.
     */
    private String licenseImagePath = "";
    private String contractImagePath = "";
    private String receiptImagePath = "";
    /**
     * Kept between taps so the same selector is shown again unless accountChangedFlag forces a
     * rebuild.
     */
    private IndustrySelectorDialog accountDialog;
    /**
     * Set to "1" when the name change screen returns a new account list; nothing sets it back to
     * "0".
     */
    private String accountChangedFlag = "0";
    /**
     * Contract source code and label. Submit refuses to proceed unless both are non-empty, and
     * both are sent in the payload.
     */
    private String conSource = "";
    private String conSourceName = "";

    /**
     * Wires listeners and adapters, reads the launching intent and seeds the lists. The callbacks
     * registered in initData later fill these adapters, so they must exist before any data
     * arrives.
     */
    @Override
    public void initViews() {
        // Records an analytics event each time the screen is built.
        MobclickAgent.onEvent(getApplicationContext(), "zhinengjiaodanshibieliebiao");
        setTransparentStatusBar();

        tvAddCommodity.setOnClickListener(this);
        tv_order_commodity_type.setOnClickListener(this);
        iv_kehuzhanghao.setOnClickListener(this);
        rel_shoukuan_fangshi.setOnClickListener(this);
        rel_zhifu_tiaokuan.setOnClickListener(this);
        rel_hetong_laiyuan.setOnClickListener(this);
        tv_submit_order.setOnClickListener(this);
        rel_hetongbianma.setOnClickListener(this);
        rel_jiafang_mingcheng.setOnClickListener(this);
        rel_hetongjine.setOnClickListener(this);
        rel_kehuzhanghao.setOnClickListener(this);
        rel_shangpin_leixing.setOnClickListener(this);
        rel_company_bill.setOnClickListener(this);
        iv_bill_minus.setOnClickListener(this);
        iv_bill_add.setOnClickListener(this);
        tv_sign_time.setOnClickListener(this);
        tv_validity_time.setOnClickListener(this);
        edit_kehuzhanghaos.setOnClickListener(this);
        tvFaPiaoInfo.setOnClickListener(this);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // contractNo drives the load in initData; if there is no intent, both fields keep their
        // empty-string defaults.
        intent = getIntent();
        if (intent != null) {
            recognizeId = intent.getStringExtra("id");
            contractNo = intent.getStringExtra("contractNo");
        }

        tagLabels.add("" + tagCounter);

        recyclerCompanyBill.setLayoutManager(new LinearLayoutManager(this));
        recyclerCompanyBill.setNestedScrollingEnabled(false);
        // Seeds one blank row, so the bill list has an entry to tap and index 0 exists when
        // initData copies the first account entry into it.
        billItems.add(billItem);
        billInfoAdapter = new SmartOrderBillInfoAdapter(this, billItems);
        recyclerCompanyBill.setAdapter(billInfoAdapter);

        billInfoAdapter.setOnBillItemClickListener(new SmartOrderBillInfoAdapter.OnBillItemClickListener() {

            @Override
            public void OnBillItemClick(int postion) {
                // Tapping a bill row opens the account selector for that row position, but only if
                // the loaded contract supplied accounts.
                if (accountList == null || accountList.size() <= 0) {
                    ToastUtils.show(SmartOrderRecognizeActivity.this, "暂无账单数据");
                } else {
                    showAccountDialog(accountList, postion);
                }
            }
        });

        recyclerUploadZhiZhao.setNestedScrollingEnabled(false);
        recyclerUploadZhiZhao.setLayoutManager(new GridLayoutManager(this, 3));
        busLicenseAdapter = new SmartOrderBusLicenseAdapter(this, licensePaths);
        recyclerUploadZhiZhao.setAdapter(busLicenseAdapter);

        busLicenseAdapter.setOnAddClickListener(new SmartOrderBusLicenseAdapter.OnAddClickListener() {
            @Override
            public void OnAddClick() {
                showPicChooser("1");
            }
        });

        // Deletion edits licenseImageList, the server path list the grid shows, not licensePaths,
        // and then gives it back to the adapter. The size check ignores a tap when the list is
        // empty.
        busLicenseAdapter.setOnDelClickListener(new SmartOrderBusLicenseAdapter.OnDelClickListener() {
            @Override
            public void OnDelClick(int pos) {
                if (licenseImageList == null || licenseImageList.size() <= 0) {
                    return;
                }
                licenseImageList.remove(pos);
                busLicenseAdapter.setLicenses(licenseImageList);
            }
        });

        busLicenseAdapter.setOnItemClickListener(new SmartOrderBusLicenseAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(int pos, List<String> images) {
                // The viewer gets the whole license list and the tapped index under the "postion"
                // key; the images argument from the adapter goes unused.
                Intent intent = new Intent(SmartOrderRecognizeActivity.this, PicViewActivity.class);
                intent.putStringArrayListExtra("images", (ArrayList<String>) licenseImageList);
                intent.putExtra("postion", pos);
                startActivity(intent);
            }
        });

        recyclerUploadShouJu.setNestedScrollingEnabled(false);
        recyclerUploadShouJu.setLayoutManager(new GridLayoutManager(this, 3));
        receiptPicAdapter = new SmartOrderShoujuAdapter(this, receiptPaths);
        recyclerUploadShouJu.setAdapter(receiptPicAdapter);

        receiptPicAdapter.setOnAddClickListener(new SmartOrderShoujuAdapter.OnAddClickListener() {
            @Override
            public void OnAddClick() {
                showPicChooser("3");
            }
        });

        receiptPicAdapter.setOnDelClickListener(new SmartOrderShoujuAdapter.OnDelClickListener() {
            @Override
            public void OnDelClick(int pos) {
                if (receiptImageList == null || receiptImageList.size() <= 0) {
                    return;
                }
                receiptImageList.remove(pos);
                receiptPicAdapter.setPics(receiptImageList);
            }
        });

        receiptPicAdapter.setOnItemClickListener(new SmartOrderShoujuAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(int pos, List<String> images) {
                Intent intent = new Intent(SmartOrderRecognizeActivity.this, PicViewActivity.class);
                intent.putStringArrayListExtra("images", (ArrayList<String>) receiptImageList);
                intent.putExtra("postion", pos);
                startActivity(intent);
            }
        });

        recycler_upload_hetong.setNestedScrollingEnabled(false);
        recycler_upload_hetong.setLayoutManager(new GridLayoutManager(this, 3));
        contractPicAdapter = new SmartOrderRecognizeAdapter(this, contractPaths);
        recycler_upload_hetong.setAdapter(contractPicAdapter);

        contractPicAdapter.setOnPicAddClickListener(new SmartOrderRecognizeAdapter.OnPicAddClickListener() {
            @Override
            public void onAddClick(int pos) {
                showPicChooser("2");
            }
        });

        contractPicAdapter.setOnPicDelClickListener(new SmartOrderRecognizeAdapter.OnPicDelClickListener() {
            @Override
            public void onDelClick(int pos) {
                if (contractImageList == null || contractImageList.size() <= 0) {
                    return;
                }
                contractImageList.remove(pos);
                contractPicAdapter.setPics(contractImageList);
            }
        });
        contractPicAdapter.setOnItemClickListener(new SmartOrderRecognizeAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(int pos) {
                Intent intent = new Intent(SmartOrderRecognizeActivity.this, PicViewActivity.class);
                intent.putStringArrayListExtra("images", (ArrayList<String>) contractImageList);
                intent.putExtra("postion", pos);
                startActivity(intent);
            }
        });

        // Choices listed by showPayMethodDialog; the chosen text is read back from
        // tv_shoukuan_type at submit.
        payMethods.add("一次性付款");
        payMethods.add("分期付款");

        // setChecked calls in initData fire this listener as well, so editTkFlag and the switch
        // stay in step.
        switch_btn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    editTkFlag = "1";
                } else {
                    editTkFlag = "0";
                }
            }
        });
        // Watches each layout pass of the window so that edit_kehuzhanghaos can be padded to stay
        // above the soft keyboard.
        View content = getWindow().getDecorView();

        View view = findViewById(R.id.edit_kehuzhanghaos);
        content.getViewTreeObserver().addOnGlobalLayoutListener(createKeyboardListener(content, view));
    }

    // Pads the view by the height hidden below the visible frame so it stays above the soft keyboard
    private ViewTreeObserver.OnGlobalLayoutListener createKeyboardListener(final View rootView, final View view) {
        ViewTreeObserver.OnGlobalLayoutListener listener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                rootView.getWindowVisibleDisplayFrame(r);
                int screenHeight = rootView.getRootView().getHeight();
                // The keyboard height is the part of the root view below the visible frame.
                // Example: a 1920 px root with visible bottom 1100 gives 820. At a density of 3
                // the 47 dp offset is 141 px, so the bottom padding becomes 679.
                int keyboardHeight = screenHeight - r.bottom;
                if (keyboardHeight != 0) {
                    if (view.getPaddingBottom() != keyboardHeight) {
                        view.setPadding(0, 0, 0, keyboardHeight - DensityUtil.dip2px(SmartOrderRecognizeActivity.this, 47.0F));
                    }
                } else if (view.getPaddingBottom() != 0) {
                    view.setPadding(0, 0, 0, 0);
                }
            }
        };
        return listener;
    }

    /**
     * Bottom sheet offering camera, gallery or cancel. picType selects the image kind: "1"
     * license, "2" contract, "3" receipt.
     */
    private void showPicChooser(final String picType) {
        final Dialog dialog = new Dialog(this, R.style.DialogTheme);
        View v = View.inflate(this, R.layout.choose_pic_dialog, null);
        dialog.setContentView(v);
        Window w = dialog.getWindow();
        w.setGravity(Gravity.BOTTOM);
        w.setWindowAnimations(R.style.main_menu_animStyle);
        w.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.show();
        v.findViewById(R.id.tv_take_photo).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (picType.equals("1")) {
                    takePhoto(0);
                    dialog.dismiss();
                } else if (picType.equals("2")) {
                    takePhoto(1);
                    dialog.dismiss();
                } else if (picType.equals("3")) {
                    takePhoto(2);
                    dialog.dismiss();
                }
            }
        });
        v.findViewById(R.id.tv_take_pic).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (picType.equals("1")) {
                    // Gallery picks return to onActivityResult under the kind's request code. The
                    // cap is 5 images for licenses and 10 for contracts and receipts, the same
                    // limits the size checks there use.
                    ImagePicker.getInstance().setTitle("选择照片").showCamera(false).showImage(true)
                            .showVideo(false).setMaxCount(5)
                            .setImageLoader(new GlideLoader()).start(SmartOrderRecognizeActivity.this, licenseRequestCode);
                    dialog.dismiss();
                } else if (picType.equals("2")) {
                    ImagePicker.getInstance().setTitle("选择照片").showCamera(false).showImage(true)
                            .showVideo(false).setMaxCount(10)
                            .setImageLoader(new GlideLoader()).start(SmartOrderRecognizeActivity.this, contractRequestCode);
                    dialog.dismiss();
                } else if (picType.equals("3")) {
                    ImagePicker.getInstance().setTitle("选择照片").showCamera(false).showImage(true)
                            .showVideo(false).setMaxCount(10)
                            .setImageLoader(new GlideLoader()).start(SmartOrderRecognizeActivity.this, receiptRequestCode);
                    dialog.dismiss();
                }

            }
        });
        v.findViewById(R.id.tv_dialog_cancel).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                ToastUtils.show(SmartOrderRecognizeActivity.this, "取消");
                dialog.dismiss();
            }
        });
    }

    /**
     * Creates both presenters, starts the contract load and shows the loader. It then registers
     * the callbacks for the contract data, for the three upload kinds and for the invoice request.
     */
    @Override
    public void initData() {
        orderPresenter = new SmartPresenter();
        uploadPresenter = new MaterialUploadPresenter();
        orderPresenter.loadOrderContract(this, contractNo);
        showLoading();
        orderPresenter.setContractCallback(new IDataCallBack() {
            @Override
            public void onSuccess(Object data) {
                hideLoading();
                // conSource and its label are taken only when the contract carries a source code;
                // otherwise the submit check later demands a choice from showSourceDialog.
                recognizeBean = (SmartRecognizeBean) data;

                if (recognizeBean != null) {
                    List<SmartRecognizeBean.ConSourcesList> conSources = recognizeBean.conSources;
                    if (!StringUtils.isEmpty(recognizeBean.conSource)) {
                        conSource = recognizeBean.conSource;
                        conSourceName = recognizeBean.conSourceName;
                        tv_laiyuan.setText(conSourceName);
                    }
                }
                // Account entries are copied field by field into the bill row at the same index,
                // so entry 0 fills the seeded blank row.
                List<SmartRecognizeBean.AccountDataList> accountData = recognizeBean.accountData;
                if (accountData != null && accountData.size() > 0) {

                    for (int dx = 0; dx < accountData.size(); dx++) {
                        billItems.get(dx).amount = accountData.get(dx).amount;
                        billItems.get(dx).bookName = accountData.get(dx).bookName;
                        billItems.get(dx).balance = accountData.get(dx).balance;
                        billItems.get(dx).resId = accountData.get(dx).resId;
                        billItems.get(dx).bookId = accountData.get(dx).bookId;
                        billItems.get(dx).bookType = accountData.get(dx).bookType;
                    }
                    billInfoAdapter.setBills(billItems);
                }
                // The contract decides at load time whether invoice data is sent before the order.
                invoiceFlag = recognizeBean.invoice;

                // imagePath holds a JSON list of SmartImgBean entries. businessType "1" gives the
                // license paths, "2" the receipt paths and "3" the contract paths, the same codes
                // buildSubmitData writes back.
                String imagePath = recognizeBean.imagePath;
                if (!StringUtils.isEmpty(imagePath)) {
                    List<SmartImgBean> images = null;
                    try {
                        Gson gson = new Gson();
                        images = gson.fromJson(imagePath, new TypeToken<List<SmartImgBean>>() {
                        }.getType());
                        for (int i = 0; i < images.size(); i++) {
                            if (!StringUtils.isEmpty(images.get(i).businessType)
                                    && "1".equals(images.get(i).businessType)) {
                                licenseImagePath = images.get(i).imagePath;
                            } else if (!StringUtils.isEmpty(images.get(i).businessType)
                                    && "2".equals(images.get(i).businessType)) {
                                receiptImagePath = images.get(i).imagePath;
                            } else if (!StringUtils.isEmpty(images.get(i).businessType)
                                    && "3".equals(images.get(i).businessType)) {
                                contractImagePath = images.get(i).imagePath;

                            }
                        }

                        // A comma list is split and copied into an ArrayList, because the
                        // fixed-size list from Arrays.asList cannot remove items, and empty pieces
                        // are dropped. Example: "a.jpg,,b.jpg" gives a.jpg, an empty piece and
                        // b.jpg; removing the empty piece at index 1 leaves a.jpg and b.jpg.
                        if (!StringUtils.isEmpty(licenseImagePath) && licenseImagePath.contains(",")) {
                            List<String> imageList = Arrays.asList(licenseImagePath.split(","));
                            List<String> sourceStrList = new ArrayList<>(imageList);
                            for (int k = 0; k < sourceStrList.size(); k++) {
                                if (StringUtils.isEmpty(sourceStrList.get(k))) {
                                    sourceStrList.remove(k);
                                }
                            }
                            licenseImageList.addAll(sourceStrList);
                            busLicenseAdapter.setLicenses(sourceStrList);
                        } else {
                            // A single path, or no path at all, is wrapped in a one-item list; an
                            // empty path is removed again, so that grid starts empty.
                            List<String> sourceStrList = new ArrayList<>();
                            sourceStrList.add(licenseImagePath);
                            for (int k = 0; k < sourceStrList.size(); k++) {
                                if (StringUtils.isEmpty(sourceStrList.get(k))) {
                                    sourceStrList.remove(k);
                                }
                            }
                            licenseImageList.addAll(sourceStrList);
                            busLicenseAdapter.setLicenses(sourceStrList);
                        }
                        if (!StringUtils.isEmpty(contractImagePath) && contractImagePath.contains(",")) {
                            List<String> imageList = Arrays.asList(contractImagePath.split(","));
                            List<String> sourceStrList = new ArrayList<>(imageList);
                            for (int k = 0; k < sourceStrList.size(); k++) {
                                if (StringUtils.isEmpty(sourceStrList.get(k))) {
                                    sourceStrList.remove(k);
                                }
                            }
                            contractImageList.addAll(sourceStrList);
                            contractPicAdapter.setPics(sourceStrList);
                        } else {
                            List<String> sourceStrList = new ArrayList<>();
                            sourceStrList.add(contractImagePath);
                            for (int k = 0; k < sourceStrList.size(); k++) {
                                if (StringUtils.isEmpty(sourceStrList.get(k))) {
                                    sourceStrList.remove(k);
                                }
                            }
                            contractImageList.addAll(sourceStrList);
                            contractPicAdapter.setPics(sourceStrList);
                        }
                        if (!StringUtils.isEmpty(receiptImagePath) && receiptImagePath.contains(",")) {
                            List<String> imageList = Arrays.asList(receiptImagePath.split(","));
                            List<String> sourceStrList = new ArrayList<>(imageList);
                            for (int k = 0; k < sourceStrList.size(); k++) {
                                if (StringUtils.isEmpty(sourceStrList.get(k))) {
                                    sourceStrList.remove(k);
                                }
                            }
                            receiptImageList.addAll(sourceStrList);
                            receiptPicAdapter.setPics(sourceStrList);
                        } else {
                            List<String> sourceStrList = new ArrayList<>();
                            sourceStrList.add(receiptImagePath);
                            for (int k = 0; k < sourceStrList.size(); k++) {
                                if (StringUtils.isEmpty(sourceStrList.get(k))) {
                                    sourceStrList.remove(k);
                                }
                            }
                            receiptImageList.addAll(sourceStrList);
                            receiptPicAdapter.setPics(sourceStrList);
                        }
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                    }
                }


                // Copies the contract's invoice details into invoiceInfo; acceptName goes into
                // user and the contract's custId goes into crmId.
                if (recognizeBean.invoiceInfo != null) {
                    invoiceInfo.invoiceType = recognizeBean.invoiceInfo.invoiceType;
                    invoiceInfo.certifType = recognizeBean.invoiceInfo.certifType;
                    invoiceInfo.invoiceHead = recognizeBean.invoiceInfo.invoiceHead;
                    invoiceInfo.invoiceCode = recognizeBean.invoiceInfo.invoiceCode;
                    invoiceInfo.orderNo = recognizeBean.invoiceInfo.orderNo;
                    invoiceInfo.phone = recognizeBean.invoiceInfo.phone;
                    invoiceInfo.email = recognizeBean.invoiceInfo.email;
                    invoiceInfo.user = recognizeBean.invoiceInfo.acceptName;
                    invoiceInfo.content = recognizeBean.invoiceInfo.content;
                    invoiceInfo.address = recognizeBean.invoiceInfo.address;
                    invoiceInfo.crmId = recognizeBean.custId;
                }
                // goodsTypeId is passed on to the add-commodity screen, so an empty string is
                // stored when the contract has no type.
                if (!StringUtils.isEmpty(recognizeBean.goodsTypeId)) {
                    goodsTypeId = recognizeBean.goodsTypeId;
                } else {
                    goodsTypeId = "";
                }
                if (recognizeBean != null) {
                    accountList = recognizeBean.accountList;

                    // Only "0" and "1" change the switch; any other value leaves the switch and
                    // editTkFlag as they were.
                    if (!StringUtils.isEmpty(recognizeBean.isEidtTk) && recognizeBean.isEidtTk.equals("0")) {
                        switch_btn.setChecked(false);
                        editTkFlag = "0";
                    } else if (!StringUtils.isEmpty(recognizeBean.isEidtTk) && recognizeBean.isEidtTk.equals("1")) {
                        switch_btn.setChecked(true);
                        editTkFlag = "1";
                    }

                    clauseId = recognizeBean.cluaseId;
                    recordId = recognizeBean.id;
                    contractId = recognizeBean.conId;
                    tv_hetongbianma.setText(StringUtils.safeText(recognizeBean.conNo));
                    tv_hetong_name.setText(StringUtils.safeText(recognizeBean.conName));
                    tv_jiafang_mingcheng.setText(StringUtils.safeText(recognizeBean.partyName));
                    tv_order_commodity_type.setText(StringUtils.safeText(recognizeBean.goodsType));
                    tv_shoukuan_type.setText(StringUtils.safeText(recognizeBean.paymentMethod));
                    tv_zhifutiaokuan.setText(StringUtils.safeText(recognizeBean.payClause));

                    if (recognizeBean.loginName != null) {
                        edit_kehuzhanghaos.setText(recognizeBean.loginName);
                    } else {
                        edit_kehuzhanghaos.setText("");
                    }

                    if (recognizeBean.dealTime != null) {
                        tv_sign_time.setText(recognizeBean.dealTime);
                    }

                    if (recognizeBean.expire != null) {
                        tv_validity_time.setText(recognizeBean.expire);
                    }

                    // The commodity adapter is built only when the contract has order details.
                    // Every listener on it recomputes totals. The delete listener first removes
                    // the row from recognizeBean.orderDetail and then refreshes the adapter.
                    if (recognizeBean.orderDetail != null) {
                        updateTotals(recognizeBean.orderDetail, -1);

                        recycler_smartorder_commodity.setNestedScrollingEnabled(false);
                        recycler_smartorder_commodity.setLayoutManager(new LinearLayoutManager(SmartOrderRecognizeActivity.this));
                        detailAdapter = new SmartOrderDetailAdapter(SmartOrderRecognizeActivity.this, recognizeBean.orderDetail);
                        recycler_smartorder_commodity.setAdapter(detailAdapter);
                        detailAdapter.setOnDelCommodityClickListener(new SmartOrderDetailAdapter.OnDelCommodityClickListerner() {

                            @Override
                            public void delCommodity(int pos) {
                                recognizeBean.orderDetail.remove(pos);
                                detailAdapter.updateDetails(recognizeBean.orderDetail);
                                updateTotals(recognizeBean.orderDetail, -1);
                            }
                        });

                        // Plus and minus pass the row index, so updateTotals also refreshes the
                        // adapter in mode "1".
                        detailAdapter.setAddClickListener(new SmartOrderDetailAdapter.AddClickListener() {

                            @Override
                            public void addClick(int pos) {
                                updateTotals(recognizeBean.orderDetail, pos);
                            }
                        });

                        detailAdapter.setMinusClickListener(new SmartOrderDetailAdapter.MinusClickListener() {
                            @Override
                            public void minusClick(int pos) {
                                updateTotals(recognizeBean.orderDetail, pos);
                            }
                        });

                        detailAdapter.setOnFocusChangeListener(new SmartOrderDetailAdapter.OnFocusChangeListener() {

                            @Override
                            public void onFocusChange(int pos, List<SmartRecognizeBean.OrderDetailList> list) {
                                updateTotals(list, -1);
                            }
                        });

                        detailAdapter.setOnHetongFocusChangeListener(new SmartOrderDetailAdapter.OnHetongFocusChangeListener() {
                            @Override
                            public void onHeTongFocusChange(int pod, List<SmartRecognizeBean.OrderDetailList> list) {
                                updateTotals(list, -1);
                            }
                        });
                    }
                }
                updateTotals(recognizeBean.orderDetail, -1);
            }

            @Override
            public void onError(int code, String msg) {
                hideLoading();
                if (msg != null) {
                    ToastUtils.show(SmartOrderRecognizeActivity.this, msg);
                } else {
                    ToastUtils.show(SmartOrderRecognizeActivity.this, "合同扫描失败请重新扫描");
                }
                finish();
            }
        });

        // The "second" callback handles licenses, the plain one contracts and the "third" one
        // receipts. They match the presenter methods that uploadLicenses, uploadContracts and
        // uploadReceipts call. Returned paths are appended to the list the grid shows.
        uploadPresenter.setUploadPicsSecondCallback(new IListCallBack<String>() {
            @Override
            public void onSuccess(List<String> data) {
                hideLoading();
                if (data != null) {
                    serverLicensePics = data;
                    licenseImageList.addAll(serverLicensePics);
                    busLicenseAdapter.setLicenses(licenseImageList);
                }
            }

            @Override
            public void onError(int code, String msg) {
                hideLoading();
                if (!StringUtils.isEmpty(msg)) {
                    ToastUtils.show(SmartOrderRecognizeActivity.this, msg);
                } else {
                    ToastUtils.show(SmartOrderRecognizeActivity.this, "营业执照上传失败，请稍后再试~");
                }
            }
        });

        uploadPresenter.setUploadPicsCallback(new IListCallBack<String>() {
            @Override
            public void onSuccess(List<String> data) {
                hideLoading();
                if (data != null) {
                    serverContractPics = data;
                    contractImageList.addAll(serverContractPics);
                    contractPicAdapter.setPics(contractImageList);
                }
            }

            @Override
            public void onError(int code, String msg) {
                hideLoading();
                if (!StringUtils.isEmpty(msg)) {
                    ToastUtils.show(SmartOrderRecognizeActivity.this, msg);
                } else {
                    ToastUtils.show(SmartOrderRecognizeActivity.this, "合同上传失败，请稍后再试~");
                }
            }
        });

        uploadPresenter.setUploadPicsThirdCallback(new IListCallBack<String>() {
            @Override
            public void onSuccess(List<String> data) {
                hideLoading();
                serverReceiptPics = data;
                receiptImageList.addAll(serverReceiptPics);
                receiptPicAdapter.setPics(receiptImageList);
            }

            @Override
            public void onError(int code, String msg) {
                hideLoading();
                if (!StringUtils.isEmpty(msg)) {
                    ToastUtils.show(SmartOrderRecognizeActivity.this, msg);
                } else {
                    ToastUtils.show(SmartOrderRecognizeActivity.this, "收据图片上传失败，请稍后再试~");
                }
            }
        });
        // Once invoice data is accepted, the order is built and sent. The loader shown by the
        // submit click stays up until submitOrder's callback hides it.
        invoicePresenter.setPutFaPiaoCallback(new IDataCallBack() {
            @Override
            public void onSuccess(Object data) {
                String message = (String) data;
                buildSubmitData();
            }

            @Override
            public void onError(int code, String msg) {
                // An invoice failure hides the loader and stops here; the order is not sent.
                hideLoading();
                if (!StringUtils.isEmpty(msg)) {
                    ToastUtils.show(SmartOrderRecognizeActivity.this, msg);
                } else {
                    ToastUtils.show(SmartOrderRecognizeActivity.this, "发票提交失败，请稍后再试~");
                }
            }
        });
    }


    /**
     * Turns the submit snapshots into the encrypted order payload and sends it. It reads
     * contractCode, loginName and the other snapshot fields without refreshing them, so the submit
     * click must have filled them first.
     */
    public void buildSubmitData() {
        JSONObject jsonObject;
        JSONArray jsonArray;

        JSONObject jsonObject1;
        JSONObject jsonObject2;
        JSONObject jsonObject3;

        // Each image list is joined with commas and the trailing comma is cut off: for a and b the
        // builder holds "a,b," and the substring is "a,b". An empty list gives an empty string.
        StringBuilder sb = new StringBuilder();
        for (String path : contractImageList) {
            sb.append(path);
            sb.append(",");
        }
        if (contractImageList == null || contractImageList.size() <= 0) {
            contractImages = "";
        } else {
            contractImages = sb.substring(0, sb.length() - 1);
        }

        StringBuilder sb2 = new StringBuilder();
        for (String path : licenseImageList) {
            sb2.append(path);
            sb2.append(",");
        }
        if (licenseImageList == null || licenseImageList.size() <= 0) {
            licenseImages = "";
        } else {
            licenseImages = sb2.substring(0, sb2.length() - 1);
        }

        StringBuilder sb3 = new StringBuilder();
        for (String path : receiptImageList) {
            sb3.append(path);
            sb3.append(",");
        }
        if (receiptImageList == null || receiptImageList.size() <= 0) {
            receiptImages = "";
        } else {
            receiptImages = sb3.substring(0, sb3.length() - 1);
        }

        try {
            jsonObject = new JSONObject();
            payJson = new JSONObject();
            jsonArray = new JSONArray();

            jsonObject1 = new JSONObject();
            jsonObject2 = new JSONObject();
            jsonObject3 = new JSONObject();

            jsonObject.put("id", recordId);
            jsonObject.put("conNo", contractCode);
            jsonObject.put("conId", contractId);
            jsonObject.put("loginName", loginName);
            jsonObject.put("conName", conName);
            jsonObject.put("partyName", partyName);
            jsonObject.put("paymentMethod", paymentMethod);
            jsonObject.put("payClause", payClause);
            jsonObject.put("clauseId", submitClauseId);
            jsonObject.put("billId", billId);
            jsonObject.put("billName", billName);

            jsonObject1.put("imagePath", contractImages);
            jsonObject1.put("businessType", "3");
            jsonObject2.put("imagePath", licenseImages);
            jsonObject2.put("businessType", "1");
            jsonObject3.put("imagePath", receiptImages);
            jsonObject3.put("businessType", "2");

            // The three image strings go into one array tagged with the same businessType codes
            // the load parses. The array is stored as a string value, not as a nested array.
            jsonArray.put(jsonObject1);
            jsonArray.put(jsonObject2);
            jsonArray.put(jsonObject3);
            jsonObject.put("imagePath", jsonArray.toString());
            String conCountStr = all_money_hetong.getText().toString().trim();
            // conCount is the selling total captured at submit, such as "24.0", not the text shown
            // in all_money_hetong.
            jsonObject.put("conCount", totalPriceStr.toString());
            jsonObject.put("isEidtTk", editTkFlag);
            jsonObject.put("goodsType", goodsType);

            // batchGenerate nests the payment part: an empty payType, this device's info, the
            // contract's orderNum, the invoice flag and the cart.
            payJson.put("payType", "");
            deviceInfo = AppUtils.getDeviceInfo(getApplication());
            payJson.put("deviceInfo", deviceInfo);
            payJson.put("orderNum", recognizeBean.orderNum);
            payJson.put("invoice", invoiceFlag);

            // Each commodity row becomes one cart entry, and its paid amount is sent as
            // payAccount.
            JSONArray jsonArrayDetail = new JSONArray();
            for (int i = 0; i < recognizeBean.orderDetail.size(); i++) {
                JSONObject jsonObjectDetail = new JSONObject();
                jsonObjectDetail.put("cdId", recognizeBean.orderDetail.get(i).cdId);
                jsonObjectDetail.put("productId", recognizeBean.orderDetail.get(i).productId);
                jsonObjectDetail.put("buyNum", recognizeBean.orderDetail.get(i).buyNum);
                jsonObjectDetail.put("payAccount", recognizeBean.orderDetail.get(i).totalAccount);
                jsonObjectDetail.put("serviceNo", recognizeBean.orderDetail.get(i).serviceNo);
                jsonObjectDetail.put("sellingPrice", recognizeBean.orderDetail.get(i).sellingPrice);
                jsonArrayDetail.put(jsonObjectDetail);
            }

            // Each bill row, including blank ones, is written to accountData, which is stored as a
            // string in the same way as imagePath.
            JSONArray jsonArrayAccountData = new JSONArray();
            for (int ax = 0; ax < billItems.size(); ax++) {
                JSONObject jsonObjectAccounts = new JSONObject();
                jsonObjectAccounts.put("bookType", billItems.get(ax).bookType);
                jsonObjectAccounts.put("bookId", billItems.get(ax).bookId);
                jsonObjectAccounts.put("resId", billItems.get(ax).resId);
                jsonObjectAccounts.put("amount", billItems.get(ax).amount);
                jsonObjectAccounts.put("balance", billItems.get(ax).balance);
                jsonObjectAccounts.put("bookName", billItems.get(ax).bookName);
                jsonArrayAccountData.put(jsonObjectAccounts);
            }
            payJson.put("shoppingCartList", jsonArrayDetail);
            jsonObject.put("accountData", jsonArrayAccountData.toString());
            jsonObject.put("dealTime", dealTime);
            jsonObject.put("expire", expireTime);
            jsonObject.put("conSource", conSource);
            jsonObject.put("conSourceName", conSourceName);
            jsonObject.put("batchGenerate", payJson);

            // The whole JSON text is encrypted before it is sent.
            submitJsonStr = EncryptUtils.encrypt(jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        LogUtil2.log("TAG", "");
        submitOrder(submitJsonStr);
    }


    /**
     * Recomputes the four totals from the rows and writes them to the summary views. Example: one
     * row with buyNum "2", price "10", totalAccount "15" and sellingPrice "12" gives 2 items, paid
     * 15, price 20 and selling 24. A pos other than -1 also refreshes the adapter in mode "1" for
     * each row.
     */
    public void updateTotals(List<SmartRecognizeBean.OrderDetailList> list, int pos) {
        totalPaid = 0.00d;
        totalPrice = 0.00d;
        totalCount = 0;
        totalSelling = 0.00d;

        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                try {
                    // An empty paid amount is normalized to "" and adds nothing to totalPaid.
                    if (StringUtils.isEmpty(list.get(i).totalAccount)) {
                        list.get(i).totalAccount = "";
                    } else {
                        totalPaid += Double.valueOf(list.get(i).totalAccount);
                    }
                    // If a number in a row cannot be parsed, the sums already added for that row
                    // stay, the rest of the row is skipped and the loop moves on. An empty
                    // sellingPrice, for example, throws after price and count were added.
                    totalPrice += Double.valueOf(list.get(i).buyNum) * Double.valueOf((list.get(i).price));
                    totalCount += Integer.valueOf(list.get(i).buyNum);
                    // A null selling price is replaced with "", so later checks see an empty
                    // string rather than null.
                    if (list.get(i).sellingPrice != null) {
                        totalSelling += Double.valueOf(list.get(i).sellingPrice) * Integer.valueOf(list.get(i).buyNum);
                    } else {
                        list.get(i).sellingPrice = "";
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                if (pos != -1) {
                    if (list != null && list.size() > 0) {
                        detailAdapter.updateDetailsWithMode(list, "1");
                    }
                }
            }
        }
        tv_commodity_shuliang.setText("共" + totalCount + "件商品");
        allMoney.setText(StringUtils.formatDouble(totalPaid));
        all_money_shangpin.setText(StringUtils.formatDouble(totalPrice));
        // The selling total is shown as plain double text, such as 24.0, while the other sums go
        // through formatDouble.
        all_money_hetong.setText(StringUtils.safeText("" + totalSelling));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_smartdetail_info;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.edit_kehuzhanghaos:
                // Tapping the row moves focus and the cursor to the end of the field and opens the
                // soft keyboard.
                edit_kehuzhanghaos.requestFocus();
                edit_kehuzhanghaos.setSelection(edit_kehuzhanghaos.getText().toString().length());
                NumberUtils.showSoftInput(SmartOrderRecognizeActivity.this, edit_kehuzhanghaos);
                break;
            case R.id.iv_bill_add:
                // Adds a blank bill row until there are five.
                if (billItems != null && billItems.size() < 5) {
                    billItem = new IndustryIsSelectId();
                    billItems.add(billItem);
                }
                billInfoAdapter.setBills(billItems);
                break;
            case R.id.iv_bill_minus:
                // Removes the last bill row but keeps at least one.
                if (billItems != null && billItems.size() > 1) {
                    billItems.remove(billItems.size() - 1);
                    billInfoAdapter.setBills(billItems);
                }
                break;
            case R.id.rel_hetong_laiyuan:
                // The source sheet opens only when the loaded contract lists sources.
                if (recognizeBean == null || recognizeBean.conSources == null || recognizeBean.conSources.size() <= 0) {
                    ToastUtils.show(this, "暂无合同来源~");
                } else {
                    showSourceDialog(recognizeBean.conSources);
                }
                break;
            case R.id.rel_hetongbianma:
                tv_hetongbianma.requestFocus();
                tv_hetongbianma.setSelection(tv_hetongbianma.getText().length());
                NumberUtils.showSoftInput(SmartOrderRecognizeActivity.this, tv_hetongbianma);
                break;
            case R.id.rel_jiafang_mingcheng:
                // The name field stops taking focus, and the name is changed on a separate screen.
                // Its result 666 arrives as request 103 in onActivityResult.
                tv_jiafang_mingcheng.setFocusable(false);
                Intent intent3 = new Intent(SmartOrderRecognizeActivity.this, SmartChangeJiaFangNameActivity.class);
                intent3.putExtra("conNo", recognizeBean.conNo);
                startActivityForResult(intent3, 103);
                break;
            case R.id.rel_shangpin_leixing:
                showLoading();
                // Categories are loaded again on every tap, and the callback is registered again
                // as well; a successful load opens the category sheet.
                orderPresenter.loadCommodityCategory(this, "1");

                orderPresenter.setCategoryCallback(new IDataCallBack() {

                    @Override
                    public void onSuccess(Object data) {
                        hideLoading();
                        if (data != null) {
                            commodityKinds = (List<CommodityKindBean>) data;
                            showCommodityKindDialog(commodityKinds);
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        if (!StringUtils.isEmpty(msg)) {
                            ToastUtils.show(SmartOrderRecognizeActivity.this, msg);
                        } else {
                            ToastUtils.show(SmartOrderRecognizeActivity.this, "出错了，请稍后再试~");
                        }

                        hideLoading();
                    }
                });
                break;

            case R.id.rel_shoukuan_fangshi:
                showPayMethodDialog();
                break;
            case R.id.rel_zhifu_tiaokuan:
                // The clause sheet opens only when the loaded contract lists payment clauses.
                if (recognizeBean == null || recognizeBean.contRecivables == null || recognizeBean.contRecivables.size() <= 0) {
                    ToastUtils.show(this, "暂无支付条款~");
                } else {
                    showPaymentTermsDialog(recognizeBean.contRecivables);
                }
                break;
            case R.id.tv_addcommodity:
                openAddCommodity();
                break;
            case R.id.tv_fapiao_info:
                // The invoice screen answers under request 102: result 555 turns invoicing off and
                // 777 carries the filled invoice data.
                String orderNum = recognizeBean.orderNum;
                Intent intent = new Intent(getApplicationContext(), QiYeFaPiaoDiaogActivity.class);
                intent.putExtra("ORDER_NUM", orderNum);
                intent.putExtra("custNames", recognizeBean.partyName);
                intent.putExtra("smartbeans", recognizeBean.invoiceInfo);
                intent.putExtra("smartKind", "1");
                intent.putExtra("crmid", recognizeBean.custId);
                intent.putExtra("isChangeName", nameChangedFlag);
                startActivityForResult(intent, 102);
                break;
            case R.id.tv_sign_time:
                DatePickerPopWin pickerPopWin = new DatePickerPopWin.Builder(this, new DatePickerPopWin.OnDatePickedListener() {
                    @Override
                    public void onDatePickCompleted(int year, int month, int day, String dateDesc) {
                        // A new sign date clears any end date, because the end date is checked
                        // against the sign date only at the moment it is picked.
                        String validityTime = tv_validity_time.getText().toString().trim();
                        if (!StringUtils.isEmpty(validityTime)) {
                            tv_validity_time.setText("");
                        }
                        if (dateDesc != null) {
                            tv_sign_time.setText(dateDesc);
                        }
                    }
                }).setConfirmText("确定")
                        .setCancelText("取消")
                        .setTextSize(14)
                        .setLoopTextSize(17)
                        .setCancelTextColor(Color.parseColor("#333333"))
                        .setConfirmTextColor(Color.parseColor("#ff9400"))
                        .setStartYear(1990)
                        .setEndYear(3550)
                        .setCurrentDate("2019-05-18")
                        .build();
                pickerPopWin.showFromBottom(this);
                break;

            // Submit sums the bill rows, scans the commodity rows and snapshots the form. It then
            // runs the checks in order, each stopping with a prompt, and finally sends.
            case R.id.tv_submit_order:
                if (billItems != null && billItems.size() > 0) {
                    totalBillAmount = 0.00;
                    billBalanceSum = 0.00;
                    // totalBillAmount sums the amounts typed into bill rows, and billBalanceSum
                    // sums the balances of the chosen bills; empty values count as zero.
                    for (int i = 0; i < billItems.size(); i++) {
                        if (!StringUtils.isEmpty(billItems.get(i).amount)) {
                            totalBillAmount += Double.valueOf(billItems.get(i).amount);
                        }
                    }
                    for (int ax = 0; ax < billItems.size(); ax++) {
                        if (!StringUtils.isEmpty(billItems.get(ax).balance)) {
                            billBalanceSum += Double.valueOf(billItems.get(ax).balance);
                        }
                    }
                }
                contractCode = tv_hetongbianma.getText().toString().trim();
                loginName = edit_kehuzhanghaos.getText().toString().trim();

                if (recognizeBean.orderDetail != null && recognizeBean.orderDetail.size() > 0) {
                    paidSum = 0.00;
                    // The scan stops at the first row whose paid amount or selling price is empty
                    // or not above zero, and raises the matching flag. Rows that pass add their
                    // paid amount to paidSum.
                    for (int x = 0; x < recognizeBean.orderDetail.size(); x++) {
                        try {
                            if (StringUtils.isEmpty(recognizeBean.orderDetail.get(x).totalAccount)
                                    || "0".equals(recognizeBean.orderDetail.get(x).totalAccount) || Double.parseDouble(recognizeBean.orderDetail.get(x).totalAccount) <= 0 || "0.0".equals(recognizeBean.orderDetail.get(x).totalAccount)
                                    || "0.00".equals(recognizeBean.orderDetail.get(x).totalAccount)) {
                                emptyAmountFlag = "1";
                                break;
                            } else {
                                emptyAmountFlag = "0";
                                if (StringUtils.isEmpty(recognizeBean.orderDetail.get(x).sellingPrice)
                                        || "0".equals(recognizeBean.orderDetail.get(x).sellingPrice) || Double.parseDouble(recognizeBean.orderDetail.get(x).sellingPrice) <= 0
                                        || "0.0".equals(recognizeBean.orderDetail.get(x).sellingPrice) || "0.00".equals(recognizeBean.orderDetail.get(x).sellingPrice)) {
                                    emptySellingFlag = "1";
                                    break;
                                } else {
                                    emptySellingFlag = "0";
                                    paidSum += Double.parseDouble(recognizeBean.orderDetail.get(x).totalAccount);
                                }
                            }
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                    }
                }

                // These are the snapshots buildSubmitData reads; conName is always sent empty.
                conName = "";
                partyName = tv_jiafang_mingcheng.getText().toString().trim();
                paymentMethod = tv_shoukuan_type.getText().toString().trim();
                payClause = tv_zhifutiaokuan.getText().toString().trim();
                submitClauseId = clauseId;
                goodsType = tv_order_commodity_type.getText().toString().trim();
                totalPriceStr = "" + totalSelling;
                dealTime = tv_sign_time.getText().toString().trim();
                expireTime = tv_validity_time.getText().toString().trim();

                // The text "--" is rejected in the same way as empty text.
                if (StringUtils.isEmpty(contractCode) || "--".equals(contractCode)) {
                    ToastUtils.show(SmartOrderRecognizeActivity.this, "请输入合同编码");
                    return;
                }
                if (StringUtils.isEmpty(partyName) || "--".equals(partyName)) {
                    ToastUtils.show(SmartOrderRecognizeActivity.this, "请输入甲方名称");
                    return;
                }
                if (StringUtils.isEmpty(goodsType) || "--".equals(goodsType)) {
                    ToastUtils.show(SmartOrderRecognizeActivity.this, "请选择商品类型");
                    return;
                }
                if (StringUtils.isEmpty(paymentMethod) || "--".equals(paymentMethod)) {
                    ToastUtils.show(SmartOrderRecognizeActivity.this, "请选择收款方式");
                    return;
                }
                if (StringUtils.isEmpty(conSource) || StringUtils.isEmpty(conSourceName)) {
                    ToastUtils.show(SmartOrderRecognizeActivity.this, "请选择合同来源");
                    return;
                }
                if (billItems == null) {
                    ToastUtils.show(SmartOrderRecognizeActivity.this, "请选择账户-账单");
                    return;
                } else {
                    if (billItems.size() == 0) {
                        ToastUtils.show(SmartOrderRecognizeActivity.this, "请选择账户-账单");
                        return;
                    } else {
                        if (billItems.size() > 0) {
                            // The first bill row must carry a resId or a bookId.
                            if (StringUtils.isEmpty(billItems.get(0).resId) && StringUtils.isEmpty(billItems.get(0).bookId)) {
                                ToastUtils.show(SmartOrderRecognizeActivity.this, "请选择账户-账单");
                                return;
                            }
                        }
                    }
                }
                if (recognizeBean != null) {
                    if (recognizeBean.orderDetail == null) {
                        ToastUtils.show(SmartOrderRecognizeActivity.this, "请您添加商品");
                        return;
                    } else if (recognizeBean.orderDetail.size() == 0) {
                        ToastUtils.show(SmartOrderRecognizeActivity.this, "请您添加商品");
                        return;
                    }
                }
                if ("1".equals(emptyAmountFlag)) {
                    ToastUtils.show(SmartOrderRecognizeActivity.this, "请输入实付款金额");
                    return;
                }
                if ("1".equals(emptySellingFlag)) {
                    ToastUtils.show(SmartOrderRecognizeActivity.this, "请输入销售金额");
                    return;
                }
                // totalPriceStr comes from a double, so a zero total reads "0.0" and is caught
                // here.
                if (StringUtils.isEmpty(totalPriceStr) || "--".equals(totalPriceStr) || "0".equals(totalPriceStr) || "0.0".equals(totalPriceStr) || "0.00".equals(totalPriceStr)) {
                    ToastUtils.show(SmartOrderRecognizeActivity.this, "请输入销售金额");
                    return;
                }
                if (licenseImageList == null) {
                    ToastUtils.show(SmartOrderRecognizeActivity.this, "请上传营业执照");
                    return;
                } else if (licenseImageList.size() == 0) {
                    ToastUtils.show(SmartOrderRecognizeActivity.this, "请上传营业执照");
                    return;
                }
                if (contractImageList == null) {
                    ToastUtils.show(SmartOrderRecognizeActivity.this, "请上传合同照片");
                    return;
                } else if (contractImageList.size() == 0) {
                    ToastUtils.show(SmartOrderRecognizeActivity.this, "请上传合同照片");
                    return;
                }
                if (receiptImageList == null) {
                    ToastUtils.show(SmartOrderRecognizeActivity.this, "请上传收据");
                    return;
                } else if (receiptImageList.size() == 0) {
                    ToastUtils.show(SmartOrderRecognizeActivity.this, "请上传收据");
                    return;
                }
                // Example: bill amounts 100 and 50 against balances 200 and 80 pass the balance
                // check (150 is not above 280). The commodity rows must then pay exactly 150 in
                // total, and the selling total must be at least 150.
                if (totalBillAmount > billBalanceSum) {
                    ToastUtils.show(SmartOrderRecognizeActivity.this, "您输入的账单金额不能超过能所选择的账单金额");
                    return;
                }
                if (paidSum != totalBillAmount) {
                    ToastUtils.show(SmartOrderRecognizeActivity.this, "账单金额与实收款不一致，请核对后再试~");
                    return;
                }

                if (totalSelling < paidSum) {
                    ToastUtils.show(SmartOrderRecognizeActivity.this, "销售总金额不能小于实付款总金额");
                    return;
                }

                // "0" builds and sends the order now. "1" sends the invoice data first, and its
                // success callback builds the order. Any other value sends nothing.
                if (!StringUtils.isEmpty(invoiceFlag) && "0".equals(invoiceFlag)) {
                    buildSubmitData();
                    showLoading();
                } else if (!StringUtils.isEmpty(invoiceFlag) && "1".equals(invoiceFlag)) {
                    // The invoice fields are passed by position, so their order must match the
                    // parameters of putFaPiao.
                    invoicePresenter.putFaPiao(this,
                            invoiceInfo.invoiceType
                            , invoiceInfo.certifType
                            , invoiceInfo.invoiceHead
                            , invoiceInfo.invoiceCode
                            , invoiceInfo.orderNo
                            , invoiceInfo.phone
                            , invoiceInfo.email
                            , invoiceInfo.userName
                            , invoiceInfo.content
                            , invoiceInfo.crmid
                            , invoiceInfo.address
                            , invoiceInfo.custAddr
                            , invoiceInfo.custPhone
                            , invoiceInfo.taxpayerProve
                            , invoiceInfo.businessLicence
                            , invoiceInfo.bank
                            , invoiceInfo.bankId
                            , invoiceInfo.invoiceDataImg
                            , invoiceInfo.invoiceAddress);
                    showLoading();
                }
                break;
            case R.id.tv_validity_time:
                // An end date can be picked only after a sign date is set.
                String signTime = tv_sign_time.getText().toString().trim();
                if (StringUtils.isEmpty(signTime) || "--".equals(signTime)) {
                    ToastUtils.show(SmartOrderRecognizeActivity.this, "请先选择签约时间");
                    return;
                }

                DatePickerPopWin pickerPopWin1 = new DatePickerPopWin.Builder(this, new DatePickerPopWin.OnDatePickedListener() {
                    @Override
                    public void onDatePickCompleted(int year, int month, int day, String dateDesc) {
                        // The pick is rejected when compareDate on the sign date and the picked
                        // date returns 1 or 2; any other result sets the end date.
                        if (NumberUtils.compareDate(signTime, dateDesc) == 1 ||
                                NumberUtils.compareDate(signTime, dateDesc) == 2) {
                            ToastUtils.show(SmartOrderRecognizeActivity.this, "终止时间不能小于签约时间");
                        } else {
                            tv_validity_time.setText(StringUtils.safeText(dateDesc));
                        }
                    }
                }).setConfirmText("确定")
                        .setCancelText("取消")
                        .setTextSize(14)
                        .setLoopTextSize(17)
                        .setCancelTextColor(Color.parseColor("#333333"))
                        .setConfirmTextColor(Color.parseColor("#ff9400"))
                        .setStartYear(1990)
                        .setEndYear(3550)
                        .setCurrentDate("2019-05-18")
                        .build();
                pickerPopWin1.showFromBottom(this);
                break;
            default:
                break;
        }
    }

    /**
     * Shows a prompt whose single button closes it and opens CompleteInformationActivity.
     */
    protected void showCertifyTip(String msg) {
        DialogUtils.Builder builder = new DialogUtils.Builder(SmartOrderRecognizeActivity.this);
        builder.setTitle("提示");
        builder.setMessage(msg);
        builder.setPositiveButton("去认证", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                Intent intent = new Intent(SmartOrderRecognizeActivity.this, CompleteInformationActivity.class);
                startActivity(intent);
            }
        });
        builder.create(R.layout.dialog_custom_normal).show();
    }


    /**
     * Sends every path in licensePaths as a multipart part under the form field "uploadfile". The
     * result comes back to the callback set with setUploadPicsSecondCallback in initData.
     */
    private void uploadLicenses() {

        MultipartBody.Part[] imgLicencePart = new MultipartBody.Part[licensePaths.size()];
        int dx = 0;
        for (String str : licensePaths) {
            File file = new File(str);
            RequestBody imageFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            imgLicencePart[dx] = MultipartBody.Part.createFormData("uploadfile", file.getName(), imageFile);
            dx++;
        }
        uploadPresenter.uploadPicsSecond(imgLicencePart, SmartOrderRecognizeActivity.this.getApplicationContext());
    }

    /**
     * Same as uploadLicenses, but for contractPaths; the callback set with setUploadPicsCallback
     * receives the answer.
     */
    private void uploadContracts() {
        MultipartBody.Part[] imgContractPart = new MultipartBody.Part[contractPaths.size()];
        int i = 0;
        for (String str : contractPaths) {
            File file = new File(str);
            RequestBody imageFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            imgContractPart[i] = MultipartBody.Part.createFormData("uploadfile", file.getName(), imageFile);
            i++;
        }
        uploadPresenter.uploadPics(imgContractPart, SmartOrderRecognizeActivity.this.getApplicationContext());
    }

    /**
     * Same as uploadLicenses, but for receiptPaths; the callback set with
     * setUploadPicsThirdCallback receives the answer.
     */
    private void uploadReceipts() {

        MultipartBody.Part[] imgReceiptPart = new MultipartBody.Part[receiptPaths.size()];
        int i = 0;
        for (String str : receiptPaths) {
            File file = new File(str);
            RequestBody imageFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            imgReceiptPart[i] = MultipartBody.Part.createFormData("uploadfile", file.getName(), imageFile);
            i++;
        }
        uploadPresenter.uploadPicsThird(imgReceiptPart, SmartOrderRecognizeActivity.this.getApplicationContext());
    }

    /**
     * Sends the encrypted payload and registers the result callback. Success with data closes this
     * screen and opens OrderSubmitDoneActivity. Success without data only hides the loader, and an
     * error shows a message and keeps the form for another try.
     */
    private void submitOrder(String sendDataJsonStr) {
        orderPresenter.generateScanOrder(SmartOrderRecognizeActivity.this, sendDataJsonStr);
        orderPresenter.setScanOrderCallback(new IDataCallBack() {

            @Override
            public void onSuccess(Object data) {
                hideLoading();
                if (data != null) {
                    finish();
                    startActivity(new Intent(SmartOrderRecognizeActivity.this, OrderSubmitDoneActivity.class));
                }
            }

            @Override
            public void onError(int code, String msg) {
                hideLoading();
                if (msg != null) {
                    ToastUtils.show(SmartOrderRecognizeActivity.this, msg);
                } else {
                    ToastUtils.show(SmartOrderRecognizeActivity.this, "提交失败，请稍后再试~");
                }
            }
        });
    }

    /**
     * Bottom sheet listing payment clauses by receName, with at most one selection. A tap stores
     * the clause id in clauseId, shows its name and closes the sheet. Each sheet of this kind
     * replaces tagFlowLayout and tagAdapter.
     */
    private void showPaymentTermsDialog(final List<SmartRecognizeBean.ContRecivablesList> list) {
        final Dialog dialog = new Dialog(SmartOrderRecognizeActivity.this, R.style.DialogTheme);
        View view = View.inflate(SmartOrderRecognizeActivity.this, R.layout.choose_sku_dialog3, null);
        dialog.setContentView(view);
        tagFlowLayout = (TagFlowLayout) view.findViewById(R.id.id_flowlayout_sku);
        ((ImageView) view.findViewById(R.id.iv_close)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        final Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.main_menu_animStyle);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.show();

        final LayoutInflater inflater = LayoutInflater.from(this);
        tagAdapter = new TagAdapter<SmartRecognizeBean.ContRecivablesList>(list) {

            @Override
            public View getView(FlowLayout parent, int position, SmartRecognizeBean.ContRecivablesList bean) {
                TextView tv = (TextView) inflater.inflate(R.layout.item_tv2, tagFlowLayout, false);
                tv.setText(list.get(position).receName);
                return tv;
            }
        };

        tagFlowLayout.setMaxSelectCount(1);
        tagFlowLayout.setAdapter(tagAdapter);

        tagFlowLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {

            }
        });

        tagFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {

            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                clauseId = list.get(position).id;
                String tvName = list.get(position).receName.toString().trim();
                tv_zhifutiaokuan.setText(StringUtils.safeText(tvName));
                dialog.dismiss();
                return true;
            }
        });
    }

    /**
     * Same sheet for contract sources: a tap stores dictValue in conSource and dictName in
     * conSourceName, the pair that submit requires.
     */
    private void showSourceDialog(final List<SmartRecognizeBean.ConSourcesList> list) {

        final Dialog dialog = new Dialog(SmartOrderRecognizeActivity.this, R.style.DialogTheme);
        View view = View.inflate(SmartOrderRecognizeActivity.this, R.layout.choose_sku_dialog4, null);
        dialog.setContentView(view);
        tagFlowLayout = (TagFlowLayout) view.findViewById(R.id.id_flowlayout_sku);
        ((ImageView) view.findViewById(R.id.iv_close)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        final Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.main_menu_animStyle);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.show();

        final LayoutInflater inflater = LayoutInflater.from(this);
        tagAdapter = new TagAdapter<SmartRecognizeBean.ConSourcesList>(list) {

            @Override
            public View getView(FlowLayout parent, int position, SmartRecognizeBean.ConSourcesList bean) {
                TextView tv = (TextView) inflater.inflate(R.layout.item_tv2, tagFlowLayout, false);
                tv.setText(bean.dictName);
                return tv;
            }
        };

        tagFlowLayout.setMaxSelectCount(1);
        tagFlowLayout.setAdapter(tagAdapter);

        tagFlowLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {

            }
        });

        tagFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {

            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                String tvName = list.get(position).dictName.toString().trim();
                conSource = list.get(position).dictValue;
                conSourceName = list.get(position).dictName;

                tv_laiyuan.setText(StringUtils.safeText(tvName));
                dialog.dismiss();
                return true;
            }
        });
    }

    /**
     * Lists the two payMethods; a tap only changes tv_shoukuan_type, whose text becomes
     * paymentMethod at submit.
     */
    private void showPayMethodDialog() {
        final Dialog dialog = new Dialog(SmartOrderRecognizeActivity.this, R.style.DialogTheme);
        View view = View.inflate(SmartOrderRecognizeActivity.this, R.layout.choose_sku_dialog3, null);
        dialog.setContentView(view);
        tagFlowLayout = (TagFlowLayout) view.findViewById(R.id.id_flowlayout_sku);
        ((ImageView) view.findViewById(R.id.iv_close)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        final Window w = dialog.getWindow();
        w.setGravity(Gravity.BOTTOM);
        w.setWindowAnimations(R.style.main_menu_animStyle);
        w.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.show();

        final LayoutInflater inflater = LayoutInflater.from(this);
        tagAdapter = new TagAdapter<String>(payMethods) {

            @Override
            public View getView(FlowLayout parent, int position, String bean) {
                TextView tv = (TextView) inflater.inflate(R.layout.item_tv2, tagFlowLayout, false);
                tv.setText(payMethods.get(position));
                return tv;
            }
        };

        tagFlowLayout.setMaxSelectCount(1);
        tagFlowLayout.setAdapter(tagAdapter);

        tagFlowLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {

            }
        });

        tagFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {

            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                String tvName = payMethods.get(position).toString().trim();
                tv_shoukuan_type.setText(StringUtils.safeText(tvName));
                dialog.dismiss();
                return true;
            }
        });
    }

    /**
     * Lists commodity categories; a tap sets tv_order_commodity_type and goodsTypeId, which
     * openAddCommodity passes on.
     */
    private void showCommodityKindDialog(final List<CommodityKindBean> list) {

        final Dialog dialog = new Dialog(SmartOrderRecognizeActivity.this, R.style.DialogTheme);
        View view = View.inflate(SmartOrderRecognizeActivity.this, R.layout.choose_sku_dialog3, null);
        dialog.setContentView(view);
        tagFlowLayout = (TagFlowLayout) view.findViewById(R.id.id_flowlayout_sku);
        ((ImageView) view.findViewById(R.id.iv_close)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        final Window w = dialog.getWindow();
        w.setGravity(Gravity.BOTTOM);
        w.setWindowAnimations(R.style.main_menu_animStyle);
        w.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.show();

        final LayoutInflater inflater = LayoutInflater.from(this);
        tagAdapter = new TagAdapter<CommodityKindBean>(list) {

            @Override
            public View getView(FlowLayout parent, int position, CommodityKindBean bean) {
                TextView tv = (TextView) inflater.inflate(R.layout.item_tv2, tagFlowLayout, false);
                tv.setText(list.get(position).categoryName);
                return tv;
            }
        };

        tagFlowLayout.setMaxSelectCount(1);
        tagFlowLayout.setAdapter(tagAdapter);

        tagFlowLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {

            }
        });

        tagFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {

            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                String tvName = list.get(position).categoryName.toString().trim();
                tv_order_commodity_type.setText(StringUtils.safeText(tvName));
                goodsTypeId = list.get(position).id;
                dialog.dismiss();
                return true;
            }
        });
    }

    @Override
    protected boolean useImmersionBar() {
        return false;
    }

    /**
     * Opens the commodity picker with goodsTypeId as commodityTypeID under request 5; the chosen
     * item comes back as "skulistdata".
     */
    private void openAddCommodity() {
        Intent intent = new Intent(SmartOrderRecognizeActivity.this, SmartAddCommodityActivity.class);
        intent.putExtra("commodityTypeID", goodsTypeId);
        startActivityForResult(intent, 5);
    }

    /**
     * Routes results by request code. 11, 22 and 33 are gallery picks; 6, 3 and 1 are camera shots
     * read from fileUri; 5 is a picked commodity; 102 is the invoice screen and 103 the name
     * change screen.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == licenseRequestCode && resultCode == RESULT_OK) {
            List<String> mSelectPath = data.getStringArrayListExtra("selectItems");
            if (mSelectPath != null && mSelectPath.size() > 0) {
                if (mSelectPath != null && mSelectPath.size() > 0) {
                    // The cap adds the previous batch's size to the new one. With 2 paths from the
                    // last pick and 4 new ones, the total 6 exceeds 5: licensePaths stays as it
                    // was, and the upload below still runs with it.
                    if ((licensePaths.size() + mSelectPath.size()) > 5) {
                        ToastUtils.show(getApplicationContext(), "所选图片少于5张");
                    } else {
                        licensePaths.clear();
                        licensePaths.addAll(mSelectPath);
                    }
                }
                uploadLicenses();
                showLoading();
            }

        } else if (requestCode == contractRequestCode && resultCode == RESULT_OK) {
            List<String> mSelectPath = data.getStringArrayListExtra("selectItems");
            if (mSelectPath != null && mSelectPath.size() > 0) {
                if (mSelectPath != null && mSelectPath.size() > 0) {
                    if ((contractPaths.size() + mSelectPath.size()) > 10) {
                        ToastUtils.show(getApplicationContext(), "所选图片少于10张");
                    } else {
                        contractPaths.clear();
                        contractPaths.addAll(mSelectPath);
                    }
                }
                uploadContracts();
                showLoading();
            }
        } else if (requestCode == receiptRequestCode && resultCode == RESULT_OK) {
            List<String> mSelectPath = data.getStringArrayListExtra("selectItems");
            if (mSelectPath != null && mSelectPath.size() > 0) {
                if (mSelectPath != null && mSelectPath.size() > 0) {
                    if ((receiptPaths.size() + mSelectPath.size()) > 10) {
                        ToastUtils.show(getApplicationContext(), "所选图片少于10张");
                    } else {
                        receiptPaths.clear();
                        receiptPaths.addAll(mSelectPath);
                    }
                }
                uploadReceipts();
                showLoading();
            }
        } else if (requestCode == 6 && resultCode == RESULT_OK) {
            // A camera shot replaces the batch with its single file unless more than nine paths
            // are held; the upload runs in both cases.
            if (contractPaths.size() > 9) {
                ToastUtils.show(getApplicationContext(), "所选图片少于10张");
            } else {
                contractPaths.clear();
                contractPaths.add(fileUri.getPath());
            }
            uploadContracts();
            showLoading();
        } else if (requestCode == 3 && resultCode == RESULT_OK) {
            if (licensePaths.size() > 9) {
                ToastUtils.show(getApplicationContext(), "所选图片少于5张");
            } else {
                licensePaths.clear();
                licensePaths.add(fileUri.getPath());
            }
            uploadLicenses();
            showLoading();
        } else if (requestCode == 1 && resultCode == RESULT_OK) {
            if (receiptPaths.size() > 9) {
                ToastUtils.show(getApplicationContext(), "所选图片少于10张");
            } else {
                receiptPaths.clear();
                receiptPaths.add(fileUri.getPath());
            }
            uploadReceipts();
            showLoading();
        } else if (requestCode == 5 && resultCode == RESULT_OK) {

            SmartSkuListBean smartSkuListBean = (SmartSkuListBean) data.getSerializableExtra("skulistdata");
            if (smartSkuListBean != null) {
                String newpid = smartSkuListBean.id;
                if (recognizeBean == null) {
                    // With no contract loaded, the add button is rebound to show an error instead
                    // of opening the picker.
                    tvAddCommodity.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ToastUtils.show(SmartOrderRecognizeActivity.this, "数据异常，请稍后再试");
                        }
                    });
                } else if (recognizeBean.orderDetail != null && recognizeBean.orderDetail.size() > 0) {
                    for (int i = 0; i < recognizeBean.orderDetail.size(); i++) {
                        if (!StringUtils.isEmpty(newpid)) {
                            // When the picked product's id matches the row being checked, that
                            // row's buyNum goes up by one, for example from "2" to "3". A
                            // non-numeric count shows an error instead.
                            if (newpid.equals(recognizeBean.orderDetail.get(i).productId)) {
                                String sNum = recognizeBean.orderDetail.get(i).buyNum;
                                try {
                                    recognizeBean.orderDetail.get(i).buyNum = String.valueOf(Integer.valueOf(sNum) + 1);
                                    updateTotals(recognizeBean.orderDetail, -1);
                                    break;
                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                    ToastUtils.show(SmartOrderRecognizeActivity.this, "数据异常，请稍后再试");
                                }
                            } else {
                                // Otherwise a new row is built from the picked item with a count
                                // of "1" and appended through detailBuffer; totals and the adapter
                                // are then refreshed.
                                editingDetail = new SmartRecognizeBean.OrderDetailList();
                                editingDetail.cdName = smartSkuListBean.commodityNo;
                                editingDetail.productName = smartSkuListBean.productName;
                                editingDetail.buyNum = "1";
                                editingDetail.price = smartSkuListBean.price;
                                editingDetail.attrs = smartSkuListBean.attr;
                                editingDetail.productId = smartSkuListBean.id;
                                editingDetail.cdId = smartSkuListBean.cdId;
                                detailBuffer.clear();
                                detailBuffer.add(detailBuffer.size(), editingDetail);
                                recognizeBean.orderDetail.addAll(detailBuffer);
                                detailAdapter.updateDetailsWithMode(recognizeBean.orderDetail, "0");
                                updateTotals(recognizeBean.orderDetail, -1);
                                break;
                            }
                        }
                    }
                } else {
                    // With no rows yet, the item becomes the first row; the adapter refresh after
                    // this block shows it.
                    editingDetail = new SmartRecognizeBean.OrderDetailList();
                    editingDetail.cdName = smartSkuListBean.commodityNo;
                    editingDetail.productName = smartSkuListBean.productName;
                    editingDetail.buyNum = "1";
                    editingDetail.price = smartSkuListBean.price;
                    editingDetail.attrs = smartSkuListBean.attr;
                    editingDetail.productId = smartSkuListBean.id;
                    editingDetail.cdId = smartSkuListBean.cdId;
                    detailBuffer.clear();
                    detailBuffer.add(0, editingDetail);
                    recognizeBean.orderDetail.addAll(detailBuffer);
                    updateTotals(recognizeBean.orderDetail, -1);
                }
                detailAdapter.updateDetailsWithMode(recognizeBean.orderDetail, "0");
            }
        } else if (requestCode == 102 && resultCode == 555) {
            // Invoicing is switched off from the invoice screen.
            invoiceFlag = "0";
        } else if (requestCode == 102 && resultCode == 777) {
            // Keeps the returned invoice data and shows a summary. Example: invoiceType "2",
            // certifType "1" and content "X" produce 电子(X-企业). Unknown codes leave that part of
            // the label empty.
            invoiceInfo = (FaPiaoBean) data.getSerializableExtra("smartDate");
            String certifType = "";
            String invoiceType = "";
            if (!StringUtils.isEmpty(invoiceInfo.certifType) && invoiceInfo.certifType.equals("1")) {
                certifType = "企业";
            } else if (!StringUtils.isEmpty(invoiceInfo.certifType) && invoiceInfo.certifType.equals("2")) {
                certifType = "个人";
            }
            if (!StringUtils.isEmpty(invoiceInfo.invoiceType) && invoiceInfo.invoiceType.equals("1")) {
                invoiceType = "增值税";
            } else if (!StringUtils.isEmpty(invoiceInfo.invoiceType) && invoiceInfo.invoiceType.equals("2")) {
                invoiceType = "电子";
            } else if (!StringUtils.isEmpty(invoiceInfo.invoiceType) && invoiceInfo.invoiceType.equals("3")) {
                invoiceType = "纸质";
            }
            tvFaPiaoInfo.setText(StringUtils.safeText(invoiceType) + "(" + invoiceInfo.content + "-" + StringUtils.safeText(certifType) + ")");
            invoiceFlag = "1";
        } else if (requestCode == 103 && resultCode == 666) {
            // A new party name brings a new account list. The list replaces accountList in place,
            // the bill rows reset to one blank row, and accountChangedFlag makes the next account
            // dialog rebuild.
            String jiafangName = data.getStringExtra("jiafangName");
            AccountListBeans accountListBeans = (AccountListBeans) data.getSerializableExtra("accountlistinfo");
            if (accountList != null) {
                accountList.clear();
                accountList.addAll(accountListBeans.accountList);
            }
            tv_jiafang_mingcheng.setText(StringUtils.safeText(jiafangName));
            nameChangedFlag = "1";
            billItems.clear();
            IndustryIsSelectId billItem = new IndustryIsSelectId();
            billItems.add(billItem);
            billInfoAdapter.setBills(billItems);
            accountChangedFlag = "1";
        }
    }

    /**
     * Created in initViews and refreshed wherever billItems changes.
     */
    private SmartOrderBillInfoAdapter billInfoAdapter;

    /**
     * Builds the bill selector on first use, or whenever accountChangedFlag is "1", passing the
     * list, the tapped row index and billItems. Otherwise the existing dialog is shown again with
     * the arguments it was built with.
     */
    private void showAccountDialog(final List<SmartRecognizeBean.AccountList> list, final int pos) {

        if (accountDialog == null || "1".equals(accountChangedFlag)) {
            accountDialog = new IndustrySelectorDialog(this, list, pos, billItems);
            accountDialog.setTextSize(12.0F);
            accountDialog.setDisplayCount(R.color.jie_jue_fangan);
            accountDialog.setAreaPosition(R.color.jie_jue_fangan);
            accountDialog.setLevel(R.color.cominfo_gray);
            accountDialog.setIndustrySelectedListener(new IndustrySelectedListener() {

                @Override
                public void onServiceItemSelected(SmartRecognizeBean.AccountList list, SmartBillListBean bean, List<IndustryIsSelectId> billItems) {
                    accountDialog.dismiss();

                    // A selection stores the bill's resId and a label made of the account type,
                    // the balance and 元. For example, "A" and "30" give "A30元". The balance is
                    // also stored as a number, and an unparsable balance keeps the previous
                    // billBalance.
                    billId = bean.resId;
                    billName = list.bookTypeDesc + bean.balance + "元";
                    try {
                        billBalance = Double.valueOf(bean.balance);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                    billInfoAdapter.setBills(billItems);
                }
            });

            accountDialog.setOnDialogCloseListener(new IndustrySelector.OnDialogCloseListener() {
                @Override
                public void dialogclose() {
                    accountDialog.dismiss();
                }
            });
            accountDialog.show();
        } else {
            accountDialog.show();
        }
    }


    /**
     * Disposes the presenters' pending work when the screen goes away; the first two exist only
     * once initData has run.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (orderPresenter != null) {
            orderPresenter.disposeAll();
        }

        if (uploadPresenter != null) {
            uploadPresenter.disposeAll();
        }

        if (invoicePresenter != null) {
            invoicePresenter.disposeAll();
        }
    }

    /**
     * Request codes for gallery picks. They differ from the camera codes 3, 6 and 1 and from 5,
     * 102 and 103, so onActivityResult can tell each result apart.
     */
    protected int licenseRequestCode = 11;
    protected int contractRequestCode = 22;
    protected int receiptRequestCode = 33;
}
