/*
 * Drives the user's own "mine" screen: a header with avatar, name, VIP badge, wallet balance and
 * several counters, plus a 14-row function list shown by UserCenterAdapter. initView creates the
 * presenters and registers callbacks that write each server response into the bound views and into
 * fields such as isComplete, workerNumber and accountInfo. lazyLoad, onStart, onResume and
 * onActivityResult fire the requests, and refreshUserInfo redraws the header from locally stored
 * user data, choosing a signed-out or signed-in layout by the stored token. Taps go either through
 * the adapter's position listener or through onClick, most of them gated by checkLogin, and some
 * screens are started for a result so onActivityResult can refresh counts or handle a scanned
 * code. The adapter from initData and the presenters from initView must exist before
 * refreshUserInfo or any request method runs.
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
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.umeng.analytics.MobclickAgent;
import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.common.util.BroadcastHelper;
import com.braderex.common.util.DialogUtils;
import com.braderex.common.util.LogUtil2;
import com.braderex.common.util.NumberUtils;
import com.braderex.common.util.StringUtils;
import com.braderex.common.util.ToastUtils;
import com.braderex.common.util.UserUtils;
import com.braderex.yunapp.BaseBindingFragment;
import com.braderex.yunapp.R;
import com.braderex.yunapp.bean.IsCompleteInfoBean;
import com.braderex.yunapp.bean.MyAccountInfoBean;
import com.braderex.yunapp.bean.PatentRenewalCountBean;
import com.braderex.yunapp.bean.PersonCountInfoBean;
import com.braderex.yunapp.bean.RenewInfoNumBean;
import com.braderex.yunapp.login.activity.LoginActivity;
import com.braderex.yunapp.login.activity.WeiXinLoginActivity;
import com.braderex.yunapp.presenter.AccountPresenter;
import com.braderex.yunapp.presenter.CompanyPresenter;
import com.braderex.yunapp.presenter.PatentRenewalPresenter;
import com.braderex.yunapp.presenter.UserInfoPresenter;
import com.braderex.yunapp.presenter.WalletPresenter;
import com.braderex.yunapp.ui.activity.BrandCloudActivity;
import com.braderex.yunapp.ui.activity.CompleteInformationActivity;
import com.braderex.yunapp.ui.activity.EquitiesActivity;
import com.braderex.yunapp.ui.activity.HuiJuWalletActivity;
import com.braderex.yunapp.ui.activity.MyContactManagerActivity;
import com.braderex.yunapp.ui.activity.MyHuiXinProjectActivity;
import com.braderex.yunapp.ui.activity.MyQiYeInfoActivity;
import com.braderex.yunapp.ui.activity.ReSetPayPwdActivity;
import com.braderex.yunapp.ui.activity.SetHuiJuWalletPayPwdActivity;
import com.braderex.yunapp.ui.activity.TrusteeshipActivity;
import com.braderex.yunapp.ui.activity.brandtransaction.IntellectualTransactionActivity;
import com.braderex.yunapp.ui.activity.brandtransaction.TransactionRecordActivity;
import com.braderex.yunapp.ui.activity.huifenqi.WoDeHuiFenQiActivity;
import com.braderex.yunapp.ui.activity.newsafebox.MySafeBoxActivity;
import com.braderex.yunapp.ui.activity.patentrenewal.PaymentListActivity;
import com.braderex.yunapp.ui.activity.person.MessageActivity1;
import com.braderex.yunapp.ui.activity.person.MyPatentRenewalActivity;
import com.braderex.yunapp.ui.activity.person.PersonInfoActiviy;
import com.braderex.yunapp.ui.activity.person.SettingActivity;
import com.braderex.yunapp.ui.activity.qianbao.ChongZhiActivity;
import com.braderex.yunapp.ui.activity.qianbao.WoDeQianBaoActivity;
import com.braderex.yunapp.ui.activity.radar.RadarNewActivity;
import com.braderex.yunapp.ui.activity.smartorder.ContractReScanActivity;
import com.braderex.yunapp.ui.activity.smartorder.SmartOrderListActivity;
import com.braderex.yunapp.ui.activity.smartorder.SmartOrderRecognizeActivity;
import com.braderex.yunapp.ui.activity.zbar.CaptureActivity;
import com.braderex.yunapp.ui.adapter.UserCenterAdapter;
import com.braderex.yunapp.ui.dialog.ContractTipsDialog;
import com.braderex.yunapp.ui.dialog.patentrenew.CustomDialogListener;
import com.braderex.yunapp.ui.getcash.MyEarningsActivity;

public class PersonFragment extends BaseBindingFragment implements View.OnClickListener {

    /**
     * Request code for CaptureActivity; onActivityResult acts on it only together with RESULT_OK,
     * and then reads the scanned text from the returned extras.
     */
    private static final int REQUEST_CODE_SCAN = 0;
    /**
     * Request code used for the message screen and the radar screen; onActivityResult re-requests
     * the person counts for it whatever the result code is.
     */
    private static final int REQUEST_CODE_RESULT = 100;
    @BindView(R.id.rel_topinfo)
    public RelativeLayout relTopInfo;
    @BindView(R.id.recyclerview_usercenter)
    public RecyclerView recyclerViewUserCenter;
    /**
     * Created in initData from itemIcons and itemLabels; refreshUserInfo and the approve callback
     * call into it, so it must be set before either of them runs.
     */
    private UserCenterAdapter userCenterAdapter;
    @BindView(R.id.user_center_person)
    public ImageView user_centerPerson;
    @BindView(R.id.user_center_idcard)
    public TextView user_centerIdcard;
    @BindView(R.id.user_center_msg)
    public LinearLayout user_centerMsg;
    @BindView(R.id.iv_smart_scan)
    public ImageView sanImage;
    @BindView(R.id.textView_messagecount)
    public TextView textViewMessagecount;
    @BindView(R.id.tv_messagenum_tip)
    public TextView tvMessagenumTip;
    @BindView(R.id.iv_open_vip)
    public ImageView ivOpenVip;
    @BindView(R.id.user_vip_level)
    public TextView user_vipLevel;
    @BindView(R.id.linear_viplevel)
    public LinearLayout linearVipLevel;
    @BindView(R.id.rl_radar)
    public LinearLayout rl_radar;
    @BindView(R.id.tv_person_monitornum)
    public TextView tv_person_monitornum;
    @BindView(R.id.user_center_knowledge)
    public LinearLayout trusteeship;
    @BindView(R.id.rl_mypatent_renewlist)
    public LinearLayout rlMypatentRenewList;
    @BindView(R.id.tv_trustnum)
    public TextView tv_trustnum;
    @BindView(R.id.linear_mine_functionitem)
    public LinearLayout linear_mine_functionitem;
    @BindView(R.id.iv_viplevel_icon)
    public ImageView ivVipLevelIcon;
    @BindView(R.id.tv_viplevel_unlogin)
    public TextView tvVipLevelUnlogin;
    @BindView(R.id.view_nologin_status)
    public View view_nologin_status;

    @BindView(R.id.rl_renewal_list)
    public LinearLayout rl_renewal_list;
    @BindView(R.id.rel_mine_layout)
    public RelativeLayout rel_mine_layout;
    @BindView(R.id.userinfo_renew)
    public TextView userinfo_renew;
    @BindView(R.id.tv_alailable_money)
    public TextView tv_alailable_money;
    @BindView(R.id.linear_my_wallet)
    public LinearLayout linear_my_wallet;
    @BindView(R.id.tv_todo_paid)
    public TextView tv_todo_paid;
    @BindView(R.id.tv_paid)
    public TextView tv_paid;
    @BindView(R.id.tv_completed)
    public TextView tv_completed;
    @BindView(R.id.tv_renewal_list_num)
    public TextView tv_renewal_list_num;
    @BindView(R.id.tv_chongzhi_btn)
    public TextView tv_chongzhi_btn;

    /**
     * 监控列表 数量 数据实体
     */
    PersonCountInfoBean personCountInfo;
    /*
     * 右上角消息数量
     * */
    private UserInfoPresenter userCenterPresenter;
    /**
     * Used here only for the renewal list count, which its callback writes into
     * tv_renewal_list_num.
     */
    private CompanyPresenter renewInfoPresenter;
    /**
     * Supplies the unfinished, paid and completed counts shown in tv_todo_paid, tv_paid and
     * tv_completed.
     */
    private PatentRenewalPresenter patentRenewalPresenter;

    /**
     * Its account info is requested only in onResume, and the result lands in accountInfo.
     */
    private AccountPresenter accountInfoPresenter;
    private WalletPresenter dialogPresenter;
    /**
     * A new dialog is built on each non-null order response; its click listener dismisses it
     * through this field, so the field always holds the instance that was last shown.
     */
    private ContractTipsDialog patentRenewDialog;
    /**
     * Null until the first account-info response arrives; until then openPayPasswordPage returns
     * without opening anything, so the pay-password row does nothing.
     */
    private MyAccountInfoBean accountInfo;


    /**
     * 是否已完善企业信息
     */
    boolean isComplete = false;
    /**
     * 用户vip等级
     */
    private String viplevel;
    /**
     * Read from UserUtils only in the last VIP branch of refreshUserInfo; there it is shown under
     * the badge, or "--" when it is null or empty.
     */
    private String vipDetail;
    /**
     * Holds the latest non-null renewal-count response; it is kept public and is written only by
     * the renewal callback.
     */
    public RenewInfoNumBean renewInfoNum;
    /**登录用户客户经理工号*/
    private String workerNumber = "";

    /**
     * Icons in row order; the row index is the position passed to onItemClick, from 0 (orders) to
     * 13 (settings). Both arrays must keep 14 entries in matching order, and a new row also needs
     * a new case in that switch.
     */
    private int [] itemIcons = {R.mipmap.my_order,R.mipmap.mine_renew_order,
    R.mipmap.my_wallet,R.mipmap.my_earning,R.mipmap.huiju_wallet,R.mipmap.wallet_pay_pwd,
    R.mipmap.huifenqi1,R.mipmap.zhinengxiadan_icon,
    R.mipmap.vip_equity,R.mipmap.mine_company_main,
    R.mipmap.contract_manager,R.mipmap.huixin_project,
    R.mipmap.my_safebox_icon,R.mipmap.mine_setting};
    /**
     * Row labels parallel to itemIcons; this array must have the same length and order as the
     * icons so the adapter pairs each label with its icon.
     */
    private String [] itemLabels = {"","",
            "","","",
            "","","",
            "", "", "",
            "","", ""};


    /**
     * Stores the given taskId in the arguments bundle under the key "taskId" before returning the
     * new fragment.
     */
    public static PersonFragment newInstance(@NonNull String taskId) {
        Bundle bundle = new Bundle();
        bundle.putString("taskId", taskId);
        PersonFragment fragment = new PersonFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Fires five requests, then redraws the header at once from stored data; the responses arrive
     * later through the callbacks from initView and replace the "--" placeholders. It also records
     * the "wode" analytics event.
     */
    @Override
    protected void lazyLoad() {
        MobclickAgent.onEvent(getContext(), "wode");
        userCenterPresenter.requestUnreadCount(getActivity());
        userCenterPresenter.requestPersonCount(getContext());
        renewInfoPresenter.getRenewInfoNum(getContext());
        userCenterPresenter.requestCompleteInfo(getContext());
        patentRenewalPresenter.loadRenewalCount(getContext());
        refreshUserInfo();
        checkNetwork();
    }

    /**
     * Records the same analytics event each time the fragment becomes visible again, since
     * lazyLoad is not the only way it is shown.
     */
    @Override
    protected void onVisibilityChanged(boolean visible) {
        super.onVisibilityChanged(visible);
        if(visible) {
            MobclickAgent.onEvent(getContext(), "wode");
        }
    }

    /**
     * Turning off nested scrolling lets the surrounding scrolling layout move the list together
     * with the header instead of the list scrolling by itself.
     */
    @Override
    public void initData() {
        userCenterAdapter = new UserCenterAdapter(getContext(),itemIcons,itemLabels);
        recyclerViewUserCenter.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerViewUserCenter.setNestedScrollingEnabled(false);
        recyclerViewUserCenter.setAdapter(userCenterAdapter);

        userCenterAdapter.setItemClickListener(new UserCenterAdapter.UserCenterItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Each case index matches the row order in itemIcons. Rows 9 and 10 pass true to
                // checkLogin and the other rows pass false; what the flag changes is decided
                // inside checkLogin.
                switch (position) {
                    case 0:
                        if (checkLogin(false)) {
                            MobclickAgent.onEvent(getContext(), "dingdan");
                            Intent intent = new Intent(getContext(), TransactionRecordActivity.class);
                            intent.putExtra("ordertype","0");
                            startActivity(intent);
                        }
                        break;
                    case 1:
                        if (checkLogin(false)) {
                            MobclickAgent.onEvent(getContext(), "xufeidingdan");
                            Intent intent = new Intent(getContext(), MyPatentRenewalActivity.class);
                            Bundle bundle = new Bundle();
                            // Passes the flag from the last approve response; it stays false until
                            // that response arrives, because the field starts false.
                            bundle.putBoolean("isComplete", isComplete);
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }
                        break;
                    case 2:
                        if (checkLogin(false)) {
                            startActivity(new Intent(getContext(), WoDeQianBaoActivity.class));
                        }
                        break;
                    case 3:
                        if (checkLogin(false)) {
                            startActivity(new Intent(getContext(), MyEarningsActivity.class));
                        }
                        break;
                    case 4:
                        if (checkLogin(false)) {
                            startActivity(new Intent(getContext(), HuiJuWalletActivity.class));
                        }
                        break;
                    case 5:
                        if (checkLogin(false)) {
                            // Only opens a page once accountInfo has loaded; see
                            // openPayPasswordPage.
                            openPayPasswordPage();
                        }
                        break;
                    case 6:
                        if (checkLogin(false)) {
                            MobclickAgent.onEvent(getContext(), "");
                            startActivity(new Intent(getContext(), WoDeHuiFenQiActivity.class));
                        }
                        break;
                    case 7:
                        if (checkLogin(false)) {
                            MobclickAgent.onEvent(getContext(), "jiaodan");
                            startActivity(new Intent(getContext(), SmartOrderListActivity.class));
                        }
                        break;
                    case 8:
                        if (checkLogin(false)) {
                            MobclickAgent.onEvent(getContext(), "quanyi");
                            // Every branch here starts EquitiesActivity, so which screen opens
                            // does not depend on viplevel.
                            if (viplevel != null && !viplevel.equals("")) {
                                if (viplevel != null && viplevel.contains("") || viplevel != null && viplevel.contains("")) {
                                    startActivity(new Intent(getContext(), EquitiesActivity.class));
                                } else {
                                    startActivity(new Intent(getContext(), EquitiesActivity.class));
                                }
                            } else {
                                startActivity(new Intent(getContext(), EquitiesActivity.class));
                            }
                        }
                        break;
                    case 9:
                        if (!checkLogin(true)) {

                        }else {
                            MobclickAgent.onEvent(getContext(), "gongsi");
                            if (UserUtils.getPhone(getContext()).equals("")) {
                                showUpgradeDialog("如需完善信息，请先绑定手机");
                            } else  {
                                // isComplete comes from the approve callback: true opens the
                                // company info screen, false opens the form to complete it.
                                if (isComplete){
                                    startActivity(new Intent(getContext(), MyQiYeInfoActivity.class));
                                }else {
                                    startActivity(new Intent(getContext(), CompleteInformationActivity.class));
                                }
                            }
                        }
                        break;
                    case 10:
                        if (!checkLogin(true)) {

                        }else {
                            MobclickAgent.onEvent(getContext(), "hetong");
                            startActivity(new Intent(getContext(), MyContactManagerActivity.class));
                        }
                        break;
                    case 11:
                        if (checkLogin(false)) {
                            startActivity(new Intent(getContext(), MyHuiXinProjectActivity.class));
                        }
                        break;
                    case 12:
                        if (checkLogin(false)) {

                            MobclickAgent.onEvent(getContext(), "baoxianxiang");
                            startActivity(new Intent(getContext(), MySafeBoxActivity.class));
                        }
                        break;
                    case 13:
                        if (checkLogin(false)) {
                            MobclickAgent.onEvent(getContext(), "shezhi");
                            Intent intent = new Intent(getContext(), SettingActivity.class);
                            // workerNumber is filled by the complete-info callback and keeps its
                            // initial value until that callback provides one.
                            intent.putExtra("workerNumber", workerNumber);
                            startActivity(intent);
                        }
                        break;
                }
            }
        });

        // Each view registered here needs a matching case in onClick; scanLl is bound further down
        // the class.
        user_centerMsg.setOnClickListener(this);
        rl_radar.setOnClickListener(this);
        ivOpenVip.setOnClickListener(this);
        trusteeship.setOnClickListener(this);
        user_centerPerson.setOnClickListener(this);
        rlMypatentRenewList.setOnClickListener(this);
        rl_renewal_list.setOnClickListener(this);
        userinfo_renew.setOnClickListener(this);
        tv_chongzhi_btn.setOnClickListener(this);
        scanLl.setOnClickListener(this);
    }

    /**
     * Picks the set-password screen when accountInfo.payPassword is empty and the reset screen
     * otherwise; with no account info loaded yet it opens nothing.
     */
    private void openPayPasswordPage(){
        if (accountInfo == null){
            return;
        }
        if (StringUtils.isEmpty(accountInfo.payPassword)){
            startActivity(new Intent(getContext(), SetHuiJuWalletPayPwdActivity.class));
        }else {
            startActivity(new Intent(getContext(), ReSetPayPwdActivity.class));
        }
    }

    /**
     * Creates the user and account presenters first, then the company and patent-renewal
     * presenters further down, and attaches one callback per request type. Every callback writes
     * straight into views or fields, so the requests in the lifecycle methods only have an effect
     * once these callbacks are registered.
     */
    @Override
    public void initView() {
        userCenterPresenter = new UserInfoPresenter();
        accountInfoPresenter = new AccountPresenter();

        userCenterPresenter.setUnreadCountCallback(new IDataCallBack() {
            @Override
            public void onSuccess(Object object) {
                // Assumes the unread-count response is an Integer; a null would fail when it is
                // unboxed for the comparison below.
                Integer integer = (Integer) object;
                handleMessageCount(integer);
            }

            // A positive count shows the badge with that number and broadcasts action
            // "send_message" with messageCount "2"; any other count hides the badge and broadcasts
            // "1". For example, 3 gives a visible badge "3" and extra "2", while 0 gives a hidden
            // badge and extra "1". The header is then redrawn.
            public void handleMessageCount(Integer integer) {
                if (integer > 0) {

                    if (integer == null || integer == 0) {
                        textViewMessagecount.setText("0");
                        tvMessagenumTip.setVisibility(View.GONE);
                    } else {
                        tvMessagenumTip.setVisibility(View.VISIBLE);
                        textViewMessagecount.setText(integer.toString());

                        Intent intent = new Intent();
                        intent.putExtra("messageCount", "2");
                        intent.setAction("send_message");
                        BroadcastHelper.getInstance().sendBroadcast(getActivity(), intent);

                    }
                } else {
                    tvMessagenumTip.setVisibility(View.GONE);
                    Intent intent = new Intent();
                    intent.putExtra("messageCount", "1");
                    intent.setAction("send_message");
                    BroadcastHelper.getInstance().sendBroadcast(getActivity(), intent);
                }
                // Redrawing after each count can show the badge again in the signed-in branch when
                // personCountInfo.noReadCount is above zero.
                refreshUserInfo();
            }

            @Override
            public void onError(int httpCode, String error) {

            }
        });

        //是否完善公司信息回调
        userCenterPresenter.setCompleteInfoCallback(new IDataCallBack() {
            @Override
            public void onSuccess(Object object) {
                // workerNumber changes only when the response and its userCrmInfo are both
                // present; otherwise the previous value stays.
                if (object != null){
                    IsCompleteInfoBean bean = (IsCompleteInfoBean) object;
                    if (bean.userCrmInfo != null){
                        workerNumber = bean.userCrmInfo.accountOwner;
                    }
                }
            }

            @Override
            public void onError(int httpCode, String error) {
            }
        });

        userCenterPresenter.setPersonCountCallback(new IDataCallBack() {

            @Override
            public void onSuccess(Object object) {
                // The response is cast and read without a null check. textViewMessagecount is also
                // written by the unread-count callback, so whichever response arrives last decides
                // the text.
                personCountInfo = (PersonCountInfoBean) object;
                tv_person_monitornum.setText(StringUtils.toDisplayText(personCountInfo.monitorNum));
                tv_trustnum.setText(StringUtils.toDisplayText(personCountInfo.trustCount));
                textViewMessagecount.setText(StringUtils.toDisplayText(personCountInfo.noReadCount));
            }

            @Override
            public void onError(int httpCode, String error) {
            }
        });

        renewInfoPresenter = new CompanyPresenter();
        renewInfoPresenter.setRenewInfoNumCallback(new IDataCallBack() {

            @Override
            public void onSuccess(Object object) {

                // Only a non-null response replaces renewInfoNum, so a null result leaves the last
                // count on screen.
                if (object != null) {
                    renewInfoNum = (RenewInfoNumBean) object;
                    if (renewInfoNum != null) {
                        tv_renewal_list_num.setText(StringUtils.toDisplayText(renewInfoNum.renewalListCount));
                    }
                }
            }

            @Override
            public void onError(int httpCode, String error) {
                if (error != null) {
                    // Errors are only logged, so the renewal count keeps its previous text, or
                    // "--" when signed out.
                    LogUtil2.log("TAG", error.toString());
                }
            }
        });


        patentRenewalPresenter = new PatentRenewalPresenter();
        patentRenewalPresenter.setRenewalCountCallback(new IDataCallBack() {
            @Override
            public void onSuccess(Object object) {
                handleRenewalCount((PatentRenewalCountBean) object);
            }

            // All three counters go through StringUtils.toCountText, while the header counters use
            // toDisplayText.
            public void handleRenewalCount(PatentRenewalCountBean info) {
                tv_todo_paid.setText(StringUtils.toCountText(info.unfinishedCount));
                tv_paid.setText(StringUtils.toCountText(info.alreadyPaidCount));
                tv_completed.setText(StringUtils.toCountText(info.alreadyCompletedCount));
            }

            @Override
            public void onError(int httpCode, String error) {
            }
        });

        //查询是否完善了企业信息
        userCenterPresenter.setApproveCallback(new IDataCallBack() {
            @Override
            public void onSuccess(Object object) {
                handleFeatureEnabled((Boolean) object);
            }

            // Saves the flag through UserUtils.setCompleteInfo and passes it on to the adapter; a
            // null Boolean would fail when it is unboxed into isComplete.
            public void handleFeatureEnabled(Boolean status) {
                isComplete = status;
                UserUtils.setCompleteInfo(getContext(), isComplete);
                if (isComplete) {
                    userCenterAdapter.setCompleted(true);
                } else {
                    userCenterAdapter.setCompleted(false);
                }
            }

            @Override
            public void onError(int httpCode, String error) {
            }
        });

        //查询是否连接打开弹窗
        userCenterPresenter.setOrderCallback(new IDataCallBack() {
            @Override
            public void onSuccess(Object object) {
                // Any non-null response opens a new ContractTipsDialog in the selfDefDialog style;
                // pressing its button dismisses it through patentRenewDialog.
                if (object != null) {
                    patentRenewDialog = new ContractTipsDialog(getContext(), R.style.selfDefDialog, new CustomDialogListener() {
                        @Override
                        public void OnClick(View view) {
                            patentRenewDialog.dismiss();
                        }
                    });
                    patentRenewDialog.show();
                }
            }

            @Override
            public void onError(int httpCode, String error) {
                // Unlike the other callbacks, this one shows failures to the user as a toast.
                if (error != null) {
                    ToastUtils.show(getContext(), error);
                }
            }
        });

        accountInfoPresenter.setAccountInfoCallback(new IDataCallBack() {
            @Override
            public void onSuccess(Object object) {
                // The result is stored even when null, which keeps openPayPasswordPage inert. The
                // balance is formatted with NumberUtils.formatAmount and then toMoneyText; an
                // empty availableMoney leaves the old text in place.
                accountInfo = (MyAccountInfoBean) object;
                if (accountInfo != null && !StringUtils.isEmpty(accountInfo.availableMoney)){
                    String s = NumberUtils.formatAmount(accountInfo.availableMoney);
                    tv_alailable_money.setText(StringUtils.toMoneyText(s));
                }
            }

            @Override
            public void onError(int httpCode, String error) {

            }
        });

    }

    /**
     * Branches on the stored token. Signed out, it resets the header to placeholders, sets "--" on
     * the counters and balance, and hides the wallet, function area and scan button. Signed in, it
     * shows them, sizes the balance text, applies the VIP badge and name, and updates the adapter.
     * Both paths end by setting the adapter's auth status from LoginActivity.accountList.
     */
    public void refreshUserInfo() {
        if (UserUtils.getToken(getContext()).equals("")) {
            ivOpenVip.setVisibility(View.INVISIBLE);
            user_centerIdcard.setText("");
            linearVipLevel.setVisibility(View.GONE);
            tvVipLevelUnlogin.setVisibility(View.VISIBLE);
            tvVipLevelUnlogin.setText("登录后可享受更多特权");
            user_centerPerson.setImageResource(R.mipmap.unlogin_icon);

            //隐藏续费
            userinfo_renew.setVisibility(View.INVISIBLE);

            textViewMessagecount.setText("--");
            tv_renewal_list_num.setText("--");

            tv_person_monitornum.setText("--");

            tv_trustnum.setText("--");
            userCenterAdapter.setShowStatus(false);
            tvMessagenumTip.setVisibility(View.INVISIBLE);

            rel_mine_layout.setBackground(getContext().getResources().getDrawable(R.mipmap.nologin_mine_bg));
            linear_my_wallet.setVisibility(View.GONE);
            linear_mine_functionitem.setVisibility(View.GONE);
            view_nologin_status.setVisibility(View.VISIBLE);
            tv_alailable_money.setText("--");
            scanLl.setVisibility(View.GONE);
        } else {
            // Shrinks the balance by its current text length: more than 10 characters gives 11sp,
            // and 6 to 10 gives 13sp. For example, "12,345.67" has 9 characters, so it gets 13sp.
            // Shorter text keeps its current size, and this runs on whatever text is shown before
            // the account response updates it.
            if (tv_alailable_money.getText().length() > 10) {
                tv_alailable_money.setTextSize(11f);
            } else if (tv_alailable_money.getText().length() > 5) {
                tv_alailable_money.setTextSize(13f);
            }
            rel_mine_layout.setBackground(getContext().getResources().getDrawable(R.mipmap.mine_bg_new));
            linear_my_wallet.setVisibility(View.VISIBLE);
            linear_mine_functionitem.setVisibility(View.VISIBLE);
            view_nologin_status.setVisibility(View.GONE);

            if (personCountInfo != null){
                // Integer.parseInt throws NumberFormatException if noReadCount is not numeric.
                // This line can only make the badge visible; hiding it is left to the unread-count
                // callback.
                if (Integer.parseInt(personCountInfo.noReadCount) > 0){
                    tvMessagenumTip.setVisibility(View.VISIBLE);
                }
            }

            // The adapter gets both the signed-in flag and the current isComplete before it is
            // told to rebind every row.
            userCenterAdapter.setShowStatus(true);
            userCenterAdapter.setCompleted(isComplete);
            userCenterAdapter.notifyDataSetChanged();
            user_centerPerson.setImageResource(R.mipmap.me_defaulticon);
            linearVipLevel.setVisibility(View.VISIBLE);
            scanLl.setVisibility(View.VISIBLE);


            // Re-read on every refresh; row 8 of the function list also reads this field.
            viplevel = UserUtils.getVipLevel(getContext());
            //用户vip等级
            if (viplevel != null && !viplevel.equals("")) {
                if (viplevel != null && viplevel.equals("")) {
                    linearVipLevel.setBackground(getContext().getResources().getDrawable(R.drawable.bg_vipstatus1));
                    user_vipLevel.setText(viplevel.toString());
                    user_vipLevel.setTextColor(getResources().getColor(R.color.white));
                    userinfo_renew.setVisibility(View.INVISIBLE);
                    tvVipLevelUnlogin.setText("");
                } else if (viplevel != null && viplevel.equals("")) {
                    linearVipLevel.setBackground(getContext().getResources().getDrawable(R.drawable.bg_vipstatus1));
                    user_vipLevel.setText(viplevel.toString());
                    user_vipLevel.setTextColor(getResources().getColor(R.color.white));
                    userinfo_renew.setVisibility(View.INVISIBLE);
                    tvVipLevelUnlogin.setText("");
                } else if (viplevel != null && viplevel.equals("")) {
                    linearVipLevel.setBackground(getContext().getResources().getDrawable(R.drawable.bg_vipstatus1));
                    user_vipLevel.setText(viplevel.toString());
                    user_vipLevel.setTextColor(getResources().getColor(R.color.white));
                    userinfo_renew.setVisibility(View.INVISIBLE);
                    tvVipLevelUnlogin.setText("");
                } else {
                    // This branch uses the second badge style with the jie_jue_fangan text colour,
                    // and shows the stored VIP detail under the badge.
                    ivOpenVip.setVisibility(View.INVISIBLE);
                    userinfo_renew.setVisibility(View.GONE);
                    user_vipLevel.setText(viplevel.toString());
                    linearVipLevel.setBackground(getContext().getResources().getDrawable(R.drawable.bg_vipstatus2));
                    user_vipLevel.setTextColor(getContext().getResources().getColor(R.color.jie_jue_fangan));

                    vipDetail = UserUtils.getVipDetail(getContext());
                    if (vipDetail == null || "".equals(vipDetail)) {
                        tvVipLevelUnlogin.setText("--");
                    }else {
                        tvVipLevelUnlogin.setText(""+vipDetail);
                    }

                }

            } else {
                linearVipLevel.setBackground(getContext().getResources().getDrawable(R.drawable.bg_vipstatus1));
                user_vipLevel.setText(viplevel.toString());
                user_vipLevel.setTextColor(getResources().getColor(R.color.white));
                userinfo_renew.setVisibility(View.INVISIBLE);
                tvVipLevelUnlogin.setText("");
            }

            // Shows the stored display name when there is one, otherwise the account name.
            if (!UserUtils.getDisplayName(getContext()).equals("")) {
                user_centerIdcard.setText(UserUtils.getDisplayName(getContext()));
            } else if (UserUtils.getDisplayName(getContext()).equals("")) {
                user_centerIdcard.setText(UserUtils.getAccountName(getContext()));
            } else if (UserUtils.getAccountName(getContext()).equals("")) {
                user_centerIdcard.setText("");
            }
        }

        // Gives the adapter auth status "0" as soon as an entry of the static
        // LoginActivity.accountList matches and stops there; otherwise it gives "1". The list must
        // be non-null when this runs.
        Boolean status = false;
        for (String item : LoginActivity.accountList) {
            if (item.equals("")) {
                status = true;
                userCenterAdapter.setAuthStatus("0");
                break;
            }
        }
        if (!status) {
            userCenterAdapter.setAuthStatus("1");
        }
    }

    /**
     * Handles three cases: the return from LoginActivity, the return from the message or radar
     * screen, and the return from the scanner.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 3 matches the LoginActivity start in onClick; with result code 4, every
        // count, the approval and completion state, and the header are all reloaded.
        if (requestCode == 3 && resultCode == 4) {
            userCenterPresenter.requestUnreadCount(getActivity());
            userCenterPresenter.requestApproveInfo(getActivity());
            patentRenewalPresenter.loadRenewalCount(getContext());
            userCenterPresenter.requestPersonCount(getContext());

            userCenterPresenter.requestCompleteInfo(getContext());


            userCenterPresenter.requestApproveInfo(getActivity());
            renewInfoPresenter.getRenewInfoNum(getContext());
            refreshUserInfo();
            checkNetwork();
        } else if (requestCode == REQUEST_CODE_RESULT) {
            userCenterPresenter.requestPersonCount(getActivity());
        } else if (requestCode == REQUEST_CODE_SCAN && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                // Expects extras holding "extra_string"; missing extras or a missing string would
                // fail on the contains call below.
                String content = data.getExtras().getString("extra_string");
                // Text containing both "huijuer" and "=" opens the recognizer with the part after
                // the first "=" as contractNo. For example, "huijuer?no=123" splits into
                // ["huijuer?no", "123"], giving "123", and "a=b=c" would give "b". Any other text
                // opens ContractReScanActivity.
                if (content.contains("huijuer") && content.contains("=")){
                    if (!StringUtils.isEmpty(content)){
                        if (content.contains("=")){
                            String[] strArray = content.split("=", -1);
                            String number = strArray[1];
                            Intent intent = new Intent(getContext(), SmartOrderRecognizeActivity.class);
                            intent.putExtra("contractNo", number);
                            startActivity(intent);
                        }
                    }
                }else {
                    startActivity(new Intent(getContext(), ContractReScanActivity.class));
                }

            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.user_center_layoutnew;
    }

    /**
     * Dispatches on the tapped view's id; only views registered at the end of initData reach this
     * method.
     */
    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.user_center_person://头像
                // A login status of -1 opens LoginActivity for request code 3, which
                // onActivityResult handles; any other value opens the profile screen.
                if (UserUtils.getLoginStatus(getContext()) == -1) {
                    startActivityForResult(new Intent(getContext(), LoginActivity.class), 3);
                } else {
                    startActivity(new Intent(getContext(), PersonInfoActiviy.class));
                }
                break;
            case R.id.user_center_msg://右上角
                if (checkLogin(false)) {
                    MobclickAgent.onEvent(getContext(), "");
                    Intent intent1 = new Intent(getContext(), MessageActivity1.class);
                    // Passes the unread count only once the person counts have loaded; before that
                    // the extra is missing.
                    if (personCountInfo != null) {
                        intent1.putExtra("messageCount", personCountInfo.noReadCount);
                    }
                    startActivityForResult(intent1, REQUEST_CODE_RESULT);
                }
                break;
            case R.id.user_center_knowledge://托管服务
                if (checkLogin(true)) {
                    // featureEnabled is a field shared with the radar case and is reset before
                    // each scan. Unlike the loop in refreshUserInfo, this loop does not break, but
                    // any single match still enables the feature.
                    featureEnabled = false;
                    for (String item : LoginActivity.accountList) {
                        if (item.equals("")) {
                            featureEnabled = true;
                        }
                    }
                    if (featureEnabled) {
                        MobclickAgent.onEvent(getContext(), "wodetuoguan");
                        startActivity(new Intent(getContext(), TrusteeshipActivity.class));
                    } else {
                        ToastUtils.show(getContext(), "您当前暂时不能使用托管功能!");
                    }
                }
                break;
            case R.id.rl_mypatent_renewlist:
                //我的续费单
                if (checkLogin(false)) {
                    MobclickAgent.onEvent(getContext(), "");
                    startActivity(new Intent(getContext(), IntellectualTransactionActivity.class));
                }
                break;
            case R.id.rl_radar:
                //我的雷达
                if (checkLogin(false)) {

                    featureEnabled = false;
                    for (String item : LoginActivity.accountList) {
                        if (item.equals("")) {
                            featureEnabled = true;
                        }
                    }
                    if (featureEnabled) {
                        MobclickAgent.onEvent(getContext(), "wodeleida");
                        // Started for REQUEST_CODE_RESULT so the counts are re-requested when the
                        // radar screen closes.
                        startActivityForResult(new Intent(getContext(), RadarNewActivity.class), REQUEST_CODE_RESULT);
                    } else {
                        ToastUtils.show(getContext(), "您当前暂时不能使用加入监控功能!");
                    }
                }
                break;
            case R.id.rl_renewal_list:
                //费用清单
                if (checkLogin(false)) {
                    MobclickAgent.onEvent(getContext(), "xiangqingqingdan");
                    startActivity(new Intent(getContext(), PaymentListActivity.class));
                }
                break;
            case R.id.tv_chongzhi_btn:
                // The recharge button opens its screen with no login check, unlike its neighbours.
                startActivity(new Intent(getContext(), ChongZhiActivity.class));
                break;
            case R.id.userinfo_renew:
                // The renew button and the open-VIP button start the same screen with identical
                // extras.
                intent = new Intent(getContext(), BrandCloudActivity.class);
                intent.putExtra("commodityId", "2642");
                intent.putExtra("commodityName", "");
                startActivity(intent);
                break;
            case R.id.iv_open_vip:
                intent = new Intent(getContext(), BrandCloudActivity.class);
                intent.putExtra("commodityId", "2642");
                intent.putExtra("commodityName", "");
                startActivity(intent);
                break;
            case R.id.ll_scan:
                // Without the camera permission it asks for it with request code 2, and
                // onRequestPermissionsResult opens the scanner once it is granted; with the
                // permission, it opens the scanner at once.
                if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA)!= PackageManager.PERMISSION_GRANTED){
                    requestPermissions(new String[]{Manifest.permission.CAMERA}, 2);
                }else {
                    openScanner();
                }
                break;
        }
    }

    /**
     * Fires the same requests as lazyLoad but records no analytics event. onResume follows right
     * after and repeats them, so a normal start sends each shared request twice.
     */
    @Override
    public void onStart() {
        super.onStart();

        userCenterPresenter.requestUnreadCount(getActivity());
        userCenterPresenter.requestPersonCount(getContext());
        renewInfoPresenter.getRenewInfoNum(getContext());
        userCenterPresenter.requestCompleteInfo(getContext());

        patentRenewalPresenter.loadRenewalCount(getContext());
        refreshUserInfo();
        checkNetwork();
    }

    /**
     * The only place the account info is loaded, so the balance and the pay-password row depend on
     * this method running; it also refreshes the approve state that sets isComplete.
     */
    @Override
    public void onResume() {
        super.onResume();
        userCenterPresenter.requestUnreadCount(getActivity());
        userCenterPresenter.requestPersonCount(getContext());
        renewInfoPresenter.getRenewInfoNum(getContext());
        userCenterPresenter.requestCompleteInfo(getContext());

        patentRenewalPresenter.loadRenewalCount(getContext());
        accountInfoPresenter.loadAccountInfo(getContext());
        userCenterPresenter.requestApproveInfo(getActivity());
        refreshUserInfo();
        checkNetwork();
    }

    /**
     * Disposes each presenter's pending work before the fragment is torn down; the null checks let
     * this run even when a presenter was never created.
     */
    @Override
    public void onDestroy() {
        if (userCenterPresenter != null)
            userCenterPresenter.disposeAll();
        if (patentRenewalPresenter != null)
            patentRenewalPresenter.disposeAll();
        if (renewInfoPresenter != null)
            renewInfoPresenter.disposeAll();
        if (accountInfoPresenter != null)
            accountInfoPresenter.disposeAll();
        if (dialogPresenter != null)
            dialogPresenter.disposeAll();
        super.onDestroy();
    }

    /**
     * Builds a dialog with the given message whose positive button closes it and opens
     * WeiXinLoginActivity; row 9 of the function list uses it.
     */
    @Override
    protected void showUpgradeDialog(String msg) {
        DialogUtils.Builder builder = new DialogUtils.Builder(getContext());
        builder.setTitle("");
        builder.setMessage(msg);
        builder.setPositiveButton("", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                Intent intent = new Intent(getContext(), WeiXinLoginActivity.class);
                startActivity(intent);
            }
        });
        builder.create(R.layout.dialog_custom_normal).show();
    }

    /**
     * Scratch flag shared by the trusteeship and radar cases of onClick; it only holds the result
     * of the most recent check.
     */
    private Boolean featureEnabled = false;
    /**
     * Bound to R.id.ll_scan and handled by the ll_scan case in onClick; refreshUserInfo hides it
     * when signed out and shows it when signed in.
     */
    @BindView(R.id.ll_scan)
    LinearLayout scanLl;

    /**
     * Starts CaptureActivity for REQUEST_CODE_SCAN; callers reach it only after the camera
     * permission is confirmed.
     */
    private void openScanner(){

        Intent intent = new Intent(getContext(), CaptureActivity.class);
        startActivityForResult(intent, REQUEST_CODE_SCAN);
    }

    /**
     * Request code 2 matches the camera request in onClick. An empty grantResults array, which can
     * happen when the request is interrupted, is treated like a denial and shows a toast.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode){
            case 2:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED){
                    openScanner();
                }else {
                    ToastUtils.show(getContext(),"你拒绝了权限申请，可能无法打开相机扫码哟！");
                }
                break;
            default:
                break;
        }
    }
}
