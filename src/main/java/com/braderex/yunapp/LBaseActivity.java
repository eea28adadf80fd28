/*
 * Abstract activity base that locks the screen to portrait, inflates the subclass layout, binds
 * its views, asks for storage, audio and location permissions on Android 6.0 and later, styles the
 * status bar, warns when there is no network, and then calls initData and initListeners.
 * Subclasses supply the layout id and those two hooks, and can use bound view fields inside them
 * because binding happens first. A lazily created loading dialog is shared by showLoading and
 * hideLoading, and onDestroy hides it and releases the bindings. Page statistics are reported in
 * onResume and onPause under the concrete class's simple name.
 */
package com.braderex.yunapp;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Process;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.widget.Button;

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

/*
* 已废弃的基类,请不要在此类做任何操作
* */
@Deprecated
public abstract class LBaseActivity extends AppCompatActivity {
    /**
     * Holds the binding returned by ButterKnife.bind in onCreate so that onDestroy can release it.
     */
    private Unbinder unbinder;
    private Dialog loadingDialog;    //加载框

    /**
     * Creates the dialog on the first call and reuses that same instance afterwards, so repeated
     * calls show one dialog rather than stacking several.
     */
    protected void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog.create(this);
        }
        loadingDialog.show();
    }


    /**
     * Does nothing if the dialog was never created or is not showing, which lets onDestroy call it
     * unconditionally.
     */
    protected void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        ActivityStack.push(this);
        // The layout must be set before ButterKnife.bind, because binding looks up views by id in
        // the inflated content, and binding must come before initData and initListeners so that
        // subclasses see populated fields.
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        // Runtime permissions only exist from API 23 (M); on older versions they are granted at
        // install, so no request is made.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            if (!hasAllPermissions()) {
                requestStoragePermissions();
            }
        }
        if (isStatusBarEnabled()) {
            initStatusBar();
        }
        // Runs after the status bar setup and before the subclass hooks; a missing network only
        // produces a toast and does not stop initData.
        checkNetwork();
        initData();
        initListeners();
    }

    protected void checkNetwork() {
        if (!HttpUtils.isNetworkAvailable(this)) {
            ToastUtils.showToast(this, "您的网络不给力");
        }
    }

    @Override
    protected void onDestroy() {
        // Deregisters from ActivityStack and closes the loading dialog before super.onDestroy,
        // while the window still exists.
        ActivityStack.remove(this);
        hideLoading();
        // The binding is null if onCreate never reached ButterKnife.bind.
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();

    }

    /*
    * 申请动态权限
    * */
    protected void requestStoragePermissions() {
        // The rationale check looks only at READ_EXTERNAL_STORAGE. Whichever branch runs, the same
        // three permissions are requested with request code 1.
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            final AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(getResources().getString(R.string.permission_dialog_title));
            builder.setMessage(getResources().getString(R.string.permission_dialog_msg));
            builder.setPositiveButton(getResources().getString(R.string.dialog_sure), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    ActivityCompat.requestPermissions(LBaseActivity.this,
                            new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO, Manifest.permission.ACCESS_FINE_LOCATION}, 1);
                }
            });
            builder.setNegativeButton(getResources().getString(R.string.dialog_cancel), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {
                    // Declining ends the activity and then kills the whole app process, not just
                    // this screen.
                    finish();
                    Process.killProcess(Process.myPid());
                }
            });
            // Back and outside taps cannot dismiss the dialog, so the user has to choose one of
            // the two buttons.
            builder.setCancelable(false);
            final AlertDialog alertDialog = builder.show();
            // getButton returns the buttons only after show(), which is why the colours are set on
            // the shown AlertDialog rather than on the builder.
            Button positiveButton = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
            positiveButton.setTextColor(Color.BLACK);
            Button negativeButton = alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
            negativeButton.setTextColor(Color.GRAY);

        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO, Manifest.permission.ACCESS_FINE_LOCATION}, 1);

        }
    }


    /**
     * Counts how many of the three permissions are granted and returns true only when the count is
     * 3. For example, with storage and location granted but audio denied, the count is 2 and the
     * result is false.
     */
    protected boolean hasAllPermissions() {
        int permission = 0;
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            permission++;
        }
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            permission++;
        }
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
            permission++;
        }
        return permission == 3;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Results for request code 1 are only passed up to the superclass, with no handling of a
        // denial here.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Called from onCreate before binding, to pick the content layout.
     */
    public abstract int getLayoutId();

    public abstract void initData();

    public abstract void initListeners();

    /**
     * 检查登录状态，
     *
     * @param mode
     * @return 登录返回true,未登录返回false
     */
    protected boolean checkLogin(boolean mode) {
        //判断是否处于在线状态
        if (UserUtils.getLoginStatus(getApplicationContext()) == -1) {
            // A login status of -1 counts as logged out: the login prompt is shown and false is
            // returned. Every other status value, including 0 whatever mode is, returns true.
            showLoginDialog();
            return false;
        } else if (UserUtils.getLoginStatus(getApplicationContext()) == 0 && mode) {
        }
        return true;
    }

    /**
     * Confirming opens LoginActivity and then dismisses the prompt; cancelling only dismisses it.
     */
    protected void showLoginDialog() {
        DialogUtils.Builder builder = new DialogUtils.Builder(this);
        builder.setTitle(R.string.dialog_tips1);
        builder.setMessage(R.string.login_content);
        builder.setPositiveButton(R.string.btn_confirm, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                dialog.dismiss();
            }
        });

        builder.setNegativeButton(R.string.btn_canel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setLayout(R.layout.dialog_custom_normal).show();
    }

    /**
     * Overridden so that the colour applies to the status bar through ImmersionBar;
     * fitsSystemWindows(true) keeps the content laid out below the bar.
     */
    @Override
    public void setTitleColor(int color) {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(color)
                .init();
    }

    /**
     * Dark status bar icons and text, for use over light backgrounds.
     */
    protected void initStatusBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (isStatusBarEnabled()) {
            // Re-runs ImmersionBar after a configuration change so that the bar styling is applied
            // again.
            ImmersionBar.with(this).init();
        }
    }

    /**
     * 是否支持StatusBar。
     *
     * @return true 默认支持，false 不支持
     * @see #initStatusBar()
     */
    protected boolean isStatusBarEnabled() {
        // Subclasses return false to skip both initStatusBar in onCreate and the re-init in
        // onConfigurationChanged.
        return true;
    }

    @Override
    protected void onPause() {
        // The page end is recorded before super.onPause, and onResume records the start after
        // super.onResume. Both use the same simple class name, so each start and end pair matches.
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
}
