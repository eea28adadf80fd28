/*
 * Shows the full text of one message. initData reads the "listId" extra from the launching intent,
 * creates a MessagePresenter and asks it for that message's detail, which arrives in
 * showMessageDetail and is written into the text view. Leaving by the back button or the back key
 * sets result code 4 and finishes, which MessageActivity checks together with request code 1 to
 * redraw its list. Of the MessageView callbacks, only showLoadError and showMessageDetail do
 * anything here.
 */
package com.braderex.yunapp.ui.activity;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.braderex.yunapp.R;
import com.braderex.yunapp.presenter.MessagePresenter;
import com.braderex.yunapp.presenter.view.MessageView;
import com.braderex.yunapp.model.MessageDetail;
import com.braderex.yunapp.model.MessageEntity;
import com.braderex.yunapp.ui.activity.base.BaseActivity;

import java.util.ArrayList;

/**
 * 消息详情见面
 *
 */

public class MessageDetailActivity extends BaseActivity implements View.OnClickListener, MessageView {

    @BindView(R.id.back_btn)
    public ImageView backBtn;
    @BindView(R.id.textView_message_detail)
    public TextView textView_messageDetail;
    private MessagePresenter presenter;

    @Override
    public void showLoading() {

    }

    @Override
    public void showLoadError(String message) {

        Toast.makeText(this, "" + message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessageList(ArrayList<MessageEntity.Message> list) {

    }

    @Override
    public void showMessageDetail(MessageDetail detail) {
        // Calls getMessageContent on detail without a null check, so the presenter must deliver a
        // non-null detail.
        textView_messageDetail.setText(detail.getMessageContent());
    }

    @Override
    public void onDeleteAllSuccess(String message) {

    }

    @Override
    public void onMessageDeleted(String message) {

    }

    @Override
    public void onMarkAllReadSuccess(String message) {

    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // If the extra is missing getStringExtra gives null, which goes to the presenter
        // unchanged.
        String listId = intent.getStringExtra("listId");


        presenter = new MessagePresenter(this);
        presenter.loadMessageDetail(listId, this);
        backBtn.setOnClickListener(this);
    }

    @Override
    public void initView() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.message_detail;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_btn:
                Intent intent = new Intent();
                // The intent carries no data; only the code 4 matters to MessageActivity.
                setResult(4, intent);
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key sets the same result 4 as the back button, so the list screen sees
        // the same outcome either way.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent();
            setResult(4, intent);
            this.finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
