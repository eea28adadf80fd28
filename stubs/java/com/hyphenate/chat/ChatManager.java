package com.hyphenate.chat;

import java.util.Hashtable;

/** Stand-in for Easemob helpdesk's chat manager (com.hyphenate): the conversations, by id. */
public class ChatManager {
    private final Hashtable<String, Conversation> conversations = new Hashtable<>();

    public Hashtable<String, Conversation> getAllConversations() {
        return conversations;
    }
}
