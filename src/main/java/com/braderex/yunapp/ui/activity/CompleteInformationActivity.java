/*
 * Collects account details for either a company or a person and submits them through
 * BrandQuestionPresenter. One layout serves both forms, and the mode is switched by toggling view
 * visibility. In company mode, each edit of the search field asks AssociationPresenter for name
 * suggestions and BrandQuestionPresenter for company details; the details callback fills and locks
 * form fields, and stored search history comes from SearchHistoryDb. Text watchers copy most
 * inputs into String fields, which the submit case of onClick checks in a fixed order before
 * calling submitCompanyInfo or submitPersonalInfo. Photos are routed to one of two image views by
 * pendingPhotoTarget, and contacts come from PersonDiaogActivity or CommomPersonDialog.
 */
package com.braderex.yunapp.ui.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;

import com.smarttop.library.bean.Street;
import com.smarttop.library.widget.AddressSelector;
import com.smarttop.library.widget.OnAddressSelectedListener;
import com.umeng.analytics.MobclickAgent;
import com.braderex.common.db.IQueryCallback;
import com.braderex.common.db.SearchHistoryDb;
import com.braderex.yunapp.database.entities.SearchHistory;
import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.common.network.callback.IListCallBack;
import com.braderex.common.util.AppUtils;
import com.braderex.common.util.ImageLoader;
import com.braderex.common.util.NumberUtils;
import com.braderex.common.util.StringUtils;
import com.braderex.common.util.ToastUtils;
import com.braderex.common.view.decoration.DividerItemDecoration;
import com.braderex.yunapp.BaseActivity;
import com.braderex.yunapp.R;
import com.braderex.yunapp.bean.CompanyInfoBean;
import com.braderex.yunapp.presenter.BrandQuestionPresenter;
import com.braderex.yunapp.search.adapter.SearchAssociationAdapter;
import com.braderex.yunapp.search.adapter.SearchHistoryAdapter;
import com.braderex.yunapp.search.bean.AssociationBean;
import com.braderex.yunapp.search.presenter.AssociationPresenter;
import com.braderex.yunapp.ui.dialog.CommomPersonDialog;
import com.braderex.yunapp.ui.dialog.UpdateCompanyDialog;
import com.braderex.yunapp.ui.storage.StoragePaths;
import com.braderex.yunapp.ui.view.ImageUtils;
import com.braderex.yunapp.ui.view.PhotoPopupWindow;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements View.OnClickListener so that one onClick switch serves every view registered with
 * this in initViews: the toolbar, the search button, both photo views, the add-contact label, the
 * submit label and the contact selector.
 */
public class CompleteInformationActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Backing list for historyAdapter. It is filled once by the query in initData, emptied on each
     * key release the search field receives, and shrunk by the delete callback. Each change is
     * followed by notifyDataSetChanged.
     */
    private List<SearchHistory> historyList = new ArrayList<>();
    private SearchHistoryAdapter historyAdapter;

    private String searchKeyword;

    /**
     * Created with the activity so initData can register its callback before any typing starts; it
     * is disposed in onDestroy.
     */
    private AssociationPresenter searchManager = new AssociationPresenter();
    private SearchAssociationAdapter associationAdapter;
    private List<AssociationBean> associationList = new ArrayList<>();

    /**
     * Set to true together with accountType "2" and to false together with accountType "1" by the
     * two mode headers.
     */
    Boolean isCompanyMode = true;

    /**
     * Created in initData. It serves the company lookup and both submit calls, and each of these
     * has its own callback.
     */
    BrandQuestionPresenter companyPresenter;
    /**
     * Stays null until a company-info query succeeds. The add-contact and select-contact actions
     * both refuse to go on while it is null.
     */
    private CompanyInfoBean companyInfo;

    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.tv_know_renewflow)
    TextView tvKnowRenewflow;

    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.view2)
    View view2;

    @BindView(R.id.view3)
    View view3;
    @BindView(R.id.view4)
    View view4;

    @BindView(R.id.tv_xinyong_code)
    EditText tvXinyongCode;
    @BindView(R.id.tv_lianxiren)
    EditText tvLianxiren;
    @BindView(R.id.tv_lianxiren_youxiang)
    EditText tvLianxirenYouxiang;
    @BindView(R.id.tv_lianxiren_youxiang_geren)
    EditText tvLianxirenYouxiangGeren;
    @BindView(R.id.tv_gonghao)
    EditText tvGonghao;
    @BindView(R.id.tv_gonghao_geren)
    EditText tvGonghaoGeren;
    @BindView(R.id.tv_lianxiren_phone)
    TextView tvLianxirenPhone;
    @BindView(R.id.linear_name)
    LinearLayout linearName;
    @BindView(R.id.tv_xingming)
    EditText tvXingming;
    @BindView(R.id.linear_shenfenzhenghao)
    LinearLayout linearShenfenzhenghao;
    @BindView(R.id.linear_myphone)
    LinearLayout linearMyphone;
    @BindView(R.id.tv_my_phone)
    EditText tvMyPhone;
    @BindView(R.id.tv_shenfenzhenghao)
    EditText tvShenfenzhenghao;
    @BindView(R.id.tv_shuoquan)
    TextView tvShuoquan;
    @BindView(R.id.linear_lianxi_name)
    LinearLayout linearLianxiName;
    @BindView(R.id.linear_lianxi_phone)
    LinearLayout linearLianxiPhone;
    @BindView(R.id.line_qiye)
    LinearLayout lineQiye;
    @BindView(R.id.line_xingyong)
    LinearLayout lineXingyong;
    @BindView(R.id.line_geren_shangwu)
    LinearLayout lineGerenShangwu;
    @BindView(R.id.line_gongsi_shangwu)
    LinearLayout lineGongsiShangwu;
    @BindView(R.id.line_shangwu)
    LinearLayout lineShangwu;

    @BindView(R.id.iv_shen_fen_zheng_pic_a)
    ImageView ivShenFenZhengPicA;
    @BindView(R.id.iv_shen_fen_zheng_pic_b)
    ImageView ivShenFenZhengPicB;

    @BindView(R.id.recylerview_association)
    RecyclerView recylerviewAssociation;
    @BindView(R.id.tv_no_find_wanted_company)
    TextView noFindWantedCompanyTv;

    @BindView(R.id.yun_search_view)
    EditText mSearchView;
    @BindView(R.id.image_sou)
    TextView imageSou;

    @BindView(R.id.tv_huixin_tip)
    TextView huixinTipTv;

    @BindView(R.id.ll_history)
    LinearLayout llHistory;

    @BindView(R.id.search_history_rc)
    RecyclerView searchHistoryRc;

    @BindView(R.id.tv_genggai)
    TextView tvGenggai;
    @BindView(R.id.tv_geren)
    TextView tvGeren;
    @BindView(R.id.tv_qiye_xinxi)
    TextView tvQiyeXinxi;

    @BindView(R.id.linear_dizhi_gongsi)
    LinearLayout linearDizhiGongsi;

    @BindView(R.id.linear_dizhi_geren)
    LinearLayout linearDizhiGeren;
    @BindView(R.id.et_address_detail)
    EditText etAddressDetail;
    @BindView(R.id.et_address_detail1)
    EditText etAddressDetail1;

    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_address1)
    TextView tvAddress1;
    @BindView(R.id.relat_geren)
    RelativeLayout relatGeren;
    @BindView(R.id.gongsi_dizhi)
    RelativeLayout gongsiDizhi;

    @BindView(R.id.switch_btn)
    Switch switchBtn;
    @BindView(R.id.switch_btn1)
    Switch switchBtn1;

    @BindView(R.id.tv_xinzeng)
    TextView tvXinzeng;

    @BindView(R.id.linear_tishi)
    LinearLayout linearTishi;

    @BindView(R.id.tv_cailiao)
    TextView tvCailiao;

    @BindView(R.id.tv_zhucedizhi)
    TextView tvZhucedizhi;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.tv_qiyehint)
    TextView tvQiyehint;
    @BindView(R.id.linear_lianxi_youxiang)
    LinearLayout linearLianxiYouxiang;
    @BindView(R.id.view_yx)
    View viewYx;
    @BindView(R.id.tv_xinxiname)
    TextView tvXinxiname;

    @BindView(R.id.tv_xuanze)
    TextView tvXuanze;


    /**
     * Handed to SearchHistoryDb.queryHistory as its last argument in initData.
     */
    private int historyLimit = 2;

    /**
     * File used by the latest camera launch; onActivityResult takes its path for request code
     * 1001.
     */
    private File photoFile = null;
    private String photoPath;

    PhotoPopupWindow photoPopup;

    /**
     * Says which photo view the next result belongs to: targetFront (1) for ivShenFenZhengPicA or
     * targetBack (3) for ivShenFenZhengPicB. It is set when the user taps one of those views,
     * before the popup opens.
     */
    private int pendingPhotoTarget = 1;
    private ArrayList<String> pathList = new ArrayList<>();
    private int targetFront = 1;
    private int targetBack = 3;

    /**
     * Both region pickers are built on the first tap and then reused for later taps.
     */
    private com.smarttop.library.widget.BottomDialog companyRegionPicker;
    private com.smarttop.library.widget.BottomDialog personRegionPicker;
    private com.smarttop.library.db.manager.AddressDictManager addressHelper;
    /**
     * In company mode this holds the search text or the chosen company; in personal mode it holds
     * the person's name. Both submit calls pass it.
     */
    private String companyName = "";

    private String creditCode = "";

    private String contactName = "";

    private String contactPhone = "";

    private String contactEmail = "";

    private String employeeNo = "";

    private String idNumber = "";

    private String phone = "";

    private String licensePicA = "";

    private String licensePicB = "";

    /**
     * province and city are shared by both region pickers and by the company-info callback, so
     * either submit sends whichever of them wrote last.
     */
    private String province = "";

    private String city = "";

    private String address = "";

    /**
     * "2" selects the company branch of the submit handler and "1" selects the personal branch;
     * the default takes the company branch until the personal header is tapped.
     */
    private String accountType = "2";

    /**
     * Set to "1" or "0" by the two switch listeners.
     */
    String businessFlag = "1";

    /**
     * Replaced by a new dialog on every call to showCommonPersonDialog.
     */
    private CommomPersonDialog personDialog;

    /**
     * pendingName and pendingPhone hold the last name and phone accepted from CommomPersonDialog
     * before they are copied to contactName and contactPhone.
     */
    private String pendingName = "";
    private String pendingPhone = "";




    /**
     * Registers the click handlers, the two mode headers, one text watcher per form field, and the
     * search field's filter, key and text listeners. Several of these listeners use
     * historyAdapter, associationAdapter and companyPresenter, which only exist once initData has
     * run.
     */
    @Override
    public void initViews() {
        setStatusBarTransparent(toolBar);
        toolBar.setOnClickListener(this);
        imageSou.setOnClickListener(this);
        ivShenFenZhengPicA.setOnClickListener(this);
        ivShenFenZhengPicB.setOnClickListener(this);
        tvXinzeng.setOnClickListener(this);
        searchHistoryRc.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        searchHistoryRc.addItemDecoration(new DividerItemDecoration(1));
        recylerviewAssociation.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        NumberUtils.toggleSoftInput(getApplicationContext(), mSearchView);
        tvGenggai.setVisibility(View.VISIBLE);
        //               点击企业信息
        tvQiyeXinxi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                accountType = "2";
                isCompanyMode = true;
                tvGeren.setTextColor(Color.parseColor(("#666666")));
                tvQiyeXinxi.setTextColor(Color.parseColor(("#FF6600")));
                Drawable drawable = getResources().getDrawable(R.mipmap.wanshan_xz);
                // Drawables given to setCompoundDrawables must have bounds set or they draw at
                // zero size; using the minimum width and height draws the icon at its own size.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvQiyeXinxi.setCompoundDrawables(drawable, null, null, null);
                Drawable drawable1 = getResources().getDrawable(R.mipmap.wangshan_wxz);
                drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
                tvGeren.setCompoundDrawables(drawable1, null, null, null);
                tvXinxiname.setText("企业信息");

                lineQiye.setVisibility(View.VISIBLE);
                tvQiyehint.setVisibility(View.VISIBLE);
                lineXingyong.setVisibility(View.VISIBLE);
                tvShuoquan.setVisibility(View.VISIBLE);
                linearLianxiName.setVisibility(View.VISIBLE);
                linearLianxiPhone.setVisibility(View.VISIBLE);
                tvHint.setVisibility(View.VISIBLE);
                tvCailiao.setText("企业材料");
                linearTishi.setVisibility(View.VISIBLE);
                view1.setVisibility(View.VISIBLE);
                view2.setVisibility(View.VISIBLE);
                tvZhucedizhi.setText("企业注册地址");
                linearName.setVisibility(View.GONE);
                linearMyphone.setVisibility(View.GONE);
                linearShenfenzhenghao.setVisibility(View.GONE);
                view3.setVisibility(View.GONE);
                view4.setVisibility(View.GONE);
                viewYx.setVisibility(View.GONE);


                // An empty path is passed to ImageLoader for both views, and then the company
                // placeholder backgrounds are set. licensePicA and licensePicB are not reset here,
                // so any path chosen earlier is still part of the next submit.
                ImageLoader.loadImage(CompleteInformationActivity.this, "", ivShenFenZhengPicA);
                ImageLoader.loadImage(CompleteInformationActivity.this, "", ivShenFenZhengPicB);
                ivShenFenZhengPicA.setBackgroundResource(R.mipmap.yingyezhizhao);
                ivShenFenZhengPicB.setBackgroundResource(R.mipmap.zozhijiguodama);

                tvGonghao.setVisibility(View.VISIBLE);
                tvGonghaoGeren.setVisibility(View.GONE);
                tvGenggai.setVisibility(View.VISIBLE);
                linearDizhiGeren.setVisibility(View.GONE);
                relatGeren.setVisibility(View.GONE);
                gongsiDizhi.setVisibility(View.VISIBLE);
                linearDizhiGongsi.setVisibility(View.VISIBLE);
                tvLianxirenYouxiangGeren.setVisibility(View.GONE);
                tvLianxirenYouxiang.setVisibility(View.VISIBLE);
                lineGongsiShangwu.setVisibility(View.VISIBLE);
                lineGerenShangwu.setVisibility(View.GONE);

                lineShangwu.setVisibility(View.VISIBLE);

                // lineXingyong was made visible a few lines above, and this later GONE is the one
                // that takes effect. Like the company address rows just below, the credit-code row
                // stays hidden until selectCompany or a company-info callback shows it again.
                lineXingyong.setVisibility(View.GONE);


                gongsiDizhi.setVisibility(View.GONE);
                linearDizhiGongsi.setVisibility(View.GONE);

                linearLianxiYouxiang.setVisibility(View.GONE);//联系人邮箱
                viewYx.setVisibility(View.GONE);
                // The add-contact label is only offered in company mode; personal mode hides it.
                tvXinzeng.setVisibility(View.VISIBLE);
                huixinTipTv.setVisibility(View.GONE);
            }
        });
        //               点击个人信息
        tvGeren.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                accountType = "1";
                isCompanyMode = false;
                llHistory.setVisibility(View.GONE);
                tvQiyeXinxi.setTextColor(Color.parseColor(("#666666")));
                tvGeren.setTextColor(Color.parseColor(("#FF6600")));
                Drawable drawable = getResources().getDrawable(R.mipmap.wangshan_wxz);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvQiyeXinxi.setCompoundDrawables(drawable, null, null, null);
                Drawable drawable1 = getResources().getDrawable(R.mipmap.wanshan_xz);
                drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
                tvGeren.setCompoundDrawables(drawable1, null, null, null);
                tvXinxiname.setText("基本信息");
                lineQiye.setVisibility(View.GONE);
                lineXingyong.setVisibility(View.GONE);
                tvShuoquan.setVisibility(View.GONE);
                linearLianxiName.setVisibility(View.GONE);//联系人
                linearLianxiPhone.setVisibility(View.GONE);
                tvHint.setVisibility(View.GONE);
                tvCailiao.setText("个人材料");
                linearTishi.setVisibility(View.GONE);
                view1.setVisibility(View.GONE);
                view2.setVisibility(View.GONE);
                tvQiyehint.setVisibility(View.GONE);
                linearName.setVisibility(View.VISIBLE);//姓名
                linearMyphone.setVisibility(View.VISIBLE); //手机号
                linearShenfenzhenghao.setVisibility(View.VISIBLE);
                view3.setVisibility(View.VISIBLE);
                view4.setVisibility(View.VISIBLE);


                ImageLoader.loadImage(CompleteInformationActivity.this, "", ivShenFenZhengPicA);
                ImageLoader.loadImage(CompleteInformationActivity.this, "", ivShenFenZhengPicB);
                ivShenFenZhengPicA.setBackgroundResource(R.mipmap.shenfenzhengrenxiang);
                ivShenFenZhengPicB.setBackgroundResource(R.mipmap.shenfenzhengbeimian);

                tvGonghaoGeren.setVisibility(View.VISIBLE);
                // Clearing tvGonghaoGeren fires its watcher, which also sets employeeNo to "".
                tvGonghaoGeren.setText("");

                tvGonghao.setVisibility(View.GONE);
                tvGenggai.setVisibility(View.GONE);
                linearDizhiGeren.setVisibility(View.VISIBLE);
                relatGeren.setVisibility(View.VISIBLE);
                linearDizhiGongsi.setVisibility(View.GONE);
                gongsiDizhi.setVisibility(View.GONE);
                tvLianxirenYouxiang.setVisibility(View.GONE);
                tvLianxirenYouxiangGeren.setVisibility(View.VISIBLE);
                lineGongsiShangwu.setVisibility(View.GONE);
                lineGerenShangwu.setVisibility(View.VISIBLE);
                lineShangwu.setVisibility(View.VISIBLE);
                // The placeholder text is put back because the personal submit check treats
                // exactly this text as "no region chosen".
                tvAddress1.setText("请选择所在地区");
                etAddressDetail1.setHint("如道路、门牌号等信息");
                etAddressDetail1.setText("");

                linearLianxiYouxiang.setVisibility(View.VISIBLE);//联系人邮箱
                viewYx.setVisibility(View.VISIBLE);
                // This is the company switch. Checking it fires its listener only if it was
                // unchecked before; that listener then sets businessFlag to "1" and shows
                // lineShangwu. Because the section label was just set to 基本信息, the listener does
                // not show linearTishi.
                switchBtn.setChecked(true);
                tvXinzeng.setVisibility(View.GONE);
                huixinTipTv.setVisibility(View.VISIBLE);
            }

        });

        //     统一社会信用代码的监听
        tvXinyongCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                creditCode = editable.toString();


            }
        });
        //     联系人的的监听
        tvLianxiren.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                contactName = editable.toString();

            }
        });
        //     联系人邮箱的的监听
        tvLianxirenYouxiang.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Both email fields write contactEmail, so the email that gets submitted is the
                // one from whichever email field changed last, whatever the current mode.
                contactEmail = editable.toString();

            }
        });
        //     联系人邮箱的的监听
        tvLianxirenYouxiangGeren.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                contactEmail = editable.toString();

            }
        });
        //     商务工号的监听
        tvGonghao.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Both business-number fields write employeeNo. On submit it is set again, either
                // from the visible field's trimmed text or to "", depending on the switch.
                employeeNo = editable.toString();

            }
        });
        //     商务工号的监听
        tvGonghaoGeren.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                employeeNo = editable.toString();

            }
        });
        //     个人姓名的的监听
        tvXingming.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The personal name also goes into companyName, which the search field uses in
                // company mode.
                companyName = editable.toString();

            }
        });
        //     身份证号的监听
        tvShenfenzhenghao.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                idNumber = editable.toString();
            }
        });
        //     手机号的监听
        tvMyPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                phone = editable.toString();

            }
        });
        tvKnowRenewflow.setOnClickListener(this);
        tvXuanze.setOnClickListener(this);
        mSearchView.setFocusable(true);
        mSearchView.setFocusableInTouchMode(true);
        mSearchView.requestFocus();
        // Rejects an inserted chunk only when it is exactly one space or one newline. Typing "a b"
        // one key at a time gives "ab", but pasting "a b" arrives as a single source "a b" and is
        // kept. Returning null accepts the source unchanged, and "" drops it.
        InputFilter filter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned spanned, int dstart, int dend) {
                //              输入框过滤空格和换行
                if (source.toString().equals(" ") || source.toString().contentEquals("\n")) {
                    return "";
                }
                return null;
            }
        };
        mSearchView.setFilters(new InputFilter[]{filter});
        NumberUtils.toggleSoftInput(this, mSearchView);
        //              企业搜索监听
        mSearchView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent event) {
                switch (event.getAction()) {
                    case KeyEvent.ACTION_UP: {
                        //清空历史记录
                        historyList.clear();
                        // historyAdapter is created in initData, so this listener relies on
                        // initData having run before the first key event.
                        historyAdapter.notifyDataSetChanged();
                        if (keyCode == KeyEvent.KEYCODE_ENTER ||
                                keyCode == KeyEvent.KEYCODE_SEARCH) {
                            String keyword = mSearchView.getText().toString();
                            // Moves the caret to the end of the current text.
                            mSearchView.setSelection(keyword.length());
                            if (StringUtils.isEmpty(keyword)) {
                                ToastUtils.show(getApplicationContext(), "请输入搜索关键字");
                                return true;
                            } else {
                                // Only the keyword is stored here; the network requests come from
                                // the text watcher below as the text changes.
                                searchKeyword = keyword;
                            }
                        }

                        break;
                    }
                    default:
                        break;
                }

                return false;
            }
        });
        //              企业搜索监听
        mSearchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                searchKeyword = charSequence.toString();
            }

            @Override
            public void afterTextChanged(Editable editable) {

                if (editable.length() > 0) {
                    companyName = editable.toString();
                    llHistory.setVisibility(View.VISIBLE);
                    noFindWantedCompanyTv.setVisibility(View.VISIBLE);
                    recylerviewAssociation.setVisibility(View.VISIBLE);
                    searchHistoryRc.setVisibility(View.VISIBLE);
                    if (!StringUtils.isEmpty(editable.toString())) {
                        searchKeyword = editable.toString();
                        // Each edit sends both requests. Typing a five-letter name one letter at a
                        // time sends five suggestion requests and five company-info queries.
                        searchManager.loadAssociations(editable.toString(), "2", getApplicationContext());
                        companyPresenter.queryCompanyInfo(CompleteInformationActivity.this, editable.toString());
                    } else {
                        llHistory.setVisibility(View.VISIBLE);
                    }


                } else if (editable.length() == 0) {
                    // Clearing these fields also runs their watchers. creditCode, contactName,
                    // contactEmail and employeeNo become "" along with the views. tvLianxirenPhone
                    // and tvXuanze have no watcher.
                    tvXinyongCode.setText("");
                    llHistory.setVisibility(View.GONE);
                    noFindWantedCompanyTv.setVisibility(View.GONE);
                    recylerviewAssociation.setVisibility(View.GONE);
                    searchHistoryRc.setVisibility(View.GONE);
                    etAddressDetail.setEnabled(true);
                    etAddressDetail.setText("");
                    // Restores the placeholder that the company submit check compares against.
                    // province and city keep their earlier values.
                    tvAddress.setText("请选择所在地区");
                    tvAddress.setEnabled(true);
                    tvLianxiren.setText("");
                    tvLianxirenYouxiang.setText("");
                    tvLianxirenYouxiang.setEnabled(true);
                    tvGonghao.setEnabled(true);
                    tvGonghao.setText("");
                    tvGonghao.setHint("请填写商务工号");
                    tvLianxirenPhone.setText("");
                    tvXuanze.setText("");
                }

            }
        });
//        添加公司点击事件(添加公司的监听)
        noFindWantedCompanyTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (checkLogin(false)) {
                    new UpdateCompanyDialog(CompleteInformationActivity.this).setCompanyName(mSearchView.getText().toString().trim()).setAutoDismiss(true).setCompanyListener(new UpdateCompanyDialog.CompanyListener() {
                        @Override
                        public void onResult(String str) {
                            selectCompany(str);
                            // The order matters here. setText fires the watcher, which makes the
                            // four views visible again, so the hiding below has to come after it.
                            mSearchView.setText(str);
                            llHistory.setVisibility(View.GONE);
                            noFindWantedCompanyTv.setVisibility(View.GONE);
                            recylerviewAssociation.setVisibility(View.GONE);
                            searchHistoryRc.setVisibility(View.GONE);

                        }
                    }).show();
                }
            }
        });
        // Company business switch. Turning it on sets businessFlag "1" and shows the business row,
        // and shows the tip row only when the section label reads 企业信息. Turning it off hides the
        // business row and makes linearTishi INVISIBLE, so it keeps its space.
        switchBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked == true) {
                    businessFlag = "1";
                    lineShangwu.setVisibility(View.VISIBLE);
                    if (tvXinxiname.getText().toString().equals("企业信息")) {
                        linearTishi.setVisibility(View.VISIBLE);
                    }

                } else {
                    businessFlag = "0";
                    lineShangwu.setVisibility(View.GONE);
                    linearTishi.setVisibility(View.INVISIBLE);
                }
            }
        });
        // Personal business switch. lineGerenShangwu stays visible either way and only lineShangwu
        // toggles; businessFlag follows the switch. The personal submit branch checks this switch,
        // not switchBtn.
        switchBtn1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked == true) {
                    businessFlag = "1";
                    lineShangwu.setVisibility(View.VISIBLE);
                    lineGerenShangwu.setVisibility(View.VISIBLE);

                } else {
                    businessFlag = "0";
                    lineGerenShangwu.setVisibility(View.VISIBLE);
                    lineShangwu.setVisibility(View.GONE);
                }
            }
        });
//        公司地址的
        tvAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CompleteInformationActivity.this.showCompanyRegionPicker();
            }
        });
        tvAddress1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CompleteInformationActivity.this.showPersonRegionPicker();
            }
        });
    }

    /**
     * Logs the "wanshanxinxi" event to Umeng analytics. It then creates companyPresenter and the
     * photo popup, registers the submit, suggestion and company-info callbacks, and starts loading
     * the stored search history.
     */
    @Override
    public void initData() {
        MobclickAgent.onEvent(getApplicationContext(), "wanshanxinxi");
        companyPresenter = new BrandQuestionPresenter();
        initPhotoPopup();
        // Both outcomes close the loading indicator that onClick showed and open
        // CompleteDiaogActivity with a "msg" extra. On success that extra is a fixed text and the
        // String payload is not shown; on error it is the message that came back.
        companyPresenter.setSubmitCallback(new IDataCallBack() {
            @Override
            public void onSuccess(Object o) {
                onSubmitted((String) o);
            }

            public void onSubmitted(String message) {
                dismissLoading();
                Bundle bundle = new Bundle();
                Intent intent = new Intent(getApplicationContext(), CompleteDiaogActivity.class);
                String data = "完善成功";
                bundle.putString("msg", data);
                intent.putExtras(bundle);
                startActivity(intent);

            }

            @Override
            public void onError(int errorCode, String msg) {
                dismissLoading();
                Bundle bundle = new Bundle();
                Intent intent = new Intent(getApplicationContext(), CompleteDiaogActivity.class);
                bundle.putString("msg", msg);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
//              搜索输入框的历史搜索展示
        historyAdapter = new SearchHistoryAdapter(getApplicationContext(), historyList);
        searchHistoryRc.setAdapter(historyAdapter);
        // A non-null result is appended to historyList. A null result leaves the list as it was,
        // and errors are ignored.
        SearchHistoryDb.queryHistory(getApplicationContext(), new IQueryCallback() {
            @Override
            public void onSuccess(Object o) {
                onLoaded((List<SearchHistory>) o);
            }

            public void onLoaded(List<SearchHistory> result) {
                if (result != null) {
                    historyList.addAll(result);
                    historyAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(String msg) {

            }
        }, historyLimit);

        //              搜索输入框的历史搜索展示的删除
        historyAdapter.setOnDelClickListener(new SearchHistoryAdapter.IOnDelClick() {
            @Override
            public void onDelClick(int position) {
                final SearchHistory history = historyList.get(position);
                SearchHistoryDb.deleteHistory(getApplicationContext(), history, new IQueryCallback() {
                    @Override
                    public void onSuccess(Object o) {
                        onDeleted((Integer) o);
                    }

                    public void onDeleted(Integer result) {
                        historyList.remove(history);
                        historyAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(String msg) {

                    }
                });
            }
        });


        //              搜索输入框的历史搜索展示的点击事件
        historyAdapter.setOnItemClickListener(new SearchHistoryAdapter.IOnItemClick() {
            @Override
            public void onItemClick(int position) {
                SearchHistory history = historyList.get(position);
                selectCompany(history.getName());
            }
        });
//              搜索输入框的点击展示
        associationAdapter = new SearchAssociationAdapter(getApplicationContext(), associationList);
        // Takes businessName from the tapped suggestion. selectCompany stores it, then setText
        // fires the watcher again, which queries that exact name and shows the lists once more;
        // the lines that follow hide them again.
        associationAdapter.setOnItemClickListener(new SearchAssociationAdapter.IOnItemClick() {
            @Override
            public void onItemClick(int position) {
                String name = associationList.get(position).businessName;
                selectCompany(name);
                mSearchView.setText(name);
                llHistory.setVisibility(View.GONE);
                noFindWantedCompanyTv.setVisibility(View.GONE);
                recylerviewAssociation.setVisibility(View.GONE);
                searchHistoryRc.setVisibility(View.GONE);
            }
        });
        recylerviewAssociation.setAdapter(associationAdapter);
//              搜索输入框的点击展示
        searchManager.setCallBack(new IListCallBack<AssociationBean>() {
            @Override
            public void onSuccess(List<AssociationBean> list) {
                if (list != null) {
                    if (llHistory.isShown()) {
                        llHistory.setVisibility(View.INVISIBLE);
                    }
                    associationList.clear();
                    associationList.addAll(list);
                    associationAdapter.setKeyword(searchKeyword);
                    associationAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(int errorCode, String msg) {

            }
        });
        //              展示信息
        companyPresenter.setCompanyInfoCallBack(new IDataCallBack() {
            @Override
            public void onSuccess(Object o) {
                onCompanyLoaded((CompanyInfoBean) o);
            }

            public void onCompanyLoaded(CompanyInfoBean data) {

                if (data != null) {
                    // Stored before the CRM checks, so the add-contact and select-contact actions
                    // work as soon as any company is known.
                    companyInfo = data;
                    lineXingyong.setVisibility(View.VISIBLE);
                    gongsiDizhi.setVisibility(View.VISIBLE);
                    linearDizhiGongsi.setVisibility(View.VISIBLE);
                    view1.setVisibility(View.VISIBLE);
                    linearLianxiYouxiang.setVisibility(View.VISIBLE);//联系人邮箱
                    viewYx.setVisibility(View.VISIBLE);
                    if (data.getCrmInfo() != null) {
                        // creditCode is set directly here, and the tvXinyongCode watcher sets it
                        // again from the view's text straight after.
                        creditCode = data.getCrmInfo().getLicenseNumber();
                        tvXinyongCode.setText(StringUtils.nullToEmpty(creditCode));
                        // The contact name is written both to tvLianxiren, which updates
                        // contactName, and to the tvXuanze selector label.
                        if (data.getCrmInfo().getContactName() != null) {
                            tvLianxiren.setText(data.getCrmInfo().getContactName());
                            tvXuanze.setText(data.getCrmInfo().getContactName());
                        }
                        if (data.getCrmInfo().getContactTelephone() != null) {
                            tvLianxirenPhone.setText(StringUtils.nullToEmpty(data.getCrmInfo().getContactTelephone()));
                        }

                        // With no account owner, the business-number field and switch are unlocked
                        // here. The edit-flag check further down still decides their final enabled
                        // state.
                        if (data.getCrmInfo().getAccountOwner() != null && !StringUtils.isEmpty(data.getCrmInfo().getAccountOwner())) {
                            tvGonghao.setText(StringUtils.nullToEmpty(data.getCrmInfo().getAccountOwner()));
                        } else {
                            tvGonghao.setText("");
                            tvGonghao.setEnabled(true);
                            switchBtn.setEnabled(true);

                        }
//                判断联系人邮箱是否有值
                        if (data.getCrmInfo().getEmail() == null || data.getCrmInfo().getEmail().equals("") || data.getCrmInfo().getEmail().equals("null")) {
                            tvLianxirenYouxiang.setText("");
                        } else {

                            tvLianxirenYouxiang.setText(StringUtils.nullToEmpty(data.getCrmInfo().getEmail()));
                        }
                        // An empty province or city in the response keeps whatever value a region
                        // picker stored earlier.
                        if (data.getCrmInfo().getProvince() != null && !data.getCrmInfo().getProvince().equals("")) {

                            province = data.getCrmInfo().getProvince();
                        }
                        if (data.getCrmInfo().getCity() != null && !data.getCrmInfo().getCity().equals("")) {

                            city = data.getCrmInfo().getCity();

                            // For example, province "P" and city "C" display "PC". If the province
                            // is empty or the text "null", "--" is shown even though the city was
                            // set. The label only changes when the response carries a city.
                            if (StringUtils.isEmpty(province) || province.equals("null")) {
                                tvAddress.setText("--");
                            } else {

                                tvAddress.setText(province + city);
                            }
                        }
                        if (data.getCrmInfo().getAddress() != null && !data.getCrmInfo().getAddress().equals("")) {
                            address = data.getCrmInfo().getAddress();
                            etAddressDetail.setText(StringUtils.nullToEmpty(address));
                        }
                        // Each edit flag works the same way: exactly "0" disables its field and
                        // any other value enables it. The region label is disabled if either the
                        // city flag or the province flag is "0".
                        if (data.getEditAddress().equals("0")) {
                            etAddressDetail.setEnabled(false);
                        } else {
                            etAddressDetail.setEnabled(true);
                        }
                        if (data.getEditEmail().equals("0")) {
                            tvLianxirenYouxiang.setEnabled(false);
                        } else {
                            tvLianxirenYouxiang.setEnabled(true);
                        }
                        if (data.getEditCity().equals("0") || data.getEditProvince().equals("0")) {
                            tvAddress.setEnabled(false);
                        } else {
                            tvAddress.setEnabled(true);
                        }
                        // The account-owner flag locks both tvGonghao and switchBtn, so a locked
                        // business number cannot be switched off either.
                        if (data.getEditAccountOwner().equals("0")) {
                            tvGonghao.setEnabled(false);
                            switchBtn.setEnabled(false);

                        } else {
                            tvGonghao.setEnabled(true);
                            switchBtn.setEnabled(true);
                        }
                        if (data.getEditCreditCode().equals("0")) {
                            tvXinyongCode.setEnabled(false);

                        } else {
                            tvXinyongCode.setEnabled(true);

                        }


                    }
                }
            }

            // After a failed lookup the company rows are still shown so the user can fill them in
            // by hand. companyInfo keeps its earlier value, and text that was autofilled earlier
            // is not cleared.
            @Override
            public void onError(int errorCode, String msg) {
                lineXingyong.setVisibility(View.VISIBLE);
                gongsiDizhi.setVisibility(View.VISIBLE);
                linearDizhiGongsi.setVisibility(View.VISIBLE);
                linearLianxiYouxiang.setVisibility(View.VISIBLE);//联系人邮箱
                view1.setVisibility(View.VISIBLE);
                viewYx.setVisibility(View.VISIBLE);
            }
        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_complete_information;
    }

    @Override
    protected boolean useImmersionBar() {
        return false;
    }

    /**
     * Handles clicks from the views registered with this. The submit case checks the active form
     * in order and stops at the first failing check, showing a toast.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // The search button only runs the company-info query again and sends no suggestion
            // request; empty text is ignored.
            case R.id.image_sou:
                if (!StringUtils.isEmpty(mSearchView.getText().toString())) {

                    companyPresenter.queryCompanyInfo(this, mSearchView.getText().toString());
                }
                break;
            case R.id.iv_shen_fen_zheng_pic_a:
                // The target is recorded before the popup opens, because the result handlers read
                // it later to pick the image view.
                pendingPhotoTarget = targetFront;
                photoPopup.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            case R.id.iv_shen_fen_zheng_pic_b:

                pendingPhotoTarget = targetBack;
                photoPopup.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            case R.id.tool_bar:
                finish();
                break;
            // The company checks run in this order: name, credit code, email view text, region
            // label, detail address, contact name, contact phone label, then the business number
            // if switchBtn is on. address is assigned inside its condition, so when that check
            // passes address holds the detail text for the submit call.
            case R.id.tv_know_renewflow:
                if (this.accountType.equals("2")) {
                    // companyName comes from the search field or a selected company, not from a
                    // separate name input.
                    if (StringUtils.isEmpty(companyName)) {
                        ToastUtils.show(this, "企业名称不能为空");
                        return;
                    } else if (StringUtils.isEmpty(creditCode)) {
                        ToastUtils.show(this, "统一社会信用代码不能为空");
                        return;
                    } else if (StringUtils.isEmpty(tvLianxirenYouxiang.getText().toString())) {
                        ToastUtils.show(this, "联系人邮箱不能为空");
                        return;
                    } else if (TextUtils.isEmpty(tvAddress.getText().toString()) || tvAddress.getText().toString().equals("请选择所在地区")) {
                        ToastUtils.show(this.getApplicationContext(), "请选择区域");
                        return;
                    } else if (TextUtils.isEmpty(address = etAddressDetail.getText().toString())) {
                        ToastUtils.show(this.getApplicationContext(), "请填写详细地址");
                        return;
                    } else if (StringUtils.isEmpty(contactName)) {
                        ToastUtils.show(this, "联系人姓名不能为空");
                        return;
                    } else if (StringUtils.isEmpty(tvLianxirenPhone.getText().toString())) {
                        ToastUtils.show(this, "联系人手机号不能为空");
                        return;
                    } else if (switchBtn.isChecked()) {
                        if (StringUtils.isEmpty(tvGonghao.getText().toString())) {
                            ToastUtils.show(this, "商务工号不能为空");
                            return;

                        } else {
                            employeeNo = tvGonghao.getText().toString().trim();
                        }
                    } else {
                        employeeNo = "";
                    }
                    // The loading indicator stays up until the submit callback registered in
                    // initData dismisses it.
                    showLoading();
                    // province and city are sent as a region picker or the company query last
                    // stored them.
                    companyPresenter.submitCompanyInfo(this, accountType, companyName, creditCode, contactName, tvLianxirenPhone.getText().toString(),
                            employeeNo, contactEmail, licensePicA, licensePicB, province, city, address);

                } else if (this.accountType.equals("1")) {

                    // In personal mode companyName holds the person's name, read from the name
                    // field here.
                    if (StringUtils.isEmpty(companyName = tvXingming.getText().toString())) {
                        ToastUtils.show(this, "姓名不能为空");
                        return;
                    } else if (StringUtils.isEmpty(idNumber)) {
                        ToastUtils.show(this, "身份证号不能为空");
                        return;
                    } else if (idNumber.length() < 6) {
                        ToastUtils.show(this, "身份证号格式不正确");
                        return;
                    } else if (StringUtils.isEmpty(phone)) {
                        ToastUtils.show(this, "手机号不能为空");
                        return;
                    } else if (!AppUtils.isMobileNumber(phone)) {
                        ToastUtils.show(this, "手机号格式不正确");
                        return;
                    } else if (StringUtils.isEmpty(tvLianxirenYouxiangGeren.getText().toString())) {
                        ToastUtils.show(this, "联系人邮箱不能为空");
                        return;
                    } else if (TextUtils.isEmpty(tvAddress1.getText().toString()) || tvAddress1.getText().toString().equals("请选择所在地区")) {
                        ToastUtils.show(this.getApplicationContext(), "请选择区域");
                        return;
                    } else if (TextUtils.isEmpty(address = etAddressDetail1.getText().toString())) {
                        ToastUtils.show(this.getApplicationContext(), "请填写详细地址");
                        return;
                    } else if (switchBtn1.isChecked()) {
                        if (StringUtils.isEmpty(tvGonghaoGeren.getText().toString())) {
                            ToastUtils.show(this, "商务工号不能为空");
                            return;

                        } else {
                            employeeNo = tvGonghaoGeren.getText().toString().trim();
                        }
                    } else {
                        employeeNo = "";
                    }


                    showLoading();
                    // The personal call sends the ID number and the user's own phone in place of
                    // the credit code and the contact fields.
                    companyPresenter.submitPersonalInfo(this, accountType, companyName, employeeNo, idNumber, phone,
                            contactEmail, licensePicA, licensePicB, province, city, address);
                }
                break;
            //              添加联系人
            case R.id.tv_xinzeng:
                // The add-contact dialog needs a loaded company so that it can compare the new
                // phone with the company's link men.
                if (companyInfo != null) {
                    showCommonPersonDialog("");
                } else {
                    ToastUtils.show(getApplicationContext(), "公司名称不能为空");
                }

                break;
            //              联系人选择
            case R.id.tv_xuanze:
                // Every link man, the first included, gets setaBoolean(false). The list is then
                // passed as a Serializable extra under "list" to PersonDiaogActivity with request
                // code 100. onActivityResult reads the chosen name and phone back when the result
                // code is 666.
                if (companyInfo != null) {
                    if (companyInfo.getLinkMans() != null && companyInfo.getLinkMans().size() > 0) {
                        for (int i = 0; i < companyInfo.getLinkMans().size(); i++) {
                            if (i == 0) {
                                companyInfo.getLinkMans().get(i).setaBoolean(false);
                            } else {

                                companyInfo.getLinkMans().get(i).setaBoolean(false);
                            }
                        }
                        Intent intent = new Intent(getApplication(), PersonDiaogActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("list", (Serializable) companyInfo.getLinkMans());
                        intent.putExtras(bundle);
                        startActivityForResult(intent, 100);
                    } else {
                        ToastUtils.show(getApplication(), "联系人列表为空,请添加联系人");
                    }
                } else {
                    ToastUtils.show(getApplication(), "联系人列表为空,请添加联系人");
                }

                break;

        }
    }

    /**
     * Builds the bottom photo menu; initData calls it once. The album and camera entries each
     * check their permission first. If it is missing they request it with code 1 or code 2, and
     * onRequestPermissionsResult then resumes the same action. The popup is dismissed in each
     * case, granted or not.
     */
    public void initPhotoPopup() {
        photoPopup = new PhotoPopupWindow(this, getWindow(), R.style.bottom_menu_animation, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.popup_upload_album:
                        if (ContextCompat.checkSelfPermission(CompleteInformationActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(CompleteInformationActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                        } else {
                            // pendingPhotoTarget is passed to the picker, but onActivityResult
                            // still uses the field itself to choose the image view.
                            ImageUtils.openPhotoPicker(CompleteInformationActivity.this, null, pendingPhotoTarget, 0);
                        }
                        photoPopup.dismiss();
                        break;
                    case R.id.popup_upload_photo:
                        if (ContextCompat.checkSelfPermission(CompleteInformationActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(CompleteInformationActivity.this, new String[]{Manifest.permission.CAMERA}, 2);
                        } else {

                            // Each launch gets a new file name under StoragePaths.PHOTO_DIR in
                            // external storage: the current time in milliseconds followed by
                            // ".jpg".
                            photoFile = new File(Environment.getExternalStorageDirectory(), StoragePaths.PHOTO_DIR + System.currentTimeMillis() + ".jpg");
                            ImageUtils.openCamera(CompleteInformationActivity.this, photoFile, 0);
                        }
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
     * An empty grantResults array is treated as a denial, and nothing is launched.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Once granted, request code 2 opens the camera with a new photoFile and request code 1
        // opens the album for the pending target.
        if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        if (requestCode == 2) {
            photoFile = new File(Environment.getExternalStorageDirectory(), StoragePaths.PHOTO_DIR + System.currentTimeMillis() + ".jpg");
            ImageUtils.openCamera(this, photoFile, 0);
        } else if (requestCode == 1) {
            ImageUtils.openPhotoPicker(this, null, pendingPhotoTarget, 0);
        }
    }

    /**
     * Handles three kinds of result: request 1002, whose data carries a "pathList" extra; request
     * 1001, whose image path is read from photoFile; and request 100 with result code 666 from
     * PersonDiaogActivity. The photo results go through two passes, first for the front view and
     * then for the back view. Each pass acts only when pendingPhotoTarget matches, so one result
     * fills at most one of licensePicA and licensePicB.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 1002 && resultCode == RESULT_OK) {
            // Only the first path is used; any further selections are ignored.
            pathList = data.getStringArrayListExtra("pathList");
            if (pathList == null || pathList.size() < 1) {
                ToastUtils.show(this, "选择图片失败！");
            } else {
                if (pendingPhotoTarget == targetFront) {
                    licensePicA = pathList.get(0);
                    ImageLoader.loadImage(CompleteInformationActivity.this, pathList.get(0), ivShenFenZhengPicA);
                }

            }
        } else if (requestCode == 1001 && resultCode == RESULT_OK) {
            // The path comes from the File object prepared before the launch, not from the
            // returned Intent.
            photoPath = photoFile.getPath();
            if (photoPath == null) {
                ToastUtils.show(this, "选择图片失败！");
            } else {
                if (pendingPhotoTarget == targetFront) {
                    licensePicA = photoPath;
                    ImageLoader.loadImage(CompleteInformationActivity.this, photoPath, ivShenFenZhengPicA);

                }
            }
        }
        // Second pass, for the back view. It reads the same result data again and writes
        // licensePicB and ivShenFenZhengPicB.
        if (requestCode == 1002 && resultCode == RESULT_OK) {
            pathList = data.getStringArrayListExtra("pathList");
            if (pathList == null || pathList.size() < 1) {
                ToastUtils.show(this, "选择图片失败！");
            } else {
                if (pendingPhotoTarget == targetBack) {
                    licensePicB = pathList.get(0);
                    ImageLoader.loadImage(CompleteInformationActivity.this, pathList.get(0), ivShenFenZhengPicB);
                }

            }
        } else if (requestCode == 1001 && resultCode == RESULT_OK) {
            photoPath = photoFile.getPath();
            if (photoPath == null) {
                ToastUtils.show(this, "选择图片失败！");
            } else {
                if (pendingPhotoTarget == targetBack) {
                    licensePicB = photoPath;
                    ImageLoader.loadImage(CompleteInformationActivity.this, photoPath, ivShenFenZhengPicB);

                }
            }
        } else if (requestCode == 100 && resultCode == 666) {
            // The returned name and phone go to the selector label and the phone label, and also
            // to contactName and contactPhone.
            if (data != null) {
                tvXuanze.setText(data.getStringExtra("name"));
                tvLianxirenPhone.setText(data.getStringExtra("phone"));
                contactName = data.getStringExtra("name");
                contactPhone = data.getStringExtra("phone");
            }
        }
    }

    /**
     * Stores the chosen name as companyName, hides the suggestion and history views, toggles the
     * soft keyboard, and shows the credit-code, address and email rows that company mode keeps
     * hidden until a company is chosen. It sends no company-info query itself; callers that also
     * set the search text trigger that query through the watcher.
     */
    private void selectCompany(String name) {
        this.companyName = name;
        llHistory.setVisibility(View.GONE);
        noFindWantedCompanyTv.setVisibility(View.GONE);
        recylerviewAssociation.setVisibility(View.GONE);
        searchHistoryRc.setVisibility(View.GONE);
        NumberUtils.toggleSoftInput(getApplicationContext(), mSearchView);
        lineXingyong.setVisibility(View.VISIBLE);
        gongsiDizhi.setVisibility(View.VISIBLE);
        linearDizhiGongsi.setVisibility(View.VISIBLE);
        linearLianxiYouxiang.setVisibility(View.VISIBLE);//联系人邮箱
        view1.setVisibility(View.VISIBLE);
        viewYx.setVisibility(View.VISIBLE);

    }

    @Override
    protected void onDestroy() {
        // companyPresenter is only created in initData, so it is checked for null before
        // disposeAll.
        if (companyPresenter != null) {
            companyPresenter.disposeAll();
        }
        if (searchManager != null) {
            searchManager.disposeAll();
        }
        super.onDestroy();
    }

    /**
     * The first call builds the dialog, styles it and shows it; later calls show the same
     * instance. A selection joins the names of the non-null levels into tvAddress but stores only
     * province and city. For example, P, C and county Co with no street display "PCCo" and store
     * province "P" and city "C"; the county and street never reach the submitted fields.
     */
    private void showCompanyRegionPicker() {

        if (companyRegionPicker != null) {
            companyRegionPicker.show();
        } else {
            companyRegionPicker = new com.smarttop.library.widget.BottomDialog(CompleteInformationActivity.this);
            companyRegionPicker.setOnAddressSelectedListener(new OnAddressSelectedListener() {
                @Override
                public void onAddressSelected(com.smarttop.library.bean.Province province, com.smarttop.library.bean.City city,
                        com.smarttop.library.bean.County county, Street street) {
                    StringBuilder address = new StringBuilder();
                    if (province != null) {
                        address.append(province.name);
                        CompleteInformationActivity.this.province = province.name;
                    }
                    if (city != null) {
                        address.append(city.name);
                        CompleteInformationActivity.this.city = city.name;
                    }
                    if (county != null) {
                        address.append(county.name);
                    }
                    if (street != null) {
                        address.append(street.name);
                    }
                    tvAddress.setText(address.toString());
                    companyRegionPicker.dismiss();

                }
            });
            // Closing from inside the selector also dismisses the dialog.
            companyRegionPicker.setDialogDismisListener(new AddressSelector.OnDialogCloseListener() {
                @Override
                public void dialogclose() {
                    if (companyRegionPicker != null) {
                        companyRegionPicker.dismiss();
                    }
                }
            });

            companyRegionPicker.setTextSize(14.0F);
            // These setters are given colour resource ids from android.R.color.
            companyRegionPicker.setIndicatorBackgroundColor(android.R.color.holo_orange_light);
            companyRegionPicker.setTextSelectedColor(android.R.color.holo_orange_light);
            companyRegionPicker.setTextUnSelectedColor(android.R.color.holo_blue_light);
            // The position callback is registered with an empty body.
            companyRegionPicker.setSelectorAreaPositionListener(new AddressSelector.onSelectorAreaPositionListener() {
                @Override
                public void selectorAreaPosition(int province, int city, int county, int street) {

                }
            });

            companyRegionPicker.show();
        }
    }

    /**
     * Works like the company picker but writes tvAddress1. Because both pickers write province and
     * city, choosing a region in one form changes what the other form would submit.
     */
    private void showPersonRegionPicker() {

        if (personRegionPicker != null) {
            personRegionPicker.show();
        } else {
            personRegionPicker = new com.smarttop.library.widget.BottomDialog(CompleteInformationActivity.this);
            personRegionPicker.setOnAddressSelectedListener(new OnAddressSelectedListener() {
                @Override
                public void onAddressSelected(com.smarttop.library.bean.Province province, com.smarttop.library.bean.City city,
                        com.smarttop.library.bean.County county, Street street) {
                    StringBuilder address = new StringBuilder();
                    if (province != null) {
                        address.append(province.name);
                        CompleteInformationActivity.this.province = province.name;
                    }
                    if (city != null) {
                        address.append(city.name);
                        CompleteInformationActivity.this.city = city.name;
                    }
                    if (county != null) {
                        address.append(county.name);
                    }
                    if (street != null) {
                        address.append(street.name);
                    }
                    tvAddress1.setText(address.toString());
                    personRegionPicker.dismiss();

                }
            });
            personRegionPicker.setDialogDismisListener(new AddressSelector.OnDialogCloseListener() {
                @Override
                public void dialogclose() {
                    if (personRegionPicker != null) {
                        personRegionPicker.dismiss();
                    }
                }
            });

            personRegionPicker.setTextSize(14.0F);
            personRegionPicker.setIndicatorBackgroundColor(android.R.color.holo_orange_light);
            personRegionPicker.setTextSelectedColor(android.R.color.holo_orange_light);
            personRegionPicker.setTextUnSelectedColor(android.R.color.holo_blue_light);
            personRegionPicker.setSelectorAreaPositionListener(new AddressSelector.onSelectorAreaPositionListener() {
                @Override
                public void selectorAreaPosition(int province, int city, int county, int street) {

                }
            });

            personRegionPicker.show();
        }
    }

    /**
     * 显示账号添加联系人弹窗
     */
    public void showCommonPersonDialog(final String accountNo) {
        // Builds a new dialog on every call and passes accountNo through to CommomPersonDialog.
        // Cancelling dismisses the dialog. The confirm path with a name and phone checks the input
        // and, if it is accepted, makes the new contact the selected one without adding it to
        // companyInfo's link men.
        personDialog = new CommomPersonDialog(this, R.style.dialog, accountNo, new CommomPersonDialog.OnCloseListener() {

            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                // A confirm without name and phone does nothing here; only a cancel closes the
                // dialog.
                if (!confirm) {
                    dialog.dismiss();
                }
            }

            @Override
            public void onClick(Dialog dialog, boolean confirm, String name, String phone) {
                // The checks stop at the first failure and leave the dialog open for correction.
                if (StringUtils.isEmpty(name)) {
                    ToastUtils.show(getApplicationContext(), "联系人姓名不能为空");
                } else if (StringUtils.isEmpty(phone)) {
                    ToastUtils.show(getApplicationContext(), "联系人手机号不能为空");
                } else if (!AppUtils.isMobileNumber(phone)) {
                    ToastUtils.show(getApplicationContext(), "手机号格式不正确");
                } else {
                    if (companyInfo != null) {
                        // Compares the phone text exactly against every link man. A match keeps
                        // the dialog open and asks the user to pick the existing contact instead;
                        // the same digits with an added space would not match.
                        for (int i = 0; companyInfo.getLinkMans() != null && i < companyInfo.getLinkMans().size(); i++) {
                            if (companyInfo.getLinkMans().get(i).getPhone().equals(phone)) {
                                ToastUtils.show(getApplicationContext(), "联系人已存在,请选择联系人");
                                return;
                            }
                        }
                        pendingName = name;
                        pendingPhone = phone;
                        // Both values were already checked as non-empty above, so this copy to
                        // contactName, contactPhone and the two labels runs for every accepted
                        // entry.
                        if (!StringUtils.isEmpty(pendingName) && !StringUtils.isEmpty(pendingPhone)) {
                            contactName = pendingName;
                            contactPhone = pendingPhone;
                            tvXuanze.setText(contactName);
                            tvLianxirenPhone.setText(contactPhone);
                        }
                        dialog.dismiss();
                    } else {
                        ToastUtils.show(getApplicationContext(), "公司名称不能为空");
                    }


                }

            }

        });
        personDialog.show();
    }
}
