/*
 * Wires each of the app's screens into shared services across its lifecycle. onCreate adds it to
 * ActivityStack, inflates and binds the layout, may ask for permissions, styles the status bar and
 * shows a toast when HttpUtils reports no network. It then registers with EventBus when asked and
 * calls initViews and initData. onDestroy undoes the stack entry, the registration, the binding
 * and the loading dialog, while onResume and onPause report page start and end to PageStatistics.
 */
package com.braderex.yunapp;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Process;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.gyf.barlibrary.ImmersionBar;
import com.braderex.common.activity.ActivityStack;
import com.braderex.common.util.DialogUtils;
import com.braderex.common.util.HttpUtils;
import com.braderex.common.util.PageStatistics;
import com.braderex.common.util.ToastUtils;
import com.braderex.common.util.UserUtils;
import com.braderex.common.view.LoadingDialog;
import com.braderex.yunapp.login.activity.LoginActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * <p>描述：基类</p>
 * Base of the app's screens: sets the layout from getLayoutId, binds views, then runs initViews and
 * initData. Same flow as LBaseActivity and CouponBaseActivity, on AppCompatActivity.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Off by default. It is read only inside onCreate, so markPermissionCheckNeeded must run before
     * super.onCreate.
     */
    private boolean permissionCheckNeeded = false;
    /**
     * Set by ButterKnife.bind in onCreate and released in onDestroy.
     */
    private Unbinder unbinder;
    /**
     * Created on the first showLoading and reused afterwards.
     */
    private Dialog loadingDialog;

    /**
     * 初始化布局
     */
    public abstract int getLayoutId();

    /**
     * 初始化控件; screens that name it initView override that one instead.
     */
    public void initViews() {
        // Calls initView by default, so a screen overrides either one; overriding initViews
        // without calling super skips initView.
        initView();
    }

    public void initView() {
    }

    /**
     * 初始化数据
     */
    public abstract void initData();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStack.push(this);

        // The layout must be set before ButterKnife.bind, which looks up the bound views in it.
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);

        // 6.0 以上申请运行时权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && permissionCheckNeeded) {
            // Reached only on Android 6.0 and later, where permissions are granted at run time,
            // and only when the screen called markPermissionCheckNeeded first; any one of the
            // three permissions missing triggers the request.
            if (!hasStoragePermissions()) {
                requestStoragePermission();
            }
        }

        if (useImmersionBar()) {
            initStatusBar();
        }

        // Only shows a toast when there is no network; the screen still goes on to initViews and
        // initData.
        checkNetwork();

        // Registered before initViews and initData, so subscriber methods are live while they run.
        if (isRegisterEventBus()) {
            EventBus.getDefault().register(this);
        }

        initViews();
        initData();
    }

    @Override
    protected void onPause() {
        // The page end is reported before super.onPause, mirroring onResume, which reports the
        // start after super.onResume.
        PageStatistics.onPageEnd(this.getClass().getSimpleName());
        PageStatistics.onPause(this);
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        PageStatistics.onPageStart(this.getClass().getSimpleName());
        PageStatistics.onResume(this);
    }

    @Override
    protected void onDestroy() {
        ActivityStack.remove(this);
        // Checked first because registration happens only when isRegisterEventBus returns true.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (unbinder != null) unbinder.unbind();
        // Dismisses a loading dialog that is still showing so it does not outlive the screen's
        // window.
        hideLoading();
        super.onDestroy();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (useImmersionBar()) {
            // Reapplies the status bar settings for the new configuration.
            ImmersionBar.with(this).init();
        }
    }

    /**
     * 检测网络,无网显示
     */
    protected void checkNetwork() {
        if (!HttpUtils.isNetworkAvailable(this)) {
            ToastUtils.show(this, "您的网络不给力");
        }
    }

    /**
     * 请求内存权限
     */
    protected void requestStoragePermission() {
        // The rationale check looks only at storage. When it applies, an explanation dialog comes
        // first; otherwise storage, audio and fine location are requested at once with request
        // code 1.
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(getResources().getString(R.string.permission_dialog_title));
            builder.setMessage(getResources().getString(R.string.permission_dialog_msg));
            builder.setPositiveButton(getResources().getString(R.string.dialog_sure), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    ActivityCompat.requestPermissions(BaseActivity.this,
                            new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO, Manifest.permission.ACCESS_FINE_LOCATION}, 1);
                }
            });
            builder.setNegativeButton(getResources().getString(R.string.dialog_cancel), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Declining the explanation closes the screen and ends the app's process.
                    BaseActivity.this.finish();
                    Process.killProcess(Process.myPid());
                }
            });
            // Must be answered with a button; back cannot dismiss it.
            builder.setCancelable(false);
            AlertDialog dialog = builder.show();
            // Button colours are set after show, since getButton returns the buttons only once the
            // dialog is created.
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.BLACK);
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.GRAY);
        } else {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO, Manifest.permission.ACCESS_FINE_LOCATION}, 1);
        }
    }

    /**
     * True only when storage read, fine location and record audio are all granted.
     */
    protected boolean hasStoragePermissions() {
        String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.RECORD_AUDIO};
        for (String permission : permissions) {
            // Stops at the first permission not granted.
            if (ActivityCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * 判断是否登录
     *
     * @param toast 未登录是否显示弹出
     * @return 登录返回true,未登录返回false
     */
    protected boolean checkLogin(boolean toast) {
        // A login status of -1 counts as logged out; the login dialog is shown and the caller gets
        // false.
        if (UserUtils.getLoginStatus(getApplicationContext()) == -1) {
            showLoginDialog();
            return false;
        }
        return true;
    }

    protected boolean checkLoginStatus(boolean toast) {
        return checkLogin(toast);
    }

    /**
     * 登录对话框
     */
    protected void showLoginDialog() {
        DialogUtils.Builder builder = new DialogUtils.Builder(this);
        builder.setTitle(R.string.dialog_tips1);
        builder.setMessage(R.string.login_content);
        builder.setPositiveButton(R.string.btn_confirm, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Opens the login screen for a result with request code 2, which the screen's
                // onActivityResult receives.
                startActivityForResult(new Intent(getApplicationContext(), LoginActivity.class), 2);
                dialog.dismiss();
            }
        });
        builder.setNegativeButton(R.string.btn_canel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        // Built on the app's custom dialog layout; both buttons close the dialog.
        builder.create(R.layout.dialog_custom_normal).show();
    }

    protected void initStatusBar() {
        // Status bar coloured from R.color.light_drak, with dark status bar text and the content
        // fitted below the bar.
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.light_drak)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    /**
     * 设置透明背景
     */
    public void setTransparentStatusBar() {
        ImmersionBar.with(this).transparentStatusBar().init();
    }

    /**
     * 设置透明背景1
     */
    public void setStatusBarTransparent(View view) {
        // A Toolbar given here is the screen's action bar (the theme has none of its own).
        if (view instanceof android.support.v7.widget.Toolbar && getSupportActionBar() == null) {
            setSupportActionBar((android.support.v7.widget.Toolbar) view);
        }
        // Lays the given view out as the title bar under a transparent status bar.
        ImmersionBar.with(this).titleBar(view, false).transparentStatusBar().init();
    }

    @Override
    public void setTitleColor(int color) {
        // Overrides the activity's title colour call to colour the status bar instead.
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(color)
                .init();
    }

    protected void showLoading() {
        if (loadingDialog == null)
            loadingDialog = LoadingDialog.create(this);
        // Shows the same dialog on every call, so calling again while it shows does not add a
        // second one.
        loadingDialog.show();
    }

    protected void hideLoading() {
        // Does nothing when no dialog was created or it is already hidden.
        if ((loadingDialog != null) && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    protected void dismissLoading() {
        hideLoading();
    }

    /**
     * 开启权限检查,仅在 onCreate 方法中有效
     */
    protected void markPermissionCheckNeeded() {
        permissionCheckNeeded = true;
    }

    /**
     * Off by default; a screen with @Subscribe methods returns true to be registered with
     * EventBus from onCreate to onDestroy.
     */
    protected boolean useEventBus() {
        return false;
    }

    protected boolean isRegisterEventBus() {
        // onCreate reads this one, which defaults to useEventBus, so a screen may override either.
        return useEventBus();
    }

    /**
     * 默认使用沉浸式状态栏, 子类可根据情况进行修改
     */
    protected boolean useImmersionBar() {
        return true;
    }
}
