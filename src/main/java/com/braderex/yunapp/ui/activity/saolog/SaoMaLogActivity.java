/*
 * Confirms a QR login made on a web page. initData reads the scanned key and sets the presenter
 * callback, and the confirm button uses both to send the key through LoginPresenter. On success
 * the screen shows a toast and closes. On failure it shows a toast and stays open, so the user can
 * cancel.
 */
package com.braderex.yunapp.ui.activity.saolog;

import android.view.View;
import android.widget.TextView;

import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.common.util.ToastUtils;
import com.braderex.yunapp.BaseActivity;
import com.braderex.yunapp.R;
import com.braderex.yunapp.login.presenter.LoginPresenter;

/**
 * 扫码登录确认: the code scanned from the web page ("scanQRLoginKey" extra) is confirmed with the
 * signed-in account, or the screen is left without logging in. Uses the two-button tips layout.
 */
public class SaoMaLogActivity extends BaseActivity {

    private LoginPresenter loginPresenter;
    private String scanQRLoginKey;

    @Override
    protected boolean useImmersionBar() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.patent_tipsdialog;
    }

    @Override
    public void initViews() {
        View.OnClickListener close = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        };
        ((TextView) findViewById(R.id.dlg_Title)).setText("扫码登录");
        ((TextView) findViewById(R.id.dlg_content)).setText("确认在网页端登录当前账号？");
        ((TextView) findViewById(R.id.dlg_no)).setText("取消");
        ((TextView) findViewById(R.id.dlg_yes)).setText("确认登录");
        findViewById(R.id.dlg_no).setOnClickListener(close);
        findViewById(R.id.dlg_yes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request goes out only when a key was passed in and checkLogin(false) passes;
                // otherwise the tap does nothing.
                if (scanQRLoginKey != null && checkLogin(false)) {
                    // The loading indicator is shown before the request, and both callback paths
                    // hide it again.
                    showLoading();
                    loginPresenter.saoMaLogin(scanQRLoginKey, SaoMaLogActivity.this);
                }
            }
        });
    }

    @Override
    public void initData() {
        // When the activity was started without extras the key stays null, so confirming never
        // sends anything.
        if (getIntent().getExtras() != null) {
            scanQRLoginKey = getIntent().getExtras().getString("scanQRLoginKey");
        }
        loginPresenter = new LoginPresenter();
        loginPresenter.setSaoMaLoginCallback(new IDataCallBack<String>() {
            @Override
            public void onSuccess(String message) {
                hideLoading();
                // A null or empty server message falls back to the default success text; the same
                // rule applies to the error text below.
                ToastUtils.show(getApplicationContext(), message == null || message.isEmpty() ? "登录成功" : message);
                finish();
            }

            @Override
            public void onError(int code, String msg) {
                hideLoading();
                ToastUtils.show(getApplicationContext(), msg == null || msg.isEmpty() ? "登录失败，请重新扫码" : msg);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // loginPresenter is null if initData never ran.
        if (loginPresenter != null) {
            loginPresenter.disposeAll();
        }
    }
}
