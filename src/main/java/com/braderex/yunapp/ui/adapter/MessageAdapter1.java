package com.braderex.yunapp.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.braderex.common.util.StringUtils;
import com.braderex.common.view.SwipeListLayout;
import com.braderex.yunapp.R;
import com.braderex.yunapp.ui.mine.MessageEntity;

import java.util.List;

/**
 * Flat message list. Each row shows a type label and icon derived from msgType, the send time, the
 * content, an unread marker and a delete button.
 */
public class MessageAdapter1 extends RecyclerView.Adapter<MessageAdapter1.SwipeMessageViewHolder> {

    private Context context;
    private List<MessageEntity.Message> messages;
    private OnTouchDeleteListener touchDeleteListener;
    private OnClickContentListener contentClickListener;

    public MessageAdapter1(Context context, List<MessageEntity.Message> messages) {
        this.context = context;
        this.messages = messages;
    }

    @NonNull
    @Override
    public MessageAdapter1.SwipeMessageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_message, parent, false);
        return new SwipeMessageViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull final SwipeMessageViewHolder holder, final int position) {
        // Both the list and each entry must be non-null.
        final MessageEntity.Message message = messages.get(position);
        // This raw type stays visible only when msgType is null; otherwise the keyword checks
        // below replace it.
        holder.typeView.setText(StringUtils.nullToEmpty(message.getMsgType()));
        holder.timeView.setText(StringUtils.nullToEmpty(message.getSendDate()));
        holder.contentView.setText(StringUtils.nullToEmpty(message.getMessageContent()));
        // The delete click reads the index from the tag and looks up the message at that index at
        // click time, so the message passed is whatever occupies that index then.
        holder.deleteImage.setTag(position);
        holder.deleteImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (touchDeleteListener != null) {
                    touchDeleteListener.onChildItemTouchDelete((Integer) v.getTag(), messages.get((Integer) v.getTag()));
                }
            }
        });
        // "1".equals accepts a null isRead; any value other than "1" hides the marker.
        if ("1".equals(message.getIsRead())) {
            holder.tipImage.setVisibility(View.VISIBLE);
        } else {
            holder.tipImage.setVisibility(View.INVISIBLE);
        }

        // 判断类型
        if (message.getMsgType() != null) {
            // Keywords are tested in the order shown and the first match wins. A type containing
            // two keywords gets the earlier label, and a type with none gets the system label.
            if (message.getMsgType().contains("监控")) {
                holder.typeView.setText("监控消息");
                holder.typeImage.setImageResource(R.mipmap.monitor_message_1);
            } else if (message.getMsgType().contains("托管")) {
                holder.typeView.setText("托管消息");
                holder.typeImage.setImageResource(R.mipmap.trust_message_1);
            } else if (message.getMsgType().contains("会员")) {
                holder.typeView.setText("会员消息");
                holder.typeImage.setImageResource(R.mipmap.vip_message);
            } else if (message.getMsgType().contains("订单")) {
                holder.typeView.setText("订单消息");
                holder.typeImage.setImageResource(R.mipmap.order_message_1);
                // The order row shows only for order messages that have an order number. Its click
                // reports fromOrder as true.
                if (TextUtils.isEmpty(message.orderNo)) {
                    holder.orderLayout.setVisibility(View.GONE);
                } else {
                    holder.orderLayout.setVisibility(View.VISIBLE);
                    holder.orderLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (contentClickListener != null) {
                                contentClickListener.onClickContent(holder.itemView, position, true);
                            }
                        }
                    });
                }
            } else if (message.getMsgType().contains("案件")) {
                holder.typeView.setText("案件消息");
                holder.typeImage.setImageResource(R.mipmap.case_message);
            } else {
                holder.typeView.setText("系统消息");
                holder.typeImage.setImageResource(R.mipmap.system_message_1);
            }
        }

        // Exceptions thrown by the content listener are caught and printed here instead of
        // propagating out of the click.
        holder.contentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (contentClickListener != null) {
                        contentClickListener.onClickContent(holder.itemView, position, false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    public void setOnTouchDeleteListener(OnTouchDeleteListener touchDeleteListener) {
        this.touchDeleteListener = touchDeleteListener;
    }

    public void setOnClickContentListener(OnClickContentListener contentClickListener) {
        this.contentClickListener = contentClickListener;
    }

    public static class SwipeMessageViewHolder extends RecyclerView.ViewHolder {

        public SwipeListLayout swipeLayout;

        public LinearLayout contentLayout;
        /**
         * 类型
         */
        public TextView typeView;
        public ImageView tipImage;
        public ImageView typeImage;
        /**
         * 发送时间
         */
        public TextView timeView;
        /**
         * 内容
         */
        public TextView contentView;

        public ImageView deleteImage;

        public RelativeLayout orderLayout;  // 订单消息中订单号布局

        public SwipeMessageViewHolder(View itemView) {
            super(itemView);
            contentLayout = (LinearLayout) itemView.findViewById(R.id.ll_content);
            typeView = (TextView) itemView.findViewById(R.id.tv_type);
            timeView = (TextView) itemView.findViewById(R.id.tv_time);
            contentView = (TextView) itemView.findViewById(R.id.tv_content);
            typeImage = (ImageView) itemView.findViewById(R.id.img_type);
            tipImage = (ImageView) itemView.findViewById(R.id.img_tips);

            deleteImage = (ImageView) itemView.findViewById(R.id.item_delete);
            swipeLayout = (SwipeListLayout) itemView.findViewById(R.id.sl_layout);
            orderLayout = (RelativeLayout) itemView.findViewById(R.id.rl_order);
        }
    }

    /**
     * 滑动删除监听
     */
    public interface OnTouchDeleteListener {
        void onChildItemTouchDelete(int position, MessageEntity.Message msg);
    }

    /**
     * 条目点击监听
     * fromOrder: true- 点击订单布局
     */
    public interface OnClickContentListener {
        void onClickContent(View itemView, int position, boolean fromOrder);
    }
}
