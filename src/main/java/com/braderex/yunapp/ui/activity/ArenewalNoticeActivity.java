/*
 * Shows a notice screen whose text is an HTML-formatted string resource, logs an analytics event,
 * and offers to open the phone dialer when that text is tapped. The getLayoutId, initViews and
 * initData overrides are hooks for BaseActivity. A tap reaches onViewClicked through the companion
 * binding class and then goes through callPhone and its confirmation dialog.
 */
package com.braderex.yunapp.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;
import com.braderex.common.widgets.CommomPhoneDialog;
import com.braderex.yunapp.BaseActivity;
import com.braderex.yunapp.R;

public class ArenewalNoticeActivity extends BaseActivity {

    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.tv_xuefei2)
    TextView tv_xuefei2;

    @Override
    public void initViews() {
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               finish();
            }
        });
        String string = getResources().getString(R.string.xufei2);
        // Html.fromHtml turns the markup in the resource into styled text, so tags render instead
        // of appearing literally.
        tv_xuefei2.setText(Html.fromHtml(string));
    }

    @Override
    public void initData() {
        MobclickAgent.onEvent(getApplicationContext(),"xufeixuzhi");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_notice;
    }

    public void callPhone(final String phone) {
        // The dial intent is sent only when the listener reports confirm; ACTION_DIAL opens the
        // dialer with the number filled in and does not place the call itself.
        CommomPhoneDialog dialog = new CommomPhoneDialog(this, R.style.dialog,phone,new CommomPhoneDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog,boolean confirm) {
                if (confirm) {
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    Uri data = Uri.parse("tel:" + phone);
                    intent.setData(data);
                    startActivity(intent);
                    dialog.dismiss();
                }
            }
        });
        dialog.show();
    }

    /**
     * No listener is set in this class; the binding class routes clicks on tv_xuefei2 to this
     * method.
     */
    @OnClick(R.id.tv_xuefei2)
    public void onViewClicked() {
        callPhone("400-1116-808");
    }
}
