/*
 * Shows messages grouped under title rows in an expandable RecyclerView, built on the library's
 * BaseRecyclerViewAdapter with String group titles and Message children. The base adapter asks for
 * group and child row views and for holders, then calls onBindGroupHolder or onBindChildpHolder
 * for each row. Both row kinds use MessageViewHolder, whose constructor looks up the views of both
 * layouts, so a field for a view absent from the inflated layout is null. Child rows forward
 * content taps and delete taps to optional listeners with the group index, child index and
 * message.
 */
package com.braderex.yunapp.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braderex.yunapp.R;
import com.braderex.yunapp.ui.mine.MessageEntity;
import com.braderex.yunapp.ui.view.MyRecyclerViewItem;

import java.util.List;

/**
 * Message list grouped under title rows. Group and child rows share MessageViewHolder.
 */
public class MessageAdapter extends drawthink.expandablerecyclerview.adapter.BaseRecyclerViewAdapter<String, MessageEntity.Message, MessageAdapter.MessageViewHolder> {


    private LayoutInflater inflater;
    private OnTouchDeleteListener touchDeleteListener;
    private OnChildItemClickListener childClickListener;
    /**
     * Overwritten with the message of each child row as it is bound.
     */
    private MessageEntity.Message message;
    private Context context;

    /**
     * groups is handed unchanged to the base adapter as a raw List.
     */
    public MessageAdapter(Context context, List groups) {
        super(context, groups);
        this.inflater = LayoutInflater.from(context);

        this.context = context;
    }

    @Override
    public View getGroupView(ViewGroup parent) {
        return inflater.inflate(R.layout.item_message_grop, parent, false);
    }

    @Override
    public View getChildView(ViewGroup parent) {
        return inflater.inflate(R.layout.item_messagelist, parent, false);
    }

    @Override
    public MessageViewHolder createRealViewHolder(Context context, View childView, int viewType) {
        return new MessageViewHolder(context, childView, viewType);
    }

    /**
     * The top margin is zeroed whenever childPosition is not 0; at 0 the layout's own margin is
     * restored.
     */
    @Override
    public void onBindGroupHolder(MessageViewHolder groupViewHolder, int groupPosition, int childPosition, String groupTitle) {
        groupViewHolder.groupTitleView.setText(groupTitle);
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) groupViewHolder.groupLayout.getLayoutParams();
        // The layout's own margin is captured once, on the holder's first group bind, with null
        // meaning not yet captured. Without it, restoring after a bind that set 0 would read back
        // 0.
        if (groupViewHolder.groupTopMargin == null) {
            groupViewHolder.groupTopMargin = lp.topMargin;
        }
        if (childPosition != 0) {
            lp.topMargin = 0;
        } else {
            lp.topMargin = groupViewHolder.groupTopMargin;
        }
        groupViewHolder.groupLayout.setLayoutParams(lp);
    }

    @Override
    public void onBindChildpHolder(final MessageViewHolder childViewHolder, final int groupPosition, final int childPosition, int listItemIndex, final MessageEntity.Message msg) {
        message = msg;
        childViewHolder.descriptionView.setText(msg.getMessageContent());
        String time;
        // getSendDate must be non-null. A non-empty date drops its first ten characters and keeps
        // the rest, so "YYYY-MM-DD hh:mm" becomes " hh:mm"; a non-empty value therefore needs at
        // least ten characters.
        if (msg.getSendDate().equals("")) {
            time = "";
        } else {
            time = msg.getSendDate().substring(10, msg.getSendDate().length());
        }
        childViewHolder.timeView.setText(time);
        // Falls back to the system-notice label when the type is null or empty; otherwise the type
        // is followed by a full-width colon.
        if (msg.getMsgType() != null && !msg.getMsgType().equals("")) {
            childViewHolder.tipView.setText(msg.getMsgType() + "：");
        } else {
            childViewHolder.tipView.setText("系统提示：");
        }

        // getIsRead must be non-null. isRead "1" shows the tip view, but an isReaded of "0" then
        // hides it whatever isRead was.
        if (msg.getIsRead().equals("1")) {
            childViewHolder.messageTipView.setVisibility(View.VISIBLE);
        } else {
            childViewHolder.messageTipView.setVisibility(View.INVISIBLE);
        }
        if (msg.getIsReaded() != null && msg.getIsReaded().equals("0")) {
            childViewHolder.messageTipView.setVisibility(View.INVISIBLE);
        }
        // Each bind sets new listeners that capture this row's positions and message.
        childViewHolder.deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (touchDeleteListener != null) {
                    touchDeleteListener.onChildItemTouchDelete(groupPosition, childPosition, msg);
                    // The swipe item is reset only when a delete listener is set, and only after
                    // that listener has run.
                    childViewHolder.swipeItem.reset();
                }
            }
        });
        childViewHolder.contentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (childClickListener != null) {
                    childClickListener.onChildItemClick(groupPosition, childPosition, msg);
                }
            }
        });
    }


    public void setOnTouchDeleteListener(OnTouchDeleteListener l) {
        this.touchDeleteListener = l;
    }

    /**
     * 子item点击
     */
    public void setOnChildItemClickListener(OnChildItemClickListener l) {
        this.childClickListener = l;
    }


    public interface OnTouchDeleteListener {
        void onChildItemTouchDelete(int group, int child, MessageEntity.Message msg);
    }

    public interface OnChildItemClickListener {
        void onChildItemClick(int group, int child, MessageEntity.Message msg);
    }

    public static class MessageViewHolder extends drawthink.expandablerecyclerview.holder.BaseViewHolder {
        public TextView headerView;
        public LinearLayout footerLayout;
        public TextView countView;
        private TextView nameView;
        public TextView dateView;
        public LinearLayout groupLayout;
        public TextView timeView;
        public TextView descriptionView;
        public ImageView deleteView;
        public LinearLayout itemLayout;
        public TextView messageTipView;
        public View dividerView;
        public MyRecyclerViewItem swipeItem;
        public TextView groupTitleView;
        private LinearLayout contentLayout;
        private TextView tipView;
        /**
         * Top margin the group layout had before any bind changed it; null until the first group
         * bind.
         */
        private Integer groupTopMargin;


        public MessageViewHolder(Context context, View itemView, int viewType) {
            super(context, itemView, viewType);
            dateView = (TextView) itemView.findViewById(R.id.tv_listDate);
            groupLayout = (LinearLayout) itemView.findViewById(R.id.ll_root2);
            timeView = (TextView) itemView.findViewById(R.id.textView_time);
            descriptionView = (TextView) itemView.findViewById(R.id.textView_description);
            deleteView = (ImageView) itemView.findViewById(R.id.item_delete);
            itemLayout = (LinearLayout) itemView.findViewById(R.id.item_layout);
            messageTipView = (TextView) itemView.findViewById(R.id.textView_messagetip);
            dividerView = itemView.findViewById(R.id.view_line);
            swipeItem = (MyRecyclerViewItem) itemView.findViewById(R.id.scrool_item);
            // Looks up the same view as dateView.
            groupTitleView = (TextView) itemView.findViewById(R.id.tv_listDate);
            contentLayout = (LinearLayout) itemView.findViewById(R.id.item_layout);
            tipView = (TextView) itemView.findViewById(R.id.textView_tip);
        }

        @Override
        public int getChildViewResId() {
            return R.id.ll_root2;
        }

        @Override
        public int getGroupViewResId() {
            return R.id.rl_root;
        }
    }


}
