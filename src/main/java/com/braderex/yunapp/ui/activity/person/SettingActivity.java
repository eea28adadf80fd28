/*
 * Settings screen that sends taps on its rows to other screens or dialogs: about, message
 * settings, password change, address management, cache clearing and logout. Cache clearing deletes
 * files on the UI thread behind a loading dialog; a second later cacheHandler updates the size
 * label and dismisses that dialog. Logout starts both the LoginPresenter sign-out and the helpdesk
 * chat logout, and pendingLogoutSteps counts their completions so the screen closes only after
 * both have reported. A row that long-pressing the login row reveals rebuilds the API client on
 * each tap.
 */
package com.braderex.yunapp.ui.activity.person;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import cn.jpush.android.api.JPushInterface;

import com.hyphenate.chat.ChatClient;
import com.hyphenate.helpdesk.callback.Callback;
import com.umeng.analytics.MobclickAgent;
import com.braderex.common.event.FilterResultEvent;
import com.braderex.common.bean.ResponseData;
import com.braderex.common.network.ApiConfig;
import com.braderex.common.network.client.ApiClient;
import com.braderex.common.util.DialogUtils;
import com.braderex.common.util.FileUtils;
import com.braderex.common.util.StringUtils;
import com.braderex.common.util.UserUtils;
import com.braderex.yunapp.BaseActivity;
import com.braderex.yunapp.R;
import com.braderex.yunapp.login.activity.ConfirmPhoneActivity;
import com.braderex.yunapp.login.activity.LoginActivity;
import com.braderex.yunapp.login.model.ConfirmPhoneEntity;
import com.braderex.yunapp.login.presenter.LoginPresenter;
import com.braderex.yunapp.login.presenter.view.LoginView;
import com.braderex.yunapp.ui.view.ActivityItem;

import java.io.File;
import java.io.InputStream;
import java.util.HashSet;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as its own click listener for every row and as the LoginView that LoginPresenter reports
 * to: a successful sign-out arrives through getOkData(String) and presenter messages through
 * getNoData.
 */
public class SettingActivity extends BaseActivity implements View.OnClickListener, LoginView {
    @BindView(R.id.tool_bar)
    public Toolbar toolbar;
    @BindView(R.id.about_us)
    public RelativeLayout aboutUs;
    @BindView(R.id.msg_setting)
    public RelativeLayout mesSetting;
    @BindView(R.id.cache_item)
    public RelativeLayout cacheItem;
    @BindView(R.id.rl_change_pwd)
    public RelativeLayout rl_change_pwd;
    @BindView(R.id.rl_login)
    public RelativeLayout rl_Login;
    @BindView(R.id.textView_cacheSize)
    public TextView textViewCacheSize;
    @BindView(R.id.btn_logout)
    public Button btn_logout;
    @BindView(R.id.tv_login)
    public TextView tv_login;
    @BindView(R.id.tv_my_consultant)
    public TextView tv_my_consultant;

    @BindView(R.id.activityitem)
    ActivityItem activityitem;
    @BindView(R.id.rl_address)
    public RelativeLayout rl_address;
    private Intent intent;
    private LoginPresenter presenter;
    /**
     * Filled from the "workerNumber" extra; getStringExtra returns null when that extra is absent,
     * so this can become null despite the empty default.
     */
    private String workerNumber = "";

    /**
     * Only the activityitem tap reads or flips this flag; it belongs to this activity instance, so
     * a new SettingActivity starts at false, while the class-level ApiClient.baseUrl keeps
     * whatever was last assigned.
     */
    boolean isTestServer = false;//默认切换到正式服务器

    @Override
    protected boolean useImmersionBar() {
        return false;
    }

    @Override
    public void initViews() {
        setStatusBarTransparent(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
        }
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        intent = getIntent();
        if (intent != null) {
            workerNumber = intent.getStringExtra("workerNumber");
            tv_my_consultant.setText(StringUtils.toDisplayText(workerNumber));
        }
        aboutUs.setOnClickListener(this);
        mesSetting.setOnClickListener(this);
        cacheItem.setOnClickListener(this);
        rl_change_pwd.setOnClickListener(this);
        rl_Login.setOnClickListener(this);
        btn_logout.setOnClickListener(this);
        rl_address.setOnClickListener(this);
        tv_my_consultant.setOnClickListener(this);
        activityitem.setOnClickListener(this);

        // Status -1 is the same case in which showLogoutDialog opens LoginActivity. INVISIBLE
        // keeps the rows' space in the layout and stops them from taking touches, including the
        // long press below, so the server row can only be revealed when the status is not -1.
        if (UserUtils.getLoginStatus(SettingActivity.this) == -1) {
            rl_Login.setVisibility(View.INVISIBLE);
            btn_logout.setVisibility(View.INVISIBLE);
        }
        // 长按显示切换服务器的入口
        rl_Login.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // Returning false leaves the long press unconsumed, so Android still delivers the
                // normal click on release and the logout dialog opens too; once shown, the row
                // stays visible for the life of this screen.
                activityitem.setVisibility(View.VISIBLE);
                return false;
            }
        });
    }

    @Override
    public void initData() {
        // The presenter reports back through this activity's LoginView methods, and
        // showLogoutDialog calls signOut on it, so it must be set before logout is tapped.
        presenter = new LoginPresenter(this);
        loadCacheSize();
    }

    /**
     * Measures only getCacheDir() and shows the size text that FileUtils formats; if anything
     * throws, the label keeps its previous text.
     */
    private void loadCacheSize() {
        try {
            File file = new File(getCacheDir().getPath());
            textViewCacheSize.setText(FileUtils.getCacheSize(file));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.setting_layout;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.about_us:
                startActivity(new Intent(SettingActivity.this, AboutUsActivity.class));
                break;
            case R.id.msg_setting:
                startActivity(new Intent(SettingActivity.this, MessageSettingActivity.class));
                break;
            case R.id.cache_item:
                showClearCacheDialog();
                break;
            // The logout button and the login row both open showLogoutDialog, which goes straight
            // to LoginActivity when the status is -1.
            case R.id.btn_logout: {
                showLogoutDialog();
                break;
            }
            case R.id.rl_login: {
                showLogoutDialog();
                break;
            }
            case R.id.rl_change_pwd:
                // This local variable shadows the intent field, which still holds the launching
                // intent.
                Intent intent = new Intent(SettingActivity.this, ConfirmPhoneActivity.class);
                intent.putExtra("pwdtitle", "修改密码");
                startActivity(intent);
                break;
            case R.id.activityitem:
                // Each tap resets ApiClient, assigns baseUrl from ApiConfig.BASE_URL, then flips
                // the label and the flag. Starting from false, the first tap shows 测试 and sets
                // true, and the second shows 正式 and sets false.
                if (!isTestServer) {//将母线切换到测试地址
                    ApiClient.reset();
                    ApiClient.baseUrl = ApiConfig.BASE_URL;
                    activityitem.setRightText("测试");
                    isTestServer = true;
                } else {//将母线切换到正式地址
                    ApiClient.reset();
                    ApiClient.baseUrl = ApiConfig.BASE_URL;
                    activityitem.setRightText("正式");
                    isTestServer = false;
                }
                break;
            case R.id.rl_address:
                Intent intentaddress = new Intent(getApplicationContext(), AddressManageActivity.class);
                // The type is passed as the String "0", not an int, so the receiving screen must
                // read it with getStringExtra.
                intentaddress.putExtra("type", "0");
                startActivity(intentaddress);

                break;
            default:
                break;
        }

    }

    /**
     * Assigned by showLoadingDialog and dismissed by cacheHandler; the handler relies on it being
     * set before its message arrives, which showClearCacheDialog ensures by showing the dialog
     * before sending.
     */
    private Dialog loadingDialog;

    //自定义一个LoadingDialog，传入正确的context参数
    public Dialog showLoadingDialog(Context context, String noticeStr) {
        // 首先得到整个View
        View view = LayoutInflater.from(context).inflate(R.layout.loading_dialog, null);
        // 获取整个布局
        LinearLayout layout = (LinearLayout) view.findViewById(R.id.dialog_view);
        // 页面中的LoadingView
        ImageView loadingView = (ImageView) view.findViewById(R.id.dialog_img);
        // 页面中显示文本
        TextView tipTextView = (TextView) view.findViewById(R.id.tipTextView);
        // 加载动画
        Animation loadAnimation = AnimationUtils.loadAnimation(context,
                R.anim.load_animation);
        // 使用ImageView显示动画
        loadingView.startAnimation(loadAnimation);
        tipTextView.setText(noticeStr);
        // 创建自定义样式的Dialog
        loadingDialog = new Dialog(context, R.style.loading_dialog);
        // 点击返回键取消
        loadingDialog.setCancelable(true);
        //点击其他地方不取消
        loadingDialog.setCanceledOnTouchOutside(false);
        //设置内容界面
        loadingDialog.setContentView(layout, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        return loadingDialog;
    }


    private String savedText;
    /**
     * A Handler built with no arguments binds to the looper of the creating thread, which is the
     * main thread for an activity field, so handleMessage may touch views. what 1 means the clear
     * succeeded and 2 means it threw; both dismiss loadingDialog.
     */
    public Handler cacheHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // Writes a fixed zero instead of measuring again with loadCacheSize.
                    textViewCacheSize.setText("0.00KB");
                    // EventBus delivers to default-mode subscribers on the posting thread, so
                    // listeners for this event run on this background thread, not the UI thread.
                    new Thread() {
                        @Override
                        public void run() {
                            super.run();
                            EventBus.getDefault().post(new FilterResultEvent("清空搜索数据"));
                        }
                    }.start();
                    loadingDialog.dismiss();

                    break;
                case 2:
                    loadingDialog.dismiss();
                    break;
            }
        }
    };

    private void showClearCacheDialog() {
        DialogUtils.Builder builder = new DialogUtils.Builder(SettingActivity.this);
        builder.setMessage(R.string.clear_cache);
        builder.setTitle(R.string.dialog_tips1);
        builder.setPositiveButton(R.string.btn_confirm, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Message msg = new Message();
                // clearAllCache runs synchronously on the UI thread right after show(), so the
                // loading animation cannot run until it returns; any exception switches the result
                // to what 2.
                showLoadingDialog(SettingActivity.this, getResources().getString(R.string.clear_cache_ing)).show();
                try {
                    FileUtils.clearAllCache(SettingActivity.this);
                    msg.what = 1;
                }catch (Exception ex){
                    ex.printStackTrace();
                    msg.what = 2;
                }
                // The 1000 ms delay keeps the loading dialog on screen for at least one second,
                // even when clearing finishes at once.
                cacheHandler.sendMessageDelayed(msg, 1000);

                dialog.dismiss();
            }
        });

        builder.setNegativeButton(R.string.btn_canel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        builder.create(R.layout.dialog_custom_normal).show();
    }

    private void showLogoutDialog() {
        if (UserUtils.getLoginStatus(SettingActivity.this) == -1){
            startActivity(new Intent(SettingActivity.this, LoginActivity.class));
        }
       else {
            DialogUtils.Builder builder = new DialogUtils.Builder(SettingActivity.this);
            builder.setTitle(R.string.dialog_tips1);
            builder.setMessage(R.string.logout_content);
            builder.setPositiveButton(R.string.btn_confirm, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Local state is wiped first: the saved account list, the cache and an Umeng
                    // event record. This happens before either remote logout starts, so it is gone
                    // whatever those calls return.
                    LoginActivity.accountList.clear();
                    FileUtils.clearAllCache(SettingActivity.this);
                    MobclickAgent.onEvent(SettingActivity.this, "tuichudenglu");
                    Message msg = new Message();
                    msg.what = 1;
                    showLoading();
                    // Starts the server sign-out; its success comes back through
                    // getOkData(String), which counts one of the two steps.
                    presenter.signOut(SettingActivity.this);
                    // The chat logout counts the second step on success and on error alike; if
                    // that client has not logged in before, the step is counted at once.
                    if (ChatClient.getInstance().isLoggedInBefore()) {
                        ChatClient.getInstance().logout(true, new Callback() {
                            @Override
                            public void onSuccess() {
                                finishLogoutIfDone();
                            }

                            @Override
                            public void onError(int code, String error) {
                                finishLogoutIfDone();
                            }

                            @Override
                            public void onProgress(int progress, String status) {
                            }
                        });
                    } else {
                        finishLogoutIfDone();
                    }
                    dialog.dismiss();
                }
            });
            builder.setNegativeButton(R.string.btn_canel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create(R.layout.dialog_custom_normal).show();
        }
    }

    // 退出登录需等待服务端和客服IM两步都完成
    private int pendingLogoutSteps = 2;

    /**
     * Each finished step lowers the counter, and the screen closes only when it reaches exactly 0:
     * 2 becomes 1 after one step and 0 after the other, in either order. The field is set only
     * when the activity is created.
     */
    private void finishLogoutIfDone() {
        pendingLogoutSteps--;
        if (pendingLogoutSteps == 0) {
            hideLoading();
            finish();
        }
    }

    @Override
    public void getLoginOk(ResponseData responseData) {

    }

    @Override
    public void getNoData(String message) {
        // Presenter messages are toasted; a null message shows nothing.
        if (message != null)
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void getVerifyOk(String message) {

    }

    @Override
    public void getOkData(String token) {
        // Clears the stored user data and gives JPush an empty alias and an empty tag set, then
        // counts the server step of logout.
        UserUtils.clearUserInfo(this);

        HashSet<String> tag = new HashSet<>();
        JPushInterface.setAliasAndTags(getApplicationContext(), "", tag, null);
        finishLogoutIfDone();
    }

    @Override
    public void getOkData(ResponseData<String> responseData) {

    }

    @Override
    public void getOkData(ConfirmPhoneEntity responseData) {
    }

    @Override
    public void getOkDataS(InputStream inputStream) {
    }

    @Override
    public void onAuthCodeSuccess() {

    }

    @Override
    public void onAuthCodeFailed(String message) {

    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }


    /**
     * ACTION_DIAL opens the dialer with the number filled in but does not place the call, so no
     * call permission is needed; the number is shown and prefixed with tel: unchanged.
     */
    private void showCallDialog(final String phone) {
        DialogUtils.Builder builder = new DialogUtils.Builder(SettingActivity.this);
        builder.setTitle("提示");
        builder.setMessage(phone);
        builder.setPositiveButton("呼叫", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });

        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        builder.create(R.layout.dialog_custom_normal).show();
    }
}
