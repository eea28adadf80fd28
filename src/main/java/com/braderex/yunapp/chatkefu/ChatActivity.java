/*
 * Customer service chat screen built on the Hyphenate ChatClient. initViews reads the im_number
 * and title_name extras and wires the back and send buttons. initData then opens the conversation
 * for that number, marks it read, and either sends a product inquiry or just lists the messages.
 * Each send rebuilds the shown list from the conversation. initData relies on imNumber and the
 * adapter, so it has to run after initViews.
 */
package com.braderex.yunapp.chatkefu;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.braderex.common.util.ToastUtils;
import com.braderex.yunapp.BaseActivity;
import com.braderex.yunapp.R;
import com.hyphenate.chat.ChatClient;
import com.hyphenate.chat.Conversation;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.chat.Message;

import java.util.ArrayList;
import java.util.List;

/**
 * 客服会话界面：显示与客服的消息，发送文字；从商品进入时先把商品信息发给客服
 */
public class ChatActivity extends BaseActivity {

    /**
     * From the im_number extra; it serves as the conversation id and as the recipient of every
     * message sent.
     */
    private String imNumber;
    private Conversation conversation;
    /**
     * Backs the adapter; refreshMessages clears and refills this same list in place, so the
     * adapter never needs a new list.
     */
    private final List<String> messageTexts = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private EditText etSendMessage;

    @Override
    public int getLayoutId() {
        return R.layout.em_activity_chat;
    }

    @Override
    public void initViews() {
        Intent intent = getIntent();
        imNumber = intent.getStringExtra("im_number");
        TextView title = (TextView) findViewById(R.id.tv_title);
        title.setText(intent.getStringExtra("title_name"));
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ListView listView = (ListView) findViewById(R.id.listview);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, messageTexts);
        listView.setAdapter(adapter);
        etSendMessage = (EditText) findViewById(R.id.et_sendmessage);
        Button send = (Button) findViewById(R.id.btn_send);
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed first, so input made only of spaces becomes empty and is refused with a
                // toast.
                String content = etSendMessage.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    ToastUtils.show(getApplicationContext(), "不能发送空白消息");
                    return;
                }
                sendText(content);
                etSendMessage.setText("");
            }
        });
    }

    @Override
    public void initData() {
        // Without an im number there is no conversation to open, so the screen closes before
        // getConversation is reached.
        if (TextUtils.isEmpty(imNumber)) {
            ToastUtils.show(getApplicationContext(), "客服暂不可用");
            finish();
            return;
        }
        conversation = ChatClient.getInstance().chatManager().getConversation(imNumber);
        conversation.markAllMessagesAsRead();
        // 从商品进入（只在首次创建时）：把咨询的商品发给客服
        String productName = getIntent().getStringExtra(ChatKefuLauncher.EXTRA_PRODUCT_NAME);
        String cdName = getIntent().getStringExtra(ChatKefuLauncher.EXTRA_CD_NAME);
        if (!TextUtils.isEmpty(productName) || !TextUtils.isEmpty(cdName)) {
            StringBuilder track = new StringBuilder("咨询商品：");
            // With productName "A" and cdName "B" the text gets "A" then a new line and "B"; with
            // only cdName "B" it gets just "B". A price of "99" adds one more line with the price
            // label and 99.
            track.append(TextUtils.isEmpty(productName) ? cdName : productName);
            if (!TextUtils.isEmpty(cdName) && !TextUtils.isEmpty(productName)) {
                track.append("\n").append(cdName);
            }
            String price = getIntent().getStringExtra(ChatKefuLauncher.EXTRA_PRICE);
            if (!TextUtils.isEmpty(price)) {
                track.append("\n价格：").append(price);
            }
            // Removing the name extras makes a later initData on this same intent skip the
            // inquiry, so it is sent once; the price extra stays but is read only when a name is
            // present.
            getIntent().removeExtra(ChatKefuLauncher.EXTRA_PRODUCT_NAME);
            getIntent().removeExtra(ChatKefuLauncher.EXTRA_CD_NAME);
            sendText(track.toString());
        } else {
            // With no inquiry the list is filled here; on the inquiry path sendText refreshes it
            // instead.
            refreshMessages();
        }
    }

    private void sendText(String content) {
        ChatClient.getInstance().chatManager().sendMessage(Message.createTxtSendMessage(content, imNumber));
        refreshMessages();
    }

    private void refreshMessages() {
        messageTexts.clear();
        for (Message message : conversation.getAllMessages()) {
            // Messages of any other type are skipped, so they never show in the list.
            if (message.getType() == Message.Type.TXT) {
                messageTexts.add(((EMTextMessageBody) message.body()).getMessage());
            }
        }
        adapter.notifyDataSetChanged();
    }
}
