package com.hyphenate.chat;

/** Stand-in for Easemob helpdesk's conversation (com.hyphenate). */
public class Conversation {
    private final String id;
    private final OfficialAccount officialAccount;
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

    public int unreadMessagesCount() {
        return unread;
    }
}
