/*
 * Base activity for the coupon screens that fixes the order of setup in onCreate: register in
 * ActivityStack, inflate getLayoutId, bind views, check permissions if asked, style the status
 * bar, warn when offline, then call initViews and initData. It also reports page start and end to
 * PageStatistics, owns a lazily created loading dialog, and offers permission and login prompts.
 * onDestroy reverses the setup by removing the activity from the stack, unbinding views,
 * dismissing the dialog and destroying the immersion bar.
 */
package com.braderex.yunapp.ui.activity.mycoupon;

import android.Manifest;
import android.app.Activity;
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
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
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
import com.braderex.yunapp.R;
import com.braderex.yunapp.login.activity.LoginActivity;

/**
 * <p>描述：基类</p>
 */
public abstract class CouponBaseActivity extends Activity {

    /**
     * Read only inside onCreate, so enablePermissionCheck must run before that check, for example
     * in a subclass onCreate before super.onCreate; turning it on later has no effect.
     */
    private boolean permissionCheckEnabled = false;
    /**
     * Held from bind in onCreate so the views can be released in onDestroy.
     */
    private Unbinder unbinder;
    /**
     * Created on the first showLoading call and reused afterwards.
     */
    private Dialog loadingDialog;



    /**
     * 初始化控件
     */
    public abstract void initViews();

    /**
     * 初始化布局
     */
    public abstract int getLayoutId();

    /**
     * 初始化数据
     */
    public abstract void initData();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered first so the activity is tracked even if later setup throws, and removed
        // again in onDestroy.
        ActivityStack.push(this);

        setContentView(getLayoutId());
        // Binding must follow setContentView, because the bound views are looked up in the
        // inflated layout.
        unbinder = ButterKnife.bind(this);

        // 6.0 以上申请运行时权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && permissionCheckEnabled) {
            if (!hasStoragePermissions()) {
                requestStoragePermission();
            }
        }


        if (useImmersionBar()) {
            initStatusBar();
        }

        checkNetwork();

        // initViews runs before initData, so data setup can rely on views that are already
        // configured.
        initViews();
        initData();
    }

    @Override
    protected void onPause() {
        // Page end is reported before super.onPause, mirroring onResume, which reports page start
        // after super.onResume.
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
        if (unbinder != null) unbinder.unbind();
        // Dismissing the dialog here keeps it from outliving the activity window.
        hideLoading();

        ImmersionBar.with(this).destroy();

        super.onDestroy();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        if (useImmersionBar()) {
            // The status bar setup is applied again after a configuration change, and only when
            // useImmersionBar allows it.
            ImmersionBar.with(this).init();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // Results are only passed on to the superclass; this class does not act on granted or
        // denied permissions itself.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * 检测网络,无网显示
     */
    protected void checkNetwork() {
        // Only warns with a toast; setup continues when there is no network.
        if (!HttpUtils.isNetworkAvailable(this)) {
            ToastUtils.show(this, "您的网络不给力");
        }
    }
    /**
     * 请求内存权限
     */
    protected void requestStoragePermission() {
        // The rationale check looks only at READ_EXTERNAL_STORAGE, but both branches request
        // storage, audio and location together under request code 1.
        if (ActivityCompat.shouldShowRequestPermissionRationale(CouponBaseActivity.this,
                Manifest.permission.READ_EXTERNAL_STORAGE)) {
            // Show an explanation to the user *asynchronously* -- don't block
            // this thread waiting for the user's response! After the user
            // sees the explanation, try again to request the permission.
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(this.getResources().getString(R.string.permission_dialog_title)); //设置对话框标题
            builder.setMessage(this.getResources().getString(R.string.permission_dialog_msg)); //设置显示的内容
            builder.setPositiveButton(getResources().getString(R.string.dialog_sure), new DialogInterface.OnClickListener() {//添加确定按钮

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    ActivityCompat.requestPermissions(CouponBaseActivity.this,
                            new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO, Manifest.permission.ACCESS_FINE_LOCATION},
                            1);

                }

            });
            // Declining here finishes the activity and then kills the whole app process.
            builder.setNegativeButton(getResources().getString(R.string.dialog_cancel), new DialogInterface.OnClickListener() {//添加取消
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    CouponBaseActivity.this.finish();
                    Process.killProcess(Process.myPid());
                }
            });
            // Not cancelable, so the user has to choose one of the two buttons.
            builder.setCancelable(false);
            AlertDialog dialog = builder.show(); //显示对话框
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.BLACK);
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.GRAY);
        } else {

            // No explanation needed, we can request the permission.

            ActivityCompat.requestPermissions(CouponBaseActivity.this,
                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO, Manifest.permission.ACCESS_FINE_LOCATION},
                    1);

        }
    }

    /**
     * Reports true only when all three of read storage, location and audio are granted; for
     * example, with storage and location granted but audio denied, sum is 2 and the result is
     * false.
     */
    protected boolean hasStoragePermissions() {
        int permission = ActivityCompat.checkSelfPermission(CouponBaseActivity.this,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        int permissionLocation = ActivityCompat.checkSelfPermission(CouponBaseActivity.this,
                Manifest.permission.ACCESS_FINE_LOCATION);
        //拦截录音权限
        int permissionVoice = ActivityCompat.checkSelfPermission(CouponBaseActivity.this,
                Manifest.permission.RECORD_AUDIO);
        int sum = 0;
        if (permission == PackageManager.PERMISSION_GRANTED) {
            sum += 1;
        }
        if (permissionLocation == PackageManager.PERMISSION_GRANTED) {
            sum += 1;
        }
        if (permissionVoice == PackageManager.PERMISSION_GRANTED) {
            sum += 1;
        }
        return sum == 3 ? true : false;

    }
    /**
     * 请求相机权限
     */
    protected void requestCameraPermission() {
        // Same prompt flow as the storage request, but declining only finishes this activity and
        // leaves the process alive.
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {

            // Show an explanation to the user *asynchronously* -- don't block
            // this thread waiting for the user's response! After the user
            // sees the explanation, try again to request the permission.
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(this.getResources().getString(R.string.permission_dialog_title)); //设置对话框标题
            builder.setMessage(this.getResources().getString(R.string.permission_camer_dialog_msg)); //设置显示的内容
            builder.setPositiveButton(getResources().getString(R.string.dialog_sure), new DialogInterface.OnClickListener() {//添加确定按钮
                @Override
                public void onClick(DialogInterface dialog, int which) {//确定按钮的响应事件
                    // Every request in this class uses request code 1, so a result cannot be told
                    // apart by its code.
                    ActivityCompat.requestPermissions(CouponBaseActivity.this,
                            new String[]{Manifest.permission.CAMERA},
                            1);
                }

            });
            builder.setNegativeButton(getResources().getString(R.string.dialog_cancel), new DialogInterface.OnClickListener() {//添加返回
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    CouponBaseActivity.this.finish();
                }
            });
            builder.setCancelable(false);
            AlertDialog dialog = builder.show(); //显示对话框
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.BLACK);
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.GRAY);
        } else {

            // No explanation needed, we can request the permission.

            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.CAMERA},
                    1);

        }
    }
    /**
     * 请求写权限
     */
    protected void requestWriteStoragePermission() {
        // Write storage permission is requested alone here, with the same rationale dialog pattern
        // and request code 1.
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {

            // Show an explanation to the user *asynchronously* -- don't block
            // this thread waiting for the user's response! After the user sees the explanation, try again to request the permission.
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(this.getResources().getString(R.string.permission_dialog_title)); //设置对话框标题
            builder.setMessage(this.getResources().getString(R.string.permission_camer_dialog_msg)); //设置显示的内容
            builder.setPositiveButton(getResources().getString(R.string.dialog_sure), new DialogInterface.OnClickListener() {//添加确定按钮
                @Override
                public void onClick(DialogInterface dialog, int which) {//确定按钮的响应事件
                    ActivityCompat.requestPermissions(CouponBaseActivity.this,
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            1);
                }

            });
            builder.setNegativeButton(getResources().getString(R.string.dialog_cancel), new DialogInterface.OnClickListener() {//添加返回
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    CouponBaseActivity.this.finish();
                }
            });
            builder.setCancelable(false);
            AlertDialog dialog = builder.show(); //显示对话框
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.BLACK);
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.GRAY);
        } else {

            // No explanation needed, we can request the permission.

            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);

        }
    }
    /**
     * 请求定位权限
     */
    protected void requestLocationPermission() {
        // Location permission is requested alone here; declining the rationale closes the
        // activity.
        if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                Manifest.permission.ACCESS_FINE_LOCATION)) {

            // Show an explanation to the user *asynchronously* -- don't block
            // this thread waiting for the user's response! After the user
            // sees the explanation, try again to request the permission.
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(this.getResources().getString(R.string.permission_dialog_title)); //设置对话框标题
            builder.setMessage(this.getResources().getString(R.string.permission_location_dialog_msg)); //设置显示的内容
            builder.setPositiveButton(getResources().getString(R.string.dialog_sure), new DialogInterface.OnClickListener() {//添加确定按钮
                @Override
                public void onClick(DialogInterface dialog, int which) {//确定按钮的响应事件
                    ActivityCompat.requestPermissions(CouponBaseActivity.this,
                            new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                            1);

                }

            });
            builder.setNegativeButton(getResources().getString(R.string.dialog_cancel), new DialogInterface.OnClickListener() {//添加返回
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    CouponBaseActivity.this.finish();
                }
            });
            builder.setCancelable(false);
            AlertDialog dialog = builder.show(); //显示对话框
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.BLACK);
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.GRAY);
        } else {

            // No explanation needed, we can request the permission.

            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                    1);

        }
    }

    /**
     * 判断是否登录
     *
     * @param toast 未登录是否显示弹出
     * @return 是否登录成功
     */
    protected boolean checkLogin(boolean toast) {
        // Returns false only when the login status is -1, after showing the login dialog; any
        // other status returns true.
        boolean result = true;
        if (UserUtils.getLoginStatus(getApplicationContext()) == -1) {
            showLoginDialog();
            result = false;
        } else if (UserUtils.getLoginStatus(getApplicationContext()) == 0 && toast) {

        }
        return result;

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

                // LoginActivity is started for a result with request code 2, and the dialog is
                // dismissed afterwards.
                Intent login = new Intent(getApplicationContext(), LoginActivity.class);
                startActivityForResult(login, 2);
                dialog.dismiss();

            }
        });
        builder.setNegativeButton(R.string.btn_canel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        // The dialog is built with the custom normal dialog layout.
        builder.create(R.layout.dialog_custom_normal).show();
    }

    /**
     * Default status bar for every screen, applied from onCreate when useImmersionBar returns
     * true.
     */
    protected void initStatusBar() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)      //使用该属性,必须指定状态栏颜色
                .statusBarColor(R.color.light_drak)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    /**
     * 设置透明背景
     */
    public void setStatusBarTransparent() {
        // Makes the status bar transparent, so the content draws behind it.
        ImmersionBar.with(this).transparentStatusBar().init();
    }

    /**
     * 设置透明背景1
     */
    public void setStatusBarTransparent(View view) {
        // Passes the view to titleBar so it is placed below the transparent status bar.
        ImmersionBar.with(this).titleBar(view, false).transparentStatusBar().init();
    }

    /**
     * 设置沉浸颜色
     */
    @Override
    public void setTitleColor(int color) {
        // Overrides Activity.setTitleColor without calling super, so the value colors the status
        // bar rather than the title text.
        ImmersionBar.with(this)
                .fitsSystemWindows(true)      //使用该属性,必须指定状态栏颜色
                .statusBarColor(color)
                .init();
    }

    protected void showLoading() {
        // Lazy creation means only one dialog exists per activity, however many times showLoading
        // is called.
        if (loadingDialog == null)
            loadingDialog = LoadingDialog.create(this);
        loadingDialog.show();
    }

    protected void hideLoading() {
        // Safe to call before showLoading or when the dialog is already closed.
        if ((loadingDialog != null) && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * 开启权限检查,仅在 onCreate 方法中有效
     */
    protected void enablePermissionCheck() {
        permissionCheckEnabled = true;
    }

    /**
     * 默认使用沉浸式状态栏
     * 子类可根据情况进行修改
     *
     * @return 是否使用
     */
    protected boolean useImmersionBar() {
        // Subclasses return false to skip initStatusBar in onCreate and the re-init in
        // onConfigurationChanged.
        return true;
    }

}
