/*
 * Lists the user's messages in an expandable list grouped by send date, requested page by page
 * from MessagePresenter, whose answers come back through the MessageView callbacks. initView
 * builds the adapter over messageGroups and wires tap and long-press; initData creates the
 * presenter, asks for the first page and wires pull-to-refresh, load-more and the bottom tools.
 * showMessageList turns each page into date groups and, guided by the shared isLoadingMore and
 * pageNo fields, either replaces or extends messageGroups before telling the adapter to redraw.
 * Taps open MessageDetailActivity; deleting one message, marking all read and deleting all each
 * pass through a confirmation dialog before reaching the presenter.
 */
package com.braderex.yunapp.ui.activity;

import drawthink.expandablerecyclerview.bean.RecyclerViewData;
import drawthink.expandablerecyclerview.listener.OnRecyclerViewListener.OnItemClickListener;
import drawthink.expandablerecyclerview.listener.OnRecyclerViewListener.OnItemLongClickListener;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.scu.miomin.shswiperefresh.core.SHSwipeRefreshLayout;
import com.braderex.yunapp.R;
import com.braderex.yunapp.presenter.MessagePresenter;
import com.braderex.yunapp.presenter.view.MessageView;
import com.braderex.yunapp.util.AppUtils;
import com.braderex.yunapp.widget.decoration.SpaceItemDecoration;
import com.braderex.yunapp.model.MessageDetail;
import com.braderex.yunapp.model.MessageEntity;
import com.braderex.yunapp.ui.adapter.MessageAdapter;
import com.braderex.yunapp.ui.activity.base.BaseActivity;
import com.braderex.yunapp.ui.dialog.CustomDialog;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 消息列表
 *
 */

public class MessageActivity extends BaseActivity implements View.OnClickListener, MessageView {
    @BindView(R.id.linear_message_empty)
    public LinearLayout linear_messageEmpty;
    @BindView(R.id.message_list)
    public RecyclerView RecyclerView;
    @BindView(R.id.refresh_view)
    public SHSwipeRefreshLayout refreshLayout;
    @BindView(R.id.back_btn)
    public ImageView backBtnImage;
    @BindView(R.id.right_message_setting)
    public ImageView right_messageSetting;
    @BindView(R.id.textView_allRead)
    public TextView textViewAllRead;
    @BindView(R.id.textView_allDelete)
    public TextView textView_allDelete;
    @BindView(R.id.bottom_tools)
    public RelativeLayout bottomTools;
    private MessageAdapter adapter;
    private MessagePresenter presenter;
    /**
     * True when the last request came from pull-up; showMessageList and showLoadError read it to
     * decide which indicator to stop and whether new groups are appended or replace the old ones.
     */
    private boolean isLoadingMore;
    /**
     * Next page to request, starting at 1. It goes up by one after every non-null page is shown,
     * and refresh, mark-all-read and delete-all set it back to 1. Example: after pages 1 and 2
     * arrive it is 3, so the next pull-up asks for page 3.
     */
    private Integer pageNo = 1;
    /**
     * One RecyclerViewData per send date. The adapter is built over this same list, so it is only
     * changed in place and then the adapter is told to redraw.
     */
    public ArrayList<RecyclerViewData> messageGroups = new ArrayList<>();
    private MessageEntity.Message clickedMessage;//被点击的cell数据
    /**
     * Group and child positions of the last long-pressed message, kept so onMessageDeleted can
     * remove that child locally once the presenter reports the delete.
     */
    private int lastGroupPosition = 0;
    private int lastChildPosition = 0;
    /**
     * Child position of the last tapped message, handed with clickedMessage to adapter.updateItem
     * in onResume.
     */
    private int clickedChildPosition = 0;

    @Override
    public void showLoading() {

    }

    @Override
    public void showLoadError(String message) {
        // A load error ends the refresh or load indicator; the empty view is shown only when no
        // page has been shown yet, and the list stays available for pulling.
        Toast.makeText(this, "" + message, Toast.LENGTH_SHORT).show();
        if (isLoadingMore) {
            refreshLayout.finishLoadmore();
        } else {
            refreshLayout.finishRefresh();
        }
        if (messageGroups.isEmpty()) {
            linear_messageEmpty.setVisibility(View.VISIBLE);
            bottomTools.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessageList(ArrayList<MessageEntity.Message> list) {
        //隐藏刷新
        if (refreshLayout != null && !isLoadingMore) {
            refreshLayout.finishRefresh();
        } else if (isLoadingMore) {
            refreshLayout.finishLoadmore();
        }

        // A null list only stops the indicators: pageNo stays the same and no view changes
        // visibility.
        if (list != null) {
            //先将数据格式化
            LinkedHashMap<String, List<MessageEntity.Message>> linkMap = new LinkedHashMap<>();
            // The LinkedHashMap keeps dates in the order their first message appears, so messages
            // dated A, B, A give group A with two messages, then group B.
            for (MessageEntity.Message message : list) {
                // The key is the first ten characters of the send date; substring throws if a send
                // date is shorter than that.
                String date = message.getSendDate().substring(0, 10);
                Log.e("TAG", "截取之后的日期" + date);
                List<MessageEntity.Message> messageList = linkMap.get(date);
                if (null == messageList) {
                    messageList = new ArrayList<>();
                    messageList.add(message);
                    linkMap.put(date, messageList);
                } else {
                    messageList.add(message);
                }
            }

            //创建model数据
            ArrayList<RecyclerViewData> messageGroupList = new ArrayList<>();
            for (Map.Entry<String, List<MessageEntity.Message>> entry : linkMap.entrySet()) {
                RecyclerViewData messageGroup = new RecyclerViewData(entry.getKey(), entry.getValue(), true);
                messageGroupList.add(messageGroup);
            }

            // Groups from a later page are appended without merging, so a date split across two
            // pages gives two groups with the same header; a refresh replaces every group.
            if (isLoadingMore) {
                this.messageGroups.addAll(messageGroupList);
            } else {
                this.messageGroups.clear();
                this.messageGroups.addAll(messageGroupList);
            }
            adapter.notifyRecyclerViewData();
            // Advances even when the page held no messages.
            pageNo++;

            //判断list有效性
            if (messageGroups == null || messageGroups.size() == 0) {
                // With no groups at all the list and bottom tools are hidden and the empty view is
                // shown; otherwise the else branch shows them again.
                linear_messageEmpty.setVisibility(View.VISIBLE);
                bottomTools.setVisibility(View.INVISIBLE);
                refreshLayout.setVisibility(View.INVISIBLE);
            } else if (null != refreshLayout) {
                refreshLayout.setVisibility(View.VISIBLE);
                linear_messageEmpty.setVisibility(View.INVISIBLE);
                bottomTools.setVisibility(View.VISIBLE);
            }
        }

    }

    @Override
    public void showMessageDetail(MessageDetail detail) {

    }

    @Override
    public void initData() {
        // Every request, here and in the listeners below, passes a page size argument of "10"
        // together with the current pageNo.
        presenter = new MessagePresenter(this);
        //获取消息列表
        presenter.loadMessageList(pageNo.toString(), "10", this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        RecyclerView.setFocusableInTouchMode(false);
        RecyclerView.setLayoutManager(layoutManager);
        RecyclerView.setHasFixedSize(true);
        RecyclerView.addItemDecoration(new SpaceItemDecoration(1));


        right_messageSetting.setOnClickListener(this);
        textViewAllRead.setOnClickListener(this);
        textView_allDelete.setOnClickListener(this);
        backBtnImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Pull-down sets isLoadingMore false, resets pageNo to 1 and reloads; pull-up sets
        // isLoadingMore true and keeps pageNo, which already points past the last page shown. Both
        // do nothing while presenter is null.
        refreshLayout.setOnRefreshListener(new SHSwipeRefreshLayout.SHSOnRefreshListener() {
            @Override
            public void onRefresh() {
                if (presenter != null) {
                    isLoadingMore = false;
                    pageNo = 1;
                    presenter.loadMessageList(pageNo.toString(), "10", MessageActivity.this);
                }
            }

            @Override
            public void onLoading() {
                if (presenter != null) {
                    isLoadingMore = true;
                    presenter.loadMessageList(pageNo.toString(), "10", MessageActivity.this);
                }
            }

            @Override
            public void onRefreshPulStateChange(float percent, int upOrDown) {

            }

            @Override
            public void onLoadmorePullStateChange(float percent, int upOrDown) {

            }
        });

    }

    @Override
    public void onDeleteAllSuccess(String message) {
        // Clears the local list without reloading and resets pageNo, so the next request starts
        // again from page 1.
        messageGroups.clear();
        pageNo = 1;
        adapter.notifyRecyclerViewData();
        linear_messageEmpty.setVisibility(View.VISIBLE);
        bottomTools.setVisibility(View.INVISIBLE);
        Toast.makeText(this, "" + message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onMessageDeleted(String message) {
        // Removes the child saved by the last long-press instead of searching by id, so it depends
        // on those positions still matching messageGroups.
        messageGroups.get(lastGroupPosition).removeChild(lastChildPosition);
        adapter.notifyRecyclerViewData();
        Toast.makeText(this, "" + message, Toast.LENGTH_SHORT).show();

    }

    @Override
    public void onMarkAllReadSuccess(String message) {
        // Redraws the list and reloads the first page so the local read flags follow the server.
        Toast.makeText(this, "" + message, Toast.LENGTH_SHORT).show();
        adapter.notifyRecyclerViewData();
        isLoadingMore = false;
        pageNo = 1;
        presenter.loadMessageList(pageNo.toString(), "10", this);
    }

    @Override
    public void initView() {
        // The adapter keeps messageGroups itself, which is why the list is mutated in place
        // everywhere else.
        adapter = new MessageAdapter(this, messageGroups);
        RecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onGroupItemClick(int viewType, int groupPosition, View view) {

            }

            @Override
            public void onChildItemClick(int viewType, int groupAdapterPosition, int childPosition, View view) {
                //点击后跳转到消息详情
                clickedChildPosition = childPosition;
                // The group position from the adapter is used directly as an index into
                // messageGroups.
                RecyclerViewData messageGroup = messageGroups.get(groupAdapterPosition);
                clickedMessage = (MessageEntity.Message) messageGroup.getChild(childPosition);

                // Puts the message's read flag, as it was before the tap, into the intent that
                // started this screen and sets it as result code 1 for the caller.
                Intent intent = getIntent();
                intent.putExtra("text", clickedMessage.getIsRead());
                setResult(1, intent);

                Intent intent1 = new Intent(MessageActivity.this, MessageDetailActivity.class);
                intent1.putExtra("listId", clickedMessage.getId());
                Log.e("TAG000", clickedMessage.getId());
                // Sets isRead to "0" on the local object only after the old value went into the
                // result; onResume later hands this object to the adapter.
                clickedMessage.setIsRead("0");
                // Request code 1 is what onActivityResult checks for.
                startActivityForResult(intent1, 1);
            }
        });

        adapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public void onGroupItemLongClick(int viewType, int groupPosition, View view) {

            }

            @Override
            public void onChildItemLongClick(int viewType, int groupAdapterPosition, int childPosition, View view) {
                lastGroupPosition = groupAdapterPosition;
                lastChildPosition = childPosition;
                showDeleteMessageDialog(groupAdapterPosition, childPosition);
            }
        });
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_message;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // MessageDetailActivity returns result 4 from both its back button and the back key; then
        // the whole list is redrawn.
        if (requestCode == 1 && resultCode == 4) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v) {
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

    /**
     * Only the positive button calls the presenter; on success onMarkAllReadSuccess redraws and
     * reloads page 1.
     */
    private void showMarkAllReadDialog() {
        CustomDialog.DialogBuilder dialogBuilder = new CustomDialog.DialogBuilder(MessageActivity.this);
        dialogBuilder.setTitle("提示");
        dialogBuilder.setMessage("是否将所有消息标记为已读？");
        dialogBuilder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                presenter.markAllRead(MessageActivity.this);
                Log.e("TAG000", "" + AppUtils.getLogInfo());
                dialog.dismiss();
            }
        });
        dialogBuilder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        dialogBuilder.create(R.layout.dialog_custom_normal).show();
    }

    /**
     * Same confirmation flow for deleting everything; success arrives in onDeleteAllSuccess.
     */
    private void showDeleteAllDialog() {
        CustomDialog.DialogBuilder dialogBuilder = new CustomDialog.DialogBuilder(MessageActivity.this);
        dialogBuilder.setTitle("提示");
        dialogBuilder.setMessage("消息删除后将不能恢复，是否删除所有消息？");
        dialogBuilder.setPositiveButton("确定", (dialog, which) -> {
            presenter.deleteAllMessages(MessageActivity.this);
            dialog.dismiss();
        });
        dialogBuilder.setNegativeButton("取消", (dialog, which) -> dialog.dismiss());
        dialogBuilder.create(R.layout.dialog_custom_normal).show();
    }

    @Override
    protected void onResume() {
        //重新设置结果关系
        adapter.updateItem(clickedChildPosition, clickedMessage);
        // Runs on every resume, the first included, when clickedMessage is still null and
        // clickedChildPosition is 0; only the child position is passed, not the group.
        super.onResume();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs presenter, which initData assigns, to be set by the time super.onCreate returns.
        presenter.onCreate();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();

    }


    @Override
    protected void onPause() {
        super.onPause();
        presenter.onPause();
    }


    /**
     * On confirm the message is looked up again by the same positions and its id is sent to the
     * presenter; success comes back in onMessageDeleted, which uses the positions saved by the
     * long-press.
     */
    protected void showDeleteMessageDialog(int groupAdapterPosition, int childPosition) {
        CustomDialog.DialogBuilder dialogBuilder = new CustomDialog.DialogBuilder(MessageActivity.this);
        dialogBuilder.setTitle(R.string.dialog_tips1);
        dialogBuilder.setMessage("是否删除此条消息");
        dialogBuilder.setPositiveButton(R.string.btn_confirm, (dialog, which) -> {
            RecyclerViewData messageGroup = messageGroups.get(groupAdapterPosition);
            MessageEntity.Message message = (MessageEntity.Message) messageGroup.getChild(childPosition);
            presenter.deleteMessage(message.getId(), MessageActivity.this);
            dialog.dismiss();
        });
        dialogBuilder.setNegativeButton(R.string.btn_canel, (dialog, which) -> dialog.dismiss());
        dialogBuilder.create(R.layout.dialog_custom_normal).show();
    }
}
