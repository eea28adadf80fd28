/*
 * Shows the user's messages in an expandable list grouped by the day each was sent, with paging,
 * mark-all-read, per-message and bulk delete, and opening a message's detail screen. initViews
 * creates the MessagePresenter, registers one list callback and requests page one with a page size
 * of ten. initData builds MessageAdapter over messageGroups and wires the click, long-press and
 * swipe-delete listeners. The RefreshActivity overrides loadFirstPage and loadNextPage reuse that
 * same callback, and isLoadMore decides whether a response replaces or extends messageGroups. Each
 * dialog registers its own presenter callback, whose success path changes messageGroups and then
 * notifies the adapter.
 */
package com.braderex.yunapp.ui.activity.person;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.umeng.analytics.MobclickAgent;
import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.common.util.DialogUtils;
import com.braderex.yunapp.R;
import com.braderex.yunapp.presenter.MessagePresenter;
import com.braderex.yunapp.ui.activity.refresh.RefreshActivity;
import com.braderex.yunapp.ui.adapter.MessageAdapter;
import com.braderex.yunapp.ui.mine.MessageEntity;

import drawthink.expandablerecyclerview.bean.RecyclerViewData;
import drawthink.expandablerecyclerview.listener.OnRecyclerViewListener;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

//消息
public class MessageActivity extends RefreshActivity implements View.OnClickListener {

    /**
     * Views bound by ButterKnife from activity_message. The empty view, bottomTools and
     * viewBottomLine are switched between visible and invisible as messageGroups empties or fills.
     */
    @BindView(R.id.right_message_setting)
    public ImageView right_messageSetting;
    @BindView(R.id.linear_message_empty)
    public LinearLayout linear_messageEmpty;
    @BindView(R.id.tool_bar)
    public Toolbar toolbar;
    @BindView(R.id.bottom_tools)
    public RelativeLayout bottomTools;
    @BindView(R.id.textView_allRead)
    public TextView textViewAllRead;
    @BindView(R.id.textView_allDelete)
    public TextView textView_allDelete;
    @BindView(R.id.view_bottom_line)
    public View viewBottomLine;


    private MessagePresenter messagePresenter;
    private MessageAdapter messageAdapter;
    /**
     * Set by loadFirstPage (false) and loadNextPage (true), and read by bindMessages to choose
     * between replacing and appending groups.
     */
    private boolean isLoadMore;
    /**
     * Page number sent to the presenter as a string. It starts at 1, is advanced after each
     * non-null response, and is reset by loadFirstPage.
     */
    private Integer currentPage = 1;
    /**
     * The group list handed to MessageAdapter in initData. bindMessages and the delete callbacks
     * change this list in place rather than assigning a new one.
     */
    public ArrayList<RecyclerViewData> messageGroups = new ArrayList<>();
    private MessageEntity.Message selectedMessage;
    /**
     * Used both as the request code for MessageDetailActivity and as the result code this activity
     * reports to its own caller.
     */
    private static final int REQUEST_CODE = 1;
    private int selectedGroupPosition = 0;
    private int selectedChildPosition = 0;
    private int selectedIndex = 0;

    @Override
    public void initViews() {

        super.initViews();
        // Records a Umeng analytics event each time the screen sets up its views.
        MobclickAgent.onEvent(getApplicationContext(), "xiaoxi");

        setStatusBarTransparent(toolbar);
        // Hidden again by bindMessages or onError once the first list request answers.
        showLoading();
        ActionBar actionBar = getSupportActionBar();

        if (actionBar != null) {

            actionBar.setDisplayShowTitleEnabled(false);
        }

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();
            }
        });

        messagePresenter = new MessagePresenter();
        // This single callback serves the initial load, pull-to-refresh and next-page loads, so it
        // must handle both replace and append.
        messagePresenter.setMessageListCallBack(new IDataCallBack() {
            @Override
            public void onSuccess(Object data) {
                // The cast assumes the presenter delivers a List of MessageEntity.Message for the
                // list request.
                bindMessages((List<MessageEntity.Message>) data);
            }

            @Override
            public void onError(int code, String msg) {

                // A failed load shows the empty view only when no groups are loaded, and leaves
                // messageGroups as they were.
                if (messageGroups.size() == 0) {
                    linear_messageEmpty.setVisibility(View.VISIBLE);
                    bottomTools.setVisibility(View.INVISIBLE);
                }
                finishRefresh();
                hideLoading();
            }

            private void bindMessages(List<MessageEntity.Message> data) {

                // Refresh and loading indicators are stopped before the null check, so a null
                // response still clears them but changes no data or page number.
                finishRefresh();

                hideLoading();
                if (data == null) {
                    return;
                }

                // LinkedHashMap keeps days in the order they first appear in the response, so
                // groups follow the server's message order.
                Map<String, ArrayList<MessageEntity.Message>> messagesMap = new LinkedHashMap<String, ArrayList<MessageEntity.Message>>();

                // Each message goes into the bucket keyed by the first ten characters of its
                // sendDate. Two messages whose sendDate strings share those ten characters become
                // children of one group. A sendDate shorter than ten characters throws in
                // substring.
                for (MessageEntity.Message msg : data) {
//                    截取日期
                    String day = msg.getSendDate().substring(0, 10);
                    Log.e("TAG", "截取之后的日期" + day);
                    ArrayList<MessageEntity.Message> arrayList = messagesMap.get(day);

                    if (arrayList == null) {

                        arrayList = new ArrayList<>();
                        arrayList.add(msg);
                        messagesMap.put(day, arrayList);
                    } else {

                        arrayList.add(msg);
                    }
                }

                ArrayList<RecyclerViewData> results = new ArrayList<>();

                for (Map.Entry<String, ArrayList<MessageEntity.Message>> entry : messagesMap.entrySet()) {

                    // Each day becomes one group, titled by its ten-character key and holding that
                    // day's messages as children.
                    RecyclerViewData itemInfo = new RecyclerViewData(entry.getKey(), entry.getValue(), true);
                    results.add(itemInfo);
                }
                // On a next-page load, an empty result tells the list there are no more pages and
                // leaves messageGroups unchanged. A first-page load discards all earlier groups
                // before adding the new ones.
                if (isLoadMore) {

                    if (results.size() == 0) {

                        mRecyclerView.setNoMore(true);
                    } else {

                        messageGroups.addAll(results);
                    }
                } else {

                    messageGroups.clear();
                    messageGroups.addAll(results);
                }

                // Both the LRecyclerView wrapper and the expandable adapter are told to refresh,
                // since the wrapper's inner adapter and MessageAdapter's grouped view of
                // messageGroups are notified separately.
                recyclerAdapter.getInnerAdapter().notifyDataSetChanged();

                messageAdapter.notifyRecyclerViewData();

                // Example: the first load requests page 1 and leaves currentPage at 2, so the next
                // loadNextPage requests "2". This also happens when a next page comes back empty.
                currentPage++;

                // The empty view and bottom tools follow the final group count, whether the
                // response replaced or extended the list.
                if (messageGroups == null || messageGroups.size() == 0) {
                    linear_messageEmpty.setVisibility(View.VISIBLE);
                    bottomTools.setVisibility(View.INVISIBLE);
                    viewBottomLine.setVisibility(View.INVISIBLE);
                } else {
                    linear_messageEmpty.setVisibility(View.INVISIBLE);
                    bottomTools.setVisibility(View.VISIBLE);
                    viewBottomLine.setVisibility(View.VISIBLE);
                }

            }
        });
        // The first request uses currentPage 1 and a page size of ten, the same size the refresh
        // methods send.
        messagePresenter.loadMessageList(currentPage.toString(), "10", this);

        right_messageSetting.setOnClickListener(this);
        textViewAllRead.setOnClickListener(this);
        textView_allDelete.setOnClickListener(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // messagePresenter is assigned only in initViews, so this call relies on super.onCreate
        // having already run initViews.
        messagePresenter.attach();
    }

    @Override
    protected void onResume() {

        // Only redraws once a message has been opened from this list. selectedIndex is the child
        // position within its group, not an adapter position, so every row is rebound.
        if (selectedMessage != null) {

            messageAdapter.notifyDataSetChanged();
        }
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy and releases whatever the presenter still holds for pending
        // requests.
        messagePresenter.disposeAll();
    }

    @Override
    public void initData() {
        // The adapter is built over messageGroups itself, so later in-place changes to that list
        // reach it once it is notified.
        messageAdapter = new MessageAdapter(this, messageGroups);
        recyclerAdapter = new LRecyclerViewAdapter(messageAdapter);
        mRecyclerView.setAdapter(recyclerAdapter);

        messageAdapter.setOnItemClickListener(new OnRecyclerViewListener.OnItemClickListener() {
            @Override
            public void onGroupItemClick(int adapterPosition, int groupPosition, View view) {

            }

            @Override
            public void onChildItemClick(int adapterPosition, int groupPosition, int childPosition, View view) {

                // Looks the message up in messageGroups by group and child position rather than
                // through the view.
                selectedIndex = childPosition;
                RecyclerViewData item = messageGroups.get(groupPosition);
                selectedMessage = (MessageEntity.Message) item.getChild(childPosition);
                Intent intent = getIntent();
                // The "text" extra carries the message's read flag as it was before this open,
                // because setIsRead("0") runs afterwards.
                intent.putExtra("text", selectedMessage.getIsRead());
                // Sets this activity's own result, with REQUEST_CODE as the result code, each time
                // a message is opened.
                MessageActivity.this.setResult(REQUEST_CODE, intent);


                Intent messageDetailIntent = new Intent(MessageActivity.this, MessageDetailActivity.class);
                messageDetailIntent.putExtra("listId", selectedMessage.getId());
                // Changes only the local copy, so the row looks different once onResume or
                // onActivityResult redraws the list.
                selectedMessage.setIsRead("0");
                startActivityForResult(messageDetailIntent, REQUEST_CODE);

            }
        });

        messageAdapter.setOnItemLongClickListener(new OnRecyclerViewListener.OnItemLongClickListener() {
            @Override
            public void onGroupItemLongClick(int adapterPosition, int groupPosition, View view) {

            }

            @Override
            public void onChildItemLongClick(int adapterPosition, int groupPosition, int childPosition, View view) {
                // Stored in fields; the delete success callback reads the positions passed to the
                // dialog.
                selectedGroupPosition = groupPosition;
                selectedChildPosition = childPosition;
                showDeleteDialog(groupPosition, childPosition);

            }
        });

        // A second click path from MessageAdapter that repeats the same selection, result and
        // detail-launch steps as onChildItemClick above.
        messageAdapter.setOnChildItemClickListener(new MessageAdapter.OnChildItemClickListener() {
            @Override
            public void onChildItemClick(int groupPosition, int childPosition, MessageEntity.Message message) {
                selectedIndex = childPosition;
                RecyclerViewData item = messageGroups.get(groupPosition);
                selectedMessage = (MessageEntity.Message) item.getChild(childPosition);
                Intent intent = getIntent();
                intent.putExtra("text", selectedMessage.getIsRead());
                MessageActivity.this.setResult(REQUEST_CODE, intent);


                Intent messageDetailIntent = new Intent(MessageActivity.this, MessageDetailActivity.class);
                messageDetailIntent.putExtra("listId", selectedMessage.getId());
                selectedMessage.setIsRead("0");
                startActivityForResult(messageDetailIntent, REQUEST_CODE);
            }
        });

        messageAdapter.setOnTouchDeleteListener(new MessageAdapter.OnTouchDeleteListener() {
            @Override
            public void onChildItemTouchDelete(int groupPosition, int childPosition, MessageEntity.Message message) {
                // Swipe-to-delete shares the long-press path, so both store the positions.
                selectedGroupPosition = groupPosition;
                selectedChildPosition = childPosition;
                showDeleteDialog(groupPosition, childPosition);

            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_message;
    }

    @Override
    protected boolean useImmersionBar() {
        return false;
    }

    @Override
    protected void loadFirstPage() {
        // Resets paging so the response replaces every group and the next page after it is 2.
        isLoadMore = false;
        currentPage = 1;
        messagePresenter.loadMessageList(currentPage.toString(), "10", this);

    }

    @Override
    protected void loadNextPage() {
        // Requests whatever page currentPage has already advanced to, and bindMessages appends the
        // result.
        isLoadMore = true;
        messagePresenter.loadMessageList(currentPage.toString(), "10", this);
    }

    @Override
    public void onClick(View v) {

        // Routes the settings icon and the two bottom-bar actions. Any other view id does nothing.
        switch (v.getId()) {
            case R.id.right_message_setting:
                startActivity(new Intent(this, MessageSettingActivity.class));
                break;
            case R.id.textView_allRead:
                showMarkAllReadDialog();
                break;
            case R.id.textView_allDelete:
                showDeleteAllDialog();
                break;
        }

    }

    private void showMarkAllReadDialog() {
        DialogUtils.Builder builder = new DialogUtils.Builder(this);
        builder.setTitle("提示");
        builder.setMessage("是否将所有消息标记为已读？");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                showLoading();
                // The read callback is registered before markMessageRead is called and is replaced
                // on each confirm.
                messagePresenter.setReadCallBack(new IDataCallBack() {
                    @Override
                    public void onSuccess(Object data) {
                        hideLoading();
                        finishRefresh();
                        String text = data.toString();
                        Toast.makeText(MessageActivity.this, text, Toast.LENGTH_SHORT).show();
                        messageAdapter.notifyRecyclerViewData();
                        // Reloads from page one so every group picks up the server's new read
                        // state, replacing the groups shown now.
                        loadFirstPage();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        hideLoading();
                        Toast.makeText(MessageActivity.this, "" + msg, Toast.LENGTH_SHORT).show();

                    }
                });
                // This list holds every kind, so no kind is sent and all messages are marked read.
                messagePresenter.markMessageRead(MessageActivity.this, null);
                dialog.dismiss();
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        DialogUtils dialog = builder.create(R.layout.dialog_custom_normal);
        dialog.show();
    }

    private void showDeleteAllDialog() {
        DialogUtils.Builder builder = new DialogUtils.Builder(this);
        builder.setTitle("提示");
        builder.setMessage("消息删除后将不能恢复，是否删除所有消息？");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                showLoading();
                messagePresenter.deleteAllMessages(MessageActivity.this);
                messagePresenter.setDeleteAllCallBack(new IDataCallBack() {
                    @Override
                    public void onSuccess(Object data) {
                        hideLoading();
                        String s = data.toString();
                        // Clears the local list and shows the empty view directly without asking
                        // for a reload. currentPage is left unchanged until the next
                        // loadFirstPage.
                        messageGroups.clear();
                        messageAdapter.notifyRecyclerViewData();
                        linear_messageEmpty.setVisibility(View.VISIBLE);
                        bottomTools.setVisibility(View.INVISIBLE);
                        viewBottomLine.setVisibility(View.INVISIBLE);
                        Toast.makeText(MessageActivity.this, s, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        hideLoading();
                        Toast.makeText(MessageActivity.this, "" + msg, Toast.LENGTH_SHORT).show();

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
        DialogUtils dialog = builder.create(R.layout.dialog_custom_normal);
        dialog.show();
    }

    /**
     * 删除提示弹框
     */
    protected void showDeleteDialog(final int groupPosition, final int childPosition) {
        DialogUtils.Builder builder = new DialogUtils.Builder(this);
        builder.setTitle(R.string.dialog_tips1);
        builder.setMessage("是否删除此条消息");
        builder.setPositiveButton(R.string.btn_confirm, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                showLoading();

                // The message is fetched at confirm time, using the positions captured when the
                // dialog was opened.
                MessageEntity.Message item = (MessageEntity.Message) messageGroups.get(groupPosition).getChild(childPosition);

                // The server deletes by message id. The local list is only changed in the success
                // callback, so a failed delete leaves the row in place.
                messagePresenter.deleteMessage(item.getId(), MessageActivity.this);

                messagePresenter.setDeleteIdCallBack(new IDataCallBack() {
                    @Override
                    public void onSuccess(Object data) {
                        hideLoading();
                        String s = data.toString();
                        // Removes the entry at the positions this dialog was opened with.
                        messageGroups.get(groupPosition).removeChild(childPosition);
                        // Both notifications are sent so that the grouped data and the flat
                        // adapter rows agree after the child is removed.
                        messageAdapter.notifyRecyclerViewData();
                        messageAdapter.notifyDataSetChanged();
                        Toast.makeText(MessageActivity.this, "" + s, Toast.LENGTH_SHORT).show();

                    }

                    @Override
                    public void onError(int code, String msg) {
                        hideLoading();
                        Toast.makeText(MessageActivity.this, "" + msg, Toast.LENGTH_SHORT).show();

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
        DialogUtils dialog = builder.create(R.layout.dialog_custom_normal);
        dialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a detail screen that returns result code 4 for this request triggers a redraw of
        // every row. Any other result leaves the list untouched.
        if (requestCode == REQUEST_CODE && resultCode == 4) {
            messageAdapter.notifyDataSetChanged();
        }
    }
}
