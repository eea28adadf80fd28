/*
 * Runs the settings screen. initView creates the logout presenter and shows the cache size, and
 * initData wires six rows to onClick and relabels the login row when no user is signed in (user id
 * -1). Clearing the cache goes through a confirm dialog and a loading dialog from
 * createLoadingDialog. A message posted to handler one second later then resets the size label,
 * wipes search history on a background thread and closes the loading dialog. Logout is confirmed
 * in a dialog, clears the cache and asks the presenter to log out; onLogoutSuccess then wipes
 * history, user info and the database and starts MainActivity.
 */
package com.braderex.yunapp.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.braderex.yunapp.MainActivity;
import com.braderex.yunapp.R;
import com.braderex.yunapp.event.FilterEvent3;
import com.braderex.yunapp.database.AppDatabase;
import com.braderex.yunapp.presenter.ConfirmPhonePresenter;
import com.braderex.yunapp.presenter.view.ConfirmPhoneView;
import com.braderex.yunapp.util.AppUtils;
import com.braderex.yunapp.util.CacheUtils;
import com.braderex.yunapp.model.ConfirmPhoneEntity;
import com.braderex.common.bean.ResponseData;
import com.braderex.yunapp.ui.activity.base.BaseActivity;
import com.braderex.yunapp.ui.dialog.CustomDialog;

import java.io.File;
import java.io.InputStream;

import org.greenrobot.eventbus.EventBus;

public class SettingActivity extends BaseActivity implements View.OnClickListener, ConfirmPhoneView{

    @BindView(R.id.safe_setting)
    public RelativeLayout safeSetting;
    @BindView(R.id.back_btn)
    public ImageView backBtn;
    @BindView(R.id.about_us)
    public RelativeLayout aboutUs;
    @BindView(R.id.msg_setting)
    public RelativeLayout mesSetting;
    @BindView(R.id.cache_item)
    public RelativeLayout cacheItem;
    @BindView(R.id.rl_login)
    public RelativeLayout rl_Login;
    @BindView(R.id.textView_cacheSize)
    public TextView textViewCacheSize;
    @BindView(R.id.tv_login)
    public TextView tv_login;

    /**
     * Holds the most recent dialog built by createLoadingDialog; handler dismisses it, so a
     * message must not reach handler before createLoadingDialog has run.
     */
    private Dialog loadingDialog;
    /**
     * Created in initView with this activity as its view, so its callbacks arrive in the methods
     * below; onLoginItemClick relies on it being set.
     */
    private ConfirmPhonePresenter logoutPresenter;

    /**
     * Receives the delayed message from the clear-cache confirm button: what 1 means clearing
     * succeeded, what 2 means it threw; any other value is ignored and leaves the loading dialog
     * open.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // The label is reset to a fixed zero text instead of measuring the directory
                    // again after clearing.
                    textViewCacheSize.setText("0.00KB");
                    // The history delete runs off the main thread, and the event is posted only
                    // after deleteAll returns, so subscribers see empty history.
                    new Thread(){
                        @Override
                        public void run() {
                            super.run();
                            AppDatabase.getDatabase(SettingActivity.this).getSearchHistoryDao().deleteAll();
                            EventBus.getDefault().post(new FilterEvent3("清空搜索数据"));
                        }
                    }.start();
                    // Dismissed at once on the main thread, without waiting for the history delete
                    // thread to finish.
                    loadingDialog.dismiss();
                    break;
                case 2:
                    loadingDialog.dismiss();
                    break;
            }
        }

    };

    // Shows the size of the app cache directory.
    private void requestStoragePermission() {
        try{
            File fi = new File(getCacheDir().getPath());
            // CacheUtils.getFormatSize turns the directory into a size text; if anything throws,
            // the label keeps its layout text.
            textViewCacheSize.setText(CacheUtils.getFormatSize(fi));
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Clearing runs synchronously inside the positive-button callback while the loading dialog is
     * shown, and the result message is delayed 1000 ms, so the loading dialog stays up about one
     * second after clearing ends unless the back key cancels it first.
     */
    private void showClearCacheDialog(){
        CustomDialog.DialogBuilder builder = new CustomDialog.DialogBuilder(this);
        builder.setMessage(R.string.clear_cache);
        builder.setTitle(R.string.dialog_tips1);
        builder.setPositiveButton(R.string.btn_confirm, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Message msg=new Message();
                // Showing the dialog first also assigns loadingDialog, which the handler later
                // dismisses.
                createLoadingDialog(SettingActivity.this,getResources().getString(R.string.clear_cache_ing)).show();
                try{
                    CacheUtils.clearAllCache(SettingActivity.this);
                    msg.what=1;
                }catch (Exception e){
                    e.printStackTrace();
                    // With what 2 the handler only closes the loading dialog; the size label and
                    // search history stay as they were.
                    msg.what=2;
                }
                handler.sendMessageDelayed(msg,1000);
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

    /**
     * A user id of -1 marks no signed-in user, so the row opens LoginActivity; otherwise it asks
     * before logging out.
     */
    private void onLoginItemClick(){
        if(AppUtils.getUserId() == -1){
            startActivity(new Intent(this, LoginActivity.class));
        }else {
            CustomDialog.DialogBuilder builder = new CustomDialog.DialogBuilder(this);
            builder.setTitle(R.string.dialog_tips1);
            builder.setMessage(R.string.logout_content);
            builder.setPositiveButton(R.string.btn_confirm, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    //清空缓存，退出用户
                    CacheUtils.clearAllCache(SettingActivity.this);
                    Message msg=new Message();
                    msg.what=1;
                    // The cache is cleared before the logout request, so it stays cleared whatever
                    // the result; success continues in onLogoutSuccess.
                    logoutPresenter.logout(SettingActivity.this);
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

    /**
     * Inflates loading_dialog, starts load_animation on its image, sets the tip text and stores
     * the new dialog in loadingDialog as well as returning it; each call replaces the field, so
     * handler can reach only the latest dialog.
     */
    public Dialog createLoadingDialog(Context context, String msg) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.loading_dialog, null);// 得到加载view
        LinearLayout layout = (LinearLayout) v.findViewById(R.id.dialog_view);// 加载布局
        ImageView spaceshipImage = (ImageView) v.findViewById(R.id.dialog_img);
        TextView tipTextView = (TextView) v.findViewById(R.id.tipTextView);// 提示文字
        // 加载动画
        Animation hyperspaceJumpAnimation = AnimationUtils.loadAnimation(
                context, R.anim.load_animation);
        // 使用ImageView显示动画
        spaceshipImage.startAnimation(hyperspaceJumpAnimation);
        tipTextView.setText(msg);// 设置加载信息
        loadingDialog = new Dialog(context, R.style.loading_dialog);// 创建自定义样式dialog
        loadingDialog.setCancelable(true);// 可以用“返回键”取消
        loadingDialog.setCanceledOnTouchOutside(false);
        // Only the dialog_view layout found inside the inflated view becomes the content, sized to
        // fill the dialog.
        loadingDialog.setContentView(layout, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.FILL_PARENT));// 设置布局
        return loadingDialog;
    }

    /**
     * This screen calls the presenter only for logout, so phone confirmation, response and stream
     * results are left unhandled.
     */
    @Override
    public void onPhoneConfirmed(ConfirmPhoneEntity entity) {

    }

    @Override
    public void onResponse(ResponseData resposeData) {

    }

    @Override
    public void onStreamLoaded(InputStream inputStream) {

    }

    /**
     * Loading callbacks do nothing; the clear-cache flow shows and closes its own loadingDialog
     * instead.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showToast(String toast) {
        // Null messages are skipped so no toast is built from a null text.
        if(toast != null){
            Toast.makeText(this,toast,Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Order: start the history delete thread, clear user info, get and then close the database,
     * call exitApp, then start MainActivity.
     */
    @Override
    public void onLogoutSuccess(String s) {
        new Thread(){
            @Override
            public void run() {
                super.run();
                AppDatabase.getDatabase(SettingActivity.this).getSearchHistoryDao().deleteAll();
                EventBus.getDefault().post(new FilterEvent3("清空搜索数据"));
            }
        }.start();
        AppUtils.clearUserInfo();
        AppDatabase.getDatabase(getApplicationContext());
        AppDatabase.closeDatabase();
        exitApp();
        Intent it = new Intent(this,MainActivity.class);
        startActivity(it);
    }

    /**
     * Nothing here reacts to a failed logout, and the cache cleared before the request stays
     * cleared.
     */
    @Override
    public void onError(String error) {

    }

    @Override
    public void onComplete() {

    }

    @Override
    public void initData() {
        safeSetting.setOnClickListener(this);
        aboutUs.setOnClickListener(this);
        mesSetting.setOnClickListener(this);
        cacheItem.setOnClickListener(this);
        backBtn.setOnClickListener(this);
        rl_Login.setOnClickListener(this);

        // Only the signed-out case relabels the row; for a signed-in user tv_login keeps its
        // layout text.
        if(AppUtils.getUserId() == -1){
            tv_login.setText("登录");
        }
    }

    @Override
    public void initView() {
        logoutPresenter = new ConfirmPhonePresenter(this);
        requestStoragePermission();
    }

    @Override
    public int getLayoutId() {
        return R.layout.setting_layout;
    }

    /**
     * Dispatches by view id; the six ids match the rows wired in initData, and any other id is
     * ignored.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.safe_setting:
                startActivity(new Intent(this,SafeCheckActivity.class));
                break;

            case R.id.back_btn:
                finish();
                break;

            case R.id.about_us:
                startActivity(new Intent(this,AboutUsActivity.class));
                break;

            case R.id.msg_setting:
                startActivity(new Intent(this,MessageSettingActivity.class));
                break;

            case R.id.cache_item:
                showClearCacheDialog();
                break;

            case R.id.rl_login:
                onLoginItemClick();
                break;

            default:
                break;
        }
    }
}
