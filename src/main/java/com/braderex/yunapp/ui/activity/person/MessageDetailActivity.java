/*
 * Shows the full text of one message. initViews reads the message id from the "listId" extra and
 * the title from "msg_type", asks a MessagePresenter for the detail, and puts its content into the
 * text view, or toasts the error message if the request fails. Leaving by the toolbar arrow or the
 * back key sets result code 4 before finishing, which the list screen uses to redraw its rows. The
 * presenter is disposed in onDestroy.
 */
package com.braderex.yunapp.ui.activity.person;

import android.content.Intent;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.umeng.analytics.MobclickAgent;
import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.yunapp.BaseActivity;
import com.braderex.yunapp.R;
import com.braderex.yunapp.presenter.MessagePresenter;
import com.braderex.yunapp.ui.mine.MessageDetail;

/**                      消息详情
 */
public class MessageDetailActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.tv_title)
    TextView titleTv;
    @BindView(R.id.tool_bar)
    public Toolbar toolbar;
    @BindView(R.id.textView_message_detail)
    public TextView textView_messageDetail;

    private MessagePresenter detailPresenter;
    @Override
    public void initViews() {
        MobclickAgent.onEvent(getApplicationContext(), "xitongxiaoxi");

        setStatusBarTransparent(toolbar);
        Intent intent = getIntent();
        String listId = intent.getStringExtra("listId");
        /**
         * 拿到从列表直接传输的title 显示标题
         */
        try {
            // Same key as MessageActivity1.MSG_TYPE_KEY. The whole-row tap there does not send it,
            // and the title is then empty.
            titleTv.setText(intent.getStringExtra("msg_type"));
        } catch (Exception e) {
            e.printStackTrace();
        }


        detailPresenter = new MessagePresenter();
        detailPresenter.setMessageDetailCallBack(new IDataCallBack() {
            @Override
            public void onSuccess(Object data) {
                MessageDetail messageDetail = (MessageDetail) data;
                textView_messageDetail.setText(messageDetail.getMessageContent());
            }
            @Override
            public void onError(int code, String msg) {
                Toast.makeText(MessageDetailActivity.this, msg, Toast.LENGTH_SHORT).show();

            }
        });
        detailPresenter.loadMessageDetail(listId,this);
        ActionBar actionBar = getSupportActionBar();
        if(actionBar!=null){
            actionBar.setDisplayShowTitleEnabled(false);
        }

        //点击左上角返回键回调方法
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                setResult(4, intent);
                finish();
            }
        });

    }

    @Override
    public void initData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.message_detail;
    }

    @Override
    protected boolean useImmersionBar() {
        return false;
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()){
        }
    }



    /**
     * Both loading hooks are empty, so a showLoading or hideLoading call on this screen does
     * nothing.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }
    /**
     * 返回键时回传结果并关闭页面
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // The back key is consumed here: result 4 is set and true is returned so the default back
        // handling does not also run. Other keys go to the superclass.
        boolean result = false;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent();
            setResult(4, intent);
            finish();
            result = true;
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy that happens before initViews has created the presenter.
        if (detailPresenter != null) {
            detailPresenter.disposeAll();
        }
    }

}
