package com.braderex.yunapp.ui.fragment.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.hyphenate.chat.ChatClient;
import com.hyphenate.chat.Conversation;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.chat.Message;
import com.hyphenate.chat.OfficialAccount;
import com.hyphenate.helpdesk.easeui.util.IntentBuilder;
import com.hyphenate.helpdesk.easeui.util.SmileUtils;
import com.hyphenate.helpdesk.model.MessageHelper;
import com.hyphenate.util.DateUtils;
import com.braderex.yunapp.R;
import com.braderex.yunapp.chatkefu.ChatActivity;
import com.braderex.yunapp.chatkefu.ChatVisitorInfo;

import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;
import java.util.List;

/**
 * 会话列表Fragment，用来展示会话数据
 *
 */
public class ConversationListFragment extends Fragment {
    /**
     * Shared with the adapter as its backing list; refilled in place so the adapter keeps seeing
     * the same object.
     */
    private final List<Conversation> conversations = new ArrayList<>();
    private ConversationAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.em_chat_fragment, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Without a view nothing is set up and adapter stays null.
        if (getView() != null) {
            ListView listView = (ListView) getView().findViewById(R.id.listview);
            // The resource 1 is not used for rows, since getView inflates em_row_conversation
            // itself.
            adapter = new ConversationAdapter(getContext(), 1, conversations);
            listView.setAdapter(adapter);
            loadConversations();
            // loadConversations fills the list the adapter already wraps, so a notify is enough to
            // redraw.
            adapter.notifyDataSetChanged();
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Items are Conversation objects with a non-null official account, as
                    // loadConversations drops the rest.
                    Conversation conversation = (Conversation) parent.getItemAtPosition(position);
                    Intent intent = new IntentBuilder(getContext())
                            .setTargetClass(ChatActivity.class)
                            .setVisitorInfo(ChatVisitorInfo.createVisitorInfo())
                            .setServiceIMNumber(conversation.conversationId())
                            .setTitleName(conversation.officialAccount().getName())
                            .setShowUserNick(true)
                            .build();
                    startActivity(intent);
                }
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from the chat client on every resume, not only at creation.
        refresh();
    }

    /**
     * Needs adapter set, so it only works after onActivityCreated has built it.
     */
    public void refresh() {
        loadConversations();
        adapter.notifyDataSetChanged();
    }

    class ConversationAdapter extends ArrayAdapter<Conversation> {

        ConversationAdapter(Context context, int resource, List<Conversation> objects) {
            super(context, resource, objects);
        }

        @Override
        @NonNull
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Rows are inflated once and their views cached in the tag; recycled rows reuse the
            // holder.
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.em_row_conversation, null);
                holder = new ViewHolder();
                holder.avatarView = (ImageView) convertView.findViewById(R.id.iv_avatar);
                holder.nameView = (TextView) convertView.findViewById(R.id.tv_name);
                holder.timeView = (TextView) convertView.findViewById(R.id.tv_time);
                holder.messageView = (TextView) convertView.findViewById(R.id.tv_message);
                holder.unreadView = (TextView) convertView.findViewById(R.id.tv_unread);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            Conversation conversation = getItem(position);
            if (conversation != null) {
                // The badge shows the count only when it is positive; zero hides it entirely.
                if (conversation.unreadMessagesCount() > 0) {
                    holder.unreadView.setVisibility(View.VISIBLE);
                    holder.unreadView.setText(String.valueOf(conversation.unreadMessagesCount()));
                } else {
                    holder.unreadView.setVisibility(View.GONE);
                }
                Message messageHelper = conversation.latestMessage();
                if (messageHelper != null) {
                    if (messageHelper.getType() == Message.Type.TXT) {
                        // Escapes "<" before HTML parsing so text like "a<b" shows literally
                        // instead of being read as a tag.
                        String content = getMessageDigest(messageHelper).replace("<", "&lt;");
                        Spanned span = Html.fromHtml(content);
                        holder.messageView.setText(SmileUtils.getSmiledText(getContext(), span));
                    } else if (messageHelper.getType() == Message.Type.VOICE) {
                        holder.messageView.setText(R.string.message_type_voice);
                    } else if (messageHelper.getType() == Message.Type.VIDEO) {
                        holder.messageView.setText(R.string.message_type_video);
                    } else if (messageHelper.getType() == Message.Type.LOCATION) {
                        holder.messageView.setText(R.string.message_type_location);
                    } else if (messageHelper.getType() == Message.Type.FILE) {
                        holder.messageView.setText(R.string.message_type_file);
                    } else if (messageHelper.getType() == Message.Type.IMAGE) {
                        holder.messageView.setText(R.string.message_type_image);
                    }
                    // The time is set only when a latest message exists.
                    holder.timeView.setText(DateUtils.getTimestampString(new Date(messageHelper.messageTime())));
                } else {
                    // Empty text keeps a recycled row from showing another conversation's message.
                    holder.messageView.setText("");
                }

                OfficialAccount officialAccount = conversation.officialAccount();
                if (officialAccount != null) {
                    holder.nameView.setText(officialAccount.getName());
                    String imgUrl = officialAccount.getImg();
                    // A URL starting with "//" has no scheme, so "http:" is prepended to make it
                    // loadable.
                    if (imgUrl != null && imgUrl.startsWith("//")) {
                        imgUrl = "http:" + imgUrl;
                    }
                    Glide.with(getContext()).load(imgUrl)
                            .apply(com.bumptech.glide.request.RequestOptions.placeholderOf(R.drawable.hd_default_avatar).circleCrop())
                            .into(holder.avatarView);
                }
            }
            return convertView;
        }

        class ViewHolder {
            ImageView avatarView;
            TextView nameView;
            TextView timeView;
            TextView messageView;
            TextView unreadView;
        }
    }

    private void loadConversations() {
        Hashtable<String, Conversation> conversationList = ChatClient.getInstance().chatManager().getAllConversations();
        // Cleared and refilled under a lock on the list itself.
        synchronized (conversations) {
            conversations.clear();
            for (String key : conversationList.keySet()) {
                Conversation conversation = conversationList.get(key);
                OfficialAccount account = conversation.officialAccount();
                // Only conversations with an official account are kept, since rows and clicks read
                // its name.
                if (account != null) {
                    conversations.add(conversation);
                }
            }
        }
    }

    /**
     * Short preview text for a message; extended types map to fixed strings.
     */
    public String getMessageDigest(Message message) {
        String digest;
        switch (MessageHelper.getMessageExtType(message)) {
            case CustomEmojiMsg:
                digest = getString(R.string.message_type_custom_emoji);
                break;
            case ToCustomServiceMsg:
                digest = getString(R.string.message_type_tocs);
                break;
            case RobotMenuMsg:
                digest = getString(R.string.message_type_robot);
                break;
            case ArticlesMsg:
                digest = getString(R.string.message_type_articles);
                break;
            case FormMsg:
                digest = getString(R.string.message_type_form);
                break;
            case TrackMsg:
                digest = getString(R.string.message_type_visitor_track);
                break;
            case EvaluationMsg:
                digest = getString(R.string.message_type_eval_request);
                break;
            case OrderMsg:
                digest = getString(R.string.message_type_order_info);
                break;
            default:
                // The default case casts the body to a text body, so only TXT messages may reach
                // here, as getView ensures.
                EMTextMessageBody txtBody = (EMTextMessageBody) message.body();
                digest = txtBody.getMessage();
                break;
        }
        return digest;
    }
}
