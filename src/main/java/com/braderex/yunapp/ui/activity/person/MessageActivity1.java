/*
 * Shows a paged list of messages of one type and lets the user open them, mark them all as read or
 * delete them, keeping the list, the empty view and the count text in step. MessagePresenter does
 * the network work, and each action registers an IDataCallBack whose result changes the shared
 * messages list and then notifies the adapter. Pages of ten are requested with pageNum, which
 * advances after each list response. loadingNextPage decides whether a response is appended to the
 * list or replaces it. Opening a message starts a detail screen for a result, and onResume and
 * onActivityResult redraw rows when the user comes back.
 */
package com.braderex.yunapp.ui.activity.person;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.umeng.analytics.MobclickAgent;
import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.common.util.ToastUtils;
import com.braderex.common.util.DialogUtils;
import com.braderex.yunapp.R;
import com.braderex.yunapp.presenter.MessagePresenter;
import com.braderex.yunapp.ui.activity.brandtransaction.OrderDetailActivity;
import com.braderex.yunapp.ui.activity.refresh.RefreshActivity;
import com.braderex.yunapp.ui.adapter.MessageAdapter1;
import com.braderex.yunapp.ui.mine.MessageEntity;
import com.braderex.yunapp.ui.mine.MessageIsReadEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息中心
 */
public class MessageActivity1 extends RefreshActivity implements View.OnClickListener{


    @BindView(R.id.tv_title)
    TextView titleTv;
    @BindView(R.id.tool_bar)
    public Toolbar toolbar;
    @BindView(R.id.tv_all_read)
    public TextView tv_all_read;
    /**
     * Header row, shown while the list has rows and hidden whenever the empty view is shown.
     */
    @BindView(R.id.rel_noread_title)
    public RelativeLayout rel_noread_title;
    @BindView(R.id.linear_message_empty)
    public LinearLayout linear_messageEmpty;
    @BindView(R.id.right_message_setting)
    public ImageView right_messageSetting;
    /**
     * Shows the count passed in under MSG_COUNT_KEY and is set to 0 after all messages are marked
     * read.
     */
    @BindView(R.id.tv_num)
    public TextView tv_num;

    private MessagePresenter messagePresenter;
    private MessageAdapter1 messageAdapter;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    /**
     * Set by loadNextPage and cleared by loadFirstPage. While true, a list response is appended to
     * messages; while false, it replaces them.
     */
    private boolean loadingNextPage;
    private static final int FIRST_PAGE = 1;
    /**
     * Message last opened from the list, which onResume redraws. It stays null until a row is
     * tapped.
     */
    private MessageEntity.Message selectedMessage;
    /**
     * Message type read from the launch extras. It is sent with every list and mark-all-read
     * request, and the content tap passes it on to the detail screen.
     */
    private String msgType;

    public static final String MSG_TYPE_KEY = "msg_type";

    public static final String MSG_COUNT_KEY = "msg_count";

    /**
     * Page number of the next list request. It starts at FIRST_PAGE and goes up by one after each
     * non-null list response, so once page 1 has loaded it is 2 and loadNextPage asks for page 2.
     */
    private Integer pageNum = FIRST_PAGE;
    /**
     * Backing list shared with MessageAdapter1, which is built on it in initData. Every change
     * here must be followed by a notify call on the adapter.
     */
    public ArrayList<MessageEntity.Message> messages = new ArrayList<>();
    /**
     * Row last passed to the touch-delete listener.
     */
    private int touchPosition = 0;

    /**
     * Row of the last single delete request. It is set by the touch-delete
     * listener.
     */
    private int deletePosition = 0;

    /**
     * Position of selectedMessage, used by onResume to redraw only that row.
     */
    private int clickPosition = 0;

    @Override
    public void initViews() {
        super.initViews();
        MobclickAgent.onEvent(getApplicationContext(), "xiaoxi");
        setStatusBarTransparent(toolbar);

        showLoading();
        // The extras are optional. Without them, msgType stays null and the count text keeps its
        // layout value.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // A missing count and a zero count both end up as the text 0; for example, 5 shows as
            // 5.
            Integer count = bundle.getInt(MSG_COUNT_KEY, 0);
            if(count != 0){
                tv_num.setText(count.toString());
            }else {
                tv_num.setText("0");
            }
            msgType = bundle.getString(MSG_TYPE_KEY);
        }
        try{
            // The title comes from the same extra that supplies msgType, read straight from the
            // intent.
            titleTv.setText(getIntent().getStringExtra(MSG_TYPE_KEY));
        }catch (Exception e){
            e.printStackTrace();
        }

        ActionBar actionBar = getSupportActionBar();
        if(actionBar!=null){
            actionBar.setDisplayShowTitleEnabled(false);
        }
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        messagePresenter = new MessagePresenter();
        // Every list response first stops the refresh and loading indicators. A null list changes
        // nothing else.
        messagePresenter.setMessageListCallBack(new IDataCallBack() {
            @Override
            public void onSuccess(Object data) {
                showMessages((List<MessageEntity.Message>) data);
            }
            public void showMessages(List<MessageEntity.Message> messageList) {
                finishRefresh();
                hideLoading();
                if (messageList != null) {
                    // On a next-page load, an empty page tells the recycler view there is no more
                    // data, and a non-empty page is appended. Otherwise the list is replaced, as
                    // after a refresh or loadFirstPage.
                    if (loadingNextPage) {
                        if (messageList.size() == 0) {
                            mRecyclerView.setNoMore(true);
                        } else {
                            messages.addAll(messageList);
                        }
                    } else {
                        messages.clear();
                        messages.addAll(messageList);
                    }
                    mLRecyclerViewAdapter.getInnerAdapter().notifyDataSetChanged();
                    pageNum++;
                    // The empty view and the header swap depending on whether any rows remain
                    // after the merge.
                    if(messages == null || messages.size() == 0){
                        linear_messageEmpty.setVisibility(View.VISIBLE);
                        rel_noread_title.setVisibility(View.INVISIBLE);
                    }else {
                        linear_messageEmpty.setVisibility(View.INVISIBLE);
                        rel_noread_title.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onError(int code, String msg) {
                // A load error shows the empty view only when no rows are listed.
                if (messages.isEmpty()) {
                    linear_messageEmpty.setVisibility(View.VISIBLE);
                    rel_noread_title.setVisibility(View.INVISIBLE);
                }
                finishRefresh();
                hideLoading();
            }
        });
        // First request, for page 1 with ten rows. Its response goes through the callback above,
        // which uses mLRecyclerViewAdapter, so initData must have built that adapter before the
        // response arrives.
        messagePresenter.loadMessageList(msgType, pageNum.toString(), "10", getApplicationContext());

        right_messageSetting.setOnClickListener(this);
        tv_all_read.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        // Redraws the row opened last and passes the message as payload, so a read flag changed
        // before leaving shows when the user returns.
        if (selectedMessage != null) {
            messageAdapter.notifyItemChanged(clickPosition, selectedMessage);
        }
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // The presenter is created in initViews, so this relies on initViews having run.
        messagePresenter.disposeAll();
        super.onDestroy();
    }

    @Override
    public void initData() {
        messageAdapter = new MessageAdapter1(this, messages);

        // Content tap: remembers the row and the message and sets its local read flag to "0"
        // before leaving. It then opens either the order detail or the message detail.
        messageAdapter.setOnClickContentListener(new MessageAdapter1.OnClickContentListener() {
            @Override
            public void onClickContent(View view, int position, boolean hasCar) {
                clickPosition = position;
                selectedMessage = messages.get(position);
                selectedMessage.setIsRead("0");
                if (hasCar) {
                    // With hasCar and an order number, the message detail is still requested
                    // through the presenter, and then the order screen opens with request code 2.
                    // onActivityResult redraws the list for that code whatever the result.
                    if (!TextUtils.isEmpty(selectedMessage.orderNo)) {    // 跳转订单详情
                        messagePresenter.loadMessageDetail(selectedMessage.getId(), getApplicationContext());
                        Intent intent = new Intent(MessageActivity1.this, OrderDetailActivity.class);
                        intent.putExtra("order_num", selectedMessage.orderNo);
                        startActivityForResult(intent, 2);
                    } else {    //跳转普通消息详情，取详情接口
                        Intent intent = new Intent(MessageActivity1.this,MessageDetailActivity.class);
                        intent.putExtra("listId",selectedMessage.getId());
                        intent.putExtra(MSG_TYPE_KEY,msgType);
                        startActivityForResult(intent, 1);
                    }
                } else {
                    Intent intent = new Intent(MessageActivity1.this,MessageDetailActivity.class);
                    intent.putExtra("listId",selectedMessage.getId());
                    intent.putExtra(MSG_TYPE_KEY,msgType);
                    startActivityForResult(intent, 1);
                }
            }

        });
        // The recycler view holds this wrapper, and list updates notify its inner adapter, which
        // is messageAdapter.
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(messageAdapter);
        mRecyclerView.setAdapter(mLRecyclerViewAdapter);
        // Whole-row tap: works like the content tap but always opens the message detail. It does
        // not pass msgType, so the detail screen gets no title extra.
        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                clickPosition = position;
                selectedMessage = messages.get(position);
                // Stores the read flag as it was before the click in this activity's own intent
                // under "text".
                getIntent().putExtra("text",selectedMessage.getIsRead());

                Intent intent = new Intent(MessageActivity1.this,MessageDetailActivity.class);
                intent.putExtra("listId",selectedMessage.getId());
                selectedMessage.setIsRead("0");
                startActivityForResult(intent, 1);
            }
        });

        //全部已读接口返回
        messagePresenter.setReadCallBack(new IDataCallBack() {
            @Override
            public void onSuccess(Object data) {
                onAllMarkedRead((MessageIsReadEntity)data);
            }
            // The count is reset, result code 1 is returned to the caller, the server message is
            // toasted and the list reloads from page 1 only when isData() is true. Otherwise only
            // the indicators are cleared.
            public void onAllMarkedRead(MessageIsReadEntity messageEntity) {
                hideLoading();
                finishRefresh();
                if(messageEntity.isData()==true){
                    tv_num.setText("0");
                    setResult(1);//标记页面state
                    messageEntity.toString();
                    if (!TextUtils.isEmpty(messageEntity.getMessage())) {
                        ToastUtils.show(getApplicationContext(), messageEntity.getMessage(),
                                Toast.LENGTH_SHORT);
                    }
                    loadFirstPage();
                }
            }
            @Override
            public void onError(int code, String msg) {
                // An error leaves the refresh indicator and the list as they are.
                hideLoading();
            }
        });

        // A delete touch on a row asks for confirmation through showDeleteDialog before any
        // request is sent.
        messageAdapter.setOnTouchDeleteListener(new MessageAdapter1.OnTouchDeleteListener() {
            @Override
            public void onChildItemTouchDelete(int position, MessageEntity.Message message) {
                // Both positions get the same row.
                touchPosition = position;
                deletePosition = position;
                showDeleteDialog(position, position);
            }
        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_message1;
    }

    @Override
    protected boolean useImmersionBar() {
        return false;
    }

    /**
     * Resets paging so the next response replaces the list. It also runs after all messages are
     * marked read.
     */
    @Override
    protected void loadFirstPage() {
        loadingNextPage = false;
        pageNum = FIRST_PAGE;
        messagePresenter.loadMessageList(msgType, pageNum.toString(), "10", getApplicationContext());
    }

    /**
     * Requests the page held in pageNum, which the last response has already advanced. The
     * response is appended.
     */
    @Override
    protected void loadNextPage() {
        loadingNextPage = true;
        messagePresenter.loadMessageList(msgType, pageNum.toString(), "10", getApplicationContext());
    }


    /**
     * Handles the two views registered in initViews: the settings icon and the mark-all-read text.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.right_message_setting:
                startActivity(new Intent(MessageActivity1.this, MessageSettingActivity.class));
                break;
            case R.id.tv_all_read:
                showMarkAllReadDialog();
                break;
        }
    }

    /**
     * Asks for confirmation before marking every message of msgType as read. The result comes back
     * through the read callback set in initData.
     */
    private void showMarkAllReadDialog() {
        DialogUtils.Builder builder = new DialogUtils.Builder(this);
        builder.setTitle("提示");
        builder.setMessage("是否将所有消息标记为已读？");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                messagePresenter.markMessageRead(MessageActivity1.this, msgType);
                dialog.dismiss();
                // The loading indicator stays on until that callback hides it.
                showLoading();
            }

        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create(R.layout.dialog_custom_normal).show();
    }

    /**
     * Asks for confirmation before deleting every message. On success the list is cleared, paging
     * returns to page 1, the empty view shows and the server reply is toasted.
     */
    private void showDeleteAllDialog() {
        DialogUtils.Builder builder = new DialogUtils.Builder(this);
        builder.setTitle("提示");
        builder.setMessage("消息删除后将不能恢复，是否删除所有消息？");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                showLoading();
                messagePresenter.deleteAllMessages(MessageActivity1.this);
                messagePresenter.setDeleteAllCallBack(new IDataCallBack() {
                    @Override
                    public void onSuccess(Object data) {
                        hideLoading();
                        String delAllMsg = data.toString();
                        messages.clear();
                        pageNum = FIRST_PAGE;
                        messageAdapter.notifyDataSetChanged();
                        linear_messageEmpty.setVisibility(View.VISIBLE);
                        rel_noread_title.setVisibility(View.INVISIBLE);
                        ToastUtils.show(getApplicationContext(), delAllMsg, Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        hideLoading();
                        ToastUtils.show(getApplicationContext(), "" + msg, Toast.LENGTH_SHORT);
                    }
                });
                dialog.dismiss();
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create(R.layout.dialog_custom_normal).show();
    }

    /**
     * 显示删除单个 消息对话框
     */
    protected void showDeleteDialog(final int position , int adapterPosition) {
        DialogUtils.Builder builder = new DialogUtils.Builder(this);
        builder.setTitle(R.string.dialog_tips1);
        builder.setMessage("是否删除此条消息");
        builder.setPositiveButton(R.string.btn_confirm, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                showLoading();
                // The id comes from the position given to the dialog. The same message is removed
                // on success.
                final MessageEntity.Message message = messages.get(position);
                messagePresenter.deleteMessage(message.getId(),MessageActivity1.this);
                messagePresenter.setDeleteIdCallBack(new IDataCallBack() {
                    @Override
                    public void onSuccess(Object data) {
                        hideLoading();
                        String s = data.toString();
                        // The list is changed by message object rather than by position, and then
                        // all rows are redrawn.
                        messages.remove(message);
                        messageAdapter.notifyDataSetChanged();
                        ToastUtils.show(getApplicationContext(), ""+s, Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        hideLoading();
                        ToastUtils.show(getApplicationContext(), ""+msg, Toast.LENGTH_SHORT);
                    }
                });
                dialog.dismiss();
            }
        });
        builder.setNegativeButton(R.string.btn_canel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create(R.layout.dialog_custom_normal).show();
    }


    /**
     * Request code 1 is the message detail screen, which returns 4 on back. Code 2 is the order
     * detail screen, whose result code is not checked. Both cases redraw every row so that read
     * flags changed before leaving show.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == 4)
            messageAdapter.notifyDataSetChanged();
        else if (requestCode == 2)
            messageAdapter.notifyDataSetChanged();
    }
}
