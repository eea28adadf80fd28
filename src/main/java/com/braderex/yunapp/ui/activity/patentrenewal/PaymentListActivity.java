/*
 * Hosts the payment list screen by placing one list fragment into a container, choosing its mode
 * from an integer extra. It also decides, on key presses, whether to finish outright or to report
 * an OK result first.
 */
package com.braderex.yunapp.ui.activity.patentrenewal;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;

import com.umeng.analytics.MobclickAgent;
import com.braderex.common.util.CommonUtil;
import com.braderex.yunapp.BaseActivity;
import com.braderex.yunapp.R;
import com.braderex.yunapp.ui.fragment.home.PaymentListFragment;

public class PaymentListActivity extends BaseActivity {

    /**
     * Intent extra key read in initData; a missing value falls back to 0.
     */
    public static final String EXTRA_TYPE = "type";

    @Override
    public int getLayoutId() {
        return R.layout.activity_payment_list;
    }

    @Override
    public void initViews() {
        //友盟埋点
        MobclickAgent.onEvent(this, "jiaofeiqingdanactivity");
    }

    @Override
    public void initData() {
        // Covers launches with no extras bundle at all, which would otherwise leave the type
        // unset.
        int type = 0;
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            type = extras.getInt(EXTRA_TYPE, 0);
        }
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.add(R.id.fragment_container, PaymentListFragment.newInstance(type));
        ft.commit();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When shouldFinish is false and the key is back, the caller gets RESULT_OK with an empty
        // intent; otherwise the activity finishes at once. In either case the event is still
        // passed to the base class.
        if(!CommonUtil.shouldFinish(this)){
            if(keyCode == KeyEvent.KEYCODE_BACK){
                setResult(RESULT_OK, new Intent());
            }
        }else{
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }
}
