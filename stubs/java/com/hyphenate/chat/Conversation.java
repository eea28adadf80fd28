package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Easemob helpdesk's conversation (com.hyphenate): its messages, oldest first. */
public class Conversation {
    private final String id;
    private final OfficialAccount officialAccount;
    private final List<Message> messages = new ArrayList<>();
    private Message latest;
    private int unread;

    public Conversation(String id, OfficialAccount officialAccount) {
        this.id = id;
        this.officialAccount = officialAccount;
    }

    public String conversationId() {
        return id;
    }

    public OfficialAccount officialAccount() {
        return officialAccount;
    }

    public Message latestMessage() {
        return latest;
    }

    /**
     * Always 0 in this stub, as no line raises it, unlike the SDK, which counts unread received
     * messages.
     */
    public int unreadMessagesCount() {
        return unread;
    }

    public synchronized List<Message> getAllMessages() {
        return new ArrayList<>(messages);
    }

    public void markAllMessagesAsRead() {
        unread = 0;
    }

    synchronized void addMessage(Message message) {
        messages.add(message);
        latest = message;
    }
}
