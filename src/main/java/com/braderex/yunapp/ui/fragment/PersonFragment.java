/*
 * Runs the user-centre screen: a login row or a user row with VIP level and display name, an
 * unread-message count, and rows that open other activities. initView creates PersonPresenter and
 * asks for the message count, which comes back through updateMessageCount. onResume asks again, so
 * the count is re-fetched on every resume. onStart registers a receiver for "fresh" broadcasts;
 * both onStart and that receiver call refreshUserInfo, which reads everything from AppUtils.
 * onDestroy unregisters the receiver and disposes the presenter.
 */
package com.braderex.yunapp.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import q.rorbin.badgeview.QBadgeView;

import butterknife.BindView;

import com.braderex.yunapp.R;
import com.braderex.yunapp.presenter.PersonPresenter;
import com.braderex.yunapp.presenter.view.PersonView;
import com.braderex.yunapp.util.AppUtils;
import com.braderex.common.util.BroadcastHelper;
import com.braderex.common.util.LogUtils;
import com.braderex.yunapp.ui.activity.BalanceActivity;
import com.braderex.yunapp.ui.activity.CheckRecordActivity;
import com.braderex.yunapp.ui.activity.FeedBackActivity;
import com.braderex.yunapp.ui.activity.LoginActivity;
import com.braderex.yunapp.ui.activity.MessageActivity;
import com.braderex.yunapp.ui.activity.MyPatentRenewActivity;
import com.braderex.yunapp.ui.activity.PersonInfoActiviy;
import com.braderex.yunapp.ui.activity.SafeBoxActivity;
import com.braderex.yunapp.ui.activity.SettingActivity;
import com.braderex.yunapp.ui.activity.TrusteeshipActivity;
import com.braderex.yunapp.ui.fragment.base.BaseFragment;

/**
 * 个人中心
 */
public class PersonFragment extends BaseFragment implements View.OnClickListener,PersonView {
    @BindView(R.id.user_center_setting)
    public RelativeLayout mSetting;
    @BindView(R.id.user_center_feedback)
    public RelativeLayout mFeedBack;
    @BindView(R.id.user_center_balance)
    public RelativeLayout mBalance;
    @BindView(R.id.user_center_safebox)
    public RelativeLayout mSafeBox;
    @BindView(R.id.user_center_knowledge)
    public RelativeLayout trusteeship;
    @BindView(R.id.user_center_physical)
    public RelativeLayout checkRecord;
    @BindView(R.id.user_center_patant)
    public RelativeLayout patentRenew;
    @BindView(R.id.user_center_idcard)
    public TextView user_centerIdcard;
    @BindView(R.id.user_center_user)
    public RelativeLayout user_centerUser;
    @BindView(R.id.user_center_msg)
    public RelativeLayout user_centerMsg;
    @BindView(R.id.messageImageview)
    public ImageView messageImageView;
    @BindView(R.id.textView_messagecount)
    public TextView textViewMessagecount;
    @BindView(R.id.user_vip_level)
    public TextView user_vipLevel;
    @BindView(R.id.user_center_person)
    public ImageView user_centerPerson;
    @BindView(R.id.linear_person_info)
    public LinearLayout linearPersonInfo;
    @BindView(R.id.user_center_user2)
    public RelativeLayout userCenterUser2;

    /**
     * Created in initView. onResume uses it without a null check, so initView must have run before
     * the first resume.
     */
    private PersonPresenter presenter;
    /**
     * Latest VIP level read from AppUtils by refreshUserInfo.
     */
    private String userLevel;
    /**
     * Created in initView. updateMessageCount does nothing while it is null.
     */
    private QBadgeView messageBadge;
    /**
     * Null until the first onStart. Being set afterwards stops later onStart calls from
     * registering a second receiver.
     */
    private LocalReceiver receiver;



    /**
     * param1 is stored under "taskId" in the fragment's arguments.
     */
    public static Fragment newInstance(String param1) {
        Bundle args = new Bundle();
        args.putString("taskId", param1);
        PersonFragment fragment = new PersonFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void updateMessageCount(Integer count) {
        if (messageBadge != null) {
            if (count > 0) {
                if (textViewMessagecount == null) {
                    messageBadge.setVisibility(View.GONE);
                } else {
                    textViewMessagecount.setVisibility(View.VISIBLE);
                    String str = count.toString();
                    textViewMessagecount.setText(str);
                    //消息数量 发生改变
                    Intent intent = new Intent();
                    intent.putExtra("messageCount", "2");
                    intent.setAction("send_message");
                    BroadcastHelper.getInstance().sendBroadcast(getActivity(), intent);

                }
            } else {
                if (textViewMessagecount != null) {
                    textViewMessagecount.setVisibility(View.GONE);
                }
                messageBadge.setVisibility(View.INVISIBLE);
                Intent intent = new Intent();
                intent.putExtra("messageCount", "1");
                intent.setAction("send_message");
                BroadcastHelper.getInstance().sendBroadcast(getActivity(), intent);

            }
            Log.e("TAG", "000getmessagecountok");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.user_center_layout;
    }

    @Override
    public void onPageHidden() {

    }


    /**
     * An empty token shows the login row user_center_user2 and hides the user row. Otherwise the
     * VIP level is shown, with the user name or, when that is empty, the account, or "汇桔云" when
     * both are empty.
     */
    public void refreshUserInfo() {
        if (AppUtils.getToken().equals("")) {
            userCenterUser2.setVisibility(View.VISIBLE);
            user_centerUser.setVisibility(View.GONE);
        } else {
            userCenterUser2.setVisibility(View.GONE);
            user_centerUser.setVisibility(View.VISIBLE);
            userLevel = AppUtils.getVipLevel();
            user_vipLevel.setText(userLevel.toString());
            if (!AppUtils.getUserName().equals("")) {
                user_centerIdcard.setText(AppUtils.getUserName());
            } else if (!AppUtils.getAccount().equals("")) {
                user_centerIdcard.setText(AppUtils.getAccount());
            } else if (AppUtils.getAccount().equals("")) {
                user_centerIdcard.setText("汇桔云");
            }
        }
    }

    @Override
    public void loadData() {


    }

    @Override
    public void onRetry() {

    }

    @Override
    public void onLoadFailed(String errorMsg) {

    }

    @Override
    public void initView() {
        presenter = new PersonPresenter(this);
        messageBadge = new QBadgeView(getContext());
        presenter.requestMessageCount(getActivity());
        mSetting.setOnClickListener(this);
        mFeedBack.setOnClickListener(this);
        mBalance.setOnClickListener(this);
        mSafeBox.setOnClickListener(this);
        patentRenew.setOnClickListener(this);
        trusteeship.setOnClickListener(this);
        checkRecord.setOnClickListener(this);
        user_centerUser.setOnClickListener(this);
        user_centerMsg.setOnClickListener(this);
        userCenterUser2.setOnClickListener(this);

    }


    /**
     * Registers LocalReceiver for "fresh" through BroadcastHelper once, on the first run, then
     * reloads user info. A failed registration is only printed, and the user info still reloads.
     */
    @Override
    public void onStart() {
        super.onStart();
        try {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("fresh");
            if (receiver == null) {
                receiver = new LocalReceiver();

                BroadcastHelper.getInstance().registerReceiver(getActivity(), receiver, intentFilter);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        refreshUserInfo();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.user_center_user:
                if (checkLogin(false)) {
                    startActivity(new Intent(getContext(), PersonInfoActiviy.class));
                }
                break;
            case R.id.user_center_user2:
                Intent intent = new Intent(getContext(), LoginActivity.class);
                startActivity(intent);
                break;

            case R.id.user_center_setting:
                getContext().startActivity(new Intent(getContext(), SettingActivity.class));
                break;
            case R.id.user_center_feedback:
                getContext().startActivity(new Intent(getContext(), FeedBackActivity.class));
                break;
            case R.id.user_center_balance:
                getContext().startActivity(new Intent(getContext(), BalanceActivity.class));
                break;
            case R.id.user_center_safebox:
                getContext().startActivity(new Intent(getContext(), SafeBoxActivity.class));
                break;


            case R.id.user_center_knowledge://信托服务
                if (checkLogin(true)) {
                    Intent knownlege = new Intent(getContext(), TrusteeshipActivity.class);
                    startActivity(knownlege);
                }
                break;
            case R.id.user_center_physical://查档记录
                if (checkLogin(true)) {
                    Intent checkrecord = new Intent(getContext(), CheckRecordActivity.class);
                    startActivity(checkrecord);
                }
                break;
            case R.id.user_center_msg:
                if (checkLogin(false)) {
                    Intent intent3 = new Intent(getContext(), MessageActivity.class);
                    startActivityForResult(intent3,1);
                }
                break;
            case R.id.user_center_patant://专利年费
                if (checkLogin(false)) {
                    Intent patentRenew = new Intent(getContext(), MyPatentRenewActivity.class);
                    startActivity(patentRenew);
                }
                break;
            default:
                break;
        }
    }


    /**
     * Registered for "fresh" in onStart. Each matching broadcast re-reads the token, VIP level and
     * name from AppUtils, and the intent's extras do not change the outcome.
     */
    public class LocalReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            intent.getStringExtra("fresh");
            refreshUserInfo();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.requestMessageCount(getActivity());
        LogUtils.log("TAG1", AppUtils.getVipLevel() + "--------+++");
    }

    @Override
    public void onDestroy() {
        // Both are null-checked, since they are set only in onStart() and initView.
        if (receiver != null) {
            // Goes through the same BroadcastHelper and activity that onStart registered with.
            BroadcastHelper.getInstance().unregisterReceiver(getActivity(), receiver);
        }
        if (presenter != null) {
            presenter.disposeAll();
        }
        super.onDestroy();

    }
}
