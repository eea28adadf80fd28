/*
 * Gives pager-style fragments a fixed setup sequence and visibility-driven lazy loading.
 * onCreateView inflates getLayoutId and binds views; onViewCreated runs the overridable hooks in a
 * set order, then shows the page if it is already visible. showPage fires the visible callbacks
 * and lazyLoad whenever the view exists and the user hint is true. onDestroyView clears
 * viewCreated and loaded, so a recreated view loads again as a first load. It also offers a shared
 * loading dialog, a login prompt and a network warning.
 */
package com.braderex.yunapp.ui.fragment.base;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.braderex.common.util.DialogUtils;
import com.braderex.common.util.HttpUtils;
import com.braderex.common.util.ToastUtils;
import com.braderex.common.util.UserUtils;
import com.braderex.common.view.LoadingDialog;
import com.braderex.yunapp.R;
import com.braderex.yunapp.login.activity.LoginActivity;

/**
 * Base of the tab and list fragments: inflates getLayoutId, binds views, runs the init hooks in
 * order and loads data lazily the first time the page becomes visible to the user.
 */
public abstract class BaseFragment extends Fragment {

    private Unbinder unbinder;
    private Dialog loadingDialog;
    /**
     * True only between onViewCreated and onDestroyView. A visibility hint outside that window
     * reaches only onVisibleHintChanged.
     */
    private boolean viewCreated = false;
    /**
     * Set after the first lazy load, so later loads are reloads.
     */
    private boolean loaded = false;

    public abstract int getLayoutId();

    protected void initPresenter() {
    }

    protected void initView() {
    }

    protected void initViews() {
    }

    protected void initListener() {
    }

    protected void initListeners() {
    }

    protected void initData() {
    }

    protected void onSetup() {
    }

    protected void loadData() {
    }

    /**
     * Runs when the page is shown; isReload is false the first time.
     */
    protected void lazyLoad(boolean isReload) {
        // A subclass that overrides lazyLoad without calling super no longer gets loadData.
        loadData();
    }

    protected void onVisibleHintChanged(boolean isVisibleToUser) {
    }

    protected void onVisibilityChanged(boolean isVisible) {
    }

    protected void onUserVisibleChanged(boolean isVisibleToUser) {
    }

    protected void onPageHidden() {
    }

    protected void onDestroyViewStub() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Presenter setup runs before views and listeners, and data setup runs after them, so
        // initData can rely on both.
        initPresenter();
        initView();
        initViews();
        initListener();
        initListeners();
        initData();
        onSetup();
        // Set before the visibility check so later hints go through setUserVisibleHint; a page
        // already marked visible before its view existed is shown here instead.
        viewCreated = true;
        if (getUserVisibleHint()) {
            showPage();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        onVisibleHintChanged(isVisibleToUser);
        // Hints that arrive before the view exists stop here. onViewCreated picks them up later
        // through getUserVisibleHint.
        if (!viewCreated) {
            return;
        }
        if (isVisibleToUser) {
            showPage();
        } else {
            // Hiding fires the same two callbacks with false, then onPageHidden. loaded stays
            // true, so the next show counts as a reload.
            onVisibilityChanged(false);
            onUserVisibleChanged(false);
            onPageHidden();
        }
    }

    private void showPage() {
        onVisibilityChanged(true);
        onUserVisibleChanged(true);
        // loaded is passed before it is set, so the first show gives lazyLoad(false). Every later
        // show gives lazyLoad(true), for example after swiping away and back.
        lazyLoad(loaded);
        loaded = true;
    }

    @Override
    public void onDestroyView() {
        // Resetting both flags makes a recreated view start again with lazyLoad(false). The dialog
        // is dismissed before the views are unbound.
        onDestroyViewStub();
        viewCreated = false;
        loaded = false;
        hideLoading();
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroyView();
    }

    public void showLoading() {
        // Built once from getContext on first use and reused afterwards, so call it while the
        // fragment is attached.
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog.create(getContext());
        }
        // Checking isShowing keeps repeated calls from showing the dialog twice.
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * 检查登录状态, 未登录时弹出登录框
     *
     * @return 登录返回true,未登录返回false
     */
    protected boolean checkLogin(boolean isTrail) {
        // A login status of -1 counts as logged out and opens the prompt; any other value passes.
        if (UserUtils.getLoginStatus(getContext()) == -1) {
            showLoginDialog();
            return false;
        }
        return true;
    }

    protected void promptLogin() {
        showLoginDialog();
    }

    protected void checkNetwork() {
        // Only shows a toast; callers carry on whether or not the network is available.
        if (!HttpUtils.isNetworkAvailable(getContext())) {
            ToastUtils.show(getContext(), "您的网络不给力");
        }
    }

    protected void showLoginDialog() {
        DialogUtils.Builder builder = new DialogUtils.Builder(getActivity());
        builder.setTitle(R.string.dialog_tips1);
        builder.setMessage(R.string.login_content);
        builder.setPositiveButton(R.string.btn_confirm, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Because the fragment's own startActivityForResult is used, the login result with
                // request code 3 comes back to this fragment's onActivityResult.
                startActivityForResult(new Intent(getContext(), LoginActivity.class), 3);
                dialog.dismiss();
            }
        });
        builder.setNegativeButton(R.string.btn_canel, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create(R.layout.dialog_custom_normal).show();
    }
}
