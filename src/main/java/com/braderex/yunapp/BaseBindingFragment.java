/*
 * Base for lazily loaded fragments. It inflates the layout a subclass names and binds its views
 * with ButterKnife. It then calls the subclass's initData and initView, in that order, before the
 * parent's onViewCreated runs, and it unbinds the views when the view is destroyed. It also gives
 * subclasses shared helpers: a login check that prompts with a dialog, a network check that shows
 * a toast, login and upgrade prompts, and one reusable loading dialog.
 */
package com.braderex.yunapp;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.braderex.common.fragment.LazyFragment;
import com.braderex.common.util.DialogUtils;
import com.braderex.common.util.HttpUtils;
import com.braderex.common.util.ToastUtils;
import com.braderex.common.util.UserUtils;
import com.braderex.common.view.LoadingDialog;
import com.braderex.yunapp.login.activity.LoginActivity;
import com.braderex.yunapp.ui.activity.BrandCloudActivity;

/**
 * LazyFragment base class
 */

public abstract class BaseBindingFragment extends LazyFragment {

    /**
     * Set in onViewCreated and released in onDestroyView, so onDestroyView relies on onViewCreated
     * having run first.
     */
    private Unbinder butterknifeUnbinder;
    /**
     * Created on the first showLoading call and reused afterwards, so repeated show and hide calls
     * share one dialog.
     */
    private Dialog loadingDialog;

    @Nullable
    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater,
                             @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        // Inflates with a null parent, so the view is not attached here; the fragment machinery
        // attaches the returned view.
        return inflater.inflate(getLayoutId(), null);
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState) {
        // Binding comes first so that initData and initView can use the bound fields; the parent's
        // onViewCreated runs only after both.
        butterknifeUnbinder = ButterKnife.bind(this, view);
        initData();
        initView();
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        // Clears the bound view references before the parent tears the view down.
        butterknifeUnbinder.unbind();
        super.onDestroyView();
    }

    public abstract void initView();

    public abstract void initData();

    public abstract int getLayoutId();

    /**
     * 检查会话记录是否存在（检测登录状态）
     */
    protected boolean checkLogin(boolean isTrail) {
        // Only status -1 makes this return false, after showing the login prompt; every other
        // status returns true, whatever isTrail is.
        if (UserUtils.getLoginStatus(getContext()) == -1) {
            showLoginDialog();
            return false;
        }
        if (UserUtils.getLoginStatus(getContext()) == 0 && isTrail) {
        }
        return true;
    }

    /**
     * 检测网络状态
     */
    protected void checkNetwork() {
        // Only shows a toast and returns nothing, so callers carry on whether or not a network is
        // available.
        if (!HttpUtils.isNetworkAvailable(getContext())) {
            ToastUtils.show(getContext(), "您的网络不给力");
        }
    }


    protected void showLoginDialog() {
        // Confirm starts LoginActivity with request code 3 through the fragment, so the result
        // comes back to this fragment; cancel only dismisses the dialog.
        DialogUtils.Builder builder = new DialogUtils.Builder(getActivity());
        builder.setTitle(R.string.dialog_tips1);
        builder.setMessage(R.string.login_content);
        builder.setPositiveButton(R.string.btn_confirm,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,
                                        int which) {
                        Intent intent = new Intent(getContext(),
                                LoginActivity.class);
                        startActivityForResult(intent, 3);
                        dialog.dismiss();
                    }
                });
        builder.setNegativeButton(R.string.btn_canel,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,
                                        int which) {
                        dialog.dismiss();
                    }
                });
        builder.create(R.layout.dialog_custom_normal).show();
    }


    protected void showUpgradeDialog(String msg){
        // msg becomes the body text; confirm dismisses the dialog and opens BrandCloudActivity
        // with a fixed commodity id and an empty name.
        DialogUtils.Builder builder = new DialogUtils.Builder(getContext());
        builder.setTitle("提示");
        builder.setMessage(msg);
        builder.setPositiveButton("立即升级",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,
                                        int which) {
                        dialog.dismiss();
                        Intent intent = new Intent(getContext(),
                                BrandCloudActivity.class);
                        intent.putExtra("commodityId", "2642");
                        intent.putExtra("commodityName", "");
                        startActivity(intent);


                    }
                });
        builder.setNegativeButton("取消",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,
                                        int which) {
                        dialog.dismiss();
                    }
                });
        builder.create(R.layout.dialog_custom_normal).show();
    }


    protected void showLoading() {
        // The second null check covers a create call that gives no dialog, and show is skipped
        // while the dialog is visible, so repeated calls show it only once.
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog.create(getContext());
        }
        if (loadingDialog != null && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    protected void hideLoading() {
        // Does nothing when no dialog has been created yet or it is already hidden, so callers
        // need no state check of their own.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
}
