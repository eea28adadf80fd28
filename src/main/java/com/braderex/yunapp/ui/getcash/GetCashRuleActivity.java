/*
 * Shows the static activity_get_cash_rule layout. Its only behavior is the toolbar's navigation
 * icon, which closes the screen; initData does nothing.
 */
package com.braderex.yunapp.ui.getcash;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;

import com.braderex.yunapp.BaseActivity;
import com.braderex.yunapp.R;

public class GetCashRuleActivity extends BaseActivity {
    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @Override
    public int getLayoutId() {
        return R.layout.activity_get_cash_rule;
    }

    @Override
    public void initViews() {
        setStatusBarTransparent(toolBar);
        // Closing is the screen's only action; no result is set.
        toolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    protected boolean useImmersionBar() {
        return false;
    }
}
