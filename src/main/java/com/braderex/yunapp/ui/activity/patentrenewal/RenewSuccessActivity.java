/*
 * Shows a renewal order's summary taken from string extras and sends the user back into
 * MainActivity. Each field is read through valueOf, so a missing extra shows as empty text and the
 * amount as a bare "¥". Both buttons go through openMain and differ only in the extra they set.
 */
package com.braderex.yunapp.ui.activity.patentrenewal;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.braderex.yunapp.BaseActivity;
import com.braderex.yunapp.MainActivity;
import com.braderex.yunapp.R;

/**
 * 续费成功: shows the paid amount ("money"), the patent count ("nums") and the order number
 * ("order_num"), then leads back to the renewal list or the home tab of MainActivity.
 */
public class RenewSuccessActivity extends BaseActivity {

    @Override
    protected boolean useImmersionBar() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_renew_success;
    }

    @Override
    public void initViews() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.tool_bar);
        setStatusBarTransparent(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((TextView) findViewById(R.id.tv_money)).setText("¥" + valueOf("money"));
        ((TextView) findViewById(R.id.tv_nums)).setText(valueOf("nums"));
        ((TextView) findViewById(R.id.tv_order_num)).setText(valueOf("order_num"));
        findViewById(R.id.tv_look_renewlist).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // MainActivity.onNewIntent opens the renewal list page for myrenewLists == 1.
                openMain("myrenewLists", 1);
            }
        });
        findViewById(R.id.tv_back_home).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openMain("type", 1);
            }
        });
    }

    @Override
    public void initData() {
    }

    /**
     * getStringExtra returns null both for an absent key and for a value put as a non-string, for
     * example an int "nums". Either case shows as an empty string.
     */
    private String valueOf(String key) {
        String value = getIntent().getStringExtra(key);
        return value == null ? "" : value;
    }

    private void openMain(String key, int value) {
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra(key, value);
        // If MainActivity is already in the task, the screens above it are cleared and the
        // existing instance receives the intent through onNewIntent instead of a new one being
        // created.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        // Finishing here also closes this screen in the case where MainActivity was not below it,
        // so CLEAR_TOP had nothing to remove.
        finish();
    }
}
