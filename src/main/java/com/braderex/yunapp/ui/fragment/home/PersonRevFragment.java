/*
 * Drives the signed-in user's "mine" screen: a fixed menu list, a header with message, monitor,
 * trust and renewal counts, a wallet balance and a contract-scan entry. initView gives each
 * presenter an IDataCallBack that writes its answer into views and into shared fields (isComplete,
 * accountInfo, personCountInfo, workerNumber). onStart, onResume, lazyLoad and a login return fire
 * the matching requests. updateUserView then redraws the header for the logged-in or logged-out
 * state, judged by whether the stored token is empty. Click handlers read those shared fields to
 * pick a destination, and scanning runs from a camera permission check through CaptureActivity
 * back into onActivityResult.
 */
package com.braderex.yunapp.ui.fragment.home;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;
import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.common.util.StringUtils;
import com.braderex.common.util.ToastUtils;
import com.braderex.common.util.BroadcastHelper;
import com.braderex.common.util.NumberUtils;
import com.braderex.common.util.DialogUtils;
import com.braderex.common.util.UserUtils;
import com.braderex.common.util.LogUtil2;
import com.braderex.yunapp.BaseBindingFragment;
import com.braderex.yunapp.R;
import com.braderex.yunapp.bean.IsCompleteInfoBean;
import com.braderex.yunapp.bean.MyAccountInfoBean;
import com.braderex.yunapp.bean.PatentRenewalCountBean;
import com.braderex.yunapp.bean.PersonCountInfoBean;
import com.braderex.yunapp.bean.RenewInfoNumBean;
import com.braderex.yunapp.login.activity.LoginActivity;
import com.braderex.yunapp.login.activity.WeiXinLoginActivity;
import com.braderex.yunapp.presenter.WalletPresenter;
import com.braderex.yunapp.presenter.AccountPresenter;
import com.braderex.yunapp.presenter.CompanyPresenter;
import com.braderex.yunapp.presenter.PatentRenewalPresenter;
import com.braderex.yunapp.presenter.UserInfoPresenter;
import com.braderex.yunapp.ui.activity.BrandCloudActivity;
import com.braderex.yunapp.ui.activity.CompleteInformationActivity;
import com.braderex.yunapp.ui.activity.DiagnoseReportActivity;
import com.braderex.yunapp.ui.activity.EquitiesActivity;
import com.braderex.yunapp.ui.activity.HuiJuWalletActivity;
import com.braderex.yunapp.ui.activity.MyContactManagerActivity;
import com.braderex.yunapp.ui.activity.MyQiYeInfoActivity;
import com.braderex.yunapp.ui.activity.ReSetPayPwdActivity;
import com.braderex.yunapp.ui.activity.SetHuiJuWalletPayPwdActivity;
import com.braderex.yunapp.ui.activity.TrusteeshipActivity;
import com.braderex.yunapp.ui.activity.brandtransaction.IntellectualTransactionActivity;
import com.braderex.yunapp.ui.activity.brandtransaction.TransactionRecordActivity;
import com.braderex.yunapp.ui.activity.huifenqi.WoDeHuiFenQiActivity;
import com.braderex.yunapp.ui.activity.mycoupon.MyCouponPageActivity;
import com.braderex.yunapp.ui.activity.mywallet.BankCardListActivity;
import com.braderex.yunapp.ui.activity.newsafebox.MySafeBoxActivity;
import com.braderex.yunapp.ui.activity.patentrenewal.PaymentListActivity;
import com.braderex.yunapp.ui.activity.person.MessageActivity1;
import com.braderex.yunapp.ui.activity.person.MyPatentRenewalActivity;
import com.braderex.yunapp.ui.activity.person.PersonInfoActiviy;
import com.braderex.yunapp.ui.activity.person.SettingActivity;
import com.braderex.yunapp.ui.activity.qianbao.ChongZhiActivity;
import com.braderex.yunapp.ui.activity.qianbao.WoDeQianBaoActivity;
import com.braderex.yunapp.ui.activity.radar.RadarNewActivity;
import com.braderex.yunapp.ui.activity.shoppingcart.ShoppingCartRevActivity;
import com.braderex.yunapp.ui.activity.smartorder.ContractReScanActivity;
import com.braderex.yunapp.ui.activity.smartorder.SmartOrderRecognizeActivity;
import com.braderex.yunapp.ui.activity.zbar.CaptureActivity;
import com.braderex.yunapp.ui.adapter.UserCenterAdapter;
import com.braderex.yunapp.ui.adapter.UserCenterRevAdapter;
import com.braderex.yunapp.ui.dialog.ContractTipsDialog;
import com.braderex.yunapp.ui.dialog.EqualityDialog;
import com.braderex.yunapp.ui.dialog.patentrenew.CustomDialogListener;
import com.braderex.yunapp.ui.getcash.MyEarningsActivity;

/**
 * Implements View.OnClickListener so initData can register the fragment itself on the header
 * views; onClick dispatches by view id, while the three ButterKnife-bound ids go to
 * onFunctionClick instead.
 */
public class PersonRevFragment extends BaseBindingFragment implements View.OnClickListener{


    @BindView(R.id.rel_mine_layout)
    public RelativeLayout rel_mine_layout;

    @BindView(R.id.rel_topinfo)
    public RelativeLayout relTopInfo;

    @BindView(R.id.function_head)
    public CardView function_head;

    @BindView(R.id.user_center_msg)
    public LinearLayout user_centerMsg;

    @BindView(R.id.user_center_idcard)
    public TextView user_centerIdcard;
    // 用户头像
    @BindView(R.id.user_center_person)
    public ImageView user_centerPerson;

    @BindView(R.id.user_vip_level)
    public TextView user_vipLevel;

    /**
     * Built afresh on each accepted vip_level click while expireFlag is "1"; its own listener
     * dismisses it when the close icon is pressed.
     */
    private EqualityDialog vipDialog;

    @BindView(R.id.iv_open_vip)
    public ImageView ivOpenVip;
    // 续费按钮
    @BindView(R.id.userinfo_renew)
    public TextView userinfo_renew;
    // 消息数量
    @BindView(R.id.textView_messagecount)
    public TextView textViewMessagecount;
    // 消息数量背景
    @BindView(R.id.tv_messagenum_tip)
    public TextView tvMessagenumTip;
    // 雷达
    @BindView(R.id.rl_radar)
    public LinearLayout rl_radar;

    //续费清单
    @BindView(R.id.rl_renewal_list)
    public LinearLayout rl_renewal_list;

    // 我的续费
    @BindView(R.id.rl_mypatent_renewlist)
    public LinearLayout rlMypatentRenewList;

    @BindView(R.id.tv_renewal_list_num)
    public TextView tv_renewal_list_num;

    @BindView(R.id.tv_person_monitornum)
    public TextView tv_person_monitornum;

    @BindView(R.id.tv_trustnum)
    public TextView tv_trustnum;

    @BindView(R.id.user_center_knowledge)
    public LinearLayout trusteeship;

    @BindView(R.id.linear_my_wallet)
    public LinearLayout linear_my_wallet;

    @BindView(R.id.tv_alailable_money)
    public TextView tv_alailable_money;

    @BindView(R.id.tv_chongzhi_btn)
    public TextView tv_chongzhi_btn;

    //非会员显示
    @BindView(R.id.linear_mine_functionitem)
    public LinearLayout linear_mine_functionitem;

    /**
     * Shown only by the logged-out branch of updateUserView and hidden again in the logged-in
     * branch.
     */
    @BindView(R.id.view_nologin_status)
    public View view_nologin_status;

    @BindView(R.id.shopping_cart)
    public TextView tv_shopping_cart;

    @BindView(R.id.my_order)
    public TextView tv_my_order;

    @BindView(R.id.iv_smart_scan)
    public ImageView sanImage;

    @BindView(R.id.tv_viplevel_unlogin)
    public TextView tvVipLevelUnlogin;

    @BindView(R.id.tv_end_date)
    public TextView tvEndDate;

    @BindView(R.id.vip_level)
    public TextView vip_level;

    /**
     * Hosts the menu rows built from menuIcons and menuTitles; an adapter position maps to a case
     * in the click switch in initData.
     */
    @BindView(R.id.recyclerview_usercenter)
    public RecyclerView recyclerViewUserCenter;
    @BindView(R.id.tv_todo_paid)
    public TextView tv_todo_paid; //我的续费 待缴费
    @BindView(R.id.tv_paid)
    public TextView tv_paid; //我的续费 已缴费
    @BindView(R.id.tv_completed)
    public TextView tv_completed; //我的续费 已完成
    /**
     * Package-private, unlike its neighbours; it is the scan entry, hidden when logged out, and
     * its click goes through the camera permission check in onClick.
     */
    @BindView(R.id.ll_scan)
    LinearLayout scanLl;
    @BindView(R.id.linear_viplevel)
    public LinearLayout linearVipLevel;
    @BindView(R.id.iv_viplevel_icon)
    public ImageView ivVipLevelIcon;

    /**
     * Kept as a field so the dialog's own click listener can reach it and dismiss it; a new
     * instance replaces it on each non-null order answer.
     */
    private ContractTipsDialog customDialog;
    /**
     * Last answer of CompanyPresenter.getRenewInfoNum; only its renewalListCount is shown, in
     * tv_renewal_list_num.
     */
    public RenewInfoNumBean renewInfoNum;
    private AccountPresenter accountPresenter;
    /**
     * Null until the first requestPersonCount answer arrives; updateUserView and the message click
     * both check for null before parsing its noReadCount.
     */
    PersonCountInfoBean personCountInfo;
    /**
     * Overwritten by every account answer, even a null one; navigateToPayPassword does nothing
     * while it is null.
     */
    private MyAccountInfoBean accountInfo;
    /**
     * Refreshed from UserUtils only in the logged-in branch of updateUserView, and read by menu
     * position 8 and the vip_level click.
     */
    private String vipLevel;
    /**
     * Starts as "" so the "1".equals checks are false before updateUserView first reads the stored
     * flag; "1" shows the end date and turns the vip_level click into a dialog.
     */
    private String expireFlag = "";
    private String expireTime;
    private UserInfoPresenter personPresenter;
    private PatentRenewalPresenter patentRenewalPresenter;
    private WalletPresenter extraPresenter;
    private CompanyPresenter renewPresenter;

    /**
     * Written by the approve callback; menu position 0 passes it to MyPatentRenewalActivity, and
     * position 9 uses it to choose between the company page and the completion form.
     */
    boolean isComplete = false;
    private UserCenterRevAdapter userCenterAdapter;

    /**
     * Filled from userCrmInfo.accountOwner by the complete-info callback and handed to
     * SettingActivity; it keeps its previous value when that answer has no userCrmInfo.
     */
    private String workerNumber = "";//员工编号

    /**
     * Stores the id under the "taskId" argument key; nothing in this class reads that argument
     * back.
     */
    public static PersonRevFragment newInstance(@NonNull String taskId) {
        Bundle args = new Bundle();
        args.putString("taskId", taskId);
        PersonRevFragment fragment = new PersonRevFragment();
        fragment.setArguments(args);
        return fragment;
    }
    /**
     * Parallel to menuTitles: both hold 17 entries, and index i of each forms row i, which the
     * switch in initData handles as case i. Reordering one array means reordering the other and
     * the switch too.
     */
    private int[] menuIcons={R.mipmap.ic_renew,R.mipmap.ic_renew_list,R.mipmap.ic_huifenqi,R.mipmap.ic_income,R.mipmap.ic_account,
            R.mipmap.icon_hongbao,R.mipmap.ic_bankcard,R.mipmap.ic_wodeyu_e,R.mipmap.ic_vip_rights,R.mipmap.ic_company_main,
            R.mipmap.ic_contract_manager,R.mipmap.ic_monitor,R.mipmap.ic_hosting,R.mipmap.ic_diagnose_report,R.mipmap.ic_safe,
            R.mipmap.ic_payment_password,R.mipmap.ic_settings};
    private String[] menuTitles={"我的续费","续费清单","汇分期","我的收益",
            "星橙账户","红包","银行卡","我的余额" ,
            "会员权益","公司主体","合同管理","我的监控",
            "我的托管","诊断报告","保险箱","支付密码","设置"};

    /**
     * Creates the adapter and attaches it to the list. Nested scrolling is turned off so the list
     * moves with the enclosing page instead of scrolling on its own. Then it wires the menu click
     * switch and points the header views at onClick.
     */
    @Override
    public void initData() {

        userCenterAdapter = new UserCenterRevAdapter(getContext(),menuIcons,menuTitles);

        recyclerViewUserCenter.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerViewUserCenter.setNestedScrollingEnabled(false);
        recyclerViewUserCenter.setAdapter(userCenterAdapter);


        // Each case first passes checkLogin; positions 9, 10 and 12 pass true and all others pass
        // false. The destination opens only when checkLogin returns true.
        userCenterAdapter.setItemClickListener(new UserCenterAdapter.UserCenterItemClickListener() {
            @Override
            public void onItemClick(int pos) {
                switch (pos){
                    case 0://我的续费
                        // isComplete is sent as it stands now, so it is still false if the approve
                        // answer has not arrived yet.
                        if(checkLogin(false)) {
                            MobclickAgent.onEvent(getContext(), "xufeidingdan");
                            Intent intent = new Intent(getContext(), MyPatentRenewalActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putBoolean("isComplete", isComplete);
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }
                        break;
                    case 1://续费清单
                        if(checkLogin(false)) {
                            MobclickAgent.onEvent(getContext(), "xiangqingqingdan");
                            Intent intent2 = new Intent(getContext(), PaymentListActivity.class);
                            startActivity(intent2);
                            break;
                        }
                        break;
                    case 2://汇分期
                        if(checkLogin(false)) {
                            MobclickAgent.onEvent(getContext(), "huifenqi");
                            startActivity(new Intent(getContext(),WoDeHuiFenQiActivity.class));
                        }
                        break;
                    case 3://我的收益
                        if(checkLogin(false)){
                            startActivity(new Intent(getContext(), MyEarningsActivity.class));
                        }
                        break;
                    case 4://账户
                        if(checkLogin(false)){
                            startActivity(new Intent(getContext(),HuiJuWalletActivity.class));
                        }
                        break;
                    case 5://红包
                        if(checkLogin(false)){
                            startActivity(new Intent(getContext(),MyCouponPageActivity.class));
                        }
                        break;
                    case 6://银行卡
                        if(checkLogin(false)){
                            startActivity(new Intent(getContext(),BankCardListActivity.class));
                        }
                        break;
                    case 7://我的余额
                        if(checkLogin(false)){
                            startActivity(new Intent(getContext(), WoDeQianBaoActivity.class));
                        }
                        break;
                    case 8://会员权益
                        if(checkLogin(false)) {
                            MobclickAgent.onEvent(getContext(), "quanyi");
                            // Every branch here starts EquitiesActivity, so whatever vipLevel
                            // holds, including null or "普通用户", the same page opens.
                            if (vipLevel != null && !vipLevel.equals("普通用户")) {
                                if (vipLevel.contains("x") || vipLevel.contains("X")) {
                                    startActivity(new Intent(getContext(), EquitiesActivity.class));
                                } else {
                                    startActivity(new Intent(getContext(), EquitiesActivity.class));
                                }
                            }
                            else{
                                startActivity(new Intent(getContext(), EquitiesActivity.class));
                            }
                        }
                        break;
                    case 9://公司主体
                        if(checkLogin(true)){
                            MobclickAgent.onEvent(getContext(), "gongsi");
                            // An empty stored phone raises the bind-phone dialog. Otherwise
                            // isComplete picks the company info page (true) or
                            // CompleteInformationActivity (false).
                            String phone = UserUtils.getPhone(getContext());
                            if (phone.equals("")) {
                                showUpgradeDialog("如需完善信息，请先绑定手机");
                            } else {
                                if (isComplete) {
                                    startActivity(new Intent(getContext(), MyQiYeInfoActivity.class));
                                } else {
                                    startActivity(new Intent(getContext(), CompleteInformationActivity.class));
                                }
                            }
                        }
                        break;
                    case 10://合同管理
                        if(checkLogin(true)) {
                            MobclickAgent.onEvent(getContext(), "hetong");
                            startActivity(new Intent(getContext(), MyContactManagerActivity.class));
                        }
                        break;
                    case 11://我的监控
                        if(checkLogin(false)){
                            // hasPermission is reset, then accountList is scanned for the exact
                            // entry "加入监控"; any match allows the radar page. It opens for a result
                            // with REQUEST_CODE_SUB_PAGE so the return refreshes the person
                            // counts.
                            hasPermission = false;
                            for (String account:LoginActivity.accountList){
                                if (account.equals("加入监控")){
                                    hasPermission = true;
                                }
                            }
                            if(hasPermission){
                            MobclickAgent.onEvent(getContext(), "wodeleida");
                            Intent intent2 = new Intent(getContext(), RadarNewActivity.class);
                            startActivityForResult(intent2, REQUEST_CODE_SUB_PAGE);
                            }else{
                                ToastUtils.show(getContext(),"您当前暂时不能使用加入监控功能!");
                            }
                        }
                        break;
                    case 12://我的托管
                        if(checkLogin(true)) {
                            // Same gate as the radar case, but the required accountList entry is
                            // "我的托管"; without it only a toast is shown.
                            hasPermission = false;
                            for (String account:LoginActivity.accountList){
                                if (account.equals("我的托管")){
                                    hasPermission = true;
                                }
                            }
                            if(hasPermission) {
                                MobclickAgent.onEvent(getContext(), "wodetuoguan");
                                startActivity(new Intent(getContext(), TrusteeshipActivity.class));
                            }else{
                                ToastUtils.show(getContext(),"您当前暂时不能使用托管功能!");
                            }

                        }
                        break;

                    case 13://诊断报告
                        if(checkLogin(false)) {
                            startActivity(new Intent(getContext(), DiagnoseReportActivity.class));
                        }
                        break;
                    case 14:
                        if(checkLogin(false)) {
                            MobclickAgent.onEvent(getContext(), "baoxianxiang");
                            startActivity(new Intent(getContext(), MySafeBoxActivity.class));
                        }
                        break;
                    case 15://支付密码
                        if(checkLogin(false)) {
                            // navigateToPayPassword silently does nothing until the account answer
                            // has arrived.
                            navigateToPayPassword();
                        }
                        break;
                    case 16://设置
                        if(checkLogin(false)) {
                            MobclickAgent.onEvent(getContext(), "shezhi");
                            Intent i = new Intent(getContext(), SettingActivity.class);
                            // workerNumber may still be "" here if the complete-info answer has
                            // not come back.
                            i.putExtra("workerNumber", workerNumber);
                            startActivity(i);
                        }
                        break;
                }
            }
        });

        // 消息跳转
        user_centerMsg.setOnClickListener(this);
        // 雷达---我的监控
        rl_radar.setOnClickListener(this);
        ivOpenVip.setOnClickListener(this);
        // 我的托管
        trusteeship.setOnClickListener(this);
        // 用户头像
        user_centerPerson.setOnClickListener(this);
        // 我的续费列表
        rlMypatentRenewList.setOnClickListener(this);
        // 续费清单
        rl_renewal_list.setOnClickListener(this);
        // 续费按钮
        userinfo_renew.setOnClickListener(this);
        //充值按钮
        tv_chongzhi_btn.setOnClickListener(this);
        // The scan row goes through onClick's camera permission check rather than starting the
        // scanner directly.
        scanLl.setOnClickListener(this);

    }

    /**
     * Chooses the pay-password page by whether the loaded account already has one: an empty
     * payPassword opens the set page, otherwise the reset page. With no account loaded yet,
     * nothing happens.
     */
    private void navigateToPayPassword() {
        if (accountInfo == null) {
            return;
        }
        if (StringUtils.isEmpty(accountInfo.payPassword)) {
            startActivity(new Intent(getContext(), SetHuiJuWalletPayPwdActivity.class));
        } else {
            startActivity(new Intent(getContext(), ReSetPayPwdActivity.class));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.user_center_layout_rev;
    }


    /**
     * Creates the presenters and registers one IDataCallBack per request, so later request calls
     * only need a Context. The callbacks write into views, into userCenterAdapter and into shared
     * fields that click handlers and updateUserView read.
     */
    @Override
    public void initView() {
        personPresenter = new UserInfoPresenter();
        accountPresenter = new AccountPresenter();
        //获取消息数量
        personPresenter.setUnreadCountCallback(new IDataCallBack() {
            @Override
            public void onSuccess(Object data) {
                // The unread-count answer is expected to be an Integer.
                updateMessageCount( (Integer) data);
            }

            @Override
            public void onError(int errorType, String desc) {

            }
            // A count above zero shows the badge with the number and broadcasts "send_message"
            // with messageCount "2". Zero or less hides the badge and broadcasts "1". Example: 3
            // gives badge "3" and extra "2"; 0 hides the badge and leaves the text as it was.
            // updateUserView then reapplies the login-dependent layout.
            public void updateMessageCount(Integer count) {
                if (count > 0) {
                    if (count != null && count != 0) {
                        tvMessagenumTip.setVisibility(View.VISIBLE);
                        textViewMessagecount.setText(count.toString());
                        Intent intent = new Intent();
                        intent.putExtra("messageCount", "2");
                        intent.setAction("send_message");
                        BroadcastHelper.getInstance().send(getActivity(), intent);
                    } else {
                        textViewMessagecount.setText("0");
                        tvMessagenumTip.setVisibility(View.GONE);
                    }
                } else {
                    tvMessagenumTip.setVisibility(View.GONE);
                    Intent intent = new Intent();
                    intent.putExtra("messageCount", "1");
                    intent.setAction("send_message");
                    BroadcastHelper.getInstance().send(getActivity(), intent);
                }
                updateUserView();
            }

    });
        // Only workerNumber is taken from this answer; a null bean or missing userCrmInfo leaves
        // it unchanged.
        personPresenter.setCompleteInfoCallback(new IDataCallBack() {
            @Override
            public void onSuccess(Object data) {
                if(data!=null){
                    IsCompleteInfoBean bean = (IsCompleteInfoBean)data;
                    if(bean.userCrmInfo!=null){
                        workerNumber = bean.userCrmInfo.accountOwner;
                    }
                }
            }
            @Override
            public void onError(int errorType, String desc) {

            }
        });
        //获取个人页面信息
        personPresenter.setPersonCountCallback(new IDataCallBack() {
            @Override
            public void onSuccess(Object data) {
                // noReadCount also overwrites the message count text, so that view shows whichever
                // of this answer and the unread-count answer came last.
                personCountInfo = (PersonCountInfoBean) data;
                tv_person_monitornum.setText(StringUtils.formatCount(personCountInfo.monitorNum));
                tv_trustnum.setText(StringUtils.formatCount(personCountInfo.trustCount));
                textViewMessagecount.setText(StringUtils.formatCount(personCountInfo.noReadCount));
            }

            @Override
            public void onError(int errorType, String desc) {

            }
        });
        renewPresenter = new CompanyPresenter();
        // Keeps the bean in renewInfoNum and shows its renewalListCount, formatted by
        // StringUtils.formatCount.
        renewPresenter.setRenewInfoNumCallback(new IDataCallBack() {
            @Override
            public void onSuccess(Object data) {
                if(data!=null){
                    renewInfoNum = (RenewInfoNumBean)data;
                    if(renewInfoNum!=null){
                        tv_renewal_list_num.setText(StringUtils.formatCount(renewInfoNum.renewalListCount));
                    }

                }
            }

            @Override
            public void onError(int errorType, String desc) {
                // Errors are only logged; the renewal list count keeps whatever it showed before.
                if(desc!=null){
                    LogUtil2.e("TAG",desc.toString());
                }
            }
        });

        patentRenewalPresenter = new PatentRenewalPresenter();
        patentRenewalPresenter.setRenewalCountCallback(new IDataCallBack() {
            @Override
            public void onSuccess(Object data) {
                showPatentRenewalCount((PatentRenewalCountBean) data);
            }
            // The three renewal tabs (to pay, paid, completed) are filled with
            // StringUtils.formatNumber, not formatCount as used for the header counts.
            public void showPatentRenewalCount(PatentRenewalCountBean information) {
                tv_todo_paid.setText(StringUtils.formatNumber(information.unfinishedCount));
                tv_paid.setText(StringUtils.formatNumber(information.alreadyPaidCount));
                tv_completed.setText(StringUtils.formatNumber(information.alreadyCompletedCount));
            }
            @Override
            public void onError(int errorType, String desc) {

            }
        });
        //获取认证工单
        personPresenter.setApproveCallback(new IDataCallBack() {
            @Override
            public void onSuccess(Object data) {
                applyCompleteFlag((Boolean) data);
            }
            // Stores the flag in the field, persists it with UserUtils.saveCompleteFlag, and
            // passes it to the adapter so rows can reflect completion; updateUserView later pushes
            // the same field again.
            public void applyCompleteFlag(Boolean flag) {
                isComplete = flag;
                UserUtils.saveCompleteFlag(getContext(), isComplete);
                if (isComplete) {
                    userCenterAdapter.setCompleted(true);
                } else {
                    userCenterAdapter.setCompleted(false);
                }
            }

            @Override
            public void onError(int errorType, String desc) {

            }

        });

        //判断是否允许关联合同
        personPresenter.setOrderCallback(new IDataCallBack() {
            @Override
            public void onSuccess(Object data) {
                if(data!=null){
                    customDialog = new ContractTipsDialog(getContext(), R.style.selfDefDialog, new CustomDialogListener() {
                        @Override
                        public void OnClick(View view) {
                            customDialog.dismiss();
                        }
                    });
                    customDialog.show();
                }
            }
            @Override
            public void onError(int errorType, String desc) {
                if (desc != null) {
                    ToastUtils.show(getContext(), desc);
                }
            }
        });

        // The balance is formatted once by NumberUtils.formatMoney. That value feeds both the
        // wallet row, through StringUtils.formatDisplay, and the adapter's right-side value. A
        // null account or empty availableMoney leaves both as they were.
        accountPresenter.setAccountInfoCallback(new IDataCallBack() {
            @Override
            public void onSuccess(Object data) {
                accountInfo = (MyAccountInfoBean) data;
                if (accountInfo != null && !StringUtils.isEmpty(accountInfo.availableMoney)) {
                    String availableMoney = accountInfo.availableMoney;
                    String availablePrice = NumberUtils.formatMoney(availableMoney);
                    tv_alailable_money.setText(StringUtils.formatDisplay(availablePrice));
                    userCenterAdapter.setRightValue(availablePrice);
                }
            }

            @Override
            public void onError(int errorType, String desc) {

            }
        });
    }

    /**
     * Redraws the header from stored user data. An empty token gives the logged-out layout with
     * "--" placeholders and hidden wallet, scan and badge. Otherwise the counts, VIP badge, phone
     * and name are shown. The smart-order check at the end runs in both states.
     */
    public void updateUserView() {
        //根据是否登录更改界面
        if (UserUtils.getToken(getContext()).equals("")) {
            //非登录状态
            tvEndDate.setVisibility(View.GONE);
            function_head.setVisibility(View.GONE);
            vip_level.setVisibility(View.GONE);
            ((View) ivOpenVip.getParent()).setVisibility(View.INVISIBLE);
            user_centerIdcard.setText("未登录");
            linearVipLevel.setVisibility(View.GONE);
            tvVipLevelUnlogin.setVisibility(View.VISIBLE);
            tvVipLevelUnlogin.setText("登录后体验更多服务");
            user_centerPerson.setImageResource(R.mipmap.ic_avatar_default);
            userinfo_renew.setVisibility(View.INVISIBLE);
            textViewMessagecount.setText("--");
            tv_renewal_list_num.setText("--");
            tv_person_monitornum.setText("--");
            tv_trustnum.setText("--");
            // Tells the adapter to draw rows without status values while logged out.
            userCenterAdapter.setShowStatus(false);
            tvMessagenumTip.setVisibility(View.INVISIBLE);
            linear_my_wallet.setVisibility(View.GONE);
            linear_mine_functionitem.setVisibility(View.GONE); //个人中心
            view_nologin_status.setVisibility(View.VISIBLE);
            tv_alailable_money.setText("--");
            scanLl.setVisibility(View.GONE);
        } else {
            function_head.setVisibility(View.VISIBLE);
            vip_level.setVisibility(View.VISIBLE);
            // Balances longer than five characters, such as "12,345.67", are drawn at 13sp, and
            // longer than ten at 11sp, so they fit the wallet row; shorter text keeps the layout size.
            if (tv_alailable_money.getText().length() > 10) {
                tv_alailable_money.setTextSize(11);
            } else if (tv_alailable_money.getText().length() > 5) {
                tv_alailable_money.setTextSize(13);
            }
            linear_my_wallet.setVisibility(View.VISIBLE);
            //非会员显示的状态个数
            linear_mine_functionitem.setVisibility(View.GONE);
            view_nologin_status.setVisibility(View.GONE);
            // noReadCount is parsed with Integer.parseInt, so a non-numeric value throws. This
            // branch only ever shows the badge; hiding it is left to the unread-count callback.
            if (personCountInfo != null) {
                if (Integer.parseInt(personCountInfo.noReadCount) > 0) {
                    tvMessagenumTip.setVisibility(View.VISIBLE);
                }
            }
            userCenterAdapter.setShowStatus(true);
            userCenterAdapter.setCompleted(isComplete);
            userCenterAdapter.notifyDataSetChanged();

            user_centerPerson.setImageResource(R.mipmap.ic_avatar_login);
            linearVipLevel.setVisibility(View.GONE);
            scanLl.setVisibility(View.VISIBLE);
            // vipLevel and expireFlag are re-read from storage on each call, so a change saved
            // elsewhere shows on the next refresh.
            vipLevel = UserUtils.getVipLevel(getContext());
            expireFlag = UserUtils.getExpireFlag(getContext());
            // Only a stored flag of exactly "1" shows "到期时间:" followed by the stored expiry time.
            if ("1".equals(expireFlag)) {
                tvEndDate.setVisibility(View.VISIBLE);
                String expireDate = UserUtils.getExpireTime(getContext());
                tvEndDate.setText("到期时间:" + expireDate);
            } else {
                tvEndDate.setVisibility(View.GONE);
            }
            // "微信用户", "内部账号" and "知商大使" get the first badge style, white text, a hidden renew
            // button and "永久有效". Any other named level gets the second style, a GONE renew button
            // and its expiry time or "--". A null or "普通用户" level falls to the last else, styled
            // like the first group.
            if (vipLevel != null && !vipLevel.equals("普通用户")) {
                // 判断用户等级
                if (vipLevel != null && vipLevel.equals("微信用户")) {
                    linearVipLevel.setBackground(getContext().getResources().getDrawable(R.drawable.bg_vipstatus1));
                    user_vipLevel.setText(vipLevel.toString());
                    user_vipLevel.setTextColor(getResources().getColor(R.color.white));
                    userinfo_renew.setVisibility(View.INVISIBLE);
                    tvVipLevelUnlogin.setText("永久有效");
                } else if (vipLevel != null && vipLevel.equals("内部账号")) {
                    linearVipLevel.setBackground(getContext().getResources().getDrawable(R.drawable.bg_vipstatus1));
                    user_vipLevel.setText(vipLevel.toString());
                    user_vipLevel.setTextColor(getResources().getColor(R.color.white));
                    userinfo_renew.setVisibility(View.INVISIBLE);
                    tvVipLevelUnlogin.setText("永久有效");
                } else if (vipLevel != null && vipLevel.equals("知商大使")) {
                    linearVipLevel.setBackground(getContext().getResources().getDrawable(R.drawable.bg_vipstatus1));
                    user_vipLevel.setText(vipLevel.toString());
                    user_vipLevel.setTextColor(getResources().getColor(R.color.white));
                    userinfo_renew.setVisibility(View.INVISIBLE);
                    tvVipLevelUnlogin.setText("永久有效");
                }else {
                    ((View) ivOpenVip.getParent()).setVisibility(View.INVISIBLE);
                    userinfo_renew.setVisibility(View.GONE);
                    user_vipLevel.setText(vipLevel.toString());
                    linearVipLevel.setBackground(getContext().getResources().getDrawable(R.drawable.bg_vipstatus2));
                    user_vipLevel.setTextColor(getContext().getResources().getColor(R.color.jie_jue_fangan));
                    //到期时间
                    expireTime = UserUtils.getExpireTime(getContext());
                    if (expireTime != null && !"".equals(expireTime)) {
                        tvVipLevelUnlogin.setText("到期时间"+expireTime);
                    } else {
                        tvVipLevelUnlogin.setText("--");
                    }
                }
            } else {
                linearVipLevel.setBackground(getContext().getResources().getDrawable(R.drawable.bg_vipstatus1));
                user_vipLevel.setText(vipLevel.toString());
                user_vipLevel.setTextColor(getResources().getColor(R.color.white));
                userinfo_renew.setVisibility(View.INVISIBLE);
                tvVipLevelUnlogin.setText("永久有效");
            }
            // The secondary line set in the branches above is replaced by the masked phone
            // whenever a phone is stored.
            vip_level.setText(vipLevel);
            String phone = UserUtils.getPhone(getContext());
            if (!TextUtils.isEmpty(phone)) {
                // Keeps the first four and last four characters, so "13812345678" becomes
                // "1381****5678"; the phone must be at least four characters long for the
                // substrings.
                tvVipLevelUnlogin.setText(phone.substring(0, 4) + "****" + phone.substring(phone.length() - 4));
            }

            // The header title prefers the stored id number, then the user name, and falls back to
            // "星橙平台" when both are empty.
            if (!UserUtils.getIdNumber(getContext()).equals("")) {
                user_centerIdcard.setText(UserUtils.getIdNumber(getContext()));
            } else if (!UserUtils.getUserName(getContext()).equals("")) {
                user_centerIdcard.setText(UserUtils.getUserName(getContext()));
            } else {
                user_centerIdcard.setText("星橙平台");
            }
        }

        // The adapter gets auth status "0" when accountList contains "智能下单" and "1" otherwise; the
        // loop stops at the first match.
        Boolean hasSmartOrder = false;
        for (String account :LoginActivity.accountList){
            if (account.equals("智能下单")){
                hasSmartOrder = true;
                userCenterAdapter.setAuthStatus("0");
                break;
            }
        }
        if(!hasSmartOrder){
            userCenterAdapter.setAuthStatus("1");
        }
    }

    //onActivity刷新红点（我的  刷新）
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 3 && resultCode == 4) {
            personPresenter.requestUnreadCount(getActivity());
            personPresenter.requestApproveInfo(getActivity());
            patentRenewalPresenter.loadRenewalCount(getContext());
            personPresenter.requestPersonCount(getContext());
            personPresenter.requestCompleteInfo(getContext());
            personPresenter.requestApproveInfo(getActivity());
            //获取申请单数据
            renewPresenter.getRenewInfoNum(getContext());
            updateUserView();
            checkNetwork();
        } else if (requestCode == REQUEST_CODE_SUB_PAGE) {
            // 刷新红点
            personPresenter.requestPersonCount(getActivity());
        } else if(requestCode == REQUEST_CODE_CAPTURE){//扫描结果回调
            // Extras are read only for a successful result that carries data. Strings without
            // both "huijuer" and "=" go to the rescan page.
            if(resultCode == Activity.RESULT_OK && data != null){ //RESULT_OK = -1
                Bundle bundle = data.getExtras();
                //扫描后的网址
                String webUrl = bundle.getString("extra_string");
                //二维码生成的标准网址
                if(webUrl.contains("huijuer") && webUrl.contains("=")){
                    if(!StringUtils.isEmpty(webUrl)&&webUrl.contains("=")){
                        // The limit of -1 keeps empty pieces, and res[1] is the text between the
                        // first and second "=". For example "...huijuer...?no=ABC" yields "ABC",
                        // and "a=b=c" yields "b". That value is sent on as contractNo.
                        String res[] = webUrl.split("=", -1);
                        String contractNo = res[1];
                        Intent intent =new Intent(getContext(), SmartOrderRecognizeActivity.class);
                        intent.putExtra("contractNo",contractNo);
                        startActivity(intent);
                    }
                }else{
                    //跳转到重扫界面
                    startActivity(new Intent(getContext(), ContractReScanActivity.class));
                }
            }
        }
    }

    /**
     * Handles the header views registered in initData; the avatar, renew, open-VIP, recharge and
     * scan cases skip checkLogin.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // 进入消息页面
            case R.id.user_center_msg:
                if(checkLogin(false)) {
                    MobclickAgent.onEvent(getContext(), "xiaoxi");
                    Intent intent = new Intent(getContext(), MessageActivity1.class);
                    if (personCountInfo != null) {
                        // The unread count is parsed from personCountInfo and passed along only
                        // once that answer exists; a non-numeric value throws here.
                        intent.putExtra(MessageActivity1.MSG_COUNT_KEY, Integer.parseInt(personCountInfo.noReadCount));
                    }
                    startActivityForResult(intent, REQUEST_CODE_SUB_PAGE);
                }
                break;
            // 进入雷达页面
            case R.id.rl_radar: //我的监控
                if(checkLogin(false)){
                    // Same permission scan as menu position 11, so either entry point applies the
                    // same "加入监控" rule.
                    hasPermission = false;
                    for (String account:LoginActivity.accountList){
                        if (account.equals("加入监控")){
                            hasPermission = true;
                        }
                    }
                    if(hasPermission){
                        MobclickAgent.onEvent(getContext(), "wodeleida");
                        Intent intent2 = new Intent(getContext(), RadarNewActivity.class);
                        startActivityForResult(intent2, REQUEST_CODE_SUB_PAGE);
                    }else{
                        ToastUtils.show(getContext(),"您当前暂时不能使用加入监控功能!");
                    }
                }
                break;
            //续费清单
            case R.id.rl_renewal_list:
                if(checkLogin(false)) {
                    MobclickAgent.onEvent(getContext(), "xiangqingqingdan");
                    Intent intent2 = new Intent(getContext(), PaymentListActivity.class);
                    startActivity(intent2);
                }
                break;
            // 我的托管
            case R.id.user_center_knowledge:
                if(checkLogin(true)) {
                    // Mirrors menu position 12, including checkLogin(true) and the "我的托管" entry
                    // check.
                    hasPermission = false;
                    for (String account:LoginActivity.accountList){
                        if (account.equals("我的托管")){
                            hasPermission = true;
                        }
                    }
                    if(hasPermission){
                        MobclickAgent.onEvent(getContext(), "wodetuoguan");
                        startActivity(new Intent(getContext(), TrusteeshipActivity.class));
                    }else{
                        ToastUtils.show(getContext(),"您当前暂时不能使用托管功能!");
                    }
                }
                break;
            // 用户中心个人
            case R.id.user_center_person:
                // 进入登录页面
                if (UserUtils.getLoginType(getContext()) == -1) {
                    // When getLoginType returns -1, LoginActivity is opened with request code 3,
                    // so its return goes through the full reload in onActivityResult. Otherwise
                    // the personal info page opens.
                    startActivityForResult(new Intent(getContext(), LoginActivity.class), 3);
                } else {
                    startActivity(new Intent(getContext(), PersonInfoActiviy.class));
                }
                break;

            case R.id.rl_mypatent_renewlist:
                if(checkLogin(false)) {
                    MobclickAgent.onEvent(getContext(), "wodexufei");
                    startActivity(new Intent(getContext(), IntellectualTransactionActivity.class));
                }
                break;
            // 续费
            case R.id.userinfo_renew:
                // 进入品牌云页面
                Intent intent6 = new Intent(getContext(), BrandCloudActivity.class);
                // The renew button and the open-VIP icon start BrandCloudActivity with the same
                // commodityId and an empty commodityName.
                intent6.putExtra("commodityId", "2642");
                intent6.putExtra("commodityName", "");
                startActivity(intent6);
                break;
            case R.id.tv_chongzhi_btn:
                startActivity(new Intent(getContext(), ChongZhiActivity.class));
                break;
            case R.id.iv_open_vip:
                Intent intent7 = new Intent(getContext(), BrandCloudActivity.class);
                intent7.putExtra("commodityId", "2642");
                intent7.putExtra("commodityName", "");
                startActivity(intent7);
                break;
            case R.id.ll_scan:
                // Without camera permission it is requested with request code 2, which
                // onRequestPermissionsResult answers by starting the scan when granted; with
                // permission already held the scanner opens at once.
                if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(new String[] { Manifest.permission.CAMERA }, 2);
                }else{
                    startScan();
                }
                break;
        }
    }


    /**
     * ButterKnife binds these three ids; the shopping cart is the only one opened without
     * checkLogin.
     */
    @OnClick({R.id.my_order, R.id.shopping_cart, R.id.vip_level})
    public void onFunctionClick(View view){
        switch (view.getId()){
            case R.id.my_order:
                if(checkLogin(false)){
                    MobclickAgent.onEvent(getContext(), "dingdan");
                    Intent intent = new Intent(getContext(), TransactionRecordActivity.class);
                    intent.putExtra("ordertype","0");
                    startActivity(intent);
                }
                break;
            case R.id.shopping_cart:

                startActivity(new Intent(getContext(),ShoppingCartRevActivity.class));

                break;
            case R.id.vip_level:
                // The time is taken before the login check. When expireFlag is "1", a dialog opens
                // only if more than DOUBLE_CLICK_INTERVAL ms have passed since the last one.
                // Example: last shown at 5000, click at 5600, gap 600 ≤ 1000, so only a log line.
                // lastClickTime moves only when a dialog is shown.
                long curTime = System.currentTimeMillis();
                if(checkLogin(false)){
                    if ("1".equals(expireFlag)) {
                        if (curTime - lastClickTime > DOUBLE_CLICK_INTERVAL) { // 用户可能快速双击，防止打开两个
                            vipDialog = new EqualityDialog(getContext(), new CustomDialogListener() {
                                @Override
                                public void OnClick(View view) {
                                    switch (view.getId()) {
                                        case R.id.iv_close:
                                            vipDialog.dismiss();
                                            break;
                                    }
                                }
                            });
                            vipDialog.show();
                            lastClickTime = curTime;
                        } else {
                            Log.e("TAG", "不要重复点击");
                        }
                    }else {
                        // With no expiry flag, this takes the same route as menu position 8 and
                        // opens EquitiesActivity.
                        MobclickAgent.onEvent(getContext(), "quanyi");
                        if (vipLevel != null && !vipLevel.equals("普通用户")) {
                            if (vipLevel.contains("x") || vipLevel.contains("X")) {
                                startActivity(new Intent(getContext(), EquitiesActivity.class));
                            } else {
                                startActivity(new Intent(getContext(), EquitiesActivity.class));
                            }
                        }
                        else{
                            startActivity(new Intent(getContext(), EquitiesActivity.class));
                        }
                    }
                }
                break;
        }
    }

    /**
     * Sends every count request except account info and approve info, then redraws from cached
     * values. The answers arrive later through the callbacks from initView.
     */
    @Override
    public void onStart() {
        super.onStart();

        personPresenter.requestUnreadCount(getActivity());
        personPresenter.requestPersonCount(getContext());
        renewPresenter.getRenewInfoNum(getContext());
        personPresenter.requestCompleteInfo(getContext());
        patentRenewalPresenter.loadRenewalCount(getContext());
        updateUserView();
        checkNetwork();
    }

    /**
     * Android calls this right after onStart, so on each start the count requests are sent again
     * here. This method alone also loads account info, which feeds the wallet and pay-password
     * check, and approve info.
     */
    @Override
    public void onResume() {
        super.onResume();
        //重新获取消息数量
        personPresenter.requestUnreadCount(getActivity());
        //获取个人页面的各种数量
        personPresenter.requestPersonCount(getContext());
        //获取续费申请单数量
        renewPresenter.getRenewInfoNum(getContext());
        //获取是否完善信息
        personPresenter.requestCompleteInfo(getContext());
        //获取专利续费数量
        patentRenewalPresenter.loadRenewalCount(getContext());
        //获取账户信息
        accountPresenter.loadAccountInfo(getContext());
        //获取认证工单
        personPresenter.requestApproveInfo(getActivity());

        updateUserView();
        checkNetwork();
    }

    /**
     * Each created presenter is told to disposeAll before the fragment itself is destroyed; the
     * null checks cover presenters that were never created.
     */
    @Override
    public void onDestroy() {
        if (personPresenter != null) {
            personPresenter.disposeAll();
        }
        if (patentRenewalPresenter != null) {
            patentRenewalPresenter.disposeAll();
        }
        if (renewPresenter != null) {
            renewPresenter.disposeAll();
        }
        if (accountPresenter != null) {
            accountPresenter.disposeAll();
        }
        if (extraPresenter != null) {
            extraPresenter.disposeAll();
        }
        super.onDestroy();
    }

    /**
     * Logs the "wode" analytics event each time the fragment becomes visible.
     */
    @Override
    protected void onVisibilityChanged(boolean visible) {
        super.onVisibilityChanged(visible);
        if(visible){
            MobclickAgent.onEvent(getContext(), "wode");
        }
    }

    /**
     * Sends the "wode" event and the same five requests as onStart, then redraws; account and
     * approve info are not requested here.
     */
    @Override
    protected void lazyLoad() {
        MobclickAgent.onEvent(getContext(), "wode");
        //重新获取消息数量
        personPresenter.requestUnreadCount(getActivity());
        //获取个人页面的各种数量
        personPresenter.requestPersonCount(getContext());
        //获取续费申请单数量
        renewPresenter.getRenewInfoNum(getContext());
        //获取是否完善信息
        personPresenter.requestCompleteInfo(getContext());
        //获取专利续费数量
        patentRenewalPresenter.loadRenewalCount(getContext());

        updateUserView();
        checkNetwork();
    }

    /**
     * Shows a "提示" dialog with the given message whose "去绑定" button dismisses it and opens
     * WeiXinLoginActivity; in this class it is raised by menu position 9 when no phone is stored.
     */
    @Override
    protected void showUpgradeDialog(String tipMessage) {
        DialogUtils.Builder builder = new DialogUtils.Builder(getContext());
        builder.setTitle("提示");
        builder.setMessage(tipMessage);
        builder.setPositiveButton("去绑定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                Intent i = new Intent(getContext(), WeiXinLoginActivity.class);
                startActivity(i);
            }
        });
        builder.setContentView(R.layout.dialog_custom_normal).show();
    }

    /**
     * Opens the scanner for a result under REQUEST_CODE_CAPTURE, which onActivityResult turns into
     * a contract lookup or a rescan.
     */
    private void startScan() {
        Intent intent = new Intent(getContext(), CaptureActivity.class);
        startActivityForResult(intent,REQUEST_CODE_CAPTURE);
    }

    /**
     * Only request code 2, the camera request from the scan row, is handled. An empty grantResults
     * array, as when the request is cancelled, is treated as a refusal and shows the toast.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case 2:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startScan();
                } else {
                    ToastUtils.show(getContext(), "你拒绝了权限申请，可能无法打开相机扫码哟！");
                }
                break;
        }
    }

    /**
     * Request codes 100 (sub pages) and 0 (scanner) differ from the literal 3 used for login and 2
     * used for the camera permission, so onActivityResult can tell the returns apart.
     */
    private static final int REQUEST_CODE_SUB_PAGE = 100;
    private static final int REQUEST_CODE_CAPTURE = 0;
    /**
     * Minimum gap in milliseconds between two VIP dialogs opened by the vip_level click.
     */
    public static final long DOUBLE_CLICK_INTERVAL = 1000L;
    /**
     * Scratch flag shared by the radar and trusteeship handlers; each one resets it to false
     * before scanning accountList.
     */
    private Boolean hasPermission = false;

    /**
     * Time of the last VIP dialog shown; 0 lets the first click through.
     */
    private long lastClickTime = 0L;
}
